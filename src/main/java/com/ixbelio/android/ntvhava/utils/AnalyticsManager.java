/*
 * Sends screen views and events to Google Analytics through one static Tracker that both methods
 * share, created on the first call of either and locked on while each hit is built and sent.
 */
package com.ixbelio.android.ntvhava.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsManager {
	
    private static Tracker tracker;
    private static final String trackerId = "UA-XXXXXXXX-X";

    public static void sendScreenView(final Context context, final String text) {
        // The tracker is built from the Context of whichever call comes first; later calls reuse
        // it and ignore their own Context.
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(trackerId);
        }
        synchronized (tracker) {
            tracker.setScreenName(text);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static void sendScreenEvent(final Context context, final String category, final String action, final String label) {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(context).newTracker(trackerId);
        }
        synchronized (tracker) {
            // Each event is sent with a value of 1 alongside the caller's category, action and
            // label.
            tracker.send(new HitBuilders.EventBuilder().setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(1)
                    .build());
        }
    }
	
}
