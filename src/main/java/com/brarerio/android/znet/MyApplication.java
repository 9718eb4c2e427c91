package com.brarerio.android.znet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.Mapbox;
import com.umeng.commonsdk.UMConfigure;
import com.brarerio.android.znet.bean.EARFCNBean;
import com.brarerio.android.znet.bean.NRBean;
import com.brarerio.android.znet.database.AppDataBase;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.util.DatabaseUtil;
import com.brarerio.android.znet.util.JsonUtil;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: keeps the process-wide context, the Room database, the band and MAC-vendor
 * tables from the assets, and the list of live activities.
 */
public class MyApplication extends Hilt_MyApplication implements Configuration.Provider {
    public static Context context;
    private static MyApplication instance;
    private static final List<Activity> activities = new ArrayList<>();
    private static String lastClassName;
    private static List<EARFCNBean> earfcnList;
    private static List<NRBean> nrList;
    private static Map<String, String> macData;
    private int startedActivities;
    private AppDataBase dataBase;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // Debug logs through XLog; the "logs" folder is what Debug.compassLogFile zips for sharing.
        XLog.init(new LogConfiguration.Builder().tag("ZNet").build(), new AndroidPrinter(),
                new FilePrinter.Builder(getExternalFilesDir("logs").getAbsolutePath()).build());
        // MainActivity queues its location work through WorkManager.getInstance(), which needs it made.
        WorkManager.getInstance(this);
        // The geocoder's API and its city and country caches, which GeoRepository reads from then on.
        GeoRepository.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (!activities.isEmpty()) {
                    lastClassName = activities.get(activities.size() - 1).getLocalClassName();
                }
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                activities.remove(activity);
            }
        });
        // The SDKs start only once the privacy policy has been accepted (LoginActivity writes the key).
        if (PreferenceUtil.contains("key_prolicy")) {
            initSDK();
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public void initSDK() {
        // The map vendor's location client starts only once the user has seen and agreed to the policy.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        // Its search services (geocoder, POI search) refuse to be made before the same consent.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // The foreign map (MapBoxMap) needs Mapbox set up before any of its MapViews is made.
        Mapbox.getInstance(this, "YOUR_MAPBOX_ACCESS_TOKEN");
    }

    public static Context getContext() {
        return context;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public synchronized AppDataBase getDataBase() {
        if (dataBase == null) {
            dataBase = Room.databaseBuilder(this, AppDataBase.class, "znet.db").build();
        }
        return dataBase;
    }

    public boolean getIsForeground() {
        return startedActivities > 0;
    }

    public static String getLastClassName() {
        return lastClassName;
    }

    public static void removeAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * LTE bands with their frequency and EARFCN ranges, from assets/earfcn.json.
     */
    public static synchronized List<EARFCNBean> getEARFCNList() {
        if (earfcnList == null) {
            earfcnList = new Gson().fromJson(JsonUtil.getOriginalFundData(context, "earfcn.json"),
                    new TypeToken<List<EARFCNBean>>() {
                    }.getType());
        }
        return earfcnList;
    }

    /**
     * NR bands with their duplex mode and frequency ranges in MHz, from assets/nr.json.
     */
    public static synchronized List<NRBean> getNrList() {
        if (nrList == null) {
            nrList = new Gson().fromJson(JsonUtil.getOriginalFundData(context, "nr.json"),
                    new TypeToken<List<NRBean>>() {
                    }.getType());
        }
        return nrList;
    }

    /**
     * MAC prefix (as MacUtils.getMacKey gives it) to vendor name, from the oui table of assets/oui.db.
     */
    public static synchronized Map<String, String> getMacData() {
        if (macData == null) {
            macData = new HashMap<>();
            SQLiteDatabase db = new DatabaseUtil().openDatabase(context);
            if (db != null) {
                try (Cursor cursor = db.rawQuery("SELECT mac, company FROM oui", null)) {
                    while (cursor.moveToNext()) {
                        macData.put(cursor.getString(0), cursor.getString(1));
                    }
                }
                db.close();
            }
        }
        return macData;
    }

    /**
     * Where update packages are downloaded.
     */
    public static String getApkPath() {
        return dir("apk");
    }

    /**
     * Where the float windows write their text dumps.
     */
    public static String getFloatPath() {
        return dir("float");
    }

    private static String dir(String name) {
        File dir = new File(context.getExternalFilesDir(null), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
