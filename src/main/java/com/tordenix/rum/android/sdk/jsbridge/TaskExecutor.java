package com.tordenix.rum.android.sdk.jsbridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs bridge work off the WebView's thread, one task at a time in order.
 */
public class TaskExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
