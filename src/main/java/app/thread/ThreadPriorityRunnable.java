package app.thread;

import android.os.Process;

public final class ThreadPriorityRunnable implements Runnable {

    public final Runnable runnable;

    public ThreadPriorityRunnable(Runnable r) {
        runnable = r;
    }

    @Override
    public final void run() {
        // Lower the thread to background priority before running the task
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        // The thread keeps the lowered priority after the task returns; nothing restores it.
        runnable.run();
    }
}
