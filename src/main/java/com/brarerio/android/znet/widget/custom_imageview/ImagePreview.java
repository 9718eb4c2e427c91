package com.brarerio.android.znet.widget.custom_imageview;

import android.content.Context;
import android.content.Intent;

import com.brarerio.android.znet.widget.custom_imageview.bean.ImageInfo;
import com.brarerio.android.znet.widget.photo_browser.PhotoBrowserActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens pictures full screen, paged, starting at the given index, with their captions: set the
 * context, index and pictures on getInstance(), then start(). The pictures are shown by
 * PhotoBrowserActivity, which always loads the full-size picture and closes on a tap; the settings
 * it has no counterpart for (folder name, zoom duration, error toast and placeholder, drag to
 * close, download button) are accepted and have no effect. start() clears the pictures, so each
 * preview sets its own.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private final List<ImageInfo> imageInfoList = new ArrayList<>();

    public enum LoadStrategy {
        AlwaysOrigin
    }

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String url) {
        imageInfoList.clear();
        imageInfoList.add(new ImageInfo(url, url, null));
        return this;
    }

    public ImagePreview setImageList(List<String> urls) {
        imageInfoList.clear();
        for (String url : urls) {
            imageInfoList.add(new ImageInfo(url, url, null));
        }
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> infoList) {
        imageInfoList.clear();
        imageInfoList.addAll(infoList);
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public ImagePreview setShowErrorToast(boolean showErrorToast) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        return this;
    }

    public ImagePreview setEnableDragCloseIgnoreScale(boolean ignoreScale) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        return this;
    }

    /**
     * Opens the preview; without a context or pictures it does nothing.
     */
    public void start() {
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        List<String> descriptions = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            urls.add(info.getOriginUrl());
            descriptions.add(info.getDescription());
        }
        Intent intent = new Intent(context, PhotoBrowserActivity.class);
        intent.putStringArrayListExtra(PhotoBrowserActivity.KEY_LIST, urls);
        intent.putExtra(PhotoBrowserActivity.KEY_POSITION, index);
        // Captions go as a JSON array in page order, the form PhotoBrowserActivity reads.
        intent.putExtra(PhotoBrowserActivity.KEY_DES, new Gson().toJson(descriptions));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // The instance is shared, so it lets go of the screen and its pictures once started.
        context = null;
        index = 0;
        imageInfoList.clear();
    }

    public void startActivity() {
        start();
    }
}
