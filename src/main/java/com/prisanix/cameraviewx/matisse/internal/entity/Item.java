/*
 * Holds one media file's Uri, file path, MIME type, size in bytes and pixel dimensions, fixed once
 * built.
 */
package com.prisanix.cameraviewx.matisse.internal.entity;

import android.net.Uri;

/**
 * One media file of the picker's grid, as MediaStore describes it.
 */
public class Item {
    public final Uri uri;
    public final String path;
    public final String mimeType;
    public final long size;
    /**
     * A captured photo is built with width and height 0, since they aren't read there.
     */
    public final int width;
    public final int height;

    public Item(Uri uri, String path, String mimeType, long size, int width, int height) {
        this.uri = uri;
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.width = width;
        this.height = height;
    }
}
