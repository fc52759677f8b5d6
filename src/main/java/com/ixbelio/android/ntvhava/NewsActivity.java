/*
 * Shows news fetched through WebApiService.requestNews, keeping only items that match the cities
 * returned by Utils.getCities. onCreate sets up the RecyclerView and its NewsAdapter, loads the
 * city list and then starts the request. The response callback parses each JSON entry into a
 * NewsItem, keeps those that pass checkItemCity and replaces the adapter's list in one step. Row
 * clicks pass from NewsViewHolder, through the module's OnClickListener interface, to the listener
 * set on the adapter.
 */
package com.ixbelio.android.ntvhava;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixbelio.android.ntvhava.utils.PrefCity;
import com.ixbelio.android.ntvhava.utils.Utils;
import com.ixbelio.android.ntvhava.web.WebApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsActivity extends Activity {
    RecyclerView newsRecyclerView;
    List<PrefCity> cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        newsRecyclerView = (RecyclerView) findViewById(R.id.news_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        newsRecyclerView.setLayoutManager(layoutManager);
        NewsAdapter adapter = new NewsAdapter(this);
        newsRecyclerView.setAdapter(adapter);

        // The listener must be set before any holder is created, because onCreateViewHolder copies
        // it into each holder; this one does nothing on a click.
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v, int position) {
            }
        });

        // Loaded before the request starts so that checkItemCity has the list when the response
        // arrives.
        cityList = Utils.getCities(this);
        requestNews();
    }

    void requestNews() {
        WebApiService.requestNews(this, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    JSONArray newsJsonArray = response.optJSONArray("News");
                    if (newsJsonArray != null) {
                        int count = newsJsonArray.length();
                        // items stays null when the array is empty, so nothing is added and the
                        // adapter keeps its previous list.
                        ArrayList<NewsItem> items = null;
                        if (count > 0) {
                            items = new ArrayList<NewsItem>(count);
                        }

                        for (int i = 0; i < count; i++) {
                            NewsItem item = new NewsItem();
                            item.parseJson(newsJsonArray.optJSONObject(i));
                            if (items != null && checkItemCity(item)) {
                                items.add(item);
                            }
                        }

                        // An empty filtered result leaves the shown list unchanged rather than
                        // clearing it.
                        if (items != null && items.size() > 0 && newsRecyclerView.getAdapter() != null) {
                            NewsAdapter adapter = (NewsAdapter) newsRecyclerView.getAdapter();
                            adapter.list = items;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    // Items without city codes are shown to everyone; otherwise one code must match a known city.
    private boolean checkItemCity(NewsItem item) {
        // Codes are compared as text, so each city code is turned into a string with "" + before
        // equals. For example, codes ["6","34"] with a city whose code is 34 returns true at that
        // match, while ["99"] with no matching city, or a null cityList, ends at false.
        boolean result = true;

        if (item != null) {
            if (item.cityCodes != null && item.cityCodes.size() > 0) {
                if (cityList != null) {
                    for (String code : item.cityCodes) {
                        for (PrefCity city : cityList) {
                            if (code.equals("" + city.getCode())) {
                                return result;
                            }
                        }
                    }
                }
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }



    /**
     * Starts with an empty list so getItemCount is 0 before a response; requestNews replaces the
     * whole list and then notifies the adapter.
     */
    class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        OnClickListener onClickListener;
        ArrayList<NewsItem> list = new ArrayList<NewsItem>();
        Context context;

        public NewsAdapter(Context context) {
            // Rows are inflated with the application context rather than with the context passed
            // in.
            this.context = context.getApplicationContext();
        }

        public void setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.news_list_item, parent, false);
            NewsViewHolder vh = new NewsViewHolder(v);
            vh.dateTextView = (TextView) v.findViewById(R.id.dateTextView);
            vh.titleTextView = (TextView) v.findViewById(R.id.titleTextView);
            vh.clickListener = onClickListener;

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // getItem gives null for a position at or past the list size, and such a row is left
            // unbound.
            NewsItem news = getItem(position);
            NewsViewHolder vh = (NewsViewHolder) holder;
            if (news != null) {
                vh.dateTextView.setText(news.getDateString());
                vh.titleTextView.setText(news.getBody());
            }
        }

        private NewsItem getItem(int position) {
            return list != null && list.size() > position ? list.get(position) : null;
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }
    }

    /**
     * Each holder registers itself as its row's click listener and forwards the row's layout
     * position to the listener copied from the adapter.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView dateTextView;
        public TextView titleTextView;

        public OnClickListener clickListener;

        public NewsViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v, getLayoutPosition());
            }
        }
    }

    public interface OnClickListener {
        void onClick(View v, int position);
    }


    // {"News":[{"Body":...,"CityCodeList":[...],"EntryDate":"/Date(millis)/","IsImportant":...,"Order":...}]}
    public class NewsItem {
        String body = "";
        Date entryDate = null;
        public boolean isImportant = false;
        public int order = 0;
        ArrayList<String> cityCodes = new ArrayList<String>();

        /**
         * The opt getters turn missing keys into defaults: an empty body, false, order 0 and no
         * city codes. An EntryDate such as "/Date(1234)/" becomes "1234" once the wrapper is
         * stripped and is read as epoch milliseconds. Any other text left after stripping makes
         * Long.parseLong throw NumberFormatException, which this method does not catch.
         */
        void parseJson(JSONObject jsonObject) {
            body = jsonObject.optString("Body");
            String dateString = jsonObject.optString("EntryDate");
            if (dateString != null && dateString.length() > 0) {
                String parseableStr = dateString.replace("/Date(", "").replace(")/", "");
                entryDate = new Date(Long.parseLong(parseableStr));
            }

            isImportant = jsonObject.optBoolean("IsImportant");
            order = jsonObject.optInt("Order", 0);
            JSONArray arr = jsonObject.optJSONArray("CityCodeList");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    String cityCode = arr.optString(i);
                    cityCodes.add(cityCode);
                }
            }
        }

        public String getBody() {
            return body;
        }

        public String getDateString() {
            // The pattern gives a two-digit day and month, a four-digit year and 24-hour time; a
            // missing date gives an empty string.
            return entryDate != null ? dateToString(entryDate, "dd.MM.yyyy HH:mm") : "";
        }

        /**
         * Formats with the Turkish locale and the default time zone; if formatting throws, for
         * instance on an invalid pattern, it logs the message and returns null.
         */
        public String dateToString(Date dt, String format) {
            String dtStr = null;
            try {
                Locale locale = new Locale("tr", "TR");
                SimpleDateFormat df = new SimpleDateFormat(format, locale);
                dtStr = df.format(dt);
            } catch (Exception e) {
                Log.d("AppUtility", "dateToString::" + e.getMessage());
            }
            return dtStr;
        }

    }
}
