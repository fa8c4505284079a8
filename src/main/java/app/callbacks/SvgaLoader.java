package app.callbacks;

import android.content.Context;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.ArrayList;

/**
 * Plays SVGA files from urls, always taking index 0 first. The constructor leaves urls and parser
 * null, so both must be set before loadNextVideo.
 */
public final class SvgaLoader {
    public Context context;
    public SVGAImageView svgaView;
    public ArrayList<String> urls;
    public SVGAParser parser;

    public SvgaLoader(Context context, SVGAImageView svgaView) {
        this.context = context;
        this.svgaView = svgaView;
    }

    public final void loadNextVideo() {
        if (this.urls.size() > 0) {
            try {
                // On failure, onError drops the head URL and tries the next one.
                this.parser.decodeFromURL(new URL(this.urls.get(0)), new SVGAParser.ParseCompletion() {
                    @Override
                    public final void onError() {
                        // Skip the failed URL and try the next one
                        if (SvgaLoader.this.urls.size() > 0) {
                            SvgaLoader.this.urls.remove(0);
                            SvgaLoader.this.loadNextVideo();
                            return;
                        }
                        SvgaLoader.this.onLoadComplete();
                    }

                    @Override
                    public final void onComplete(SVGAVideoEntity videoItem) {
                        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
                        SVGADrawable mDrawable = new SVGADrawable(videoItem, dynamicItem);
                        // On success, only the first URL that loads is shown, and the list is not
                        // shortened.
                        SvgaLoader.this.svgaView.setImageDrawable(mDrawable);
                        SvgaLoader.this.svgaView.startAnimation();
                    }
                });
            } catch (Exception unused) {
                // a URL that can't be read is skipped like one that fails to parse
                this.urls.remove(0);
                loadNextVideo();
            }
        } else {
            // An empty list goes straight to onLoadComplete.
            onLoadComplete();
        }
    }

    public final void onLoadComplete() {
        // Acts only once urls is empty and svgaView is animating.
        if (this.svgaView.isAnimating() && this.urls.size() == 0) {
            SVGAImageView view = this.svgaView;
            view.stopAnimation(view.getClearsAfterStop());
        }
    }
}
