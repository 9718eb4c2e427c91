/*
 * Refuses, with a fixed message, any item whose MIME type is missing or lacks the video/ prefix.
 */
package com.prisanix.cameraviewx.matisse.internal.utils;

import android.content.Context;

import com.prisanix.cameraviewx.matisse.filter.Filter;
import com.prisanix.cameraviewx.matisse.internal.entity.Item;

/**
 * Lets only videos be chosen.
 */
public class VideoFilter extends Filter {

    @Override
    public String filter(Context context, Item item) {
        // Null means the item may be chosen.
        return item.mimeType != null && item.mimeType.startsWith("video/") ? null : "只能选择视频";
    }
}
