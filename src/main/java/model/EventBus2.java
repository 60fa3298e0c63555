package model;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import app.util.Logger;

/**
 * Static access to the default greenrobot EventBus. Registering twice is ignored, and so is a
 * subscriber without any @Subscribe method (BaseActivity registers every activity).
 */
public class EventBus2 {

    public static final String TAG = "EventBus2";

    public static void register(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            Logger.warn(TAG, "register skipped: " + e.getMessage());
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
