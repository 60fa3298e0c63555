// Stand-in for the JPush SDK's cn.jpush.android.api.NotificationMessage (not served by any Maven
// registry): a notification; notificationExtras is its JSON extras.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{extras='" + notificationExtras + "'}";
    }
}
