package app.callbacks;

public final class SilentErrorHandler3 implements x2.q_2.a_2 {
    @Override
    public final void a(final x2.u_2 volleyError) {
    }
}
