/*
 * Receives battery broadcasts, converts each extra into a display string and writes it into a
 * SharedPreferences editor supplied by the caller. The editor is applied once per broadcast. After
 * that, the listener set through setReceiveDataListener is notified, so it runs only after the new
 * values have been applied. Keys whose switch finds no matching case are left unwritten, so any
 * earlier value stays in place.
 */
package com.brarerio.android.znet.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import com.brarerio.android.znet.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class BatteryChangeReceiver extends BroadcastReceiver {
    /**
     * Owned by the caller; every field of one broadcast is batched here and applied together at
     * the end of onReceive.
     */
    public SharedPreferences.Editor editor;
    private ReceiveDataListener mUpdateListener;

    public BatteryChangeReceiver(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            Object mPowerProfile;

            // PowerProfile is an internal platform class reached by reflection. Any failure here
            // is swallowed, so "batteryCapacity" is only written when both the lookup and the call
            // succeed.
            Constructor<?> construct = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class);
            mPowerProfile = construct.newInstance(context);

            Method method = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity");
            double batteryCapacity = (double) method.invoke(mPowerProfile);

            editor.putString("batteryCapacity", batteryCapacity + " mAh");

        } catch (Exception e) {
            // hidden API; the capacity is skipped if it can't be read
        }

        // A missing extra yields −1, which hits the default case and writes nothing.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                editor.putString("batteryStatus", context.getResources().getString(R.string.CHARGING));
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                editor.putString("batteryStatus", context.getResources().getString(R.string.DISCHARGING));
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                editor.putString("batteryStatus", context.getResources().getString(R.string.FULL));
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                editor.putString("batteryStatus", context.getResources().getString(R.string.NOT_CHARGING));
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                editor.putString("batteryStatus", context.getResources().getString(R.string.UNKNOWN));
                break;
            default:
                break;
        }

        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                editor.putString("batteryHealth", context.getResources().getString(R.string.COLD));
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                editor.putString("batteryHealth", context.getResources().getString(R.string.DEAD));
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                editor.putString("batteryHealth", context.getResources().getString(R.string.GOOD));
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                editor.putString("batteryHealth", context.getResources().getString(R.string.OVERHEAT));
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                editor.putString("batteryHealth", context.getResources().getString(R.string.OVER_VOLTAGE));
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                editor.putString("batteryHealth", context.getResources().getString(R.string.UNKNOWN));
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                editor.putString("batteryHealth", context.getResources().getString(R.string.UNSPECIFIED_FAILURE));
                break;
            default:
                break;
        }

        boolean battery_present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT,
                false);
        String str_present = String.valueOf(battery_present);
        editor.putString("batteryPresent", str_present);

        // Percent uses integer division, which truncates. For example, level 3 with scale 7 gives
        // 300 / 7 = 42.
        int battery_level = intent.getExtras().getInt(BatteryManager.EXTRA_LEVEL);
        int battery_total = intent.getExtras().getInt(BatteryManager.EXTRA_SCALE);
        editor.putString("batteryCurrent", String.valueOf(battery_level));
        editor.putString("batteryTotal", String.valueOf(battery_total));
        editor.putString("batteryPercent", String.valueOf((battery_level * 100 / battery_total)));


        int plugged_type = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,
                -1);

        switch (plugged_type) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                editor.putString("batteryPlugged", context.getResources().getString(R.string.AC));
                break;
            case BatteryManager.BATTERY_PLUGGED_USB:
                editor.putString("batteryPlugged", context.getResources().getString(R.string.USB));
                break;
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                editor.putString("batteryPlugged", context.getResources().getString(R.string.WIRELESS));
                break;
            default:
                // Any other value, including 0 when no charger is connected or −1 when the extra
                // is missing, is stored as "电池".
                editor.putString("batteryPlugged", "电池");
                break;
        }

        int battery_voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE,
                -1);
        // The value is divided by 1000 to turn it into volts. For example, 3850 becomes "3.85 V".
        editor.putString("batteryVoltage", battery_voltage / 1000.0 + " V");

        int battery_temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,
                -1);
        // The value is in tenths of a degree. For example, 285 becomes "28.5 °C", and a missing
        // extra shows as "-0.1 °C".
        editor.putString("batteryTemperature", battery_temperature / 10.0 + " °C");

        String battery_technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        editor.putString("batteryTechnology", battery_technology);

        // apply() writes asynchronously but updates the in-memory preferences first, so the
        // listener below reads the new values.
        editor.apply();

        if (mUpdateListener != null)
            mUpdateListener.receiveData();
    }

    /**
     * Replaces any previous listener; passing null stops the notifications.
     */
    public void setReceiveDataListener(ReceiveDataListener updateListener) {
        mUpdateListener = updateListener;
    }

    public interface ReceiveDataListener {
        void receiveData();
    }
}
