package app.callbacks;

public final class EmptyErrorListener5 implements x2.q_2.a_2 {
    /**
     * Errors are dropped: no message, retry or state reset.
     */
    @Override
    public final void a(x2.u_2 error){
    }
}
