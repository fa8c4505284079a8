package app.callbacks;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Hands work from a java.util.Timer thread to the handler's thread, so the runnable can touch
 * views there.
 */
public final class PostRunnableTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public PostRunnableTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.handler.post(this.task);
    }
}
