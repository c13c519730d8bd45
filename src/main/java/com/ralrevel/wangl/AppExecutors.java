/*
 * runNetworkIO hands work to a cached pool that starts threads as needed and reuses idle ones.
 * runOnUi posts to the main looper through a new Handler each time, so the runnable runs later
 * even when the caller is already on the main thread.
 */
package com.ralrevel.wangl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background pool for blocking network work and the main-thread handler.
 */
public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newCachedThreadPool();

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

    public static void runOnUi(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
