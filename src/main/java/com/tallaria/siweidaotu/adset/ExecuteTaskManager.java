/*
 * Lazy singleton holding one single-thread executor. getInstance creates the manager on its first
 * call, and the executor exists only after init has been called.
 */
package com.tallaria.siweidaotu.adset;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executor for the ad set-up work; init() (re)creates it when it is missing or shut down.
 */
public class ExecuteTaskManager {

    private static ExecuteTaskManager instance;
    private ExecutorService executor;

    public static ExecuteTaskManager getInstance() {
        if (instance == null) {
            instance = new ExecuteTaskManager();
        }
        return instance;
    }

    public void init() {
        // Repeated init calls keep a live executor; a shut-down one is replaced by a new one.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }
}
