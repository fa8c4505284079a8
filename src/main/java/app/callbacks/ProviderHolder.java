package app.callbacks;

import sb.b_2;

public final class ProviderHolder implements b_2 {

    public final SvgaQueue provider;

    public ProviderHolder(SvgaQueue provider) {
        this.provider = provider;
    }


}
