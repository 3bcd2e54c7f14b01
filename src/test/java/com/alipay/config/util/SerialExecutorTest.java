/*
 * Checks that the shared SerialExecutor instance runs queued tasks one at a time, in submission
 * order, and passes over a null task. Each test blocks its first task on a latch until every task
 * is queued, then waits on a second latch that each task counts down.
 */
package com.alipay.config.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest {
    @Test
    public void runsTasksOneAfterAnotherInOrder() throws Exception {
        List<Integer> order = new ArrayList<>();
        // Counts tasks running at once; each task expects to be the only one.
        AtomicInteger running = new AtomicInteger();
        CountDownLatch queued = new CountDownLatch(1);
        // Counted down by each of the five tasks; if a task fails before counting down, the await
        // below times out and returns false.
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            int n = i;
            SerialExecutor.getInstance().execute(() -> {
                // A failure here is thrown on the worker thread, so the test sees it only through
                // done not reaching zero.
                assertEquals(1, running.incrementAndGet());
                try {
                    // The first task holds the worker until all five are queued.
                    queued.await(5, TimeUnit.SECONDS);
                    // The pause gives a second task time to overlap if tasks ran in parallel.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // order is written on the worker and read by the test thread, so each add locks
                // it.
                synchronized (order) {
                    order.add(n);
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        queued.countDown();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Tasks were queued 0 to 4, so they must finish in that order.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), order);
    }

    @Test
    public void skipsANullTaskAndRunsTheTasksAfterIt() throws Exception {
        List<String> order = new ArrayList<>();
        CountDownLatch queued = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(2);
        SerialExecutor.getInstance().execute(() -> {
            try {
                // Holds the worker until the null task and the last one are queued.
                queued.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            synchronized (order) {
                order.add("a");
            }
            done.countDown();
        });
        // The null sits between two tasks, so the test shows it does not stop the queue.
        SerialExecutor.getInstance().execute(null);
        SerialExecutor.getInstance().execute(() -> {
            synchronized (order) {
                order.add("c");
            }
            done.countDown();
        });
        queued.countDown();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Only the two real tasks ran, in order, with nothing recorded for the null.
        assertEquals(Arrays.asList("a", "c"), order);
    }
}
