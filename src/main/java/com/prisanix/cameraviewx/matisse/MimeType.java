/*
 * Lists the image and video formats the picker can offer, each tied to its MIME type string, with
 * helpers that build sets of them for Matisse.choose.
 */
package com.prisanix.cameraviewx.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The media types the picker can list, by their MIME type names.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp"),

    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /**
     * The five image constants as a fresh EnumSet, which the caller may change freely.
     */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /**
     * EnumSet drops duplicate arguments and iterates in declaration order, so of(PNG, JPEG, PNG)
     * yields JPEG then PNG.
     */
    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    @Override
    public String toString() {
        // The MIME name goes straight into MediaStore queries and prefix checks.
        return mimeTypeName;
    }
}
