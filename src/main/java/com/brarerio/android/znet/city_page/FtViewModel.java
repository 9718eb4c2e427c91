/*
 * Serves screens for test lines, special locations, photo walls, contributions, comments, praise
 * and follows by sending requests through the FtApi service and publishing each outcome in its own
 * LiveData. Every request method wraps an FtApi call in createRequest and enqueues a callback. On
 * success the callback posts the result to a MutableLiveData that screens observe; failures mostly
 * become a toast with the server message. Write operations also call sendEvent with string keys so
 * other screens can refresh. The image-upload methods push local files to OSS first, gather the
 * returned URLs inside the upload callbacks, and send the create request only after every upload
 * has reported a URL.
 */
package com.brarerio.android.znet.city_page;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.oss.OssCallback;
import com.common.android.applib.oss.OssClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.FtApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.base.cache_config.ListCacheConfig;
import com.brarerio.android.znet.bean.CreatePhotoWallBean;
import com.brarerio.android.znet.bean.CreatePhotoWallResponse;
import com.brarerio.android.znet.bean.FtContributionListResponse;
import com.brarerio.android.znet.bean.FtSpecialLocationListResponse;
import com.brarerio.android.znet.bean.FtTestLineDetailResponse;
import com.brarerio.android.znet.bean.FtTestLineEditResponse;
import com.brarerio.android.znet.bean.FtTestLineListResponse;
import com.brarerio.android.znet.bean.FtTestPointDetailResponse;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.PreferenceUtil;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one FtApi service per instance and one MutableLiveData per kind of response. The getters
 * hand these out for observing, and the network callbacks fill them with postValue, which can be
 * called from any thread and delivers on the main thread. The only paging state kept between calls
 * is the two page counters.
 */
public class FtViewModel extends BaseViewModel {

    /**
     * Built once in each constructor through RequestUtils.createService; every request method
     * below goes through this instance.
     */
    public FtApi ftApi;
    /**
     * Set only by the constructors and sent only as the last argument of
     * queryFtSpecialLocationList; with the no-argument constructor that request carries null.
     */
    public String yLimit;
    private static final String TAG = "FtViewModel";
    /**
     * Starts at 1, is reset to 1 on refresh and is incremented before each load-more, so the first
     * load-more asks for page 2.
     */
    private int ftContributionPageNo = 1;
    /**
     * Receives every network result of the contribution list, success or failure, because onResult
     * posts before it checks isSuccess.
     */
    private final MutableLiveData<BaseListResult<List<FtContributionListResponse.DataBean>>> ftContributionResult = new MutableLiveData<>();
    /**
     * Filled from two places: the cache config's onCacheResult and getFtContributionCacheList,
     * which reads the same preference key.
     */
    private final MutableLiveData<List<FtContributionListResponse.DataBean>> ftContributionCacheResult = new MutableLiveData<>();

    public MutableLiveData<List<FtContributionListResponse.DataBean>> getFtContributionCacheResult() {
        return ftContributionCacheResult;
    }

    /**
     * Returns read-only LiveData, unlike the other getters, which hand out the MutableLiveData
     * itself.
     */
    public LiveData<BaseListResult<List<FtContributionListResponse.DataBean>>> getFtContributionListResponse(){
        return ftContributionResult;
    }
    /**
     * Lets a ViewModelProvider create this view model with a yLimit value, which the provider
     * cannot pass to a constructor by itself.
     */
    public static class ViewModelFactory implements ViewModelProvider.Factory {
        public String yLimit;
        public ViewModelFactory(String yLimit) {
            this.yLimit=yLimit;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and the cast is unchecked, so this factory is only valid when
            // FtViewModel is the class requested.
            return (T) new FtViewModel(yLimit);
        }
    }

    /**
     * Used through ViewModelFactory; yLimit is stored as given, null included.
     */
    public FtViewModel(String yLimit) {
        this.yLimit = yLimit;
        ftApi = RequestUtils.createService(FtApi.class);
    }

    /**
     * Leaves yLimit null; otherwise it sets up the instance the same way as the other constructor.
     */
    public FtViewModel() {
        this.yLimit = null;
        ftApi = RequestUtils.createService(FtApi.class);
    }


