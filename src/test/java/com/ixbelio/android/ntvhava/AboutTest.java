/*
 * Drives the about screen reached from the old home's menu. Each of the four entries must start
 * the web view screen with a "page" extra, and that screen must load the matching bundled HTML
 * asset. Both logos must start a VIEW intent for the same external address.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The about screen and its pages. */
public class AboutTest extends AppTest {

    /**
     * Goes through splash and home, taps the about menu item, and builds the about activity from
     * the intent that tap started, so the screen gets the extras the app gives it.
     */
    private static HakkindaActivity startFromTheMenu() {
        MainActivity home = OldHomeTest.startOldHome();
        shadowOf(home).clickMenuItem(R.id.menu_hakkinda);
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(HakkindaActivity.class, next).setup().get();
    }

    @Test
    public void eachEntryOpensWebviewsWhichLoadsItsBundledPage() throws Exception {
        HakkindaActivity about = startFromTheMenu();
        // ids and pages are parallel arrays: the entry at index i must carry and load page
        // pages[i].
        int[] ids = {R.id.iletisim, R.id.reklam, R.id.yardim, R.id.gizlilik};
        String[] pages = {"iletisim", "reklam", "yardim", "gizlilik"};
        for (int i = 0; i < ids.length; i++) {
            about.findViewById(ids[i]).performClick();
            Intent next = shadowOf(about).getNextStartedActivity();
            assertEquals(pages[i], next.getStringExtra("page"));
            Webviews page = Robolectric.buildActivity(Webviews.class, next).setup().get();
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals("file:///android_asset/" + pages[i] + ".html", url);
            // Opening the asset throws an IOException when it is absent, so the test also proves
            // the loaded URL names a file that is actually bundled.
            page.getAssets().open(pages[i] + ".html").close();
        }
    }

    @Test
    public void theLogosOpenTheExternalAddress() {
        HakkindaActivity about = startFromTheMenu();
        for (int id : new int[] {R.id.contentstudios_logo, R.id.ixbelio_link}) {
            about.findViewById(id).performClick();
            Intent next = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals("http://www.appstudio.example", next.getDataString());
        }
    }
}
