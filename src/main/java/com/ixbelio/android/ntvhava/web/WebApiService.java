/*
 * Fetches mobile news as JSON through Volley and hands the parsed object or the error to the
 * caller's listeners once the queued request completes.
 */
package com.ixbelio.android.ntvhava.web;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class WebApiService
{
    public static void requestNews(final Context context, final Response.Listener<JSONObject> responseListener, final Response.ErrorListener errorListener)
    {
        String url = "http://service.weather.example/json/mobile-news?city_code=0";

        // With a null request body, Volley sends this as a GET.
        JsonObjectRequest request = new JsonObjectRequest(url, null, responseListener, errorListener);

        // Returns at once; results reach the caller only through the listeners.
        WebRequestManager.getInstance(context).addToRequestQueue(request);
    }
}
