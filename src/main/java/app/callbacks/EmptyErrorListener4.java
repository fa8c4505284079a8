package app.callbacks;

public final class EmptyErrorListener4 implements x2.q_2.a_2 {
    @Override
    public final void a(x2.u_2 error) {
    }
}
