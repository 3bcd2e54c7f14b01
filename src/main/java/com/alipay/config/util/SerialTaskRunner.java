package com.alipay.config.util;

import android.os.Process;

class SerialTaskRunner implements Runnable {
    final SerialExecutor executor;
    
    SerialTaskRunner(SerialExecutor executor2) {
        this.executor = executor2;
    }

    @Override
    public final void run() {
        try {
            Process.setThreadPriority(0);
            while (!executor.tasks.isEmpty()) {
                Runnable runnable = executor.tasks.pollFirst();
                if (runnable != null) {
                    runnable.run();
                }
            }
            this.executor.worker = null;
        } catch (Exception e) {
            this.executor.worker = null;
        } catch (Throwable th) {
            this.executor.worker = null;
            throw th;
        }
    }
}
