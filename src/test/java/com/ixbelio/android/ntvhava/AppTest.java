package com.ixbelio.android.ntvhava;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/**
 * Base of the app's tests: the stub server stands in for the app's hosts, on a copy of stubs/data that a
 * test may change; the settings point the app at it (http proxy for http:// URLs, and the API base).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final File DATA = new File("target/stub-data");
    protected static HttpServer server;

    static {
        if (System.getProperty("ntvhava.api.base") == null) {
            try {
                copy(new File("stubs/data").toPath(), DATA.toPath());
                startServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String port = String.valueOf(server.getAddress().getPort());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("ntvhava.api.base", "http://127.0.0.1:" + port + "/api/v1/");
        }
    }

    /** Starts the stub server (again) on the given port, 0 for any. */
    protected static void startServer(int port) throws IOException {
        server = StubServer.start(port, DATA);
    }

    private static void copy(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Runs the main looper, while the app's network calls run, until done holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
