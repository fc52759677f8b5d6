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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** O11: the home-screen widget and its update service. */
@Config(shadows = ShadowWidgetHost.class)
public class WidgetTest extends AppTest {

    static AppWidgetManager manager() {
        return AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Binds a widget id; the host sends the widget its first update. */
    static int bind() {
        return shadowOf(manager()).createWidget(Widget.class, R.layout.widget);
    }

    /**
     * Sends the widget the host's update and runs the service it starts: onStart builds the views, and so
     * may the first tick of the service's Timer (on its thread, at once); waits until both are pushed.
     */
    static View update(int id) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(manager()).getAppWidgetProviderFor(id).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(Widget.UpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(Widget.UpdateService.class, service).create().startCommand(0, 1);
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("Timer-")
                && t.getState() != Thread.State.WAITING && t.getState() != Thread.State.TIMED_WAITING));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(manager()).getViewFor(id);
    }

    static int image(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anUpdateShowsTheDateAndTheWidgetCitysWeatherAndItsTapsOpenTheScreens() {
        Application app = RuntimeEnvironment.getApplication();
        View widget = update(bind());
        assertTrue(text(widget, R.id.txt_date_time).startsWith(new SimpleDateFormat("dd MMMM yyyy, ", new Locale("tr")).format(new Date())));
        assertEquals("İstanbul", text(widget, R.id.txt_cityname));
        assertEquals("8°C", text(widget, R.id.txt_degree_min));
        assertEquals("Bulutlu", text(widget, R.id.txt_desc));
        assertEquals(R.drawable.back_day, image(widget, R.id.img_background));
        assertNotEquals(R.drawable.logo, image(widget, R.id.img_weather));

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
    public void withNoConnectionTheNextUpdateShowsTheSavedStateWithTheLogo() {
        int id = bind();
        update(id);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View widget = update(id);
        assertEquals("İstanbul", text(widget, R.id.txt_cityname));
        assertEquals("8°C", text(widget, R.id.txt_degree_min));
        assertEquals("Bulutlu", text(widget, R.id.txt_desc));
        assertEquals(R.drawable.logo, image(widget, R.id.img_weather));
    }
}
