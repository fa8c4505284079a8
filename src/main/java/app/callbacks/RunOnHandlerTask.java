package app.callbacks;

import android.os.Handler;

import java.util.TimerTask;

public final class RunOnHandlerTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;
    public RunOnHandlerTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        handler.post(runnable);
    }
}
