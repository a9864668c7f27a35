package com.belnovex.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

/**
 * Shows a BelnoVex push message as a notification.
 *
 * The push data carries "title" (the app's name when it is missing), "message" and optionally
 * "imgUrl", an image shown as a big picture once it is downloaded. The app sets the small icon,
 * the accent color, the large icon and the channel before showNotification.
 */
public class FingerNotification {
    private static final String DEFAULT_CHANNEL_ID = "belnovex_push";

    private final Context context;
    private int notificationId;
    private int icon;
    private int color;
    private boolean hasColor;
    private Bitmap largeIcon;
    private String channelId = DEFAULT_CHANNEL_ID;

    public FingerNotification(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.icon = this.context.getApplicationInfo().icon;
        this.notificationId = (int) (System.currentTimeMillis() & 0x7fffffff);
    }

    /** Id of the notification; a message shown with the same id replaces the previous one. */
    public void setNotificationIdentifier(int id) {
        this.notificationId = id;
    }

    public void setIcon(int iconRes) {
        this.icon = iconRes;
    }

    public void setColor(int argb) {
        this.color = argb;
        this.hasColor = true;
    }

    public void setLargeIcon(Bitmap bitmap) {
        this.largeIcon = bitmap;
    }

    /** Creates (or renames) the channel the notifications are posted in, and uses it from now on. */
    public void createChannel(String id, String name) {
        if (!TextUtils.isEmpty(id)) {
            channelId = id;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    TextUtils.isEmpty(name) ? appName() : name, NotificationManager.IMPORTANCE_HIGH);
            manager().createNotificationChannel(channel);
        }
    }

    /** Posts the push message; tapping it sends the given intent. */
    public void showNotification(final Bundle data, final PendingIntent contentIntent) {
        final String imageUrl = data == null ? null : data.getString("imgUrl");
        if (TextUtils.isEmpty(imageUrl)) {
            notify(data, contentIntent, null);
            return;
        }
        BelnoVexManager.getInstance(context).getAttachedImageURL(imageUrl, new NetworkUtility.NetworkBitmapListener() {
            @Override
            public void onComplete(String code, String message, Bitmap bitmap) {
                FingerNotification.this.notify(data, contentIntent, bitmap);
            }

            @Override
            public void onError(String code, String message) {
                FingerNotification.this.notify(data, contentIntent, null);
            }
        });
    }

    private void notify(Bundle data, PendingIntent contentIntent, Bitmap picture) {
        String title = data == null ? null : data.getString("title");
        String message = data == null ? "" : data.getString("message", "");
        if (TextUtils.isEmpty(title)) {
            title = appName();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager().getNotificationChannel(channelId) == null) {
            createChannel(channelId, null);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL);
        if (hasColor) {
            builder.setColor(color);
        }
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (picture != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        manager().notify(notificationId, builder.build());
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private String appName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
