/*
 * Plain stand-in for OneSignal (com.onesignal), holding both API generations the app's code uses: 3.x
 * (startInit(...).setNotificationOpenedHandler(...).init(), sendTags) and 4.x (initWithContext, setAppId,
 * setLogLevel). No single published version holds both, and the push service is not reachable here.
 * It does nothing real: no network, no push. It only records what the app set (readable through the getters
 * below), and openNotification lets a run deliver an "opened notification" to the registered handler.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSignal {

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** The 3.x init builder returned by startInit. */
    public static class Builder {

        private final Context context;
        private NotificationOpenedHandler openedHandler;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        /** Records the context and the opened-handler. */
        public void init() {
            OneSignal.context = context;
            OneSignal.notificationOpenedHandler = openedHandler;
        }
    }

    private static Context context;
    private static String appId;
    private static LOG_LEVEL logCatLevel;
    private static JSONObject lastTags;
    private static NotificationOpenedHandler notificationOpenedHandler;

    private OneSignal() {
    }

    // ---- 3.x API ----

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** Records a copy of the tags; nothing is sent. */
    public static void sendTags(JSONObject keyValues) {
        if (keyValues == null) {
            lastTags = null;
            return;
        }
        try {
            lastTags = new JSONObject(keyValues.toString());
        } catch (JSONException e) {
            lastTags = null;
        }
    }

    // ---- 4.x API ----

    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        OneSignal.logCatLevel = logCatLevel;
    }

    // ---- what the app set, for runs and tests ----

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }

    public static LOG_LEVEL getLogCatLevel() {
        return logCatLevel;
    }

    /** A copy of the last JSONObject passed to sendTags, or null. */
    public static JSONObject getLastTags() {
        return lastTags;
    }

    /**
     * Delivers an "opened notification" to the handler registered through startInit(...).init(), on the
     * calling thread. Does nothing if no handler is registered.
     */
    public static void openNotification(boolean appInFocus) {
        NotificationOpenedHandler handler = notificationOpenedHandler;
        if (handler == null) {
            return;
        }
        OSNotification notification = new OSNotification();
        notification.isAppInFocus = appInFocus;
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = notification;
        handler.notificationOpened(result);
    }
}
