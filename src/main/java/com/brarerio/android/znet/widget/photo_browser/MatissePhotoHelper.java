/*
 * Static helpers that ask for camera or media permissions and then open the Matisse picker, the
 * system camera or a watermark camera screen. The picker methods share one path: they request
 * permissions through XXPermissions, PermissionX or RxPermissions, and on success they build a
 * Matisse selection and call forResult. The picked items then come back to the caller's
 * onActivityResult under REQUEST_CODE_CHOOSE_PHOTO, REQUEST_CODE_CHOOSE_VIDEO or a request code
 * the caller passes in. Denials end in showPermissionDialog, another settings dialog, a toast or a
 * log line. The two list-dialog methods send a tapped label on to capture, selectFromAlbum or the
 * camera screen.
 */
package com.brarerio.android.znet.widget.photo_browser;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prisanix.cameraviewx.camera.CameraViewActivity;
import com.prisanix.cameraviewx.matisse.Matisse;
import com.prisanix.cameraviewx.matisse.MimeType;
import com.prisanix.cameraviewx.matisse.engine.impl.GlideEngine;
import com.prisanix.cameraviewx.matisse.internal.entity.CaptureStrategy;
import com.prisanix.cameraviewx.matisse.internal.utils.MediaStoreCompat;
import com.prisanix.cameraviewx.matisse.internal.utils.VideoFilter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.permissionx.guolindev.PermissionX;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.util.DialogUtil;
import com.brarerio.android.znet.util.PermissionUtils;
import com.brarerio.android.znet.util.TopFloatingDialog;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import rx.Observer;

public class MatissePhotoHelper {

