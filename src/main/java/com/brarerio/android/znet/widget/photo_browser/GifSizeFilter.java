package com.brarerio.android.znet.widget.photo_browser;

import android.content.Context;

import com.prisanix.cameraviewx.matisse.filter.Filter;
import com.prisanix.cameraviewx.matisse.internal.entity.Item;

/**
 * Picker filter for GIF images: refuses one larger than maxSize bytes or with a side shorter than
 * minPixels; other types pass.
 */
class GifSizeFilter extends Filter {
    private final int maxSize;
    private final int minPixels;

    GifSizeFilter(int maxSize, int minPixels) {
        this.maxSize = maxSize;
        this.minPixels = minPixels;
    }

    @Override
    public String filter(Context context, Item item) {
        if (!"image/gif".equals(item.mimeType)) {
            return null;
        }
        if (item.size > maxSize) {
            return "GIF图片不能超过" + maxSize / 1024 / 1024 + "M";
        }
        if (item.width < minPixels || item.height < minPixels) {
            return "GIF图片尺寸过小";
        }
        return null;
    }
}
