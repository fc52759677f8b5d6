/*
 * Lets the user pick the city and refresh interval for a home-screen widget. Text typed into the
 * search box starts a SearchTask that fetches matching cities off the UI thread and hands them to
 * MyAdapter through the shared searchResult field. Confirming a row in a dialog saves that city to
 * widget preferences through Utils, clears the search and calls updateCity, which shows the saved
 * city and starts Widget.UpdateService. The radio buttons save the chosen interval label the same
 * way and also start that service.
 */
package com.ixbelio.android.ntvhava;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.models.City;
import com.ixbelio.android.ntvhava.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.utils.Utils;

import java.util.List;

public class WidgetSettingsActivity extends ListActivity {
	/**
	 * Latest search, kept so the next keystroke can cancel it; stays null until the first query of
	 * three or more characters.
	 */
	private SearchTask searchTask = null;

	/**
	 * One city search: hides the list while the query runs, fetches in the background, then
	 * publishes the result and refreshes the adapter on the UI thread.
	 */
	public class SearchTask extends AsyncTask<Void, Void, Void> {

		String query;
		List<City> res;

		public SearchTask(String query) {
			this.query = query;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A cancelled AsyncTask skips onPostExecute, so only the task that finishes shows the
			// list again.
			findViewById(android.R.id.list).setVisibility(View.GONE);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on a worker thread; the result waits in res and is copied to searchResult only
			// in onPostExecute, on the UI thread.
			res = Utils.getCityListByQuery(query);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			findViewById(android.R.id.list).setVisibility(View.VISIBLE);
			// Each finished search replaces the whole previous result list.
			searchResult = res;
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rows come straight from searchResult; getItem and getItemId return placeholders, and each
	 * row carries its City as the add button's tag.
	 */
	public class MyAdapter extends BaseAdapter {

		public MyAdapter() {
		}

		@Override
		public int getCount() {
			// Zero rows before any search has finished, while searchResult is still null.
			return searchResult == null ? 0 : searchResult.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View cell, ViewGroup parent) {
			if (cell == null) {
				cell = inflater.inflate(R.layout.searchresult_listitem, null);
			}

			TextView city = (TextView) cell.findViewById(R.id.cityname);
			city.setText(searchResult.get(position).getName() + ", "
					+ searchResult.get(position).getCountry().getName());

			View button = cell
					.findViewById(R.id.placesettings_add_city);
			// The tag is reset on every bind, so a recycled row's button refers to the City now at
			// this position.
			button.setTag(searchResult.get(position));
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reading the City from the tag rather than a captured position keeps the
					// dialog in step with the row's current binding.
					final City c = (City) v.getTag();
					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity);
					builder.setMessage(
							c.getName()
									+ "\nWidget üzerinde seçtiğiniz şehir görüntülenecektir..")
							.setCancelable(true)
							.setPositiveButton("Tamam",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											Utils.setWidgetSharedPrefCity(
													context, c.getCode(),
													c.getName(), c.getCountry()
															.getName());
											// Emptying the search text fires afterTextChanged with
											// empty text, whose branch also calls updateCity and
											// switches back to the saved-city view.
											searchResult.clear();
											searchInput.setText("");
											adapter.notifyDataSetChanged();
											updateCity();
										}

									})
							.setNegativeButton("İptal",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					AlertDialog alert = builder.create();
					alert.show();
				}
			});

			return cell;
		}

	}

	private ListActivity activity;
	private LayoutInflater inflater;
	private List<City> searchResult;
	private MyAdapter adapter;
	private EditText searchInput;
	private LinearLayout searchResults, currentCities;

	/**
	 * Set to this at construction, so it is non-null even before onCreate.
	 */
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.widget_settings);

		activity = this;
		context = this;
		inflater = activity.getLayoutInflater();
		// These two containers are shown opposite each other, depending on whether the search box
		// is empty.
		searchResults = (LinearLayout) findViewById(R.id.searchResults);
		currentCities = (LinearLayout) findViewById(R.id.kayitliyerler);
		adapter = new MyAdapter();
		setListAdapter(adapter);

		RadioGroup rGroup = (RadioGroup) findViewById(R.id.radio_group1);

		View.OnClickListener radio_listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onRadioButtonClick(v);
			}
		};

		RadioButton button1 = (RadioButton) findViewById(R.id.radio_1);
		button1.setOnClickListener(radio_listener);
		RadioButton button2 = (RadioButton) findViewById(R.id.radio_2);
		button2.setOnClickListener(radio_listener);
		RadioButton button3 = (RadioButton) findViewById(R.id.radio_3);
		button3.setOnClickListener(radio_listener);
		RadioButton button4 = (RadioButton) findViewById(R.id.radio_4);
		button4.setOnClickListener(radio_listener);

		// The stored interval label is matched case-insensitively: "12 saat", "6 saat" and "3
		// saat" select buttons 4, 3 and 2, and any other value selects button 1.
		String currentTime = Utils.getWidgetPrefTime(context);

		if (currentTime.equalsIgnoreCase("12 saat")) {
			rGroup.check(button4.getId());
		} else if (currentTime.equalsIgnoreCase("6 saat")) {
			rGroup.check(button3.getId());
		} else if (currentTime.equalsIgnoreCase("3 saat")) {
			rGroup.check(button2.getId());
		} else {
			rGroup.check(button1.getId());
		}

		// Clearing the text here goes through the same TextWatcher, so it restores the saved-city
		// view.
		findViewById(R.id.placesettings_cancelsearch_button)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						searchInput.setText("");
					}
				});
		searchInput = (EditText) findViewById(R.id.searchInput);
		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				String s = editable.toString();

				if (s.length() == 0) {
					updateCity();
					searchResults.setVisibility(View.GONE);
					currentCities.setVisibility(View.VISIBLE);
					findViewById(R.id.tooshort).setVisibility(View.GONE);
				} else {
					searchResults.setVisibility(View.VISIBLE);
					currentCities.setVisibility(View.GONE);
					findViewById(R.id.tooshort).setVisibility(View.GONE);
					// Any running search is cancelled before the new text is handled; with no
					// earlier search, searchTask is null and the exception is swallowed.
					try {
						searchTask.cancel(true);
					} catch (Exception e) {
					}
					try {
						// Queries shorter than three characters show the too-short hint instead of
						// searching; e.g. "an" hides the list, while "ank" starts a SearchTask.
						if (s.length() < 3) {
							getListView().setVisibility(View.GONE);
							findViewById(android.R.id.empty).setVisibility(
									View.GONE);
							findViewById(R.id.tooshort).setVisibility(
									View.VISIBLE);
							searchResult.clear();
						} else {
							searchTask = new SearchTask(s);
							searchTask.execute();
						}
					} catch (Exception e) {
					}

				}
			}
		});
	}

	/**
	 * Reads the saved widget city from preferences, shows it as "name, country" and starts
	 * Widget.UpdateService.
	 */
	public void updateCity() {

		cityCode = Utils.getWidgetCityCodePref(context);
		cityName = Utils.getWidgetCityPref(context);
		country = Utils.getWidgetCountryPref(context);

		TextView txtCityName = (TextView) findViewById(R.id.cityname);
		txtCityName.setText(cityName + ", " + country);

		context.startService(new Intent(context, Widget.UpdateService.class));

	}

	private String cityCode;
	private String cityName;
	private String country;

	public void onRadioButtonClick(View v) {

		try {
			RadioButton rb = (RadioButton) v;

			// The button's visible label is what gets stored, and onCreate later compares the
			// stored text against the same labels.
			Utils.setWidgetPrefTime(context, (String) rb.getText());

			context.startService(new Intent(context, Widget.UpdateService.class));

		} catch (Exception e) {
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		cityCode = Utils.getWidgetCityCodePref(context);
		cityName = Utils.getWidgetCityPref(context);
		country = Utils.getWidgetCountryPref(context);

		AnalyticsManager.sendScreenView(this, "Widget Settings");
		// onStart runs each time the screen becomes visible, so the saved city is shown again and
		// the update service is started on each return.
		updateCity();
	}

	public void ustMenuTiklandi(View v) {
		Utils.ustMenuTiklandi(this, v);
	}

	public void altMenuTiklandi(View v) {
		Utils.altMenuTiklandi(this, v);
	}

	@Override
	public void onResume() {
		super.onResume();
		activity = this;
		context = this;
	}

}