    /**
     * Request codes handed to forResult; the caller's onActivityResult must compare against these
     * values to pick up the Matisse result.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 23;//选择图片请求码
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 24;//选择视频请求码

    /**
     * 拍照
     */
    public static void capture(final Activity activity, final MediaStoreCompat mediaStoreCompat, int req) {
        // A null activity or compat returns silently, before any permission prompt appears.
        if (activity == null || mediaStoreCompat == null) {
            return;
        }
        XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean b) {
                        // b is the all-granted flag; since only CAMERA is requested, true means
                        // the camera grant succeeded, and false does nothing here.
                        if (b) {
                            // The strategy must be set before dispatching because it supplies the
                            // FileProvider authority, the package name plus .fileprovider, for the
                            // capture; the result then arrives under req.
                            mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileprovider"));
                            mediaStoreCompat.dispatchCaptureIntent(activity, req);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean b) {
                        // Denial goes through PermissionUtils with a fixed camera message, not
                        // through this class's showPermissionDialog.
                        PermissionUtils.showPermissionDialog(activity, "此功能需要开启摄像头权限");
                    }
                });
    }

    /**
     * 选择图片
     *
     * @param maxsize 可选择图片数量
     */
    public static void selectFromAlbum(final Activity activity, final int maxsize) {
        // Both media permissions are requested, while the picker below is limited to images.
        String[] p = new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO};
        XXPermissions.with(activity)
                .permission(p)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List permissions, boolean b) {
                        showPermissionDialog(activity, permissions);
                    }

                    @Override
                    public void onGranted(List permissions, boolean b) {
                        if (b) {
                            // An image-only, uncounted picker with Glide thumbnails whose
                            // selection returns under REQUEST_CODE_CHOOSE_PHOTO.
                            Matisse.from(activity)
                                    .choose(MimeType.ofImage())
                                    .showSingleMediaType(true)
                                    .theme(R.style.Matisse_Zhihu)
                                    .countable(false)
                                    .maxSelectable(maxsize)
                                    .imageEngine(new GlideEngine())
                                    .forResult(REQUEST_CODE_CHOOSE_PHOTO);
                        }
                    }
                });
    }

    /**
     * 选择照片
     *
     * @param maxsize 可选择图片数量
     */
    public static void selectPhoto(final Activity activity, final int maxsize, final Set<MimeType> mimeTypeSet) {
        // CAMERA is requested along with images because the picker below turns on its in-grid
        // capture entry.
        String[] p = new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA};
        XXPermissions.with(activity)
                .permission(p)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List permissions, boolean b) {
                        showPermissionDialog(activity, permissions);
                    }

                    @Override
                    public void onGranted(List permissions, boolean b) {
                        if (b) {
                            // mimeTypeSet decides which media the grid lists; a taken photo is
                            // stored through the package-name .fileprovider authority and returned
                            // together with the picks under REQUEST_CODE_CHOOSE_PHOTO.
                            Matisse.from(activity)
                                    .choose(mimeTypeSet, false)
                                    .countable(true)
                                    .capture(true)//照相功能
                                    .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileprovider"))
                                    .maxSelectable(maxsize)
                                    .addFilter(new GifSizeFilter(10 * 1024 * 1024, 4))
                                    .showSingleMediaType(true)
                                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .forResult(REQUEST_CODE_CHOOSE_PHOTO);
                        }
                    }
                });
    }

    /**
     * Works like selectPhoto without the capture entry, and shows a top banner that explains the
     * permissions while the system prompt is up. When any permission in permissionArray is
     * missing, permissionDesList must hold at least two entries: the title, then the message.
     * activity must be a FragmentActivity because of the PermissionX cast.
     */
    public static void selectPhotoWithoutCamera(final Activity activity,
                                                final int maxsize,
                                                final Set<MimeType> mimeTypeSet,
                                                String[] permissionArray,
                                                List<String> permissionDesList) {
        TopFloatingDialog floatingDialog = null;
        // The banner appears only if at least one permission is not yet granted, so later calls
        // after a full grant skip it.
        boolean isAllGranted = PermissionUtils.checkAllPermissionsGranted(activity, permissionArray);
        if (!isAllGranted) {
            floatingDialog = new TopFloatingDialog.Builder(activity)
                    .setTitle(permissionDesList.get(0))
                    .setMessage(permissionDesList.get(1))
                    .setYOffset(50)
                    .build();
            //需要申请权限的时候且未授权才弹出
            floatingDialog.show();
        }

        // Copied into an effectively final local so that the lambda below can capture it.
        TopFloatingDialog finalFloatingDialog = floatingDialog;
        PermissionX.init((FragmentActivity) activity)
                .permissions(permissionArray)
                .onForwardToSettings((scope,forwardList) -> {
                    //授权失败后再次弹窗告知用户跳转
                    scope.showForwardToSettingsDialog(forwardList, "您需要到设置页面手动开启权限", "去设置", "取消");
                })
                .request((b, grantedList, deniedList) -> {
                    Log.e("lzk","request执行");
                    // b is PermissionX's all-granted flag; after a partial grant no picker opens
                    // and the denied list is only logged.
                    if (b) {
                        //同意授权
                        Matisse.from(activity)
                                .choose(mimeTypeSet, false)
                                .countable(true)
                                .capture(false)//照相功能
                                .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".fileprovider"))
                                .maxSelectable(maxsize)
                                .addFilter(new GifSizeFilter(10 * 1024 * 1024, 4))
                                .showSingleMediaType(true)
                                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .forResult(REQUEST_CODE_CHOOSE_PHOTO);}else {
                        Log.d("onDenied", "onDenied: "+deniedList);
                    }
                    // The banner is dismissed on both outcomes; it is null when every permission
                    // was already granted.
                    if (finalFloatingDialog != null) {
                        finalFloatingDialog.dismiss();
                    }
                });
    }


    /**
     * 选择视频文件（从相册中选择）
     *
     * @param maxsize 可选择视频数量
     */
    public static void selectVideo(final Activity activity, final int maxsize) {
        // RxPermissions emits one Boolean, which is true only when both WRITE_EXTERNAL_STORAGE and
        // CAMERA are granted; onCompleted and onError are empty, so an error shows nothing.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            // A fixed set of nine video types, filtered through VideoFilter, with
                            // the selection returned under REQUEST_CODE_CHOOSE_VIDEO.
                            Matisse.from(activity)
                                    .choose(EnumSet.of(MimeType.MPEG, MimeType.MP4, MimeType.QUICKTIME, MimeType.THREEGPP, MimeType.THREEGPP2, MimeType.MKV, MimeType.WEBM, MimeType.TS, MimeType.AVI), false)
                                    .countable(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.brarerio.android.znet.test.fileprovider"))
                                    .addFilter(new VideoFilter())
                                    .showSingleMediaType(true)
                                    .maxSelectable(maxsize)
                                    .imageEngine(new GlideEngine())
                                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .forResult(REQUEST_CODE_CHOOSE_VIDEO);
                        } else {
                            Toast.makeText(activity, "请打开相机相册读取权限", Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    /**
     * 权限弹窗
     */
    public static void showPermissionDialog(final Context context, List<String> permission) {
        // Builds a readable name for each recognised permission, in list order; unmatched entries
        // such as READ_MEDIA_VIDEO add nothing, and a repeated permission adds its name again.
        List<String> nameList = new ArrayList<>();
        // Elements are read as Object and cast, so a non-String entry would throw
        // ClassCastException.
        for (Object i : permission) {
            if (((String) i).equals(Manifest.permission.CAMERA)) {
                nameList.add("摄像头权限");
            }
            if (((String) i).equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                nameList.add("文件读取权限");
            }
            if (((String) i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                nameList.add("存储权限");
            }
            if (((String) i).equals(Manifest.permission.READ_MEDIA_IMAGES)) {
                nameList.add("读取照片和视频权限");
            }
        }
        // Names are joined with 、, so [CAMERA, READ_MEDIA_IMAGES] gives 此功能需要开启摄像头权限、读取照片和视频权限;
        // onRightClick closes the dialog and opens the app settings, and onLeftClick only closes
        // it.
        DialogUtil.showAcceptDialog(context, "此功能需要开启" + nameList.stream().collect(Collectors.joining("、")), "去开启", "取消", new DialogUtil.CommonHintCallBack() {
            @Override
            public void onLeftClick() {
                DialogUtil.dismiss();
            }

            @Override
            public void onRightClick() {
                DialogUtil.dismiss();
                PermissionUtils.toAppSetting(context);
            }
        });
    }

    //水印相机+从相册中选择
    public static void showPhotoAndWatermarkPickerDialog(Activity activity, int maxCount) {
        // These labels are also the switch cases below, so renaming one without the other leaves
        // that row doing nothing.
        List<String> dataList = new ArrayList<>();
        dataList.add("水印相机");
        dataList.add("从相册中选择");
        DialogUtil.showListDialog(activity, "", 2, dataList, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String itemValue) {
                switch (itemValue) {
                    case "水印相机":
                        // activity is checked here, inside the click handler, not before the
                        // dialog is built.
                        if (activity == null) {
                            return;
                        }
                        XXPermissions.with(activity)
                                .permission(Manifest.permission.CAMERA)
                                .request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List permissions, boolean b) {
                                        if (b) {
                                            // Only a full CAMERA grant opens the camera screen; a
                                            // denial lists the missing permissions in the settings
                                            // dialog.
                                            CameraViewActivity.start(activity);
                                        }
                                    }

                                    @Override
                                    public void onDenied(List permissions, boolean b) {
                                        showPermissionDialog(activity, permissions);
                                    }
                                });
                        break;
                    case "从相册中选择":
                        // The album row always uses the image-only picker of selectFromAlbum.
                        selectFromAlbum(activity, maxCount);
                        break;
                }
            }
        });
    }

    //从相册中选择+拍照
    public static void showPhotoPickerDialog(Activity activity, MediaStoreCompat mediaStoreCompat, int maxCount) {
        // As above, the labels must match the switch cases exactly.
        List<String> dataList = new ArrayList<>();
        dataList.add("拍照");
        dataList.add("从相册中选择");
        DialogUtil.showListDialog(activity, "", 2, dataList, new DialogUtil.OnItemClickCallBack() {
            @Override
            public void onItemClick(String itemValue) {
                switch (itemValue) {
                    case "拍照":
                        // The photo is dispatched with REQUEST_CODE_CHOOSE_VIDEO (24), so
                        // onActivityResult receives a taken photo under that code and album picks
                        // under REQUEST_CODE_CHOOSE_PHOTO (23).
                        capture(activity, mediaStoreCompat, REQUEST_CODE_CHOOSE_VIDEO);
                        break;
                    case "从相册中选择":
                        selectFromAlbum(activity, maxCount);
                        break;
                }
            }
        });
    }

    /**
     * 选择视频文件（从相册中选择）
     *
     * @param maxsize 可选择视频数量
     */
    public static void selectVideo(final Fragment fragment, final int maxsize, final Set<MimeType> mimeTypeSet,
                                   final int request_code) {
        // In this Fragment variant, permissions are requested through the host activity, so
        // fragment.getActivity() must be non-null at call time; Matisse.from(fragment) returns the
        // result to the fragment under request_code.
        new RxPermissions(fragment.getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            // Unlike the Activity version, the caller supplies the types and the
                            // code, and no image engine, grid size, capture strategy or
                            // orientation is set.
                            Matisse.from(fragment)
                                    .choose(mimeTypeSet, false)
                                    .countable(true)
                                    .addFilter(new VideoFilter())
                                    .showSingleMediaType(true)
                                    .maxSelectable(maxsize)
                                    .forResult(request_code);
                        } else {
                            Toast.makeText(fragment.getActivity(), "请打开相机相册读取权限", Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    public static void selectPhoto(final Fragment fragment, final int maxsize, final Set<MimeType> mimeTypeSet) {
        // Both media permissions plus CAMERA are requested because the picker enables capture.
        String[] p = new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
        };
        XXPermissions.with(fragment)
                .permission(p)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List permissions, boolean b) {
                        // The fragment's context is what hosts the settings dialog.
                        showPermissionDialog(fragment.getContext(), permissions);
                    }

                    @Override
                    public void onGranted(List permissions, boolean b) {
                        if (b) {
                            Matisse.from(fragment)
                                    .choose(mimeTypeSet, false)
                                    .countable(true)
                                    .capture(true)//照相功能
                                    .captureStrategy(new CaptureStrategy(true, MyApplication.getInstance().getPackageName() + ".fileprovider"))
                                    .maxSelectable(maxsize)
                                    .addFilter(new GifSizeFilter(10 * 1024 * 1024, 4))
                                    .showSingleMediaType(true)
                                    .gridExpectedSize(fragment.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .forResult(REQUEST_CODE_CHOOSE_PHOTO);
                        }
                    }
                });
    }

}
