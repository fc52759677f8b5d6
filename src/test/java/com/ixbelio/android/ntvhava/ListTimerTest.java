/*
 * Builds ListTimer on its own and checks its list of three intervals. Tapping "5dk" must store
 * that text through SharedPref and finish the activity.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.ixbelio.android.ntvhava.utils.SharedPref;

import org.junit.Test;
import org.robolectric.Robolectric;

/** ListTimer, which nothing starts: started directly. */
public class ListTimerTest extends AppTest {

    @Test
    public void itListsThreeIntervalsStoresTheTappedOneAndCloses() {
        ListTimer timer = Robolectric.buildActivity(ListTimer.class).setup().get();
        ListView list = timer.getListView();
        assertEquals(3, list.getAdapter().getCount());
        // populateItems lays out the rows so the click by text can find one.
        shadowOf(list).populateItems();
        shadowOf(list).clickFirstItemContainingText("5dk");
        assertEquals("5dk", SharedPref.loadTime(timer));
        assertTrue(timer.isFinishing());
    }
}
