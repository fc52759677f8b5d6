/*
 * An Android screen for managing the user's saved cities. On start it copies the application's
 * city list into a working list, where the user can tick, reorder and remove entries. It also
 * searches for new cities as the user types. Three or more typed characters start a SearchTask
 * whose result feeds MyAdapter, and adding a result appends a ticked PrefCity to the working list.
 * The working list is written back through Utils.setCities only when the on-screen back button is
 * pressed with at least one city ticked. updateList rebuilds the saved-city rows after every
 * reorder, removal or addition, so the indexes stored in view tags stay in step with the list.
 */
package com.ixbelio.android.ntvhava;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbelio.android.ntvhava.models.City;
import com.ixbelio.android.ntvhava.utils.AnalyticsManager;
import com.ixbelio.android.ntvhava.utils.PrefCity;
import com.ixbelio.android.ntvhava.utils.UpdateDataTask;
import com.ixbelio.android.ntvhava.utils.Utils;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class PlaceSettingsActivity extends ListActivity {

	private ListActivity activity;
	private LayoutInflater inflater;
	private NTVHava application;

	private LinearLayout list;
	private EditText searchInput;
	private LinearLayout searchResults;
	private LinearLayout currentCities;
	/**
	 * Null until onStart fills it. It is a new ArrayList but holds the same PrefCity objects as
	 * the application's list, so ticking a row changes those objects directly.
	 */
	private List<PrefCity> cities = null;

	private MyAdapter adapter;
	/**
	 * When true, rows show the remove and move arrows, hide the tick, and get no tap-to-select
	 * listener.
	 */
	private boolean isEditModeOn = false;
	/**
	 * Null until the first search finishes; MyAdapter.getCount treats null as zero rows.
	 */
	private List<City> searchResult;
	/**
	 * Null before the first search, so the cancel call in afterTextChanged throws there and the
	 * empty catch swallows it.
	 */
	private SearchTask searchTask = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.placesettings);

		this.activity = this;
		application = (NTVHava) getApplication();
		inflater = activity.getLayoutInflater();
		list = (LinearLayout) findViewById(R.id.citiesList);

		searchResults = (LinearLayout) findViewById(R.id.searchResults);
		currentCities = (LinearLayout) findViewById(R.id.kayitliyerler);

		adapter = new MyAdapter();
		setListAdapter(adapter);
		findViewById(R.id.placesettings_back_btn).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Saving is allowed only when at least one city is ticked; otherwise a
						// dialog says at least one city must be selected.
						boolean atLeastOneSelected = false;
						for (PrefCity c : cities)
							if (c.isSelected())
								atLeastOneSelected = true;
						if (atLeastOneSelected) {
							// Stores the working list, then resets the application and starts a
							// data refresh, in that order.
							Utils.setCities(activity, cities);
							application.resetAll();
							new UpdateDataTask(activity, null, false)
									.execute();
						} else {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									activity);
							builder.setMessage(
									"En az 1 şehir seçili olmalı.")
									.setCancelable(true)
									.setNeutralButton(
											"Tamam",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											});
							AlertDialog alert = builder.create();
							alert.show();
						}
					}
				});
		findViewById(R.id.placesettings_edit_ok_button)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Flipping the mode needs a full rebuild, because the mode decides which
						// controls each row shows and which listeners it gets.
						isEditModeOn = !isEditModeOn;
						updateList();
					}
				});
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
			public void afterTextChanged(Editable s) {
				String query = s.toString();
				// Clearing the text returns to the saved-city view and always leaves edit mode.
				if (query.length() == 0) {
					isEditModeOn = false;
					updateList();
					searchResults.setVisibility(View.GONE);
					currentCities.setVisibility(View.VISIBLE);
					findViewById(R.id.tooshort).setVisibility(View.GONE);
				} else {
					searchResults.setVisibility(View.VISIBLE);
					currentCities.setVisibility(View.GONE);
					findViewById(R.id.tooshort).setVisibility(View.GONE);
					try {
						// Cancels the previous search. With cancel(true), AsyncTask skips
						// onPostExecute, so an older, slower result cannot overwrite a newer one.
						searchTask.cancel(true);
					} catch (Exception e) {
					}

					try {
						// Fewer than three characters shows the too-short hint instead of
						// searching: "an" shows the hint, while "ank" starts a SearchTask.
						if (query.length() < 3) {
							getListView().setVisibility(View.GONE);
							findViewById(android.R.id.empty).setVisibility(
									View.GONE);
							findViewById(R.id.tooshort).setVisibility(
									View.VISIBLE);
							searchResult.clear();
						} else {
							searchTask = new SearchTask(query);
							searchTask.execute();
						}
					} catch (Exception e) {
					}
				}
			}
		});
	}

	/**
	 * Builds an interstitial with a "pos" network extra of "4" and shows it as soon as it loads;
	 * the other listener callbacks only defer to the defaults.
	 */
	private void createAd(String adid) {
		PublisherInterstitialAd interstitial = new PublisherInterstitialAd(this);
		interstitial.setAdUnitId(adid);
		Bundle b = new Bundle();
		b.putString("pos", "4");
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, b).build();
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
			}

			@Override
			public void onAdLoaded() {
				interstitial.show();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
		interstitial.loadAd(adRequest);
	}
	
	
	public void updateList() {
		// Every row is discarded and inflated again, so handlers never hold stale positions after
		// a reorder or removal.
		list.removeAllViews();
		if (isEditModeOn) {
			((TextView) findViewById(R.id.placesettings_edit_ok_button))
					.setText("Tamam");
		} else {
			((TextView) findViewById(R.id.placesettings_edit_ok_button))
					.setText("Düzenle");
		}
		for (int i = 0; i < cities.size(); i++) {
			PrefCity c = cities.get(i);
			View v = inflater.inflate(R.layout.placesettings_listitem, null);
			ImageView removeButton = (ImageView) v
					.findViewById(R.id.placesettings_remove_city);
			// The tag is the row index at build time. intValue() makes remove pick
			// List.remove(int) rather than remove(Object).
			removeButton.setTag(i);
			removeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cities.remove(((Integer) v.getTag()).intValue());
					updateList();
				}
			});
			if (!isEditModeOn) {
				removeButton.setVisibility(View.GONE);
			} else
				removeButton.setVisibility(View.VISIBLE);

			((ImageView) v.findViewById(R.id.placesettings_listitem_tick))
					.setVisibility(c.isSelected() ? View.VISIBLE
							: View.INVISIBLE);

			ImageView up = (ImageView) v
					.findViewById(R.id.placesettings_listitem_up);
			ImageView down = (ImageView) v
					.findViewById(R.id.placesettings_listitem_down);

			if (!isEditModeOn) {
				up.setVisibility(View.GONE);
				down.setVisibility(View.GONE);
			} else {
				v.findViewById(R.id.placesettings_listitem_tick).setVisibility(
						View.GONE);

				// The first row's up arrow and the last row's down arrow are INVISIBLE rather than
				// GONE, so the arrows stay aligned across rows.
				if (i == 0)
					up.setVisibility(View.INVISIBLE);
				else {
					up.setTag(i);
					up.setVisibility(View.VISIBLE);
					up.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int pos = (Integer) v.getTag();
							// Swaps the row with its neighbour above; for [A, B, C], pressing up
							// on C (pos 2) gives [A, C, B].
							PrefCity c = cities.get(pos - 1);
							cities.set(pos - 1, cities.get(pos));
							cities.set(pos, c);
							updateList();
						}
					});
				}

				if (i == cities.size() - 1)
					down.setVisibility(View.INVISIBLE);
				else {
					down.setTag(i);
					down.setVisibility(View.VISIBLE);
					down.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int pos = (Integer) v.getTag();
							// Mirror of the up swap; for [A, B, C], pressing down on A (pos 0)
							// gives [B, A, C].
							PrefCity c = cities.get(pos + 1);
							cities.set(pos + 1, cities.get(pos));
							cities.set(pos, c);
							updateList();
						}
					});
				}

			}

			View bg = v.findViewById(R.id.list_item_with_bg);
			if (!isEditModeOn) {
				bg.setTag(i);
				// Tapping a row flips its selected flag and updates the tick in place without
				// rebuilding, since indexes do not change.
				bg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean selected = !cities.get((Integer) v.getTag())
								.isSelected();
						cities.get((Integer) v.getTag()).setSelected(selected);
						v.findViewById(R.id.placesettings_listitem_tick)
								.setVisibility(
										selected ? View.VISIBLE : View.GONE);
					}
				});
			}

			// Picks a background by position so the rows form one rounded block. With three
			// cities, the rows get top, center and bottom; a lone city gets single.
			if (cities.size() == 1) {
				bg.setBackgroundResource(R.drawable.placesettings_listitem_single_bg);
			} else if (i == 0) {
				bg.setBackgroundResource(R.drawable.placesettings_listitem_top_bg);
			} else if (i == cities.size() - 1) {
				bg.setBackgroundResource(R.drawable.placesettings_listitem_bottom_bg);
			} else {
				bg.setBackgroundResource(R.drawable.placesettings_listitem_center_bg);
			}

			((TextView) v.findViewById(R.id.cityname)).setText(c.getName()
					+ ", " + c.getCountryName());
			list.addView(v);
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reloaded from the application each time the activity starts, so unsaved edits are
		// replaced on restart.
		cities = new ArrayList<PrefCity>(application.getTumiller());
		AnalyticsManager.sendScreenView(this, "City Search");
		updateList();
	}

	public void ustMenuTiklandi(View v) {
		Utils.ustMenuTiklandi(this, v);
	}

	public void altMenuTiklandi(View v) {
		Utils.altMenuTiklandi(this, v);
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The system back key asks whether to leave without saving. "Evet" calls updateIller and
		// finishes; "Hayır" just closes the dialog.
		builder.setMessage("Kaydetmeden çıkmak istediğinize emin misiniz?")
				.setCancelable(true)
				.setPositiveButton("Evet",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								application.updateIller();
								finish();
							}
						})
				.setNegativeButton("Hayır",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Backs the ListActivity's list with searchResult; getItem and getItemId return fixed values,
	 * and rows read searchResult directly by position.
	 */
	public class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return searchResult == null ? 0 : searchResult.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0L;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Recycled rows keep their old tag and listener, so both are set again on every bind
			// to point at the current city.
			if (v == null) {
				v = inflater.inflate(R.layout.searchresult_listitem, null);
			}
			final TextView label = (TextView) v.findViewById(R.id.cityname);
			label.setText(searchResult.get(position).getName() + ", "
					+ searchResult.get(position).getCountry().getName());

			View addButton = v.findViewById(R.id.placesettings_add_city);
			addButton.setTag(searchResult.get(position));
			addButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final City c = (City) v.getTag();
					AlertDialog.Builder builder = new AlertDialog.Builder(
							activity);
					builder.setMessage(c.getName() + "\nŞehir listenize eklenecektir.")
							.setCancelable(true)
							.setPositiveButton("Tamam",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// The city code must parse as an integer or parseInt
											// throws. New cities are added as ticked at the end of
											// the list.
											cities.add(new PrefCity(Integer
													.parseInt(c.getCode()), c
													.getName(), c.getCountry()
													.getName(), true));
											searchResult.clear();
											// Emptying the input fires afterTextChanged, which
											// switches back to the saved-city view and leaves edit
											// mode.
											searchInput.setText("");
											adapter.notifyDataSetChanged();
											updateList();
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
			return v;
		}
	}

	/**
	 * Runs one city lookup off the UI thread and hides the result list while it runs; the field
	 * handoff to searchResult happens in onPostExecute on the UI thread.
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
			findViewById(android.R.id.list).setVisibility(View.GONE);
		}

		@Override
		protected Void doInBackground(Void... voids) {
			// Runs on a background thread, so it only stores the result and touches no views.
			res = Utils.getCityListByQuery(query);
			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			super.onPostExecute(v);
			findViewById(android.R.id.list).setVisibility(View.VISIBLE);
			// Replaces the shared result list wholesale, then tells the adapter to redraw from it.
			searchResult = res;
			adapter.notifyDataSetChanged();
		}
	}
}
