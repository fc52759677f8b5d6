/*
 * Tests the fifteen-day screen opened from the home's tab: a row per day whose day and night
 * degrees switch the description and wind, a row tap that rotates three faces, and an empty
 * forecast. It also checks the city pager and its stored position, including a return after the
 * city list has shrunk.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixbelio.android.ntvhava.utils.PrefCity;
import com.ixbelio.android.ntvhava.utils.Utils;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The 15-day screen. */
public class OnBeslikTest extends AppTest {

    @Test
    public void showsADayPerRowAndTheDegreesSwitchBetweenDayAndNight() {
        OnBeslikActivity onbeslik = OldTabsTest.openTab(R.id.icon_onbesgun, OnBeslikActivity.class);
        ListView list = SaatlikTest.rows(onbeslik);
        assertEquals(15, list.getCount());
        View row = list.getChildAt(0);
        // The values are the first day of city 34, İstanbul, the first selected city and so the
        // first page.
        assertEquals("18 Aralık Cuma", text(row, R.id.onbeslik_date));
        assertEquals("8°", text(row, R.id.onbeslik_daytime_degree));
        assertEquals("4°", text(row, R.id.onbeslik_nighttime_degree));
        assertEquals("Yağmurlu", text(row, R.id.onbeslik_weatherdescription));
        // The night degree switches description and wind to night values; the day degree switches
        // back, seen as wind going from 37 to 14 km/h.
        row.findViewById(R.id.onbeslik_nighttime_degree).performClick();
        assertEquals("Bulutlu", text(row, R.id.onbeslik_weatherdescription));
        assertEquals("37 km/h", text(row, R.id.onbeslik_windspeed));
        row.findViewById(R.id.onbeslik_daytime_degree).performClick();
        assertEquals("14 km/h", text(row, R.id.onbeslik_windspeed));
    }

    @Test
    public void aTapOnTheRowCyclesItsThreeFaces() {
        OnBeslikActivity onbeslik = OldTabsTest.openTab(R.id.icon_onbesgun, OnBeslikActivity.class);
        View row = SaatlikTest.rows(onbeslik).getChildAt(0);
        // The faces are in the order taps reveal them, so the third tap brings page0 back.
        int[] faces = {R.id.page1, R.id.page2, R.id.page0};
        for (int face : faces) {
            row.findViewById(R.id.container3d).performClick();
            // Two idle seconds let work the tap posted run before visibilities are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            for (int other : faces) {
                assertEquals(other == face ? View.VISIBLE : View.INVISIBLE, row.findViewById(other).getVisibility());
            }
        }
    }

    @Test
    public void aCityWithoutDaysShowsNoRows() throws Exception {
        // An empty object for İstanbul's forecast, the first page, must give an empty list rather
        // than a failure.
        serve("json/weather-forecast/34.json", "{}");
        assertEquals(0, SaatlikTest.rows(OldTabsTest.openTab(R.id.icon_onbesgun, OnBeslikActivity.class)).getCount());
    }

    @Test
    public void backFromALaterPageOfACityListThatShrankShowsTheFirstCity() {
        ActivityController<OnBeslikActivity> controller = OldTabsTest.tabController(R.id.icon_onbesgun, OnBeslikActivity.class);
        OnBeslikActivity onbeslik = controller.get();
        ((ViewPager) onbeslik.findViewById(R.id.onbeslik_pager)).setCurrentItem(2);
        // The pager sits on the third city, and that city is then unselected and the data
        // reloaded, so position 2 is past the two cities left.
        List<PrefCity> cities = Utils.getCities(onbeslik);
        cities.get(2).setSelected(false);
        Utils.setCities(onbeslik, cities);
        assertTrue(((NTVHava) onbeslik.getApplication()).updateAll());
        // Stop, restart and start replay a return to the screen; the stale position must fall back
        // to the first city, whose first day reads 8°.
        controller.stop().restart().start();
        ListView list = SaatlikTest.rows(onbeslik);
        assertEquals(15, list.getCount());
        assertEquals("8°", text(list.getChildAt(0), R.id.onbeslik_daytime_degree));
    }

    @Test
    public void swipingThePagerShowsTheNextCityAndSavesThePosition() {
        OnBeslikActivity onbeslik = OldTabsTest.openTab(R.id.icon_onbesgun, OnBeslikActivity.class);
        ((ViewPager) onbeslik.findViewById(R.id.onbeslik_pager)).setCurrentItem(2);
        // Page 2 is the third selected city, whose first day reads 14°, and the moved-to position
        // must be stored as 2.
        assertEquals("14°", text(SaatlikTest.rows(onbeslik).getChildAt(0), R.id.onbeslik_daytime_degree));
        assertEquals(2, Utils.getPosition(onbeslik));
    }
}
