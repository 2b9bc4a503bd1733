package compat.core.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for the support library's notification manager compat: posts through the framework's
 * NotificationManager.
 */
public class NotificationPoster {
    private final NotificationManager manager;

    public NotificationPoster(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
