/*
 * Plain stand-in for OneSignal (com.onesignal), 3.x-API OSNotification. The app's code uses two API generations
 * of that SDK (3.x startInit/OSNotificationOpenResult and 4.x initWithContext/setAppId) that no single published
 * version holds, and the push service is not reachable here, so this tree carries its own stand-in.
 * It only carries the one field the app reads.
 */
package com.onesignal;

public class OSNotification {

    public boolean isAppInFocus;
}
