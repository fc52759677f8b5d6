package com.ixbelio.android.ntvhava.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.viewpager2.widget.ViewPager2;

import com.ixbelio.android.ntvhava.AppTest;
import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.common.AppConstants;
import com.ixbelio.android.ntvhava.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** N1: the launcher loads the data and shows a page per favourite location. */
public class HomeTest extends AppTest {

    static MainActivity startHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> !activity.getAllWeatherData().isEmpty() && page(activity, activity.getNUM_PAGES() - 1) != null);
        return activity;
    }

    static View page(MainActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment == null ? null : fragment.getView();
    }

    @Test
    public void showsAPagePerDefaultFavourite() {
        MainActivity activity = startHome();
        ViewPager2 pager = activity.findViewById(R.id.home_view_pager);
        assertEquals(3, pager.getAdapter().getItemCount());
        String[][] expected = {{"Adana", "15°"}, {"Muğla", "12°"}, {"Isparta", "7°"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], text(page(activity, i), R.id.location_name_tv));
            assertEquals(expected[i][1], text(page(activity, i), R.id.temperature_tv));
        }
    }

    @Test
    public void pagesFollowTheFavouritesOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> !activity.getAllWeatherData().isEmpty());
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("PREF_KEY_FAV_LOCATIONS", "[34, 1]").commit();
        controller.pause().resume();
        waitFor(() -> page(activity, 1) != null);
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.home_view_pager)).getAdapter().getItemCount());
        assertEquals("İstanbul", text(page(activity, 0), R.id.location_name_tv));
    }
}
