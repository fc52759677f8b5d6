/*
 * Lets the user pick one of three interval labels from a single-choice list; the tapped label's
 * text is stored through SharedPref and the screen closes.
 */
package com.ixbelio.android.ntvhava;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.utils.SharedPref;

public class ListTimer extends ListActivity {

 Context context = this;

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);

  // The stored value is read here only to print it.
  String currentTime = SharedPref.loadTime(context);

  System.out.println("==============currentTime==============" + currentTime);

  String[] timeref = { "1dk", "5dk", "10dk" };
  setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, timeref));

  ListView lv = getListView();
  lv.setTextFilterEnabled(true);
  lv.setItemsCanFocus(false);
  lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

  lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The cast holds because the root view of simple_list_item_single_choice is a CheckedTextView,
    // a TextView subclass. The label itself, for example "5dk", is what gets saved, not its
    // position.
    String timeID = (String) ((TextView) view).getText(); // text of the clicked item
    System.out.println("timeID" + timeID);
    SharedPref.setSharedPrefTime(context, timeID);

    finish();
   }
  });
 }
}
