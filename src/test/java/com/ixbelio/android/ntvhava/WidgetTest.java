/*
 * Tests the home-screen widget. Each test binds an id through Robolectric's widget manager shadow,
 * delivers an update or refresh broadcast to the provider, runs the UpdateService it starts, and
 * reads the views the host holds for that id. update is the shared driver. It needs onReceive
 * first, because the service intent it reads is the one onReceive started, and it returns only
 * after the service's worker threads finish and the main looper applies the views ShadowWidgetHost
 * posts. The tests cover the shown data and tap targets, a service start that does not wait on the
 * network, a failed refresh build, and an offline update.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home-screen widget and its update service. */
@Config(shadows = ShadowWidgetHost.class)
public class WidgetTest extends AppTest {

    static AppWidgetManager manager() {
        return AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Binds a widget id; the host sends the widget its first update. */
    static int bind() {
        // The returned id is what update and getViewFor take to find this widget.
        return shadowOf(manager()).createWidget(Widget.class, R.layout.widget);
    }

    /**
     * Sends the widget the host's update (or the given action) and runs the service it starts: onStart builds
     * the views on a thread of its own, and so may the first tick of the service's Timer (on its thread, at
     * once); waits until both are pushed.
     */
    static View update(int id, String... action) {
        Application app = RuntimeEnvironment.getApplication();
        // With no action given the standard APPWIDGET_UPDATE is sent; a test passes Widget.REFRESH
        // to take the refresh path instead.
        Intent intent = new Intent(action.length > 0 ? action[0] : AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        shadowOf(manager()).getAppWidgetProviderFor(id).onReceive(app, intent);
        // The intent onReceive started is taken off the started-service queue and checked to name
        // UpdateService before the service is built from it.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(Widget.UpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(Widget.UpdateService.class, service).create().startCommand(0, 1);
        // The work counts as done when no UpdateService thread is alive and every Timer- thread is
        // parked in WAITING or TIMED_WAITING, that is, the timer's first tick has ended and it
        // waits for the next.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("UpdateService")
                || t.getName().startsWith("Timer-") && t.getState() != Thread.State.WAITING && t.getState() != Thread.State.TIMED_WAITING));
        // The host posts each provider-wide updateAppWidget to the main looper, so idling it
        // applies the views to this id before getViewFor reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(manager()).getViewFor(id);
    }

    static int image(View widget, int id) {
        // Gives the resource id the ImageView's drawable was created from, so tests can compare it
        // with R.drawable values.
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anUpdateShowsTheDateAndTheWidgetCitysWeatherAndItsTapsOpenTheScreens() {
        Application app = RuntimeEnvironment.getApplication();
        View widget = update(bind());
        // Only the Turkish "dd MMMM yyyy, " prefix is compared; the text after the comma is not
        // checked.
        assertTrue(text(widget, R.id.txt_date_time).startsWith(new SimpleDateFormat("dd MMMM yyyy, ", new Locale("tr")).format(new Date())));
        assertEquals("İstanbul", text(widget, R.id.txt_cityname));
        assertEquals("8°C", text(widget, R.id.txt_degree_min));
        assertEquals("Bulutlu", text(widget, R.id.txt_desc));
        assertEquals(R.drawable.back_day, image(widget, R.id.img_background));
        assertNotEquals(R.drawable.logo, image(widget, R.id.img_weather));

        // The weather icon opens SplashActivity, the change link opens WidgetSettingsActivity, and
        // the refresh button broadcasts Widget.REFRESH addressed to the Widget provider. The last
        // entry in the broadcast list is the one the click sent.
        widget.findViewById(R.id.img_weather).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        widget.findViewById(R.id.txt_degistir).performClick();
        assertEquals(WidgetSettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        widget.findViewById(R.id.btn_refresh).performClick();
        Intent refresh = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Widget.REFRESH, refresh.getAction());
        assertEquals(Widget.class.getName(), refresh.getComponent().getClassName());
    }

    @Test
    public void theServiceStartsWithoutWaitingForTheNetwork() {
        CountDownLatch answer = new CountDownLatch(1);
        // The current-condition answer for city 34 is held on the latch, so the network stays
        // unanswered while the service starts.
        serveLate("/json/current-condition", "json/current-condition/34.json", answer);
        int id = bind();
        long start = System.currentTimeMillis();
        shadowOf(manager()).getAppWidgetProviderFor(id).onReceive(RuntimeEnvironment.getApplication(),
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        Robolectric.buildService(Widget.UpdateService.class).create().startCommand(0, 1);
        // Sending the broadcast and starting the service must take under a second while the answer
        // is still held. Releasing the latch then lets the widget fill in İstanbul asynchronously.
        assertTrue(System.currentTimeMillis() - start < 1000);
        answer.countDown();
        waitFor(() -> "İstanbul".equals(text(shadowOf(manager()).getViewFor(id), R.id.txt_cityname)));
    }

    @Test
    public void afterARefreshWhoseBuildFailsTheRefreshButtonStillWorks() throws Exception {
        // Rebuilding the views on every update means the refresh button's click comes only from
        // the latest build, the failed one. Otherwise, views from the earlier good build could
        // hide a failure.
        shadowOf(manager()).setAlwaysRecreateViewsDuringUpdate(true);
        int id = bind();
        update(id);
        // With the current-condition file for 34 withheld, the refresh update's build fails.
        withhold("json/current-condition/34.json");
        View widget = update(id, Widget.REFRESH);
        Application app = RuntimeEnvironment.getApplication();
        // The count before the click lets the check find exactly one new broadcast, at index sent,
        // carrying REFRESH.
        int sent = shadowOf(app).getBroadcastIntents().size();
        widget.findViewById(R.id.btn_refresh).performClick();
        assertEquals(sent + 1, shadowOf(app).getBroadcastIntents().size());
        assertEquals(Widget.REFRESH, shadowOf(app).getBroadcastIntents().get(sent).getAction());
    }

    @Test
    public void withNoConnectionTheNextUpdateShowsTheSavedStateWithTheLogo() {
        int id = bind();
        update(id);
        Application app = RuntimeEnvironment.getApplication();
        // A null active network means no connection. The second update then shows the values the
        // first update saved, and the logo in place of a weather icon.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View widget = update(id);
        assertEquals("İstanbul", text(widget, R.id.txt_cityname));
        assertEquals("8°C", text(widget, R.id.txt_degree_min));
        assertEquals("Bulutlu", text(widget, R.id.txt_desc));
        assertEquals(R.drawable.logo, image(widget, R.id.img_weather));
    }
}
