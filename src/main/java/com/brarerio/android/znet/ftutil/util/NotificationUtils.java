/*
 * Wraps one status-bar notification. The constructor puts the channel id, icon, title and text
 * into a NotificationCompat builder. Each notify-style method then adds its own settings to that
 * same builder, and notifyInternal posts it under notifyId. Posting creates the channel again
 * every time, with vibration chosen by isMute. Builder settings pile up across calls, since the
 * builder is only built once. The static helpers check whether notifications are enabled and open
 * the system settings screen.
 */
package com.brarerio.android.znet.ftutil.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.constant.RequestCode;
import com.brarerio.android.znet.util.PermissionUtils;

/**
 * 发送状态栏通知类
 */
public class NotificationUtils extends ContextWrapper {
    private final int smallIcon;
    private final String channelName;
    private final String content;
    private final String title;
    /**
     * The constructor always replaces this "0".
     */
    private String channelId = "0";
    /**
     * Posting again with the same id replaces the shown notification instead of adding a new one.
     */
    private int notifyId;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private NotificationManagerCompat notificationManagerCompat;
    /**
     * Read only when the channel is created. Once notifiedText or notifiedBigText sets it to true,
     * nothing sets it back.
     */
    private boolean isMute = false;

    public NotificationUtils(Context base, int smallIcon, String title, String content) {
        // notifyId 0 with a null channel id gives channel "0".
        this(base, 0, smallIcon, title, content);
    }

    public NotificationUtils(Context mContext, int notifyId, int smallIcon, String title, String content) {
        this(mContext, notifyId, null, "常规通知", smallIcon, title, content);
    }

    public NotificationUtils(Context mContext, int notifyId, String channelId, String channelName, int smallIcon, String title, String content) {
        // Keeps the application context, so this object does not hold on to a passed Activity.
        super(mContext.getApplicationContext());
        this.notifyId = notifyId;
        // A null channel id falls back to notifyId as text; for example, notifyId 7 gives channel
        // "7".
        this.channelId = channelId == null ? (notifyId + "") : channelId;
        this.channelName = channelName == null ? "常规通知" : channelName;
        this.smallIcon = smallIcon;
        this.title = title;
        this.content = content;
        initBuilder();
    }

    public static void enableNotification(Activity activity) {
        Intent intent = PermissionUtils.notificationSettingsIntent(MyApplication.getInstance());
        // The settings screen returns to onActivityResult with REQUEST_NOTIFICATION.
        activity.startActivityForResult(intent, RequestCode.REQUEST_NOTIFICATION);
    }

    /**
     * Android keeps the first settings of an existing channel id, so the vibration choice here
     * only takes effect the first time that id is created.
     */
    private void ensureNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        if(!isMute){
            // Waits 0 ms, vibrates 1300 ms, pauses 500 ms, then vibrates 1700 ms.
            channel.setVibrationPattern(new long[]{0, 1300, 500, 1700});//震动
        }else {
            channel.setVibrationPattern(new long[]{});//不震动
        }
        notificationManager.createNotificationChannel(channel);
    }

    private void ensureNotificationManagerCompat() {
        if (notificationManagerCompat == null) {
            notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
        }
    }

    private void initBuilder() {
        builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setOnlyAlertOnce(true);
    }

    public static boolean isNotificationEnabled(Context context) {
        try {
            // Any exception counts as disabled.
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void notifyInternal() {
        ensureNotificationManager();
        if (notificationManager != null) {
            notificationManager.notify(notifyId, builder.build());
        }
    }

    /**
     * The manager is only set on the first post, so calling this before any post does nothing.
     */
    public void cancel(int id){
        if (notificationManager != null){
            notificationManager.cancel(id);
        }
    }

    public void completeProgress(String title,String text){
        if (builder != null) {
            builder.setContentTitle(title)
                    .setContentText(text)
                    .setProgress(0, 0, false);
            notifyInternal();
        }
    }

    public NotificationCompat.Builder getBuilder() {
        return builder;
    }

    public NotificationManager getManager() {
        return notificationManager;
    }

    public void notified() {
        // The posted notification is dismissed after 1000 ms.
        builder.setTimeoutAfter(1000);
        notifyInternal();
    }

    public void notifiedBigText(String title, String bigText, PendingIntent pendingIntent) {
        // Set before posting so that ensureNotificationManager creates the channel without
        // vibration.
        isMute = true;
        builder.setVibrate(new long[]{})//设置不震动
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(bigText))
                .setOngoing(true)//设置为顽固标志，设置了以后点击通知不会脱离
                .setContentText(bigText)//设置内容
                .setContentIntent(pendingIntent)//点击通知事件
                .setShowWhen(true);//设置是否显示时间
        notifyInternal();
    }

    public void notifiedOnce(PendingIntent pendingIntent) {
        builder.setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notifyInternal();
    }

    public void notifiedText(String text,PendingIntent pendingIntent){
        isMute = true;
        builder.setVibrate(new long[]{})//设置不震动
                .setOngoing(true)//设置为顽固标志，设置了以后点击通知不会脱离
                .setContentText(text)//设置内容
                .setContentIntent(pendingIntent);//点击通知事件
        notifyInternal();
    }

    public void notifyFullScreen(PendingIntent pendingIntent) {
        // The false argument leaves the notification unmarked as high priority; auto-cancel
        // removes it when tapped.
        builder.setFullScreenIntent(pendingIntent, false)
                .setAutoCancel(true);
        notifyInternal();
    }

    public void notifyProgress(int max, int current, String title, String text) {
        // A current value of zero or less posts nothing, so the bar appears only once progress
        // starts.
        if (builder != null && current>0) {
            builder.setContentTitle(title)
                    .setContentText(text)
                    .setProgress(max, current, false);
            notifyInternal();
        }
    }

    /**
     * 打开应用并启动
     * @param intent
     */
    public void notified(Intent intent){
        // Request code 0 with FLAG_UPDATE_CURRENT means later calls reuse the same PendingIntent
        // and replace its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setOngoing(true)
                .setContentIntent(pendingIntent);
        notifyInternal();
    }

    /**
     * 常驻通知，点击时执行给定的 PendingIntent
     * @param pendingIntent
     */
    public void notified(PendingIntent pendingIntent){
        builder.setOngoing(true)
                .setContentIntent(pendingIntent);
        notifyInternal();
    }
}
