package carousel;

import com.synnapps.carouselview.ImageClickListener;

/**
 * Taps on UyeDetay's photo slider. The first commit holds no body for it, so a tap does nothing.
 */
public final class SliderImageClickListener implements ImageClickListener {
    @Override
    public final void onClick(int position) {
    }
}
