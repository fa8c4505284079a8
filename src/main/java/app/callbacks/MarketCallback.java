package app.callbacks;

import com.allador.app.Market;

public final class MarketCallback implements ac.s_2 {
    public final Market market;

    public MarketCallback(Market market) {
        this.market = market;
    }
}
