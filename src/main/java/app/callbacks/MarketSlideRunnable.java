/*
 * Moves Market's mPager to the next of pages 0 to 2 with a smooth scroll.
 */
package app.callbacks;

import com.allador.app.Market;

public final class MarketSlideRunnable implements Runnable {
    public final Market market;

    @Override
    public final void run() {
        if (this.market.pendingIndex == 3) {
            this.market.pendingIndex = 0;
        }
        // Post-increment: at 2 it shows page 2 and leaves pendingIndex at 3, which the next run
        // resets to 0.
        this.market.mPager.setCurrentItem(this.market.pendingIndex++, true);
    }

    public MarketSlideRunnable(Market market) {
        this.market = market;
    }
}
