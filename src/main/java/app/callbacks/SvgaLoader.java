package app.callbacks;

import android.content.Context;

import com.opensource.svgaplayer.SVGAImageView;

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
    public sb.h_2 parser;

    public SvgaLoader(Context context, SVGAImageView svgaView) {
        this.context = context;
        this.svgaView = svgaView;
    }

    public final void loadNextVideo() {
        if (this.urls.size() > 0) {
            try {
                // On failure, callback b drops the head URL and tries the next one.
                this.parser.d(new URL(this.urls.get(0)), new sb.h_2.d_2() {
                    @Override
                    public final void b() {
                        // Skip the failed URL and try the next one
                        if (SvgaLoader.this.urls.size() > 0) {
                            SvgaLoader.this.urls.remove(0);
                            SvgaLoader.this.loadNextVideo();
                            return;
                        }
                        SvgaLoader.this.onLoadComplete();
                    }

                    @Override
                    public final void a(sb.n_2 videoItem) {
                        sb.e_2 dynamicItem = new sb.e_2();
                        sb.d_2 mDrawable = new sb.d_2(videoItem, dynamicItem);
                        // On success, only the first URL that loads is shown, and the list is not
                        // shortened.
                        SvgaLoader.this.svgaView.setImageDrawable(mDrawable);
                        SvgaLoader.this.svgaView.f();
                    }
                });
            } catch (Exception unused) {
            }
        } else {
            // An empty list goes straight to onLoadComplete.
            onLoadComplete();
        }
    }

    public final void onLoadComplete() {
        // Acts only once urls is empty and svgaView.x is true.
        if (this.svgaView.x && this.urls.size() == 0) {
            SVGAImageView view = this.svgaView;
            view.g(view.z);
        }
    }
}