    /**
     * Starts at 0 rather than 1. A load-more before any refresh therefore increments it to 1 and
     * fetches page 1, while a refresh always sets it to 1.
     */
    private int ftSpecialLocationPageNo = 0;
    private final MutableLiveData<BaseListResult<List<FtTestLineListResponse.ListBean>>> ftTestLineListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<FtSpecialLocationListResponse.ListBean>>> ftSpecialLocationListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<FtTestPointDetailResponse>> ftTestPointDetailResult = new MutableLiveData<>();
    /**
     * Written by both queryFtTestLineDetail and getCommentDetail.
     */
    private final MutableLiveData<BaseResult<FtTestLineDetailResponse>> ftTestLineDetailResult = new MutableLiveData<>();
    /**
     * Shared by createFtTestLine and uploadImageAndCreateFtTestLine, so observers cannot tell
     * which path produced a value.
     */
    private final MutableLiveData<BaseResult<ResponseData>> mCreateFtTestLineResult = new MutableLiveData<>();
    /**
     * Shared by editFtTestLine and uploadImageAndEditFtTestLine.
     */
    private final MutableLiveData<BaseResult<FtTestLineEditResponse>> mEditFtTestLineResult = new MutableLiveData<>();
    /**
     * Shared by createPhotoWall and uploadImageAndCreatePhotoWall.
     */
    private final MutableLiveData<BaseResult<CreatePhotoWallResponse>> mCreatePhotoWallResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<ResponseData>> mDeleteFtTestLineResult = new MutableLiveData<>();
    /**
     * Posted only by doConcern, and only when the request succeeds.
     */
    private final MutableLiveData<StringResponseData> mConcernData = new MutableLiveData<>();
    private final MutableLiveData<StringResponseData> mPraiseData = new MutableLiveData<>();
    /**
     * Filled by doComment on both success and failure, and by deleteCommentOrReply on success. An
     * observer therefore sees new comments and deletions here and must handle null data.
     */
    private final MutableLiveData<StringResponseData> mCommentData = new MutableLiveData<>();


    public MutableLiveData<StringResponseData> getCommentData() {
        return mCommentData;
    }
    public MutableLiveData<StringResponseData> getConcernData() {
        return mConcernData;
    }
    public MutableLiveData<StringResponseData> getPraiseData() {
        return mPraiseData;
    }
    public MutableLiveData<BaseResult<ResponseData>> getDeleteFtTestLineResult() {
        return mDeleteFtTestLineResult;
    }
    public MutableLiveData<BaseResult<FtTestLineEditResponse>> getEditFtTestLineResult() {
        return mEditFtTestLineResult;
    }

    public MutableLiveData<BaseResult<CreatePhotoWallResponse>> getCreatePhotoWallResult() {
        return mCreatePhotoWallResult;
    }

    public MutableLiveData<BaseResult<FtTestLineDetailResponse>> getFtTestLineDetailResult() {
        return ftTestLineDetailResult;
    }
    public MutableLiveData<BaseResult<FtTestPointDetailResponse>> getFtTestPointDetailResult() {
        return ftTestPointDetailResult;
    }
    public MutableLiveData<BaseListResult<List<FtSpecialLocationListResponse.ListBean>>> getFtSpecialLocationListResult() {
        return ftSpecialLocationListResult;
    }
    public MutableLiveData<BaseListResult<List<FtTestLineListResponse.ListBean>>> getFtTestLineListResult() {
        return ftTestLineListResult;
    }
    public MutableLiveData<BaseResult<ResponseData>> getCreateFtTestLineResult() {
        return mCreateFtTestLineResult;
    }


