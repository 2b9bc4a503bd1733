/*
 * Gathers notification fields and applies them only in build(), using the channel constructor of
 * Notification.Builder from Android O on; colorized is applied only when colorizedSet is true on O
 * or later, and flags kept by setFlag are OR-ed onto the built notification.
 */
package compat.core.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * Stand-in for the support library's notification builder compat: its fields and setters are
 * handed on to the framework's Notification.Builder (and BigPictureStyle) on build(), on the
 * given channel. The caller sets the small icon in notification.icon.
 */
public class NotificationBuilder {
    public Notification notification = new Notification();
    public int color;
    public boolean colorized;
    public boolean colorizedSet;
    public int priority;
    public PendingIntent contentIntent;

    private final Context context;
    private final String channelId;
    private CharSequence title;
    private CharSequence text;
    private Bitmap largeIcon;
    private PictureStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public void setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
    }

    public void setStyle(PictureStyle style) {
        this.style = style;
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setSmallIcon(notification.icon)
                .setContentTitle(title)
                .setContentText(text)
                .setColor(color)
                .setPriority(priority)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon);
        if (colorizedSet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setColorized(colorized);
        }
        if (style != null) {
            Notification.BigPictureStyle bigPicture = new Notification.BigPictureStyle().bigPicture(style.picture);
            if (style.bigLargeIconSet) {
                bigPicture.bigLargeIcon(style.bigLargeIcon);
            }
            builder.setStyle(bigPicture);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
