/*
 * Checks that ThreadPriorityRunnable makes its task run at Process.THREAD_PRIORITY_BACKGROUND.
 */
package app.thread;

import static org.junit.Assert.assertEquals;

import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadPriorityRunnableTest {
    @Test
    public void taskRunsAtBackgroundPriority() {
        // The array lets the lambda write its result. MIN_VALUE stays there if the task never
        // runs, so that case fails the assertion too.
        int[] seen = {Integer.MIN_VALUE};
        new ThreadPriorityRunnable(() -> seen[0] = Process.getThreadPriority(Process.myTid())).run();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
    }
}
