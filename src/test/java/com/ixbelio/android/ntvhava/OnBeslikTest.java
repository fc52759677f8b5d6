package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixbelio.android.ntvhava.utils.Utils;

import java.time.Duration;

import org.junit.Test;

/** O4: the 15-day screen. */
public class OnBeslikTest extends AppTest {

    @Test
    public void showsADayPerRowAndTheDegreesSwitchBetweenDayAndNight() {
        OnBeslikActivity onbeslik = OldTabsTest.openTab(R.id.icon_onbesgun, OnBeslikActivity.class);
        ListView list = SaatlikTest.rows(onbeslik);
        assertEquals(15, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("18 Aralık Cuma", text(row, R.id.onbeslik_date));
        assertEquals("8°", text(row, R.id.onbeslik_daytime_degree));
        assertEquals("4°", text(row, R.id.onbeslik_nighttime_degree));
        assertEquals("Yağmurlu", text(row, R.id.onbeslik_weatherdescription));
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
        int[] faces = {R.id.page1, R.id.page2, R.id.page0};
        for (int face : faces) {
            row.findViewById(R.id.container3d).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            for (int other : faces) {
                assertEquals(other == face ? View.VISIBLE : View.INVISIBLE, row.findViewById(other).getVisibility());
            }
        }
    }

    @Test
    public void swipingThePagerShowsTheNextCityAndSavesThePosition() {
        OnBeslikActivity onbeslik = OldTabsTest.openTab(R.id.icon_onbesgun, OnBeslikActivity.class);
        ((ViewPager) onbeslik.findViewById(R.id.onbeslik_pager)).setCurrentItem(2);
        assertEquals("14°", text(SaatlikTest.rows(onbeslik).getChildAt(0), R.id.onbeslik_daytime_degree));
        assertEquals(2, Utils.getPosition(onbeslik));
    }
}
