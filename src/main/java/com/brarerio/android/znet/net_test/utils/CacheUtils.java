/*
 * Reads a Java-serialized list from a file in the application's cache directory. It returns null
 * when the file is absent or when opening, deserializing or casting fails.
 */
package com.brarerio.android.znet.net_test.utils;

import android.content.Context;

import com.brarerio.android.znet.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;

public class CacheUtils {

    /**
     * @param fileName
     * @param <T> 列表的泛型
     * @return
     */
    public static <T> List<T> getCacheList(Context context, String fileName) {
        // The path is resolved through MyApplication's context; the context argument is not read.
        File target = new File(MyApplication.getContext().getCacheDir(), fileName);
        if (!target.exists()) {
            return null;
        }
        try (FileInputStream fis = new FileInputStream(target);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            // The cast is unchecked, so wrong element types only surface when the items are used.
            return (List<T>) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
