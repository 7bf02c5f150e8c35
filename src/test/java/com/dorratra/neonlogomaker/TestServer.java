package com.dorratra.neonlogomaker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;

import stubserver.StubServer;

/**
 * Starts the server replacement of stubs/ on the port that the build's neonlogomaker.baseUrl names,
 * once for the whole test run, and waits for what the app does with its answers.
 */
public class TestServer {
    private static StubServer server;

    public static void ensureStarted() {
        if (server != null) return;
        try {
            server = new StubServer(18080, Paths.get("stubs/data").toAbsolutePath());
            server.start();
        } catch (BindException alreadyRunning) {
            // started by an earlier test class
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /**
     * Runs the main looper until the condition holds (network answers and image loads arrive on it).
     */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }
}
