/*
 * Lazily builds one fixed-size executor on the first request; the method is synchronized so two
 * threads cannot each create a pool.
 */
package com.valnono.haide.lib_common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool for background work (cache writes, progress loops).
 */
public class ThreadManager {

    private static ExecutorService sThreadPool;

    public static synchronized ExecutorService getThreadPollProxy() {
        if (sThreadPool == null) {
            // Example: a 4-core device gets 4 threads, and a single-core one still gets 2.
            int size = Math.max(2, Runtime.getRuntime().availableProcessors());
            ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 30, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // Core threads end after 30 idle seconds, and the unbounded queue makes tasks wait
            // instead of being rejected.
            pool.allowCoreThreadTimeOut(true);
            sThreadPool = pool;
        }
        return sThreadPool;
    }
}
