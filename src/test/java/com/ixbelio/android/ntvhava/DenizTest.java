/*
 * Checks the sea screen list. With sea temperatures in the stub data it shows four sea rows and
 * the sea icon. When that array is emptied, the home and the sea screen switch to snow depths,
 * three rows and the snow icons.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/** The sea temperatures, or the snow depths when there are none. */
public class DenizTest extends AppTest {

    /**
     * Reads which drawable resource the sea tab icon was created from, which tells the sea icons
     * apart from the snow ones.
     */
    static int icon(Activity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.icon_deniz)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheSeaTemperatures() {
        DenizActivity deniz = OldTabsTest.openTab(R.id.icon_deniz, DenizActivity.class);
        ListView list = SaatlikTest.rows(deniz);
        assertEquals(4, list.getCount());
        assertEquals("Karadeniz", text(list.getChildAt(0), R.id.deniz_sehir));
        assertEquals("11°", text(list.getChildAt(0), R.id.deniz_derece));
        assertEquals("40.0 mm", text(list.getChildAt(0), R.id.deniz_precipitation));
        assertEquals(R.drawable.btn_deniz_on, icon(deniz));
    }

    @Test
    public void withoutSeaTemperaturesShowsTheSnowDepthsAndTheSnowIcons() throws Exception {
        File file = new File(DATA, "json/special-data.json");
        String saved = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The non-greedy, dot-all match runs from SeaTemperatures to the first closing bracket
        // after it, so the whole array is replaced by an empty one when it holds no nested arrays.
        Files.write(file.toPath(), saved.replaceAll("(?s)\"SeaTemperatures\":\\[.*?\\]", "\"SeaTemperatures\":[]")
                .getBytes(StandardCharsets.UTF_8));
        try {
            MainActivity home = OldHomeTest.startOldHome();
            // The home already shows the snow icon, in its off state, before the sea screen is
            // opened.
            assertEquals(R.drawable.btn_kar_off, icon(home));
            DenizActivity deniz = OldTabsTest.follow(home, R.id.icon_deniz, DenizActivity.class);
            ListView list = SaatlikTest.rows(deniz);
            assertEquals(3, list.getCount());
            assertEquals("Uludağ", text(list.getChildAt(0), R.id.deniz_sehir));
            assertEquals("120 cm", text(list.getChildAt(0), R.id.deniz_derece));
            assertEquals("60.0 mm", text(list.getChildAt(0), R.id.deniz_precipitation));
            assertEquals(R.drawable.btn_kar_on, icon(deniz));
        } finally {
            // The file was edited directly rather than through serve, so it is put back here;
            // restoreData only restores paths that serve or withhold recorded.
            Files.write(file.toPath(), saved.getBytes(StandardCharsets.UTF_8));
        }
    }
}
