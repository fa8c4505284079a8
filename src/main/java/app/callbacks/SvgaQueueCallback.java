package app.callbacks;

import com.opensource.svgaplayer.SVGACallback;

public final class SvgaQueueCallback implements SVGACallback {

    public final SvgaLoader provider;

    public SvgaQueueCallback(SvgaLoader provider) {
        this.provider = provider;
    }

    @Override
    public final void onPause() {
    }

    // The gift shown is done: drop its url and play the next one waiting.
    @Override
    public final void onFinished() {
        if (this.provider.urls.size() > 0) {
            this.provider.urls.remove(0);
        }
        this.provider.loadNextVideo();
    }

    @Override
    public final void onRepeat() {
    }

    @Override
    public final void onStep(int frame, double percentage) {
    }


}
