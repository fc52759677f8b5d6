/*
 * Drives the favourites screen's search sheet through its views. It starts a home screen and a
 * favourites screen with HomeTest and FavoritesTest, types queries and reads back the row texts.
 * It then checks the filtering, and checks that tapping a row starts the detail screen with that
 * location's forecast list. typed idles after each edit so the rows are read only once the app has
 * had time to update them.
 */
package com.ixbelio.android.ntvhava.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ixbelio.android.ntvhava.AppTest;
import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.data.network.model.WeatherDetailModel;
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesActivity;
import com.ixbelio.android.ntvhava.ui.weatherdetail.activity.WeatherDetailActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The search sheet of the favourites screen. */
public class SearchTest extends AppTest {

    /**
     * Clicks the search icon and returns the sheet that the click shows, as found by AppTest's
     * sheet.
     */
    static View openSearch(FavoritesActivity favourites) {
        favourites.findViewById(R.id.search_iv).performClick();
        return sheet(favourites);
    }

    static List<String> typed(View sheet, String query) {
        ((EditText) sheet.findViewById(R.id.search_et)).setText(query);
        idle(100);
        return rows(sheet.findViewById(R.id.search_rv), R.id.search_tv);
    }

    @Test
    public void tappingAResultOpensItsDetail() {
        FavoritesActivity favourites = FavoritesTest.openFavourites(HomeTest.startHome());
        View sheet = openSearch(favourites);
        assertEquals(Collections.singletonList("İZMİR"), typed(sheet, "izmir"));
        ((RecyclerView) sheet.findViewById(R.id.search_rv)).getChildAt(0).performClick();
        // Under Robolectric the tap only records the intent it starts. The test takes that intent
        // and builds the detail activity from it by hand.
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        List<WeatherDetailModel> detail = (List<WeatherDetailModel>) intent.getSerializableExtra(WeatherDetailActivity.WEATHER_DETAIL);
        assertEquals(5, detail.size());
        for (WeatherDetailModel day : detail) assertEquals(35, day.getLocationId());
        WeatherDetailActivity activity = Robolectric.buildActivity(WeatherDetailActivity.class, intent).setup().get();
        assertEquals("İzmir", text(activity.findViewById(R.id.fragment_container_view), R.id.location_name_tv));
    }

    @Test
    public void listsAllByNameAndFiltersWhileTyping() {
        View sheet = openSearch(FavoritesTest.openFavourites(HomeTest.startHome()));
        // With no query every location is listed. The expected order is plain character order, in
        // which İ sorts after all ASCII letters.
        assertEquals(Arrays.asList("ADANA", "ANKARA", "ISPARTA", "K.Maraş", "MUĞLA", "İSTANBUL", "İZMİR"),
                rows(sheet.findViewById(R.id.search_rv), R.id.search_tv));
        // K.Maraş matches AN and Kahraman though its row text holds neither, so matching goes by
        // more than the shown name.
        assertEquals(Arrays.asList("ADANA", "ANKARA", "K.Maraş", "İSTANBUL"), typed(sheet, "AN"));
        assertEquals(Collections.singletonList("ISPARTA"), typed(sheet, "ısp"));
        assertEquals(Collections.singletonList("ISPARTA"), typed(sheet, "isp"));
        assertEquals(Collections.singletonList("İSTANBUL"), typed(sheet, "ist"));
        assertEquals(Collections.singletonList("K.Maraş"), typed(sheet, "Kahraman"));
        assertEquals(Collections.emptyList(), typed(sheet, "Adana"));
    }
}
