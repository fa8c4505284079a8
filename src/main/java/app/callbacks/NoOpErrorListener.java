package app.callbacks;

public final class NoOpErrorListener implements x2.q_2.a_2 {
    /**
     * Request errors are dropped with no log and no user feedback.
     */
    @Override
    public final void a(x2.u_2 error) {
    }
}
