/*
 * Exercises the place settings screen, which starts with İstanbul, Ankara and İzmir selected.
 * Search needs three letters and adding a result asks for confirmation. The back button saves and
 * refreshes the application's data: it refuses with no city selected and stays open when the
 * refresh fails. Edit mode moves and removes rows, and the system back asks, then drops the
 * changes.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixbelio.android.ntvhava.utils.Constants;
import com.ixbelio.android.ntvhava.utils.PrefCity;
import com.ixbelio.android.ntvhava.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The place settings screen. */
public class PlaceSettingsTest extends AppTest {

    private static PlaceSettingsActivity start() {
        return Robolectric.buildActivity(PlaceSettingsActivity.class).setup().get();
    }

    /**
     * The cities list is a LinearLayout, so every row exists as a child and can be fetched by
     * index.
     */
    private static View row(PlaceSettingsActivity a, int i) {
        return ((LinearLayout) a.findViewById(R.id.citiesList)).getChildAt(i);
    }

    private static List<String> names(List<PrefCity> cities) {
        List<String> names = new ArrayList<>();
        for (PrefCity c : cities) names.add(c.getName());
        return names;
    }

    /**
     * Confirms the latest alert dialog, then runs the main looper so the work the confirmation
     * posted is done before checks.
     */
    private static void positive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchedCityIsAddedAndSavedWithTheDataRefreshedForTheNewList() {
        MainActivity home = OldHomeTest.startOldHome();
        ViewPager pager = home.findViewById(R.id.today_pager);
        pager.getChildAt(0).findViewById(R.id.today_goplacesettings).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        PlaceSettingsActivity a = Robolectric.buildActivity(PlaceSettingsActivity.class, next).setup().get();
        EditText input = a.findViewById(R.id.searchInput);

        // Two letters show the too-short notice; three start a search whose results come from the
        // stub server.
        input.setText("an");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tooshort).getVisibility());

        input.setText("ant");
        ListView list = a.getListView();
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.tooshort).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        View result = list.getAdapter().getView(0, null, list);
        assertEquals("Antalya, Türkiye", text(result, R.id.cityname));
        result.findViewById(R.id.placesettings_add_city).performClick();
        positive();
        // The confirmed city is appended as the fourth row, after the three already listed.
        assertEquals("Antalya, Türkiye", text(row(a, 3), R.id.cityname));

        a.findViewById(R.id.placesettings_back_btn).performClick();
        // Back saves and finishes only after the data refresh, so the looper runs until the screen
        // is finishing.
        waitFor(a::isFinishing);
        List<PrefCity> saved = Utils.getCities(a);
        assertEquals("Antalya", saved.get(3).getName());
        assertTrue(saved.get(3).isSelected());
        NTVHava app = (NTVHava) a.getApplication();
        // The application's city and weather lists both grew to four, with Antalya's weather last.
        assertEquals(4, app.getIller().size());
        assertEquals("Antalya", app.getHavalar().get(3).getCityName());
    }

    @Test
    public void savingWithNoneSelectedShowsTheDialogAndStoresNothing() {
        PlaceSettingsActivity a = start();
        // Every row starts selected; a tap unselects it and hides its tick.
        for (int i = 0; i < 3; i++) {
            row(a, i).performClick();
            assertEquals(View.GONE, row(a, i).findViewById(R.id.placesettings_listitem_tick).getVisibility());
        }
        a.findViewById(R.id.placesettings_back_btn).performClick();
        assertEquals("En az 1 şehir seçili olmalı.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(a.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE).getString("cities", null));
        assertFalse(a.isFinishing());
    }

    @Test
    public void removeAndMoveChangeTheSavedOrder() {
        PlaceSettingsActivity a = start();
        // Edit mode shows remove buttons and move arrows, without an up arrow on the first row or
        // a down arrow on the last.
        a.findViewById(R.id.placesettings_edit_ok_button).performClick();
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.placesettings_remove_city).getVisibility());
        assertEquals(View.INVISIBLE, row(a, 0).findViewById(R.id.placesettings_listitem_up).getVisibility());
        assertEquals(View.INVISIBLE, row(a, 2).findViewById(R.id.placesettings_listitem_down).getVisibility());
        row(a, 2).findViewById(R.id.placesettings_listitem_up).performClick();     // İstanbul, İzmir, Ankara
        row(a, 0).findViewById(R.id.placesettings_listitem_down).performClick();   // İzmir, İstanbul, Ankara
        row(a, 2).findViewById(R.id.placesettings_remove_city).performClick();     // İzmir, İstanbul
        a.findViewById(R.id.placesettings_back_btn).performClick();
        waitFor(a::isFinishing);
        assertEquals(Arrays.asList("İzmir", "İstanbul"), names(Utils.getCities(a)));
    }

    @Test
    public void whenTheRefreshFailsTheListIsStoredAndTheScreenStaysOpen() throws Exception {
        PlaceSettingsActivity a = start();
        // Unselecting the first city is the change to save; stopping the server makes the refresh
        // after saving fail.
        row(a, 0).performClick();
        int port = server.getAddress().getPort();
        server.stop(0);
        try {
            a.findViewById(R.id.placesettings_back_btn).performClick();
            waitFor(() -> ((NTVHava) a.getApplication()).failedToRetrieveData);
        } finally {
            startServer(port);
        }
        assertFalse(a.isFinishing());
        // The failure is announced as a broadcast, the first the application sent in this test.
        assertEquals("com.dogus.hava.showDataFail", shadowOf(a.getApplication()).getBroadcastIntents().get(0).getAction());
        // The list is stored before the refresh, so the first city stays saved as unselected even
        // though the refresh failed.
        assertFalse(Utils.getCities(a).get(0).isSelected());
    }

    @Test
    public void theSystemBackAsksThenDiscardsTheChanges() {
        PlaceSettingsActivity a = start();
        row(a, 0).performClick();
        // The system back only opens a confirmation; the screen finishes after its positive
        // button.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        positive();
        assertTrue(a.isFinishing());
        // The first city is still selected in the application's full list and no "cities" entry
        // was written, so the change was dropped.
        assertTrue(((NTVHava) a.getApplication()).getTumiller().get(0).isSelected());
        assertNull(a.getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE).getString("cities", null));
    }
}
