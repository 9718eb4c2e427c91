/*
 * Turns the cumulative byte counters from TrafficStats into download and upload speeds by
 * comparing each reading with the previous one. Per-UID readings are kept in snapshotMap and
 * device-wide readings in totalSnapshot. Every computing call stores the new reading, so a result
 * covers the interval since the previous call for that source. The first call for a source only
 * records a baseline and reports zero. getTotalNetSpeed and getTotalRxNetSpeed share
 * totalSnapshot, so calling both makes each one measure only the time since the other's last call.
 */
package com.brarerio.android.znet.util;

import android.content.Context;
import android.net.TrafficStats;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络速度计算工具类
 */
public class NetSpeedUtil {

    public static final String NET_SPEED_KEY = "Net Speed";

    private final Context context;

    /**
     * Keyed by UID, so each app's speed is measured against its own last reading.
     */
    private final ConcurrentHashMap<Integer, SpeedSnapshot> snapshotMap = new ConcurrentHashMap<>();

    /**
     * A timeMillis of 0 means no device-wide baseline has been taken yet.
     */
    private final SpeedSnapshot totalSnapshot = new SpeedSnapshot();


    public NetSpeedUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String formatSpeed(long l) {
        String speedString;
        // The thresholds are in binary units: 1536 gives "1.5 KB/s" and 3145728 gives "3.00 MB/s".
        // The default locale may change the decimal separator.
        if (l >= 1024 * 1024) {
            speedString = String.format(Locale.getDefault(), "%.2f MB/s", l / (1024.0 * 1024));
        } else if (l >= 1024) {
            speedString = String.format(Locale.getDefault(), "%.1f KB/s", l / 1024.0);
        } else {
            speedString = l + " B/s";
        }
        return speedString;
    }

    public String getNetSpeed(int uid) {
        long rx = TrafficStats.getUidRxBytes(uid);    // Received 下载应用的流量
        long tx = TrafficStats.getUidTxBytes(uid);    // Transmitted 上传应用的流量

        if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
            return "不支持";
        } else {
            long currentTime = System.currentTimeMillis();
            SpeedSnapshot speedSnapshot = snapshotMap.get(uid);
            if (speedSnapshot != null) {
                long timeCost = currentTime - speedSnapshot.timeMillis;

                if (timeCost == 0) {
                    // 两次调用间隔时间为0，无法计算速度
                    return "↓ 0KB/s，↑ 0KB/s";
                }

                // Bytes are scaled to a per-second rate: 51200 received bytes over 500 ms give
                // 102400 B/s, shown as "100.0 KB/s".
                long rxSpeed = (rx - speedSnapshot.rxBytes) * 1000 / timeCost;
                long txSpeed = (tx - speedSnapshot.txBytes) * 1000 / timeCost;

                speedSnapshot.rxBytes = rx;
                speedSnapshot.txBytes = tx;
                speedSnapshot.timeMillis = currentTime;

                return "↓ " + formatSpeed(rxSpeed) + "，↑ " + formatSpeed(txSpeed);
            } else {
                speedSnapshot = new SpeedSnapshot();
                speedSnapshot.rxBytes = rx;
                speedSnapshot.txBytes = tx;
                speedSnapshot.timeMillis = currentTime;
                // The first reading for a UID is only stored, and the method falls through to the
                // zero result.
                snapshotMap.put(uid, speedSnapshot);
            }
        }
        return "↓ 0KB/s，↑ 0KB/s";
    }

    public String getTotalNetSpeed() {
        long rx = TrafficStats.getTotalRxBytes();    // Received 下载的总流量
        long tx = TrafficStats.getTotalTxBytes();    // Transmitted 上传的总流量

        long currentTime = System.currentTimeMillis();
        if (totalSnapshot.timeMillis == 0) {
            totalSnapshot.rxBytes = rx;
            totalSnapshot.txBytes = tx;
            totalSnapshot.timeMillis = currentTime;

            return "↓ 0KB/s，↑ 0KB/s";
        }

        long timeCost = currentTime - totalSnapshot.timeMillis;

        if (timeCost == 0) {
            // 两次调用间隔时间为0，无法计算速度
            return "↓ 0KB/s，↑ 0KB/s";
        }

        long rxSpeed = (rx - totalSnapshot.rxBytes) * 1000 / timeCost;
        long txSpeed = (tx - totalSnapshot.txBytes) * 1000 / timeCost;

        totalSnapshot.rxBytes = rx;
        totalSnapshot.txBytes = tx;
        totalSnapshot.timeMillis = currentTime;

        return "↓ " + formatSpeed(rxSpeed) + "，↑ " + formatSpeed(txSpeed);
    }

    public long getTotalRxNetSpeed() {
        long rx = TrafficStats.getTotalRxBytes();    // Received 下载的总流量
        long tx = TrafficStats.getTotalTxBytes();    // Transmitted 上传的总流量

        long currentTime = System.currentTimeMillis();
        if (totalSnapshot.timeMillis == 0) {
            totalSnapshot.rxBytes = rx;
            totalSnapshot.txBytes = tx;
            totalSnapshot.timeMillis = currentTime;

            return 0;
        }

        long timeCost = currentTime - totalSnapshot.timeMillis;

        if (timeCost == 0) {
            // 两次调用间隔时间为0，无法计算速度
            return 0;
        }

        // Only the download rate is returned, but the upload counter is updated too, so a later
        // getTotalNetSpeed call measures from the same baseline.
        long rxSpeed = (rx - totalSnapshot.rxBytes) * 1000 / timeCost;

        totalSnapshot.rxBytes = rx;
        totalSnapshot.txBytes = tx;
        totalSnapshot.timeMillis = currentTime;

        return rxSpeed;
    }

    public static class SpeedSnapshot {

        public long timeMillis;
        public long rxBytes;
        public long txBytes;

        /**
         * NetSpeedUtil can still create snapshots through this private constructor, because an
         * outer class may use the private members of its nested class.
         */
        private SpeedSnapshot() {
        }
    }
}
