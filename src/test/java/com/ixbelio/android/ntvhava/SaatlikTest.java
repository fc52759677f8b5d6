/*
 * Tests the hourly tab. Each test opens it through OldTabsTest.openTab and lays out its ListView
 * with rows so that child views exist, then checks row texts, a row's two-face flip, or what a
 * pager swipe shows and stores. The flip and swipe tests advance the main looper by two seconds so
 * the flip animation can run before anything is checked. The swipe test reads the stored position
 * through Utils.getPosition, then follows the fifteen-day tab to check that it opens on the same
 * city.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixbelio.android.ntvhava.utils.Utils;

import java.time.Duration;

import org.junit.Test;

/** The hourly screen. */
public class SaatlikTest extends AppTest {

    /** The list of a tab screen, laid out so that its rows exist. */
    static ListView rows(Activity screen) {
        // Without populateItems the list has no laid-out children, so getChildAt would return null
        // for the rows the tests read.
        ListView list = screen.findViewById(android.R.id.list);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void showsAnHourPerRowOfTheSelectedCity() {
        SaatlikActivity saatlik = OldTabsTest.openTab(R.id.icon_saatlik, SaatlikActivity.class);
        ListView list = rows(saatlik);
        // The first city's hourly data gives 12 rows. Row 0 is the 09:00 hour, showing "8°" on its
        // first face and "8°C" on its second.
        assertEquals(12, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("09:00", text(row, R.id.saatlik_item_page1_hour));
        assertEquals("8°", text(row, R.id.saatlik_item_page1_degree));
        assertEquals("Sisli", text(row, R.id.saatlik_item_page1_weather_status));
        assertEquals("8°C", text(row, R.id.saatlik_item_page2_degree));
    }

    @Test
    public void aTapFlipsTheRowToItsOtherFaceAndBack() {
        SaatlikActivity saatlik = OldTabsTest.openTab(R.id.icon_saatlik, SaatlikActivity.class);
        View row = rows(saatlik).getChildAt(0);
        row.findViewById(R.id.container3d).performClick();
        // Two seconds of looper time let the flip animation run before the faces' visibility is
        // read. The second tap is checked the same way, so page0 is visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, row.findViewById(R.id.page0).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.page1).getVisibility());
        row.findViewById(R.id.container3d).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, row.findViewById(R.id.page0).getVisibility());
    }

    @Test
    public void aFlipEndsWellAfterASwipeToACityWithFewerHours() throws Exception {
        // The served body for city 6 holds a single forecast, so after the swipe the list drops
        // from 12 rows to 1 while a flip started on the first city is still running. An exception
        // when the flip ends would fail the test.
        serve("json/hourly-weather/6.json", "{\"HourlyForecasts\":[{\"Time\":9,\"Temperature\":0,\"RealFeel\":-3,"
                + "\"WeatherCode\":1,\"WeatherDescription\":\"Güneşli\",\"WindSpeed\":7,\"WindDirectionCode\":10,"
                + "\"Humidity\":77,\"RainAmount\":0}]}");
        SaatlikActivity saatlik = OldTabsTest.openTab(R.id.icon_saatlik, SaatlikActivity.class);
        // Row 11 is the last of the first city's 12 rows, an index the next city's one-row list
        // does not have.
        rows(saatlik).getChildAt(11).findViewById(R.id.container3d).performClick();
        ((ViewPager) saatlik.findViewById(R.id.saatlik_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, rows(saatlik).getCount());
    }

    @Test
    public void swipingThePagerShowsTheNextCityAndSavesThePositionForTheOtherTabs() {
        SaatlikActivity saatlik = OldTabsTest.openTab(R.id.icon_saatlik, SaatlikActivity.class);
        ((ViewPager) saatlik.findViewById(R.id.saatlik_pager)).setCurrentItem(1);
        // Position 1's first row reads "0°", and the swipe alone has already stored position 1 for
        // the other tabs.
        assertEquals("0°", text(rows(saatlik).getChildAt(0), R.id.saatlik_item_page1_degree));
        assertEquals(1, Utils.getPosition(saatlik));
        // The fifteen-day tab, opened from here, must start on the stored position 1, whose first
        // day shows "1°".
        OnBeslikActivity onbeslik = OldTabsTest.follow(saatlik, R.id.icon_onbesgun, OnBeslikActivity.class);
        assertEquals("1°", text(rows(onbeslik).getChildAt(0), R.id.onbeslik_daytime_degree));
    }
}
