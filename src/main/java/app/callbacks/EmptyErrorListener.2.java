package app.callbacks;

public final class EmptyErrorListener implements x2.q_2.a_2 {
    public EmptyErrorListener() {
    }

    @Override
    public final void a(x2.u_2 error) {
    }
}
