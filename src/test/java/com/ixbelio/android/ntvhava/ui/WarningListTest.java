/*
 * Opens the home screen's general-warnings and snow-depths sheets and checks their title, icon,
 * location and rows, plus the sheet's height and peek. open waits until the button has a click
 * listener before clicking, since a click before that would do nothing. titleIs holds the header
 * checks that both sheets share. The first test opens the two sheets one after the other on the
 * same home screen, and the second serves an empty warning list before the home starts.
 */
package com.ixbelio.android.ntvhava.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixbelio.android.ntvhava.AppTest;
import com.ixbelio.android.ntvhava.R;
import com.ixbelio.android.ntvhava.ui.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;

/** The general-warnings and snow-depths sheets of the home screen. */
public class WarningListTest extends AppTest {

    static View open(MainActivity home, int button) {
        View view = home.findViewById(button);
        waitFor(view::hasOnClickListeners);
        view.performClick();
        return sheet(home);
    }

    static void titleIs(View sheet, String title, int icon) {
        TextView view = sheet.findViewById(R.id.warning_title_tv);
        assertEquals(title, view.getText().toString());
        // The title's start drawable is the icon, and the shadow gives the drawable resource it
        // was created from.
        assertEquals(icon, shadowOf(view.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
        assertEquals("Türkiye", text(sheet, R.id.warning_location_tv));
    }

    @Test
    public void generalWarningsAndSnowDepths() {
        MainActivity home = HomeTest.startHome();
        View sheet = open(home, R.id.general_warning_iv);
        titleIs(sheet, "Genel Uyarılar", R.drawable.ic_warning_icon_red);
        assertEquals(Arrays.asList("- Doğu Karadeniz'de yer yer kuvvetli kar yağışı bekleniyor.",
                "- Marmara'da rüzgarın kuzeyli yönlerden fırtına şeklinde esmesi bekleniyor."),
                rows(sheet.findViewById(R.id.warning_rv), R.id.warning_tv));
        View bottomSheet = (View) sheet.getParent();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, bottomSheet.getLayoutParams().height);
        // Peek is 19/20 of the sheet's measured height with integer division, for example 800 px
        // gives 760.
        assertEquals(sheet.getMeasuredHeight() * 19 / 20, BottomSheetBehavior.from(bottomSheet).getPeekHeight());

        FragmentManager fragments = home.getSupportFragmentManager();
        ((DialogFragment) fragments.findFragmentByTag("bottomSheet")).dismiss();
        // The old dialog is dismissed and its removal run at once, so sheet(home) then finds the
        // snow sheet and not the warnings one.
        fragments.executePendingTransactions();
        sheet = open(home, R.id.snow_iv);
        titleIs(sheet, "Kar Kalınlıkları", R.drawable.ic_snow_icon);
        RecyclerView rows = sheet.findViewById(R.id.warning_rv);
        assertEquals(Arrays.asList("- Uludağ", "- Erciyes", "- Palandöken"), rows(rows, R.id.warning_tv));
        // Names and depths are read from the same rows, so each depth lines up with the name at
        // the same index.
        assertEquals(Arrays.asList("120cm", "85cm", "140cm"), rows(rows, R.id.snow_tv));
    }

    @Test
    public void anEmptyListShowsNoRows() throws Exception {
        // Served before startHome so the home's request gets the empty result list.
        serve("api/v1/warnings/general-warning.json", "{\"result\":[]}");
        View sheet = open(HomeTest.startHome(), R.id.general_warning_iv);
        titleIs(sheet, "Genel Uyarılar", R.drawable.ic_warning_icon_red);
        assertEquals(0, ((RecyclerView) sheet.findViewById(R.id.warning_rv)).getChildCount());
    }
}
