/*
 * Stores objects as JSON files in the app cache and reads them back with Gson. Keys are hashed
 * with MD5 to name the files, so every key becomes a fixed-length hex file name. The singleton
 * keeps only the cache directory, taken from the application context.
 */
package com.common.android.applib.components.util.cache;

import android.content.Context;

import com.google.gson.Gson;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件缓存：对象以 JSON 存在 cacheDir/file_cache 下，文件名为 key 的 MD5。
 */
public class FileCacheManager {

    private static FileCacheManager instance;
    private final File cacheDir;
    private final Gson gson = new Gson();

    private FileCacheManager(Context context) {
        // The application context avoids holding an activity; FileUtils creates the directory when
        // the first file is written.
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "file_cache");
    }

    public static synchronized FileCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileCacheManager(context);
        }
        return instance;
    }

    public void cacheFile(String key, Object obj) {
        try {
            // Write errors are only printed, and the caller is not told.
            FileUtils.writeStringToFile(getFile(key), gson.toJson(obj), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有缓存或读取失败返回 null。
     */
    public <T> T getCache(String key, Class<T> cls) {
        File file = getFile(key);
        if (!file.isFile()) {
            return null;
        }
        try {
            return gson.fromJson(FileUtils.readFileToString(file, StandardCharsets.UTF_8), cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File getFile(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) reads the hash as positive, and %032x zero-pads so leading zero
            // bytes still give 32 hex digits.
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
