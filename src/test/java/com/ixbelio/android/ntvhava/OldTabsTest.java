/*
 * Gives the screen tests their navigation helpers. tap clicks a view and asserts which activity it
 * started, follow also builds that activity, and openTab and tabController go through the old home
 * first. The tests check how tab switches finish screens, that the current tab's icon does
 * nothing, that returning home sets CLEAR_TOP, and that the top bar and menu reach settings and
 * about.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The tab bar, the top bar and the ana_menu of the old screens. */
public class OldTabsTest extends AppTest {

    /** Taps the view with the given id and returns the intent it started for the given screen. */
    static Intent tap(Activity from, int id, Class<?> screen) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The screen is built from the started intent, so it keeps the extras the app gave it.
     */
    static <T extends Activity> T follow(Activity from, int id, Class<T> screen) {
        return Robolectric.buildActivity(screen, tap(from, id, screen)).setup().get();
    }

    /** Opens the old home, then the screen of the given tab icon. */
    static <T extends Activity> T openTab(int icon, Class<T> screen) {
        return tabController(icon, screen).get();
    }

    /**
     * Returns the controller, not the activity, so a test can drive later lifecycle steps such as
     * stop and restart.
     */
    static <T extends Activity> ActivityController<T> tabController(int icon, Class<T> screen) {
        return Robolectric.buildActivity(screen, tap(OldHomeTest.startOldHome(), icon, screen)).setup();
    }

    @Test
    public void eachTabIconOpensItsScreenInPlaceOfTheCurrentTab() {
        MainActivity home = OldHomeTest.startOldHome();
        SaatlikActivity saatlik = follow(home, R.id.icon_saatlik, SaatlikActivity.class);
        // Leaving the home does not finish it; each later tab switch finishes the screen it
        // leaves.
        assertFalse(home.isFinishing());
        OnBeslikActivity onbeslik = follow(saatlik, R.id.icon_onbesgun, OnBeslikActivity.class);
        assertTrue(saatlik.isFinishing());
        YasamActivity yasam = follow(onbeslik, R.id.icon_yasam, YasamActivity.class);
        DenizActivity deniz = follow(yasam, R.id.icon_deniz, DenizActivity.class);
        // Tapping the icon of the screen already shown must start nothing and leave it open.
        deniz.findViewById(R.id.icon_deniz).performClick();
        assertNull(shadowOf(deniz).getNextStartedActivity());
        assertFalse(deniz.isFinishing());
        Intent back = tap(deniz, R.id.icon_bugun, MainActivity.class);
        // CLEAR_TOP is tested by masking, since other flags may also be set.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(deniz.isFinishing());
    }

    @Test
    public void theTopBarAndTheMenuReachTheSettingsAndAbout() {
        SaatlikActivity saatlik = openTab(R.id.icon_saatlik, SaatlikActivity.class);
        tap(saatlik, R.id.ust_ayarlar, PlaceSettingsActivity.class);
        tap(saatlik, R.id.ust_widget, WidgetSettingsActivity.class);
        String[] screens = {PlaceSettingsActivity.class.getName(), WidgetSettingsActivity.class.getName(),
                HakkindaActivity.class.getName()};
        int[] items = {R.id.menu_ayarlar, R.id.menu_widget, R.id.menu_hakkinda};
        // screens and items are parallel: menu item i must start screens[i].
        for (int i = 0; i < items.length; i++) {
            shadowOf(saatlik).clickMenuItem(items[i]);
            assertEquals(screens[i], shadowOf(saatlik).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(saatlik.isFinishing());
    }
}
