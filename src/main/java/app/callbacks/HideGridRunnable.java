package app.callbacks;

public final class HideGridRunnable implements Runnable {
    public final SiralamaResponseListener owner;

    public HideGridRunnable(SiralamaResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.screen.begeniAnim.setVisibility(8);
    }
}
