// Stand-in for versionchecklib 2.x (com.allenliu.versionchecklib, not served here): executeMission
// downloads the URL with HttpURLConnection on a worker thread into the APK path (a folder, or a
// file path ending in ".apk"), showing the progress in a notification when asked. It shows no
// dialogs, so every mission downloads directly; a failed download ends it like a cancel.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CommitClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private static final String TAG = "DownloadBuilder";
    private static final String CHANNEL_ID = "version_check";
    private static final int NOTIFICATION_ID = 1001;

    private final UIData mUIData;
    private boolean mForceRedownload;
    private boolean mShowNotification;
    private NotificationBuilder mNotificationBuilder;
    private OnCancelListener mOnCancelListener;
    private CommitClickListener mReadyDownloadCommitClickListener;
    private String mDownloadAPKPath;

    public DownloadBuilder(UIData uiData) {
        mUIData = uiData;
    }

    /** There is no confirm dialog, so every download is direct. */
    public DownloadBuilder setDirectDownload(boolean directDownload) {
        return this;
    }

    /** Without it, an APK already at the path is kept and nothing is downloaded. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        mForceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        mShowNotification = showNotification;
        return this;
    }

    /** No dialogs here. */
    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        return this;
    }

    /** No dialogs here. */
    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        mNotificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
        return this;
    }

    public DownloadBuilder setReadyDownloadCommitClickListener(CommitClickListener listener) {
        mReadyDownloadCommitClickListener = listener;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        mDownloadAPKPath = downloadAPKPath;
        return this;
    }

    public void executeMission(Context context) {
        final Context appContext = context.getApplicationContext();
        final File apk = mDownloadAPKPath.endsWith(".apk") ? new File(mDownloadAPKPath)
                : new File(mDownloadAPKPath, appContext.getPackageName() + ".apk");
        // With no confirm dialog, the commit listener fires at once, even when the APK already
        // exists. versionchecklib calls it when the user confirms its ready-to-download dialog.
        if (mReadyDownloadCommitClickListener != null) mReadyDownloadCommitClickListener.onCommitClick();
        if (apk.exists() && !mForceRedownload) return;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(appContext, apk);
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + mUIData.getDownloadUrl(), e);
                    apk.delete();
                    if (mShowNotification) {
                        ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mOnCancelListener != null) mOnCancelListener.onCancel();
                        }
                    });
                }
            }
        }).start();
    }

    private void download(Context context, File apk) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mUIData.getDownloadUrl()).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code);
            long total = connection.getContentLengthLong();
            File folder = apk.getParentFile();
            if (folder != null) folder.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        notifyProgress(context, percent);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void notifyProgress(Context context, int percent) {
        if (!mShowNotification || mNotificationBuilder == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Update", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationBuilder data = mNotificationBuilder;
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(data.icon)
                .setTicker(data.ticker)
                .setContentTitle(data.contentTitle)
                .setContentText(data.contentText == null ? null : String.format(data.contentText, percent))
                .setProgress(100, percent, false)
                .setOnlyAlertOnce(true)
                .setDefaults(data.ringtone ? Notification.DEFAULT_SOUND : 0)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
