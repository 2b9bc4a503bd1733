package compat.core.notification;

import android.graphics.Bitmap;

/**
 * Stand-in for the support library's big-picture notification style: the picture shown when the
 * notification is expanded and the large icon that replaces the normal one then (where set).
 */
public class PictureStyle {
    public Bitmap picture;
    public Bitmap bigLargeIcon;
    public boolean bigLargeIconSet;
}