    /**
     * A refresh (isLoadMore false) sets the page to 1; a load-more increments it first and then
     * requests that page. The counter changes before the request and is left as it is whatever the
     * outcome.
     */
    public void queryFtContribution(boolean isLoadMore, int pageSize) {
        if (isLoadMore) {
            ftContributionPageNo += 1;
        } else {
            ftContributionPageNo = 1;
        }
        // The current page number is handed to BaseListCallBack together with the cache config
        // below. That config turns caching on (needCache true) but asks not to get the cached list
        // back (needReturnCache false).
        createRequest(
                ftApi.queryFtContribution(ftContributionPageNo, pageSize)
        ).enqueue(new BaseListCallBack<FtContributionListResponse, List<FtContributionListResponse.DataBean>>(this, ftContributionPageNo,
                new ListCacheConfig<FtContributionListResponse.DataBean>() {
                    @Override
                    public boolean needCache() {
                        return true;
                    }
                    @Override
                    public boolean needReturnCache() {
                        return false;
                    }
                    @Override
                    public String getCacheKey() {
                        // The key is the path string plus the current user id, so each user gets a
                        // separate cache entry. getFtContributionCacheList reads the same key from
                        // PreferenceUtil, so the two strings must change together.
                        return "/cjMap/getFtContributionList"+ UserRepository.getInstance().getUid();
                    }
                    @Override
                    public Class<FtContributionListResponse.DataBean> getCacheClass() {
                        return FtContributionListResponse.DataBean.class;
                    }
                    @Override
                    public void onCacheResult(List<FtContributionListResponse.DataBean> result) {
                        // A null cache is dropped, so observers of ftContributionCacheResult never
                        // get null from this path.
                        if (result == null) return;
                        ftContributionCacheResult.postValue(result);
                    }
                }) {

            @Override
            public void onResult(BaseListResult<List<FtContributionListResponse.DataBean>> result) {
                // Posted before the success check, so observers also receive failures and should
                // check isSuccess themselves.
                ftContributionResult.postValue(result);
                if (!result.isSuccess) {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Uploads each path in pathList to OSS and writes the returned URLs back into
     * picVideoDataList. It then sends one createPhotoWall request built from every non-default
     * item. uploadPosList maps the i-th path to its item in picVideoDataList. Loading stays shown
     * until that final request answers or an upload reports a failure.
     */
    public void uploadImageAndCreatePhotoWall(String country, String city, String pointid, List<String> pathList,
                                              List<PicVideoData> picVideoDataList, List<Integer> uploadPosList, List<PicVideoData> uploadPicVideoDataList) {
        // Shown once for the whole batch; any of several callbacks below may hide it.
        showLoading(true, MyApplication.getContext().getString(R.string.saving));
        StringBuilder simplePicBuilder = new StringBuilder();
        StringBuilder picBuilder = new StringBuilder();
        // urls[i] holds the URL for pathList.get(i). Each callback fills its own slot through the
        // captured index, so the order follows pathList and not the order in which uploads finish.
        String[] urls = new String[pathList.size()];
        try {
            // Each file is compressed into Constants.TMP_PICTURE_PATH before upload. Object names
            // are "znet_" plus the current millisecond time and the file's index.
            for (int i = 0; i < pathList.size(); i++) {
                File file = new File(pathList.get(i));
                final int index = i;

                //压缩后上传
                File compressFile = new Compressor(MyApplication.getContext()).setDestinationDirectoryPath(Constants.TMP_PICTURE_PATH).compressToFile(file);

                OssClient.getInstance(MyApplication.getContext()).upload("znet_" + System.currentTimeMillis() + "_" + i + ".jpg", compressFile.getAbsolutePath(), new OssCallback() {
                    @Override
                    public void onFailed(Exception e) {
                        // A failed upload adds nothing to picBuilder. The count below then never
                        // reaches pathList.size(), and no createPhotoWall request is sent for this
                        // batch.
                        showLoading(false);
                        showToast(MyApplication.getContext().getString(R.string.upload_failed) + e.toString());
                    }

                    @Override
                    public void onProgress(Object instance, long progress, long total) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        // An empty URL is handled like a failure: loading is hidden, a toast is
                        // shown and nothing is appended, so this batch also never completes.
                        if (StringUtils.isEmptyString(s)) {
                            showLoading(false);
                            showToast(MyApplication.getContext().getString(R.string.save_failed_file));
                        } else {
                            urls[index] = s;
                            simplePicBuilder.append(s);
                            picBuilder.append(s);
                            // Counts finished uploads by splitting picBuilder on commas. Each
                            // success appends its URL, and the else branch adds a comma when the
                            // set is still incomplete. Example with two paths: the first success
                            // gives "u1", one piece, so a comma follows. The second gives "u1,u2",
                            // two pieces, which equals pathList.size() and triggers the request.
                            String[] strings = picBuilder.toString().split(",");
                            List<CreatePhotoWallBean> createPhotoWallBeans=new ArrayList<>();
                            // Reached exactly once per batch, when the last outstanding upload
                            // succeeds; every step below runs inside that upload's callback.
                            if (strings.length == pathList.size()) {

                                // The URLs are written back only when uploadPicVideoDataList has
                                // at least as many entries as there are uploaded files.
                                if (uploadPicVideoDataList.size() >= strings.length) {
                                    // The URL of the i-th path goes to picVideoDataList at
                                    // uploadPosList.get(i), whatever order the uploads ended in.
                                    // uploadPosList must have at least strings.length entries, and
                                    // each must be a valid index into picVideoDataList.
                                    for (int i = 0; i < strings.length; i++) {
                                        int position = uploadPosList.get(i);
                                        picVideoDataList.get(position).setImgPath(urls[i]);
                                    }
                                    simplePicBuilder.delete(0, simplePicBuilder.length());
                                    picBuilder.delete(0, picBuilder.length());
                                    for (int i = 0; i < picVideoDataList.size(); i++) {
                                        // Default items are skipped. Every other item becomes one
                                        // CreatePhotoWallBean, whether its URL came from this
                                        // batch or was already set.
                                        if (!picVideoDataList.get(i).isDefault) {
                                            CreatePhotoWallBean createPhotoWallBean=new CreatePhotoWallBean();
                                            // Country and city pass through GeoRepository before
                                            // they are sent. The flag and type fields are fixed
                                            // values set the same way for every bean.
                                            createPhotoWallBean.country= GeoRepository.getInstance().getCountryName(country);
                                            createPhotoWallBean.cityflg="01";
                                            createPhotoWallBean.cityname= GeoRepository.getInstance().getCityEnToZH(city);
                                            createPhotoWallBean.picurl=picVideoDataList.get(i).imgPath;
                                            createPhotoWallBean.pointflg="00";
                                            createPhotoWallBean.pointtype= "12";
                                            createPhotoWallBean.pointid=pointid;
                                            createPhotoWallBean.personalflg="00";
                                            createPhotoWallBean.picdescription=picVideoDataList.get(i).description;
                                            // sort is the 1-based position in picVideoDataList,
                                            // and skipped default items still take up positions.
                                            // Items at indices 0 and 2 with a default at index 1
                                            // get sort "1" and "3".
                                            createPhotoWallBean.sort=String.valueOf((i+1));
                                            createPhotoWallBeans.add(createPhotoWallBean);

                                            picBuilder.append(picVideoDataList.get(i).imgPath);
                                            simplePicBuilder.append(picVideoDataList.get(i).imgPath);
                                            if (i != picVideoDataList.size() - 2) {
                                                simplePicBuilder.append(",");
                                                picBuilder.append(",");
                                            }
                                        }

                                    }
                                }
                                // The whole bean list goes as one JSON array string, with pointid
                                // as a separate request argument.
                                String createPhotoWallBeanStr=new Gson().toJson(createPhotoWallBeans);
                                createRequest(
                                        ftApi.createPhotoWall(createPhotoWallBeanStr,pointid)
                                ).enqueue(new BaseCallBack<CreatePhotoWallResponse>(FtViewModel.this) {
                                    @Override
                                    public void onResult(@NonNull BaseResult result) {
                                        // Loading is hidden before branching, so both outcomes
                                        // clear it.
                                        showLoading(false);
                                        if (result.isSuccess && result.data != null) {
                                            // On success, "add_image_event" carries pointid and
                                            // "contribution_add_event" announces a new
                                            // contribution, both before the result is posted.
                                            sendEvent("add_image_event", new BaseEvent<>(pointid));
                                            sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                                            mCreatePhotoWallResult.postValue(result);
                                        } else {
                                            showToast(result.message);
                                        }
                                    }
                                });
                            } else {
                                // The upload that just finished was not the last one, so this adds
                                // the separator that lets the next success be counted.
                                simplePicBuilder.append(",");
                                picBuilder.append(",");
                            }
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends a photo-wall list the caller has already built, with no upload step. Its response
     * handling matches the last step of uploadImageAndCreatePhotoWall, including the same two
     * events.
     */
    public void createPhotoWall(List<CreatePhotoWallBean> createPhotoWallBeanList, String pointId) {
        String createPhotoWallBeanListStr=new Gson().toJson(createPhotoWallBeanList);
        showLoading(true, MyApplication.getContext().getString(R.string.saving));
        createRequest(
                ftApi.createPhotoWall(createPhotoWallBeanListStr,pointId)
        ).enqueue(new BaseCallBack<CreatePhotoWallResponse>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                showLoading(false);
                if (result.isSuccess && result.data != null) {
                    sendEvent("add_image_event", new BaseEvent<>(pointId));
                    sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                    mCreatePhotoWallResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }
    /**
     * The result is posted only when data is present; a success with null data shows a toast with
     * the message instead.
     */
    public void queryFtTestLineDetail(String linid) {
        createRequest(
                ftApi.queryFtTestLineDetail(linid)
        ).enqueue(new BaseCallBack<FtTestLineDetailResponse>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                if (result.isSuccess && result.data != null) {
                    ftTestLineDetailResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }
    /**
     * Follows the same rule as queryFtTestLineDetail: it posts only when isSuccess holds and data
     * is non-null, and otherwise toasts the message.
     */
    public void queryFtTestPointDetail(String pointid) {
        createRequest(
                ftApi.queryFtTestPointDetail(pointid)
        ).enqueue(new BaseCallBack<FtTestPointDetailResponse>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                if (result.isSuccess && result.data != null) {
                    ftTestPointDetailResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }
    /**
     * The caller supplies the page number, so no paging state is kept here. Any success is posted
     * even if listData is null, which differs from queryFtSpecialLocationList.
     */
    public void queryFtTestLineList(int pageNo, int pageSize, String city, String country, String effectiveflg) {

        createRequest(
                ftApi.queryFtTestLineList(pageNo, pageSize,
                        GeoRepository.getInstance().getCityEnToZH(city),
                        GeoRepository.getInstance().getCountryName(country),
                        effectiveflg)
        ).enqueue(new BaseListCallBack<FtTestLineListResponse, List<FtTestLineListResponse.ListBean>>(FtViewModel.this) {
            @Override
            public void onResult(BaseListResult result) {
                if (result.isSuccess) {
                    ftTestLineListResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }
    /**
     * Pages with ftSpecialLocationPageNo and always sends yLimit. The three order arguments are
     * passed to the server unchanged. Loading is shown for the whole request.
     */
    public void queryFtSpecialLocationList(boolean isLoadMore, int pageSize, String city, String country, String distanceorder,
                                           String updatetimeorder, String relevelorder) {
        showLoading(true);
        if (isLoadMore) {
            ftSpecialLocationPageNo += 1;
        } else {
            ftSpecialLocationPageNo = 1;
        }

        createRequest(
                ftApi.queryFtSpecialLocationList(ftSpecialLocationPageNo, pageSize,
                        GeoRepository.getInstance().getCityEnToZH(city),
                        GeoRepository.getInstance().getCountryName(country),
                        distanceorder, updatetimeorder, relevelorder, yLimit)
        ).enqueue(new BaseListCallBack<FtSpecialLocationListResponse, List<FtSpecialLocationListResponse.ListBean>>(FtViewModel.this) {
            @Override
            public void onResult(BaseListResult result) {
                // Hidden before branching, so success and failure both clear the loading
                // indicator.
                showLoading(false);
                // A success with null listData counts as a failure and also steps paging back.
                if (result.isSuccess && result.listData != null) {
                    ftSpecialLocationListResult.postValue(result);
                } else {
                    // A failed load-more steps the counter back, so the next load-more asks for
                    // the same page again.
                    if (isLoadMore) {
                        ftSpecialLocationPageNo -= 1;
                    }
                    showToast(result.message);
                }
            }
        });
    }
    /**
     * Reads the contribution list stored under the key used by queryFtContribution's cache config
     * and posts it to ftContributionCacheResult. A missing or empty entry returns without posting.
     * Malformed JSON is caught and printed, and nothing is posted then either.
     */
    public void getFtContributionCacheList() {
        String result = (String) PreferenceUtil.get("/cjMap/getFtContributionList" + UserRepository.getInstance().getUid(), "");
        if (StringUtils.isEmptyString(result)) {
            return;
        }
        List<FtContributionListResponse.DataBean> dataBeans = null;
        try {
            // The TypeToken supplies the generic List type that Gson needs to build DataBean
            // elements rather than untyped maps.
            dataBeans = new Gson().fromJson(result, new TypeToken<List<FtContributionListResponse.DataBean>>() {
            }.getType());
            ftContributionCacheResult.postValue(dataBeans);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * The second argument is always "01". On success the data goes to mCommentData, the LiveData
     * doComment also feeds, so observers must tell a deletion from a new comment by its content.
     */
    public void deleteCommentOrReply(String commentOrReplayId) {
        showLoading(true);
        createRequest(
                ftApi.deleteCommentOrReplay(commentOrReplayId, "01")
        ).enqueue(new BaseCallBack<StringResponseData>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                showLoading(false);
                // Only isSuccess is checked here, so a success with null data is posted as null.
                if (result.isSuccess) {
                    mCommentData.postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });
    }
    /**
     * On success, fires "ft_test_line_event" and "test_line_change_event" so screens listing test
     * lines can refresh, and then posts the result.
     */
    public void deleteFtTestLine(String linid) {
        showLoading(true);
        createRequest(
                ftApi.deleteFtTestLine(linid)
        ).enqueue(new BaseCallBack<ResponseData>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                showLoading(false);
                if (result.isSuccess) {
                    sendEvent("ft_test_line_event", new BaseEvent<>("删除FT测试路线"));
                    sendEvent("test_line_change_event", new BaseEvent<>("改变FT测试路线"));
                    mDeleteFtTestLineResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }
    /**
     * Each comma-separated URL string becomes a JSON array string. "a.jpg,b.jpg" gives
     * ["a.jpg","b.jpg"], and an empty string gives [""]. picurl and picurlsimple must be non-null
     * because split is called on them.
     */
    public void createFtTestLine(String picurl, String picurlsimple,
                                 String linename, String operator, String cityoperatorid,
                                 String networktype, String linelink, String description,
                                 String country, String cityname, String effectiveflg,
                                 String delflg) {
        createRequest(ftApi.createFtTestLine(
                new Gson().toJson(picurl.split(",")),
                new Gson().toJson(picurlsimple.split(",")),
                linename,
                operator,
                cityoperatorid, networktype,
                linelink, description,
                GeoRepository.getInstance().getCountryName(country),
                GeoRepository.getInstance().getCityEnToZH(cityname), effectiveflg, delflg
        )).enqueue(new BaseCallBack<ResponseData>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                showLoading(false);
                // Both isSuccess and non-null data are required before the three events fire and
                // the result is posted.
                if (result.isSuccess && result.data != null) {
                    sendEvent("ft_test_line_event", new BaseEvent<>("创建FT测试路线"));
                    sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                    sendEvent("test_line_change_event", new BaseEvent<>("改变FT测试路线"));
                    mCreateFtTestLineResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Takes the same arguments as createFtTestLine plus the line id, and converts the picture
     * strings to JSON arrays the same way. On success, the edit event carries result.data.data.id,
     * so the response needs an inner data object or the callback throws NullPointerException.
     */
    public void editFtTestLine(String id, String picurl, String picurlsimple,
                               String linename, String operator, String cityoperatorid,
                               String networktype, String linelink, String description,
                               String country, String city, String effectiveflg,
                               String delflg) {
        showLoading(true, MyApplication.getContext().getString(R.string.saving));
        createRequest(ftApi.editFtTestLine(
                id,
                new Gson().toJson(picurl.split(",")),
                new Gson().toJson(picurlsimple.split(",")),
                linename,
                operator,
                cityoperatorid, networktype,
                linelink, description,
                GeoRepository.getInstance().getCountryName(country),
                GeoRepository.getInstance().getCityEnToZH(city), effectiveflg, delflg
        )).enqueue(new BaseCallBack<FtTestLineEditResponse>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<FtTestLineEditResponse> result) {
                showLoading(false);
                if (result.isSuccess && result.data != null) {
                    sendEvent("edit_ft_test_line_event", new BaseEvent<>(result.data.data.id));
                    sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                    sendEvent("test_line_change_event", new BaseEvent<>("改变FT测试路线"));
                    mEditFtTestLineResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Works like uploadImageAndCreatePhotoWall, but the batch ends in a createFtTestLine request
     * whose two picture arrays come from the rebuilt URL strings. uploadPosList maps each uploaded
     * file to its item in picVideoDataList, and loading stays shown until that request answers or
     * an upload fails.
     */
    public void uploadImageAndCreateFtTestLine(String linename, String operator, String cityoperatorid,
                                               String networktype, String linelink, String description,
                                               String country, String cityname, String effectiveflg, String delflg,
                                               List<String> selectedLocalImg, List<PicVideoData> picVideoDataList,
                                               List<Integer> uploadPosList, List<PicVideoData> uploadPicVideoDataList) {
        showLoading(true, MyApplication.getContext().getString(R.string.saving));
        StringBuilder simplePicBuilder = new StringBuilder();
        StringBuilder picBuilder = new StringBuilder();
        String[] urls = new String[selectedLocalImg.size()];
        try {
            for (int i = 0; i < selectedLocalImg.size(); i++) {
                File file = new File(selectedLocalImg.get(i));
                final int index = i;

                File compressFile = file;
                // Only files larger than 10485760 bytes (10 × 1024 × 1024) are compressed, at
                // quality 98; smaller files upload as they are.
                if (file.length() > 10485760L) {
                    //压缩后上传
                    compressFile = new Compressor(MyApplication.getContext()).setQuality(98).setDestinationDirectoryPath(Constants.TMP_PICTURE_PATH).compressToFile(file);
                }
                // The index suffix keeps object names distinct for files that start uploading in
                // the same millisecond.
                OssClient.getInstance(MyApplication.getContext()).upload("znet_" + System.currentTimeMillis() + "_" + i + ".jpg", compressFile.getAbsolutePath(), new OssCallback() {
                    @Override
                    public void onFailed(Exception e) {
                        // Like the photo-wall method, a failed upload leaves the count short, so
                        // no create request is sent for this batch.
                        showLoading(false);
                        showToast(MyApplication.getContext().getString(R.string.upload_failed) + e.toString());
                    }

                    @Override
                    public void onProgress(Object instance, long progress, long total) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (StringUtils.isEmptyString(s)) {
                            showLoading(false);
                            showToast(MyApplication.getContext().getString(R.string.save_failed_file));
                        } else {
                            urls[index] = s;
                            simplePicBuilder.append(s);
                            picBuilder.append(s);
                            // Uses the same completion count as uploadImageAndCreatePhotoWall: the
                            // number of comma-separated pieces equals the number of uploads
                            // finished so far.
                            String[] strings = picBuilder.toString().split(",");
                            if (strings.length == selectedLocalImg.size()) {

                                if (uploadPicVideoDataList.size() >= strings.length) {
                                    for (int i = 0; i < strings.length; i++) {
                                        // The URL of the i-th image is written to the item at
                                        // uploadPosList.get(i), so uploadPosList must have at
                                        // least strings.length entries.
                                        int position = uploadPosList.get(i);
                                        picVideoDataList.get(position).setImgPath(urls[i]);
                                    }
                                    simplePicBuilder.delete(0, simplePicBuilder.length());
                                    picBuilder.delete(0, picBuilder.length());
                                    // The builders are rebuilt from every non-default item,
                                    // whether its URL is newly uploaded or already set; the
                                    // request below reads them.
                                    for (int i = 0; i < picVideoDataList.size(); i++) {
                                        if (!picVideoDataList.get(i).isDefault) {
                                            picBuilder.append(picVideoDataList.get(i).imgPath);
                                            simplePicBuilder.append(picVideoDataList.get(i).imgPath);
                                            if (i != picVideoDataList.size() - 2) {
                                                simplePicBuilder.append(",");
                                                picBuilder.append(",");
                                            }
                                        }

                                    }
                                }
                                // Both arrays come from builders filled with the same URLs, so
                                // picurl and picurlsimple carry identical lists.
                                createRequest(ftApi.createFtTestLine(
                                        new Gson().toJson(picBuilder.toString().split(",")),
                                        new Gson().toJson(simplePicBuilder.toString().split(",")),
                                        linename,
                                        operator,
                                        cityoperatorid,
                                        networktype,
                                        linelink,
                                        description,
                                        GeoRepository.getInstance().getCountryName(country),
                                        GeoRepository.getInstance().getCityEnToZH(cityname),
                                        effectiveflg,
                                        delflg
                                )).enqueue(new BaseCallBack<ResponseData>(FtViewModel.this) {
                                    @Override
                                    public void onResult(@NonNull BaseResult result) {
                                        // Every response clears the loading indicator shown at the
                                        // start of the batch, before the outcome is checked.
                                        showLoading(false);
                                        if (result.isSuccess && result.data != null) {
                                            sendEvent("ft_test_line_event", new BaseEvent<>("创建FT测试路线"));
                                            sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                                            sendEvent("test_line_change_event", new BaseEvent<>("改变FT测试路线"));
                                            mCreateFtTestLineResult.postValue(result);
                                        } else {
                                            showToast(result.message);
                                        }
                                    }
                                });

                            } else {
                                simplePicBuilder.append(",");
                                picBuilder.append(",");
                            }
                        }
                    }
                });
            }
        } catch (IOException e) {
            // Compression failure stops the remaining iterations and is only printed; this catch
            // leaves the loading indicator shown.
            e.printStackTrace();
        }
    }
    /**
     * Keeps only items whose imgPath is non-empty (null and "" are skipped) and passes their paths
     * to UploadImagesHelper. The helper reports either one error message or a list of uploaded
     * paths. That list is then sent as both picture arrays of editFtTestLine.
     */
    public void uploadImageAndEditFtTestLine(String id, String linename, String operator, String cityOperatorId,
                                             String networkType, String lineLink, String descrpition,
                                             String country, String city, String effectiveFlg,
                                             String delFlg, List<PicVideoData> picVideoDataList
    ) {
        showLoading(true, MyApplication.getContext().getString(R.string.saving));
        List<String> mSelectedPaths = new ArrayList<>();
        List<PicVideoData> mPicVideoDataList = new ArrayList<>();
        for (PicVideoData picVideoData : picVideoDataList) {
            if (!TextUtils.isEmpty(picVideoData.imgPath)) {
                mSelectedPaths.add(picVideoData.imgPath);
                mPicVideoDataList.add(picVideoData);
            }
        }
        UploadImagesHelper.getInstance().uploadImages(mSelectedPaths, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onError(String errorMsg) {
                // On error, loading is hidden and the helper's message is shown; no edit request
                // is sent.
                showLoading(false);
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(List<String> imagePaths) {
                // This request runs inside the helper's success callback, so it starts only after
                // every selected image has been uploaded.
                createRequest(
                        ftApi.editFtTestLine(
                                id,
                                new Gson().toJson(imagePaths),
                                new Gson().toJson(imagePaths),
                                linename,
                                operator,
                                cityOperatorId,
                                networkType,
                                lineLink,
                                descrpition,
                                GeoRepository.getInstance().getCountryName(country),
                                GeoRepository.getInstance().getCityEnToZH(city),
                                effectiveFlg,
                                delFlg
                        )
                ).enqueue(new BaseCallBack<FtTestLineEditResponse>(FtViewModel.this) {
                    @Override
                    public void onResult(@NonNull BaseResult<FtTestLineEditResponse> result) {
                        showLoading(false);
                        if (result.isSuccess && result.data != null) {
                            // result.data.data.id must be present, as in editFtTestLine, or this
                            // callback throws NullPointerException.
                            sendEvent("edit_ft_test_line_event", new BaseEvent<>(result.data.data.id));
                            sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                            sendEvent("test_line_change_event", new BaseEvent<>("改变FT测试路线"));
                            mEditFtTestLineResult.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
            }
        });
    }

    /**
     * On success, logs a line, sends "refresh_my_page_top_num" with an empty string payload, and
     * then posts the data. Failures only show a toast.
     */
    public void doConcern(String type, String concernUid, String source) {
        createRequest(
                ftApi.doConcern(type, concernUid, source)
        ).enqueue(new BaseCallBack<StringResponseData>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                if (result.isSuccess) {
                    Debug.log(TAG, "发送EventChannel.REFRESH_MY_PAGE_TOP_NUM");
                    // Lets another screen refresh its counters after a follow change without
                    // observing mConcernData.
                    sendEvent("refresh_my_page_top_num","");
                    mConcernData.postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });
    }
    /**
     * result.data is posted on failure as well, so observers of mCommentData get a value, possibly
     * null, for every response and must check it before use.
     */
    public void doComment(String tocommentid, String eventid, String source, String level,
                          String anonymousflg, String commentcontent, String privateflg,
                          String touid, String toreplyid, String fromflg,
                          String type, String contributionid) {
        createRequest(
                ftApi.doComment(tocommentid, eventid, source, level,
                        anonymousflg, commentcontent, privateflg, touid,
                        toreplyid, fromflg, type, contributionid)
        ).enqueue(new BaseCallBack<StringResponseData>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                if (result.isSuccess) {
                    mCommentData.postValue(result.data);
                } else {
                    mCommentData.postValue(result.data);
                    showToast(result.message);
                }
            }
        });
    }
    /**
     * Posts to mPraiseData only on success; a failure shows the server message and posts nothing.
     */
    public void doPraise(String eventid, String source, String delflg,
                         String fromflg, String type, String contributionid) {
        createRequest(
                ftApi.doPraise(eventid, source, delflg,
                        fromflg, type, contributionid)
        ).enqueue(new BaseCallBack<StringResponseData>(FtViewModel.this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                if (result.isSuccess) {
                    mPraiseData.postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });
    }



    /**
     * The result goes into ftTestLineDetailResult, the LiveData queryFtTestLineDetail also feeds,
     * so a screen observing it cannot tell the two sources apart. isSuccess is not checked: any
     * result with data is posted.
     */
    public void getCommentDetail(String commentid) {
        createRequest(
                ftApi.getCommentDetail(commentid)
        ).enqueue(new BaseCallBack<FtTestLineDetailResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<FtTestLineDetailResponse> result) {
                if (result != null && result.data != null) {
                    ftTestLineDetailResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }
}
