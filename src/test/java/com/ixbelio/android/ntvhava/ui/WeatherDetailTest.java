/*
 * Checks a location's page on the home screen, its local warnings sheet, and the detail screen
 * that adds a location to the favourites. The favourites are kept as a list string under
 * PREF_KEY_FAV_LOCATIONS in the prefs. open builds the detail screen through the app's intent
 * factory, from the home's loaded weather models for one location id, and detail takes the
 * activity from it. The tests cover adding, the hidden add button for a favourite, the
 * ten-favourite limit, and a warnings answer that arrives after the screen is destroyed.
 */
package com.ixbelio.android.ntvhava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbelio.android.ntvhava.AppTest;
import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel;
import com.ixbelio.android.ntvhava.ui.main.MainActivity;
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailActivity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** A location's page with its local warnings, and the detail screen that adds it to the favourites. */
public class WeatherDetailTest extends AppTest {

    /** The detail screen opened with a location's list, as the search sheet opens it. */
    static WeatherDetailActivity detail(MainActivity home, int locationId) {
        return open(home, locationId).get();
    }

    /**
     * Keeps only the models whose location id matches, so the intent carries that location's whole
     * list. setup runs the activity through create, start and resume.
     */
    static ActivityController<WeatherDetailActivity> open(MainActivity home, int locationId) {
        List<WeatherDetailModel> list = home.getAllWeatherData().stream()
                .filter(model -> model.getLocationId() == locationId).collect(Collectors.toList());
        return Robolectric.buildActivity(WeatherDetailActivity.class,
                WeatherDetailActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), list)).setup();
    }

    @Test
    public void pageShowsTodayTheFollowingDaysAndTheLocalWarnings() {
        MainActivity home = HomeTest.startHome();
        View page = HomeTest.page(home, 0);
        assertEquals("Adana", text(page, R.id.location_name_tv));
        assertEquals("Yağmurlu", text(page, R.id.weather_description_tv));
        assertEquals("15°", text(page, R.id.temperature_tv));
        assertEquals("/11°", text(page, R.id.min_temperature_tv));
        ImageView icon = page.findViewById(R.id.weather_iv);
        assertEquals(R.drawable.rainy, shadowOf(icon.getDrawable()).getCreatedFromResId());
        RecyclerView days = page.findViewById(R.id.detail_list_rv);
        // Four following days sit in the list. Only the first two labels and the first day's
        // temperatures are checked.
        assertEquals(4, days.getAdapter().getItemCount());
        assertEquals(Arrays.asList("CTSİ", "PAZ"), rows(days, R.id.day_tv).subList(0, 2));
        assertEquals("10°", text(days.getChildAt(0), R.id.day_min_temperature_tv));
        assertEquals("18°", text(days.getChildAt(0), R.id.day_max_temperature_tv));

        // The local warnings arrive after the page is shown, so the test waits for their section
        // to become visible.
        waitFor(() -> page.findViewById(R.id.warning_section).getVisibility() == View.VISIBLE);
        assertEquals("Adana çevresinde sağanak yağış bekleniyor.", text(page, R.id.warning_tv));
        page.findViewById(R.id.warning_detail_iv).performClick();
        View sheet = sheet(home);
        assertEquals("Uyarı", text(sheet, R.id.warning_title_tv));
        // The sheet shows the location name in upper case and each warning line with a leading
        // dash.
        assertEquals("ADANA", text(sheet, R.id.warning_location_tv));
        assertEquals(Arrays.asList("- Adana çevresinde sağanak yağış bekleniyor.", "- Sabah saatlerinde yer yer sis görülecek."),
                rows(sheet.findViewById(R.id.warning_rv), R.id.warning_tv));
    }

    @Test
    public void addsANonFavouriteAndClosesButHasNoAddForAFavourite() {
        MainActivity home = HomeTest.startHome();
        WeatherDetailActivity detail = detail(home, 34);
        assertEquals("İstanbul", text(detail.findViewById(R.id.fragment_container_view), R.id.location_name_tv));
        detail.findViewById(R.id.add_button).performClick();
        // 34 ends up last in the stored list, after the ids already there.
        assertEquals("[1, 48, 32, 34]", prefs().getString("PREF_KEY_FAV_LOCATIONS", null));
        assertEquals("Favorilere eklendi", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        detail = detail(home, 34);
        // Opened again, 34 is now a favourite, so there is no add button and only cancel closes
        // the screen.
        assertEquals(View.GONE, detail.findViewById(R.id.add_button).getVisibility());
        detail.findViewById(R.id.cancel_button).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void leavingBeforeTheWarningsArriveRaisesNoError() throws Exception {
        MainActivity home = HomeTest.startHome();
        CountDownLatch answer = new CountDownLatch(1);
        // The local warnings for location 1 are held back until the latch is released, so the
        // screen is destroyed while its request is still open.
        serveLate("/api/v1/warnings/local-warning/1", "api/v1/warnings/local-warning/1.json", answer);
        open(home, 1).pause().stop().destroy();
        answer.countDown();
        // Twenty rounds of idling and sleeping give the late answer time to arrive and be handled
        // after the screen is gone.
        for (int i = 0; i < 20; i++) {
            idle(100);
            Thread.sleep(50);
        }
        assertEquals(0, ShadowLog.getLogsForTag("SERVICE ERROR").size());
    }

    @Test
    public void atTenFavouritesNothingIsAdded() {
        MainActivity home = HomeTest.startHome();
        String ten = "[1, 48, 32, 34, 6, 2, 3, 4, 5, 7]";
        // commit writes synchronously, so the ten ids are stored before the detail screen reads
        // them.
        prefs().edit().putString("PREF_KEY_FAV_LOCATIONS", ten).commit();
        WeatherDetailActivity detail = detail(home, 35);
        detail.findViewById(R.id.add_button).performClick();
        // With ten stored, location 35 is refused. The list is unchanged, a toast names the limit
        // and the screen stays open.
        assertEquals(ten, prefs().getString("PREF_KEY_FAV_LOCATIONS", null));
        assertEquals("En fazla 10 favori konum eklenebilir", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }
}
