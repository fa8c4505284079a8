/*
 * Lets a Timer schedule work that runs on the Handler's thread rather than the timer thread.
 */
package app.callbacks;

import android.os.Handler;

import java.util.TimerTask;

public final class PostRunnableTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public PostRunnableTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Only queues the runnable on the handler; it never runs inline here.
        handler.post(runnable);
    }
}
