/*
 * Covers the path from SplashActivity to the old home. startOldHome waits while the splash loads
 * from the stub server, then builds MainActivity from the intent the splash started; other test
 * classes reuse it as their starting point. The tests check the pager's pages, the retry dialog
 * with the server stopped, that one missing forecast fails the whole update, the per-page refresh,
 * and how an opened push leads to the news.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.onesignal.OneSignal;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The widget's start (SplashActivity) loads all data and opens the old home. */
public class OldHomeTest extends AppTest {

    /** Starts SplashActivity and the home screen it opens. */
    static MainActivity startOldHome() {
        // The started intent is read from the application's shadow, so it is found whichever
        // context the splash used to start the home.
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. waitFor runs the looper
        // until the splash finishes loading and starts the next screen.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** City name to temperature label of the pages the pager holds. */
    static Map<String, String> pages(MainActivity home) {
        ViewPager pager = home.findViewById(R.id.today_pager);
        Map<String, String> pages = new HashMap<>();
        // The pager's children are only the pages it has laid out, which can be fewer than the
        // adapter's count. A repeated city name keeps the last label.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            pages.put(text(page, R.id.today_city_txt), text(page, R.id.today_derece_txt));
        }
        return pages;
    }

    @Test
    public void splashEndsOnTheHomeWithAPagePerSelectedCity() {
        MainActivity home = startOldHome();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.today_pager)).getAdapter().getCount());
        Map<String, String> pages = pages(home);
        assertEquals("8°C", pages.get("İstanbul"));
        assertEquals("-4°C", pages.get("Ankara"));
        assertTrue(OneSignal.getLastTags().optBoolean("isIstanbulActive"));
    }

    @Test
    public void withTheServerDownTheDialogOffersARetryThatLoadsThePages() throws Exception {
        // The port is kept so the server can come back where the app's proxy and API settings
        // still point.
        int port = server.getAddress().getPort();
        server.stop(0);
        MainActivity home;
        try {
            home = startOldHome();
        } finally {
            // The server is up again before the retry is clicked; finally restores it even if
            // startOldHome fails, for later tests.
            startServer(port);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("İnternet bağlantısı sağlanamıyor!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(pages(home).containsKey("İstanbul"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void aFailedForecastOfOneCityFailsTheLoad() throws Exception {
        // Withholding the forecast for city 35 makes the server answer 404. updateAll must then
        // return false and leave getOnbeslik null, so one failed request fails the whole load.
        withhold("json/weather-forecast/35.json");
        NTVHava app = (NTVHava) RuntimeEnvironment.getApplication();
        assertFalse(app.updateAll());
        assertNull(app.getOnbeslik());
    }

    @Test
    public void theRefreshButtonRebuildsThePagesWithNewData() throws Exception {
        MainActivity home = startOldHome();
        File file = new File(DATA, "json/current-condition/34.json");
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The edit changes İstanbul's temperature from 8 to 21, so only a fresh request can make
        // the page read 21°C.
        Files.write(file.toPath(), saved.replace("\"Temperature\":8,", "\"Temperature\":21,").getBytes(StandardCharsets.UTF_8));
        try {
            ViewPager pager = home.findViewById(R.id.today_pager);
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (text(pager.getChildAt(i), R.id.today_city_txt).equals("İstanbul")) {
                    pager.getChildAt(i).findViewById(R.id.RefreshButton).performClick();
                }
            }
            waitFor(() -> "21°C".equals(pages(home).get("İstanbul")));
        } finally {
            Files.write(file.toPath(), saved.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void anOpenedPushShowsTheNewsNowOrOnTheNextHomeStart() {
        Application app = RuntimeEnvironment.getApplication();
        // After the first call the news screen must start at once. After the second it starts only
        // when the home next starts.
        OneSignal.openNotification(true);
        assertEquals(NewsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        OneSignal.openNotification(false);
        MainActivity home = startOldHome();
        assertEquals(NewsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
