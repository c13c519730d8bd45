package com.ralrevel.sjdt;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/** Starts the backend stand-in once for the test JVM and points the app at it; waits for background work. */
public final class TestSupport {
    private TestSupport() {
    }

    public static synchronized void startBackend() throws IOException {
        if (System.getProperty("sjdt.backend") == null) {
            System.setProperty("sjdt.backend", "http://127.0.0.1:" + BackendServer.start(0));
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
