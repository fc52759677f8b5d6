/*
 * Tests the launcher screen. startHome builds MainActivity and waits until its weather data has
 * loaded and its last page has a view; several tests start from it. Pages are found through the
 * fragment manager by the "f" plus position tags that ViewPager2's fragment adapter gives them.
 * Other tests cover pages following the favourites on resume and on recreation, the version dialog
 * and its once-per-version rule, turning a device location into the current location through a
 * stubbed Geocoder and LocationManager, and the logged ad attempt and push setup.
 */
package com.ixbelio.android.ntvhava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixbelio.android.ntvhava.AppTest;
import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.common.AppConstants;
import com.ixbelio.android.ntvhava.ui.main.MainActivity;
import com.onesignal.OneSignal;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The launcher loads the data and shows a page per favourite location; the version check, the current
 * location, the ad attempt and push init.
 */
public class HomeTest extends AppTest {

    static MainActivity startHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Loaded data is not enough, since page views can appear later. Waiting for index
        // getNUM_PAGES() - 1 makes sure the last page the tests read exists.
        waitFor(() -> !activity.getAllWeatherData().isEmpty() && page(activity, activity.getNUM_PAGES() - 1) != null);
        return activity;
    }

    static View page(MainActivity activity, int position) {
        // A page whose fragment has not been created yet gives null, which callers poll on.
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
        // Writing [34, 1] straight into the preferences and then pausing and resuming makes home
        // rebuild with two pages, İstanbul first.
        context.getSharedPreferences(AppConstants.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString("PREF_KEY_FAV_LOCATIONS", "[34, 1]").commit();
        controller.pause().resume();
        waitFor(() -> page(activity, 1) != null);
        assertEquals(2, ((ViewPager2) activity.findViewById(R.id.home_view_pager)).getAdapter().getItemCount());
        assertEquals("İstanbul", text(page(activity, 0), R.id.location_name_tv));
    }

    @Test
    public void aRecreatedHomeSetsUpItsPagesAndItsOpenSheetAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> page(controller.get(), 2) != null);
        // The warnings sheet is opened before recreate so the test can check it comes back with
        // its red "Genel Uyarılar" title and two warnings after the rebuild.
        WarningListTest.open(controller.get(), R.id.general_warning_iv);
        controller.recreate();
        MainActivity activity = controller.get();
        waitFor(() -> !activity.getAllWeatherData().isEmpty() && page(activity, 2) != null);
        assertEquals("Adana", text(page(activity, 0), R.id.location_name_tv));
        View sheet = sheet(activity);
        WarningListTest.titleIs(sheet, "Genel Uyarılar", R.drawable.ic_warning_icon_red);
        assertEquals(2, ((RecyclerView) sheet.findViewById(R.id.warning_rv)).getAdapter().getItemCount());
    }

    /** The version-check dialog a newly started home screen shows, or null. */
    static AlertDialog versionDialog() {
        // Counting dialogs before the start lets the check tell a new dialog from earlier ones.
        // The two idle seconds give the version check time to answer.
        int shown = ShadowDialog.getShownDialogs().size();
        startHome();
        idle(2000);
        return ShadowDialog.getShownDialogs().size() > shown ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void optionalVersionDialogOncePerVersion() {
        AlertDialog dialog = versionDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Uygulamanın yeni sürümü hazır. Şimdi güncellemek ister misiniz?", message(dialog));
        assertEquals("Vazgeç", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        // Clearing earlier started activities makes the next one read the one the positive button
        // starts.
        shadowOf(app).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("market://details?id=com.ixbelio.android.ntvhava", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(versionDialog());
    }

    @Test
    public void forcedDialogHasNoCancelAndAnAllowedVersionNoDialog() throws Exception {
        // A force_level of 1 with a forceMessage gives a forced dialog: the message replaces the
        // default text and the negative button is GONE.
        serve("forceupdate_weather.json", "{\"force_level\":1,\"status\":1,\"and_allowed_versions\":[302],\"forceMessage\":\"Güncelleyin\"}");
        AlertDialog dialog = versionDialog();
        assertEquals("Güncelleyin", message(dialog));
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // With this allowed-version list and no force_level, no dialog appears at all.
        serve("forceupdate_weather.json", "{\"status\":1,\"and_allowed_versions\":[300, 301]}");
        assertNull(versionDialog());
    }

    /** Geocoder answering the province the test names. */
    @Implements(Geocoder.class)
    public static class ProvinceGeocoder {
        /**
         * Set by lastLocation before home starts; the geocoder answers every coordinate with this
         * province as the admin area.
         */
        static String province;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAdminArea(province);
            return Collections.singletonList(address);
        }
    }

    static void lastLocation(String province) {
        ProvinceGeocoder.province = province;
        // The fix has no coordinates set. Only its presence matters, since the geocoder ignores
        // latitude and longitude.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static String current() {
        return prefs().getString("PREF_KEY_CURRENT_LOCATION", null);
    }

    @Test
    @Config(shadows = ProvinceGeocoder.class)
    public void currentLocationBecomesAFavouriteAndCurrent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        lastLocation("İzmir");
        MainActivity activity = startHome();
        // İzmir's id 35 becomes current and is appended to the default [1, 48, 32], giving four
        // pages.
        waitFor(() -> "35".equals(current()));
        assertEquals("[1, 48, 32, 35]", prefs().getString("PREF_KEY_FAV_LOCATIONS", null));
        assertEquals(4, ((ViewPager2) activity.findViewById(R.id.home_view_pager)).getAdapter().getItemCount());
    }

    @Test
    @Config(shadows = ProvinceGeocoder.class)
    public void withoutThePermissionItAsksAndAFavouriteOnlyBecomesCurrent() {
        lastLocation("Muğla");
        MainActivity activity = startHome();
        // Without the permission, home requests ACCESS_FINE_LOCATION. Granting it and delivering
        // the result by hand imitates the user's answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // Muğla (48) is already a default favourite, so it only becomes current: the favourites
        // preference stays unset and there are still 3 pages.
        waitFor(() -> "48".equals(current()));
        assertNull(prefs().getString("PREF_KEY_FAV_LOCATIONS", null));
        assertEquals(3, activity.getNUM_PAGES());
    }

    @Test
    public void adAttemptAndPushInit() {
        MainActivity activity = startHome();
        // The first log under the MainActivity tag is the ad attempt's message. A tap on add_iv
        // then logs that the interstitial was not ready.
        assertEquals("No ad network is available (plain stand-in for Google Mobile Ads)",
                ShadowLog.getLogsForTag("MainActivity").get(0).msg);
        activity.findViewById(R.id.add_iv).performClick();
        assertEquals("The interstitial ad wasn't ready yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        // Push setup must have received the application context, the app's OneSignal id and
        // verbose log level.
        assertSame(RuntimeEnvironment.getApplication(), OneSignal.getContext());
        assertEquals(AppConstants.ONESIGNAL_APP_ID, OneSignal.getAppId());
        assertEquals(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.getLogCatLevel());
    }
}
