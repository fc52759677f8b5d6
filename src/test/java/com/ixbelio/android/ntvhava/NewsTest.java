/*
 * Saves two cities, opens the news screen from the news button of the first home page, and checks
 * every row's date and title after the network load. The expected order is newest first: 11:00,
 * 09:00, 08:00.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.ixbelio.android.ntvhava.utils.PrefCity;
import com.ixbelio.android.ntvhava.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The news screen. */
public class NewsTest extends AppTest {

    @Test
    public void theNewsButtonListsTheItemsForTheSavedCitiesWithTheirDates() {
        // Istanbul's zone makes the shown times independent of the machine's zone; finally puts
        // the old default back for other tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Istanbul"));
        try {
            // saved, selected or not, count; Ankara (6) and İzmir (35) are not saved
            Utils.setCities(RuntimeEnvironment.getApplication(), Arrays.asList(
                    new PrefCity(34, "İstanbul", "Türkiye", true), new PrefCity(7, "Antalya", "Türkiye", false)));
            MainActivity home = OldHomeTest.startOldHome();
            ((ViewPager) home.findViewById(R.id.today_pager)).getChildAt(0).findViewById(R.id.NewsButton).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
            RecyclerView list = news.findViewById(R.id.news_recycler_view);
            // The list fills only after the request returns, so the main looper runs until a first
            // row appears.
            waitFor(() -> list.getChildCount() > 0);
            List<String> rows = new ArrayList<>();
            // Each row is reduced to "date title", so order, format and content are all checked in
            // one comparison.
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(text(list.getChildAt(i), R.id.dateTextView) + " " + text(list.getChildAt(i), R.id.titleTextView));
            }
            assertEquals(Arrays.asList(
                    "18.12.2026 11:00 İstanbul'da hafta sonu sağanak yağış bekleniyor.",
                    "18.12.2026 09:00 Antalya sahillerinde güneşli bir hafta.",
                    "18.12.2026 08:00 Yurt genelinde soğuk hava dalgası etkili olacak."), rows);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
