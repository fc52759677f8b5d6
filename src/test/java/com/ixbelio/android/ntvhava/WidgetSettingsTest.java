/*
 * Tests the widget settings screen: choosing the widget city by search and choosing the refresh
 * interval. Each choice is checked on the screen and then in what the widget does next.
 * WidgetTest.bind and WidgetTest.update bind a widget id under ShadowWidgetHost and run its update
 * service, so the widget's views can be read after a setting changes.
 */
package com.ixbelio.android.ntvhava;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The widget settings: the widget city by search, the refresh interval. */
@Config(shadows = ShadowWidgetHost.class)
public class WidgetSettingsTest extends AppTest {

    static WidgetSettingsActivity open() {
        return Robolectric.buildActivity(WidgetSettingsActivity.class).setup().get();
    }

    @Test
    public void aCityChosenBySearchIsShownAndTheNextWidgetUpdateShowsIt() {
        int id = WidgetTest.bind();
        WidgetSettingsActivity settings = open();
        View label = settings.findViewById(R.id.kayitliyerler);
        assertEquals("İstanbul, Türkiye", text(label, R.id.cityname));
        EditText input = settings.findViewById(R.id.searchInput);
        input.setText("an");
        // Two letters only show the tooshort view.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tooshort).getVisibility());
        input.setText("ank");
        ListView list = settings.getListView();
        // Three letters start a search whose result arrives asynchronously, so the adapter is
        // polled until it holds one row.
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ankara, Türkiye", text(row, R.id.cityname));
        row.findViewById(R.id.placesettings_add_city).performClick();
        // Confirming the add dialog and idling the main looper lets the label change to Ankara
        // before it is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ankara, Türkiye", text(label, R.id.cityname));

        View widget = WidgetTest.update(id);
        assertEquals("Ankara", text(widget, R.id.txt_cityname));
        assertEquals("-4°C", text(widget, R.id.txt_degree_min));
        // The next widget update reads the chosen city, so Ankara's name, its -4°C and the
        // back_night background replace İstanbul's values.
        assertEquals(R.drawable.back_night, WidgetTest.image(widget, R.id.img_background));
    }

    @Test
    public void sixHoursChosenIsCheckedOnReopenAndGivesTheWidgetASixHourInterval() {
        // A fresh activity shows radio_3 checked, so the choice was stored and not just kept in
        // the first instance.
        open().findViewById(R.id.radio_3).performClick();
        assertEquals(R.id.radio_3, ((RadioGroup) open().findViewById(R.id.radio_group1)).getCheckedRadioButtonId());
        WidgetTest.bind();
        // Binding after the choice gives Widget.time 6 * 60 * 60 * 1000 = 21,600,000 ms.
        assertEquals(6 * 60 * 60 * 1000, (int) Widget.time);
    }
}
