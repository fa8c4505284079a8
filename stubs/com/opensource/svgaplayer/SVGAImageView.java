// Stand-in for SVGAPlayer's SVGAImageView (a renderer): startAnimation shows nothing moving and finishes at once, telling its callback.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No frames play: on the next main-thread turn the view stops, clears its image when
 * clearsAfterStop is set, and calls onFinished, whereas SVGAPlayer's view steps through frames
 * with onStep first.
 */
public class SVGAImageView extends ImageView {
    private boolean animating;
    private boolean clearsAfterStop = true;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void startAnimation() {
        animating = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (animating) {
                    stopAnimation(clearsAfterStop);
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            }
        });
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
