package com.allador.app;

public final class KaydolErrorListener implements x2.q_2.a_2 {
    @Override
    public void a(x2.u_2 error) {
        // Errors are ignored.
    }
}
