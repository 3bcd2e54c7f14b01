package com.alipay.config.util;

import android.os.Process;

class SerialTaskRunner implements Runnable {
    final SerialExecutor executor;
    
    SerialTaskRunner(SerialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            while (true) {
                Runnable runnable;
                // Polled and retired under execute's lock, so a task queued as the queue empties
                // either is polled here or finds no worker and starts one. A null task is skipped.
                synchronized (executor) {
                    if (executor.tasks.isEmpty()) {
                        this.executor.worker = null;
                        return;
                    }
                    runnable = executor.tasks.pollFirst();
                }
                if (runnable != null) {
                    runnable.run();
                }
            }
        } catch (Exception e) {
            this.executor.worker = null;
        } catch (Throwable th) {
            this.executor.worker = null;
            throw th;
        }
    }
}
