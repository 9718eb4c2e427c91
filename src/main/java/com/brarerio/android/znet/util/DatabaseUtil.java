/*
 * Makes the oui.db SQLite database bundled in the app's assets available for reading. openDatabase
 * first copies the asset into the cache directory through getAssetsCacheFile and opens that copy.
 * Only if no cache file exists afterwards does it copy the asset again into databaseDirPath and
 * open or create the database there, returning null if that copy fails. Every call copies the
 * asset again, overwriting the earlier cache copy.
 */
package com.brarerio.android.znet.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseUtil {
    //保存的路径
    public String databaseDirPath ="data/data/com.brarerio.android.znet/databases/";

    public SQLiteDatabase ouiDatabase;

    /**
     * Copies the named asset byte for byte into the cache directory under the same name and
     * returns the copy's absolute path. The path is returned even when the copy throws, because
     * the exception is only printed, so the file may be absent or partial.
     */
    public String getAssetsCacheFile(Context mContext,String fileName) {

        File cacheFile = new File(mContext.getCacheDir(), fileName);
        try {
            InputStream inputStream = mContext.getAssets().open(fileName);
            try {
                FileOutputStream outputStream = new FileOutputStream(cacheFile);
                try {
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cacheFile.getAbsolutePath();
    }
    public SQLiteDatabase openDatabase(Context context) {
        File databaseFilename=new File(getAssetsCacheFile(context,"oui.db"));
        System.out.println(databaseFilename);
        if (databaseFilename.exists()) {
            // API 27 (O_MR1) and later use openDatabase with default OpenParams; older versions
            // use openOrCreateDatabase with no cursor factory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                return SQLiteDatabase.openDatabase(databaseFilename, new SQLiteDatabase.OpenParams.Builder().build());
            }
            else
            {
                return SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
            }
        }
        File f = new File(databaseDirPath, "oui.db");
        f.getParentFile().mkdirs();
        try {
            InputStream is = context.getAssets()
                    .open("oui.db");
            try {
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return SQLiteDatabase.openOrCreateDatabase(f, null);
    }
}
