package com.brarerio.android.znet.upload_imgs;

import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.constant.Constants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import id.zelory.compressor.Compressor;

/**
 * 批量上传图片：逐张上传到 OssClient（已上传的 http(s) 地址原样保留），全部成功后按原顺序回调图片地址，任一张失败即回调错误。
 * OssClient calls back on the main thread, so the callbacks arrive there.
 */
public class UploadImagesHelper {

    private static UploadImagesHelper instance;

    public static synchronized UploadImagesHelper getInstance() {
        if (instance == null) {
            instance = new UploadImagesHelper();
        }
        return instance;
    }

    public void uploadImages(List<String> paths, OnUploadImagesCallback callback) {
        uploadImages(paths, true, callback);
    }

    /**
     * @param compress 压缩后上传
     */
    public void uploadImages(List<String> paths, boolean compress, OnUploadImagesCallback callback) {
        uploadNext(paths == null ? new ArrayList<>() : new ArrayList<>(paths), compress, new ArrayList<>(), callback);
    }

    private void uploadNext(List<String> paths, boolean compress, List<String> urls, OnUploadImagesCallback callback) {
        if (urls.size() == paths.size()) {
            callback.onSuccess(urls);
            return;
        }
        String path = paths.get(urls.size());
        // an address uploaded before is kept as it is, in its place
        if (path.startsWith("http://") || path.startsWith("https://")) {
            urls.add(path);
            uploadNext(paths, compress, urls, callback);
            return;
        }
        File file = new File(path);
        if (compress) {
            try {
                file = new Compressor(MyApplication.getContext()).setDestinationDirectoryPath(Constants.TMP_PICTURE_PATH).compressToFile(file);
            } catch (IOException e) {
                callback.onError(MyApplication.getContext().getString(R.string.upload_failed) + e.getMessage());
                return;
            }
        }
        String objectName = "znet_" + System.currentTimeMillis() + "_" + urls.size() + ".jpg";
        OssClient.getInstance(MyApplication.getContext()).upload(objectName, file.getAbsolutePath(), new OssCallback() {
            @Override
            public void onFailed(Exception e) {
                callback.onError(MyApplication.getContext().getString(R.string.upload_failed) + e.getMessage());
            }

            @Override
            public void onProgress(Object instance, long progress, long total) {
            }

            @Override
            public void onSuccess(String url) {
                if (StringUtils.isEmptyString(url)) {
                    callback.onError(MyApplication.getContext().getString(R.string.save_failed_file));
                    return;
                }
                urls.add(url);
                uploadNext(paths, compress, urls, callback);
            }
        });
    }

    public interface OnUploadImagesCallback {
        void onSuccess(List<String> urls);

        void onError(String message);
    }
}
