/*
 * Keeps one shared FIFO task queue. Queuing a task while no worker exists starts a thread running
 * SerialTaskRunner, so tasks run one at a time in the order they were queued.
 */
package com.alipay.config.util;

import java.util.LinkedList;

/**
 * Runs queued tasks one after another on a single worker thread.
 */
public final class SerialExecutor {
    private static SerialExecutor instance = new SerialExecutor();
    Thread worker = null;
    LinkedList<Runnable> tasks = new LinkedList<>();

    public static SerialExecutor getInstance() {
        return instance;
    }

    public final synchronized void execute(Runnable runnable) {
        this.tasks.add(runnable);
        if (this.worker == null) {
            this.worker = new Thread(new SerialTaskRunner(this));
            this.worker.start();
        }
    }
}
