/*
 * Tests the favourites screen opened from the home screen's add button: row order, texts and
 * current marks, deleting by swipe, and reordering with the home screen following. The list's
 * ItemTouchHelper callback is read by reflection so swipes and moves can be driven directly. swipe
 * instead sends touch events and draws frames to run the gesture path end to end. The stored order
 * is read from the PREF_KEY_FAV_LOCATIONS preference as a bracketed id list; the default is [1,
 * 48, 32] for Adana, Muğla and Isparta.
 */
package com.ixbelio.android.ntvhava.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixbelio.android.ntvhava.AppTest;
import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.ui.favorite.FavoritesActivity;
import com.ixbelio.android.ntvhava.ui.main.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The favourites screen. */
public class FavoritesTest extends AppTest {

    static FavoritesActivity openFavourites(MainActivity home) {
        home.findViewById(R.id.add_iv).performClick();
        // The favourites activity is built from the very intent the home screen started.
        return Robolectric.buildActivity(FavoritesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The callback FavoritesActivity attached to its list through an ItemTouchHelper. */
    static ItemTouchHelper.Callback touch(RecyclerView list) throws Exception {
        // mCallback is a private field of ItemTouchHelper; reading it lets tests call onSwiped,
        // onMove and onMoved without gestures.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // attachToRecyclerView adds the helper as an item decoration; index 0 holds as long as no
        // other decoration was added before it.
        return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
    }

    static String favourites() {
        return prefs().getString("PREF_KEY_FAV_LOCATIONS", null);
    }

    @Test
    public void listsTheFavouritesInOrder() {
        MainActivity home = HomeTest.startHome();
        RecyclerView list = openFavourites(home).findViewById(R.id.locations_rv);
        assertEquals(R.anim.slide_in_right, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        assertEquals(Arrays.asList("Adana", "Muğla", "Isparta"), rows(list, R.id.location_name_tv));
        assertEquals(Arrays.asList("15°", "12°", "7°"), rows(list, R.id.temperature_tv));
        assertEquals(Arrays.asList("Yağmurlu", "Güneşli", "Karlı"), rows(list, R.id.weather_description_tv));
        // Only Adana's row shows is_current_tv.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE), marks(list));
    }

    static List<Integer> marks(RecyclerView list) {
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) marks.add(list.getChildAt(i).findViewById(R.id.is_current_tv).getVisibility());
        return marks;
    }

    /** On a short screen, scrolling rebinds the current location's row to another location. */
    @Test
    @Config(qualifiers = "h320dp")
    public void aRecycledRowKeepsNoCurrentMark() {
        // Seven favourites on a 320dp-high screen: scrolling to the end leaves İzmir, K.Maraş and
        // Muğla in recycled rows. A mark left over from an earlier binding would show up as
        // VISIBLE.
        prefs().edit().putString("PREF_KEY_FAV_LOCATIONS", "[1, 6, 32, 34, 35, 46, 48]").commit();
        RecyclerView list = openFavourites(HomeTest.startHome()).findViewById(R.id.locations_rv);
        list.scrollBy(0, 10000);
        assertEquals(Arrays.asList("İzmir", "K.Maraş", "Muğla"), rows(list, R.id.location_name_tv));
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE), marks(list));
    }

    @Test
    public void swipeDeletesButNeverTheLast() throws Exception {
        RecyclerView list = openFavourites(HomeTest.startHome()).findViewById(R.id.locations_rv);
        ItemTouchHelper.Callback touch = touch(list);
        // Swiping position 1 (Muğla, 48) out of [1, 48, 32] leaves [1, 32] and a "Silindi" toast.
        touch.onSwiped(list.findViewHolderForAdapterPosition(1), ItemTouchHelper.LEFT);
        assertEquals("[1, 32]", favourites());
        assertEquals("Silindi", ShadowToast.getTextOfLatestToast());
        // The next swipe removes Adana, leaving [32]. Once the animations settle, a real swipe on
        // the last row must be refused with "Son konum silinemez", with the list kept at one item
        // and the row back at translationX 0.
        touch.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.RIGHT);
        idle(1000);
        // Moving by 0.8 of the list's width passes ItemTouchHelper's default swipe threshold of
        // half the width.
        swipe(list, 0, -0.8f * list.getWidth());
        assertEquals("[32]", favourites());
        assertEquals("Son konum silinemez", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(0f, row.getTranslationX(), 0f);
        assertEquals("Isparta", text(row, R.id.location_name_tv));
    }

    /**
     * Swipes the row at position by dx as a finger does: touch events through the list, then the frames of the
     * swipe's animation, each drawn (the list's touch helper moves the row when it is drawn).
     */
    static void swipe(RecyclerView list, int position, float dx) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch starts at the row's centre; the row's top is already in list coordinates.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Frames 1 to 9 move the finger by a tenth of dx each. Frame 10 lifts it at the full dx.
        // Frames 11 to 60 only advance 16 ms and draw, giving the release animation about 50 × 16
        // = 800 ms.
        for (int frame = 1; frame <= 60; frame++) {
            int action = frame < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            if (frame <= 10) list.dispatchTouchEvent(
                    MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * frame / 10, y, 0));
            idle(16);
            // Drawing is needed because ItemTouchHelper, as an item decoration, applies the row's
            // translation while the list draws.
            list.draw(canvas);
        }
    }

    @Test
    public void aMoveSavesTheOrderAndHomeFollows() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // Waiting for page 2 ensures all three home pages exist before favourites opens, so the
        // resume check starts from a fully built home.
        waitFor(() -> HomeTest.page(home, 2) != null);
        FavoritesActivity favourites = openFavourites(home);
        RecyclerView list = favourites.findViewById(R.id.locations_rv);
        ItemTouchHelper.Callback touch = touch(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0), second = list.findViewHolderForAdapterPosition(1);
        assertTrue(touch.onMove(list, first, second));
        // The calls follow a drag's order, onMove then onMoved; swapping Adana and Muğla saves
        // [48, 1, 32].
        touch.onMoved(list, first, 0, second, 1, 0, 0);
        assertEquals("[48, 1, 32]", favourites());
        idle(1000);
        assertEquals(Arrays.asList("Muğla", "Adana", "Isparta"), rows(list, R.id.location_name_tv));

        favourites.findViewById(R.id.back_button).performClick();
        assertTrue(favourites.isFinishing());
        // After the back button, pausing and resuming home makes it reload the favourites. Its
        // first page changes to Muğla asynchronously, hence the wait.
        controller.pause().resume();
        waitFor(() -> HomeTest.page(home, 0) != null && "Muğla".equals(text(HomeTest.page(home, 0), R.id.location_name_tv)));
    }
}
