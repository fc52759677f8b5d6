package com.ixbelio.android.ntvhava;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbelio.android.ntvhava.common.AppConstants;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private final List<String> changed = new ArrayList<>();

    /** Serves json at path (in the stub data) until this test ends. */
    protected void serve(String path, String json) throws IOException {
        changed.add(path);
        Files.write(new File(DATA, path).toPath(), json.getBytes("UTF-8"));
    }

    /** Takes the file at path out of the stub data (the server answers 404) until this test ends. */
    protected void withhold(String path) throws IOException {
        changed.add(path);
        Files.delete(new File(DATA, path).toPath());
    }

    private final List<String> held = new ArrayList<>();

    /** Answers requests for path with the stub data file only once release is counted down (at most 2 s later). */
    protected void serveLate(String path, String file, CountDownLatch release) {
        held.add(path);
        server.createContext(path, exchange -> {
            try {
                release.await(2, TimeUnit.SECONDS);
                byte[] body = Files.readAllBytes(new File(DATA, file).toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (InterruptedException e) {
                throw new IOException(e);
            } finally {
                exchange.close();
            }
        });
    }

    @After
    public void restoreData() throws IOException {
        for (String path : changed)
            Files.copy(new File("stubs/data", path).toPath(), new File(DATA, path).toPath(), StandardCopyOption.REPLACE_EXISTING);
        for (String path : held) server.removeContext(path);
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the bottom sheet (tag "bottomSheet") the activity shows and returns its view. */
    protected static View sheet(FragmentActivity activity) {
        waitFor(() -> {
            Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("bottomSheet");
            return sheet != null && sheet.getView() != null;
        });
        return activity.getSupportFragmentManager().findFragmentByTag("bottomSheet").getView();
    }

    /** The text of view id in each row the list shows. */
    protected static List<String> rows(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(text(list.getChildAt(i), id));
        return texts;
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
