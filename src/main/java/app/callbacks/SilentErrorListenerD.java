package app.callbacks;

import x2.q_2.a_2;
import x2.u_2;

public final class SilentErrorListenerD implements a_2 {
    @Override
    public final void a(u_2 error) {
    }
}
