package com.ixbelio.android.ntvhava;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The widget host for the tests: Robolectric's AppWidgetManager drops updateAppWidget(ComponentName, views),
 * which the widget uses; a host applies it to every bound id of that provider, on its own main thread.
 */
@Implements(AppWidgetManager.class)
public class ShadowWidgetHost extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        int[] ids = getAppWidgetIds(provider);
        new Handler(Looper.getMainLooper()).post(() -> updateAppWidget(ids, views));
    }
}
