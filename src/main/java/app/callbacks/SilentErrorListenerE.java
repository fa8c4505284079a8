package app.callbacks;

/**
 * Ignores request errors; nothing is logged or shown when one occurs.
 */
public final class SilentErrorListenerE implements x2.q_2.a_2 {
    @Override
    public final void a(x2.u_2 error) {
    }
}
