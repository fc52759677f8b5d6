/*
 * Keeps one Volley RequestQueue for the whole process. The first getInstance call creates it, and
 * later calls return the same instance with that queue, whatever context they pass.
 */
package com.ixbelio.android.ntvhava.web;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue.
 */
public class WebRequestManager
{
    private static WebRequestManager instance;
    private final RequestQueue requestQueue;

    private WebRequestManager(Context context)
    {
        // The queue is built from the application context, so it does not hold on to whichever
        // activity first asked for it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized WebRequestManager getInstance(Context context)
    {
        if (instance == null) {
            instance = new WebRequestManager(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request)
    {
        requestQueue.add(request);
    }
}
