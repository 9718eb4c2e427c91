/*
 * Declares the Room database: three entity tables at schema version 1 with no schema export, and
 * one DAO getter for each. getInstance hands back the instance that MyApplication holds, instead
 * of building another one.
 */
package com.brarerio.android.znet.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.database.dao.KmlFilesDao;
import com.brarerio.android.znet.database.dao.RecordLocationDao;
import com.brarerio.android.znet.database.dao.TrackPointsDao;
import com.brarerio.android.znet.database.entity.KmlFileListLiveData;
import com.brarerio.android.znet.database.entity.LocationBean;
import com.brarerio.android.znet.database.entity.TrackRecord;

/**
 * The app's Room database: the track records (kml), their points and the saved locations.
 * MyApplication builds the one instance.
 */
@Database(entities = {KmlFileListLiveData.KmlFileBean.class, TrackRecord.class, LocationBean.class},
        version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    public static AppDataBase getInstance(Context context) {
        // Casts the application context, so it works only when the app's Application class is
        // MyApplication; otherwise it throws ClassCastException.
        return ((MyApplication) context.getApplicationContext()).getDataBase();
    }

    public abstract KmlFilesDao kmlFilesDao();

    public abstract TrackPointsDao trackPointsDao();

    // Room generates the body of each abstract DAO getter.
    public abstract RecordLocationDao recordLocation();
}
