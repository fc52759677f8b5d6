/*
 * Tests the lifestyle tab. rows asks the list's adapter for every row's view directly, so rows off
 * screen count too, and flattens each to "label: status". The tests check row order and
 * de-duplication, a pager swipe that changes the city and the stored position, and a restart that
 * picks up a position another screen stored.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixbelio.android.ntvhava.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The lifestyle screen. */
public class YasamTest extends AppTest {

    /** Label and status of every row, as the list's adapter makes them. */
    static List<String> rows(YasamActivity yasam) {
        ListView list = yasam.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each index, without
            // relying on laid-out children.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row, R.id.yasam_item_text) + ": " + text(row, R.id.yasam_item_status));
        }
        return rows;
    }

    @Test
    public void showsTheSponsorThenEachLifestyleRowWithACodeOnce() {
        List<String> rows = rows(OldTabsTest.openTab(R.id.icon_yasam, YasamActivity.class));
        // There are 27 rows: row 0 is the sponsor line, and the rest are lifestyle rows. "Açıkhava
        // Sporu: Orta" appears once, directly after "Açıkhava Etkinliği: Çok İyi", and no Uçurtma
        // row is listed.
        assertEquals(27, rows.size());
        assertEquals("Hava durumuna göre günlük öneriler: Yaşam", rows.get(0));
        assertEquals("Astım Riski: İyi", rows.get(1));
        assertEquals(1, Collections.frequency(rows, "Açıkhava Sporu: Orta"));
        assertEquals(rows.indexOf("Açıkhava Etkinliği: Çok İyi") + 1, rows.indexOf("Açıkhava Sporu: Orta"));
        assertFalse(rows.toString().contains("Uçurtma"));
    }

    @Test
    public void swipingThePagerShowsTheNextCityAndSavesThePosition() {
        YasamActivity yasam = OldTabsTest.openTab(R.id.icon_yasam, YasamActivity.class);
        assertEquals("Mangal: İyi", rows(yasam).get(2));
        ((ViewPager) yasam.findViewById(R.id.yasam_pager)).setCurrentItem(1);
        assertEquals("Mangal: Orta", rows(yasam).get(2));
        assertEquals(1, Utils.getPosition(yasam));
    }

    @Test
    public void aRestartOnAPositionAnotherScreenStoredShowsThatCity() {
        ActivityController<YasamActivity> controller = OldTabsTest.tabController(R.id.icon_yasam, YasamActivity.class);
        YasamActivity yasam = controller.get();
        ((ViewPager) yasam.findViewById(R.id.yasam_pager)).setCurrentItem(1);
        // Storing 0 while the pager shows 1 imitates another screen changing the position.
        // Stopping, restarting and starting must make the tab reread it and show city 0's Mangal
        // status, "İyi", again.
        Utils.setPosition(yasam, 0);
        controller.stop().restart().start();
        assertEquals("Mangal: İyi", rows(yasam).get(2));
    }
}
