package app.callbacks;

public final class EmptyResponseListener implements x2.q_2.b_2 {
    @Override
    public final void a(final Object o) {
    }
}
