package com.brarerio.android.znet.widget.custom_imageview.bean;

/**
 * One picture for ImagePreview: its full-size URL, a thumbnail URL and a caption.
 */
public class ImageInfo {

    private final String originUrl;
    private final String thumbnailUrl;
    private final String description;

    public ImageInfo(String originUrl, String thumbnailUrl, String description) {
        this.originUrl = originUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.description = description;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getDescription() {
        return description;
    }
}
