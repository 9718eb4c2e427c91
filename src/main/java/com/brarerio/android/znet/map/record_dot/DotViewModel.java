/*
 * Sends the dot-related server requests and hands each response to observers: a request method
 * enqueues a DotApi call through createRequest, and its callback writes the outcome into a
 * MutableLiveData field that views read through an instance getter or a static accessor taking the
 * view model. Paged queries keep a page counter per list, move it before the request and step it
 * back when a load-more fails; getMineDot and queryTrackDot share one counter and one list. The
 * upload methods first send local images through UploadImagesHelper and only then submit the dot
 * with the returned URLs, while the detail queries chain into verifyAddNetWork. mFilterDate links
 * setFilterDate, queryTrackDot and getDateSelection.
 */
package com.brarerio.android.znet.map.record_dot;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.DotApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.CategoryResponse;
import com.brarerio.android.znet.bean.CreateDotBean;
import com.brarerio.android.znet.bean.DotChangeRecordListResponse;
import com.brarerio.android.znet.bean.DotDetailBean;
import com.brarerio.android.znet.bean.DotTipResponse;
import com.brarerio.android.znet.bean.KeyValueBean;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.MineDotBean;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.bean.StringListResponseData;
import com.brarerio.android.znet.bean.VerifyAddNetworkResponse;
import com.brarerio.android.znet.bean.conflictPointValueBean;
import com.brarerio.android.znet.location.ZNetLocationManager;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.OsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DotViewModel extends BaseViewModel {
    private final String TAG = DotViewModel.class.getSimpleName();
    /**
     * API service created once in the constructor; every request method in the class goes through
     * it.
     */
    private final DotApi mApi;

    /**
     * Whole response of queryTrackDotDates, posted regardless of success; getDateSelection
     * searches its inner list for mFilterDate.
     */
    private final MutableLiveData<BaseResult<StringListResponseData>> mTrackDotDatesResult = new MutableLiveData<>();
    /**
     * Set to the created dot on success and to null on failure, so an observer can tell the two
     * apart.
     */
    private final MutableLiveData<MineDotBean.DataBean> mCreateDotResult = new MutableLiveData<>();
    /**
     * Written by both paging getMineDot overloads and by queryTrackDot, so an observer cannot tell
     * from the value alone which query produced a given page.
     */
    private final MutableLiveData<BaseListResult<List<MineDotBean.DataBean>>> mMineDotList = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<MineDotBean.DataBean>>> mPublishDotList = new MutableLiveData<>();
    /**
     * Filled only by getMyNetworkDotList, and only on a successful response.
     */
    private final MutableLiveData<List<MineDotBean.DataBean>> mNetworkDotList = new MutableLiveData<>();
    /**
     * Next page of the change-record list to request; reset to 1 on refresh, raised on load-more,
     * lowered again when a load-more fails.
     */
    private int dotChangeRecordPageNo = 1;
    private final MutableLiveData<BaseListResult<List<DotChangeRecordListResponse.DataBean>>> mDotChangeRecordList = new MutableLiveData<>();
    /**
     * Page counter shared by the paging getMineDot overloads and queryTrackDot; a load-more on one
     * continues from whatever page the other last reached.
     */
    private int mineDotPageNo = 1;
    /**
     * Page counter for getPublishDotList, moved and rolled back the same way as the other
     * counters.
     */
    private int publishDotPageNo = 1;
    /**
     * Receives the successful reply from releaseDot, completeDot, editReleaseDot and the
     * completion step of uploadImageAndCompleteDot, so one observer sees all of them.
     */
    private final MutableLiveData<MapResponseData> mCompleteDotResult = new MutableLiveData<>();
    /**
     * Shared by deleteDot and deleteReleaseDot; both post here only on success.
     */
    private final MutableLiveData<StringResponseData> mDeleteDotResult = new MutableLiveData<>();
    /**
     * Filled by the first two getDotDetail overloads and by getCommentDetail; the callback
     * overload of getDotDetail bypasses it.
     */
    private final MutableLiveData<MineDotBean.DataBean> mDotDetailResult = new MutableLiveData<>();
    private final MutableLiveData<CategoryResponse> mCategoryResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<VerifyAddNetworkResponse>> mVerifyAddNetworkResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mAddNetworkResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<DotTipResponse>> mDotTipResult = new MutableLiveData<>();
    private final MutableLiveData<StringResponseData> mPraiseData = new MutableLiveData<>();
    /**
     * Written by doComment on both success and failure, and by deleteCommentOrReply on success
     * only.
     */
    private final MutableLiveData<StringResponseData> mCommentData = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mSetUpdateDotRelevel = new MutableLiveData<>();
    /**
     * Holds the raw data object returned by find50mOpenPoint, null included.
     */
    private final MutableLiveData<conflictPointValueBean> mFind50mOpenPoint = new MutableLiveData<>();
    /**
     * Holds the whole result of deleteDotNetwork, success or not.
     */
    private final MutableLiveData<BaseResult> mDeleteDotNetwork = new MutableLiveData<>();
    /**筛选的日期*/
    private String mFilterDate;

    public DotViewModel() {
        // The service must exist before any request method runs, which is why it is built here and
        // kept in a final field.
        mApi = RequestUtils.createService(DotApi.class);
    }

    public MutableLiveData<BaseResult<VerifyAddNetworkResponse>> getVerifyAddNetworkResult() {
        return mVerifyAddNetworkResult;
    }

    public MutableLiveData<CategoryResponse> getCategoryResult() {
        return mCategoryResult;
    }

    public MutableLiveData<BaseResult<StringListResponseData>> getTrackDotDatesResult(){
        return mTrackDotDatesResult;
    }

    public MutableLiveData<MineDotBean.DataBean> getCreateDotResult() {
        return mCreateDotResult;
    }

    public MutableLiveData<MineDotBean.DataBean> getDotDetailResult() {
        return mDotDetailResult;
    }

    public MutableLiveData<BaseListResult<List<DotChangeRecordListResponse.DataBean>>> getDotChangeRecordList() {
        return mDotChangeRecordList;
    }

    public MutableLiveData<BaseListResult<List<MineDotBean.DataBean>>> getMineDotList() {
        return mMineDotList;
    }

    public MutableLiveData<BaseResult<DotTipResponse>> getDotTipResult() {
        return mDotTipResult;
    }

    public MutableLiveData<StringResponseData> getDeleteDotResult() {
        return mDeleteDotResult;
    }

    public MutableLiveData<BaseListResult<List<MineDotBean.DataBean>>> getPublishDotList() {
        return mPublishDotList;
    }

    public MutableLiveData<MapResponseData> getCompleteDotResult() {
        return mCompleteDotResult;
    }

    public MutableLiveData<List<MineDotBean.DataBean>> getNetworkDotList() {
        return mNetworkDotList;
    }

    /**
     * Submits a new dot; the loading text comes from a string resource and is cleared first thing
     * in the callback. fastDotFlg is sent to the server and also decides, when not empty, whether
     * the extra FAST_DOT event fires.
     */
    public void createDot(String location, double lat, double lng, String country, String cityname, String phone,
                          String network, String mode, String species, String description,String fastDotFlg) {
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));
        BaseCallBack<CreateDotBean> callBack = new BaseCallBack<CreateDotBean>(this) {
            @Override
            public void onResult(@NonNull BaseResult<CreateDotBean> result) {
                showLoading(false);
                // Failure covers a missing result, a missing data wrapper or a missing inner dot;
                // posting null lets observers end their waiting state.
                if (result == null || result.data == null || result.data.data == null) {
                    showToast(result.message);
                    getCreateDotResult().postValue(null);
                } else {
                    // On success two events go out before the value is posted, so listeners keyed
                    // on these names refresh alongside the observer of mCreateDotResult.
                    sendEvent("DOT_INFO_CHANGE", new BaseEvent<>("创建我的打点"));
                    sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                    // 极速打点时额外发送FAST_DOT事件
                    if (StringUtils.isNotEmptyString(fastDotFlg)) {
                        // Unlike the other events, which carry a text label, this one carries the
                        // created dot itself.
                        sendEvent("FAST_DOT", result.data.data);
                    }
                    getCreateDotResult().postValue(result.data.data);
                }
            }
        };
        createRequest(mApi.createDot(location, lat, lng, country, cityname, phone, network, mode, species, description,fastDotFlg)).enqueue(callBack);
    }

    /**
     * Asks for a conflicting point near the given coordinates; the result's data goes straight
     * into mFind50mOpenPoint with setValue, which LiveData only accepts on the main thread, and
     * nothing is checked or shown on failure.
     */
    public void find50mOpenPoint(String city,String country, Double lat, Double lng) {
        showLoading(true);
        createRequest(mApi.find50mOpenPoint(city, country, lat, lng)).enqueue(new BaseCallBack<conflictPointValueBean>(this) {
            @Override
            public void onResult(@NonNull BaseResult<conflictPointValueBean> result) {
                showLoading(false);
                mFind50mOpenPoint.setValue(result.data);
            }
        });

    }

    /**
     * Loads a page of the user's dots. The page number is moved before the request: refresh sets
     * it to 1, load-more raises it, e.g. from 2 to 3; if that load-more fails it is put back to 2,
     * so the next attempt asks for page 3 again.
     */
    public void getMineDot(int pageSize, boolean loadMore, String keywords) {
        if (loadMore) {
            ++mineDotPageNo;
        } else {
            mineDotPageNo = 1;
        }
        createRequest(mApi.queryMineDot(pageSize, mineDotPageNo, keywords)).enqueue(new BaseListCallBack<MineDotBean, List<MineDotBean.DataBean>>(this) {

            @Override
            public void onResult(BaseListResult<List<MineDotBean.DataBean>> result) {
                // Both branches post the result, so the observer gets a reply even on failure and
                // can check isSuccess itself; only the failure branch rolls back the page and
                // shows the message.
                if (result.isSuccess && result.listData != null) {
                    mineDotListLiveData(DotViewModel.this).postValue(result);
                } else {
                    mineDotListLiveData(DotViewModel.this).postValue(result);
                    if (loadMore) {
                        mineDotPageNo--;
                    }
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Pages through track dots filtered by mFilterDate, which is null when no date was set. It
     * uses the same counter and LiveData as getMineDot, so switching between the two should start
     * with a refresh.
     */
    public void queryTrackDot(int pageSize, boolean loadMore, String keywords) {
        if (loadMore) {
            ++mineDotPageNo;
        } else {
            mineDotPageNo = 1;
        }
        createRequest(mApi.queryTrackDot(pageSize, mineDotPageNo, keywords, mFilterDate)).enqueue(new BaseListCallBack<MineDotBean, List<MineDotBean.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<MineDotBean.DataBean>> result) {
                if (result.isSuccess && result.listData != null) {
                    mineDotListLiveData(DotViewModel.this).postValue(result);
                } else {
                    mineDotListLiveData(DotViewModel.this).postValue(result);
                    if (loadMore) {
                        mineDotPageNo--;
                    }
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Fetches the dates that have track dots; the full result is posted without any success check,
     * and getDateSelection later reads the list inside it.
     */
    public void queryTrackDotDates() {
        // Unlike the other requests, this callback is built without the view model argument.
        createRequest(mApi.queryTrackDateNum()).enqueue(new BaseCallBack<StringListResponseData>() {
            @Override
            public void onResult(@NonNull BaseResult<StringListResponseData> result) {
                trackDotDatesLiveData(DotViewModel.this).postValue(result);
            }
        });
    }

    /**
     * Same paging scheme as getMineDot but with its own counter, publishDotPageNo, and its own
     * LiveData, mPublishDotList.
     */
    public void getPublishDotList(int pageSize, boolean isLoadMore, String keywords) {
        if (isLoadMore) {
            ++publishDotPageNo;
        } else {
            publishDotPageNo = 1;
        }
        createRequest(mApi.queryPublishDot(pageSize, publishDotPageNo, keywords)).enqueue(new BaseListCallBack<MineDotBean, List<MineDotBean.DataBean>>(this) {

            @Override
            public void onResult(BaseListResult<List<MineDotBean.DataBean>> result) {
                if (result.isSuccess && result.listData != null) {
                    publishDotListLiveData(DotViewModel.this).postValue(result);
                } else {
                    publishDotListLiveData(DotViewModel.this).postValue(result);
                    if (isLoadMore){
                        publishDotPageNo--;
                    }
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Pages through change records with dotChangeRecordPageNo; only the page size and page number
     * are sent, no keyword.
     */
    public void getChangeDotRecordList(int pageSize, boolean isLoadMore) {
        if (isLoadMore) {
            ++dotChangeRecordPageNo;
        } else {
            dotChangeRecordPageNo = 1;
        }
        createRequest(mApi.queryChangeRecordList(pageSize, dotChangeRecordPageNo)).enqueue(new BaseListCallBack<DotChangeRecordListResponse, List<DotChangeRecordListResponse.DataBean>>(this) {

            @Override
            public void onResult(BaseListResult<List<DotChangeRecordListResponse.DataBean>> result) {
                if (result.isSuccess && result.listData != null) {
                    dotChangeRecordListLiveData(DotViewModel.this).postValue(result);
                } else {
                    dotChangeRecordListLiveData(DotViewModel.this).postValue(result);
                    if (isLoadMore) {
                        dotChangeRecordPageNo--;
                    }
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Publishes a dot. The network string is normalised first, then most fields are packed into
     * one JSON object while classify, phone and cPicurl go to the API as separate arguments; phone
     * is therefore sent both ways.
     */
    public void releaseDot(@NonNull String title, String location, double lat, double lng, String country,
                           String cityname, String phone, String network, String picurl, String picdescription,
                           String picurlsimple, String description, String classify, String species, String mode,
                           String dotid, String cPicurl, String relevel, String siteName, String linename,
                           String probp, String gate, String gatesite, String gateref
                           ) {
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));

        // Defaults to the caller's string; it is replaced only when a flat list can be regrouped
        // below.
        String networkJson = network;
        if (!TextUtils.isEmpty(network)) {
            List<KeyValueBean> keyValueBeans = new ArrayList<>();

            // 已是分组格式时保持原样
            try {
                // Parsing succeeds for a nested array, so networkJson stays as given; a flat array
                // of objects makes Gson throw JsonSyntaxException, which leads to the regrouping
                // path.
                List<List<KeyValueBean>> networkList = new Gson().fromJson(networkJson, new TypeToken<List<List<KeyValueBean>>>() {
                }.getType());
            } catch (JsonSyntaxException e1) {
                // 否则按单层列表解析后再分组
                try {
                    // A string that is neither a nested nor a flat array throws again here, is
                    // printed, and is sent unchanged.
                    List<KeyValueBean> dataList = new Gson().fromJson(networkJson, new TypeToken<List<KeyValueBean>>() {
                    }.getType());
                    if (dataList != null) {
                        keyValueBeans.addAll(dataList);
                    }

                    // 根据SIM卡标记网络
                    List<List<KeyValueBean>> datas = new ArrayList<>();
                    List<KeyValueBean> firstArray = new ArrayList<>();
                    List<KeyValueBean> secondArray = new ArrayList<>();
                    // With zero or one entry both groups stay empty, datas stays empty and the
                    // original string is kept.
                    if (keyValueBeans.size() > 1) {
                        firstArray = keyValueBeans;
                        // The split point is the first SIM key past position 0; a SIM key at
                        // position 0 does not split, since that entry opens the first group
                        // anyway.
                        int index = -1;
                        for (int i = 0; i < keyValueBeans.size(); i++) {
                            if (keyValueBeans.get(i).key.equals("SIM")) {
                                if (i > 0) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                        // Example: keys [SIM, A, SIM, B] give index 2, so groups [SIM, A] and
                        // [SIM, B]; with no later SIM key the whole list stays one group.
                        if (index > 0) {
                            // subList returns views of keyValueBeans; they are serialised right
                            // below, while the backing list is still unchanged.
                            firstArray = keyValueBeans.subList(0, index);
                            secondArray = keyValueBeans.subList(index, keyValueBeans.size());
                        }
                    }
                    if (!CommonUtils.isListEmpty(firstArray)) {
                        datas.add(firstArray);
                    }
                    if (!CommonUtils.isListEmpty(secondArray)) {
                        datas.add(secondArray);
                    }
                    if (!CommonUtils.isListEmpty(datas)) {
                        // The result looks like [[...],[...]] or [[...]], the nested format that
                        // the first parse above accepts.
                        networkJson = new Gson().toJson(datas);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }

        // Keys here are the server's field names; the map is serialised with Gson into the single
        // JSON argument of the releaseDot request.
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        // Numbers become text by string concatenation, e.g. 39.9 becomes "39.9".
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("location", "" + location);
        params.put("phone", "" + phone);
        params.put("country", country);
        // Drops every 市 character from the city name; cityname must not be null here.
        params.put("cityname", cityname.replace("市", ""));
        params.put("network", networkJson);
        params.put("picurlsimple", picurlsimple);
        params.put("picurl", picurl);
        params.put("picurlsimple", picurlsimple);
        params.put("description", description);
        // picdescription passes through StringUtils.handleString here, whereas editReleaseDot
        // sends it as given.
        params.put("picdescription", StringUtils.handleString(picdescription));
        params.put("dotid", dotid);
        params.put("species", species);
        params.put("mode", mode);
        params.put("relevel", relevel);
        params.put("sitename", siteName);
        params.put("linename", linename);
        params.put("probp", probp);
        params.put("gate", gate);
        params.put("gatesite", gatesite);
        params.put("gateref", gateref);


        // classify, phone and cPicurl travel as their own request arguments beside the JSON body.
        createRequest(mApi.releaseDot(classify, phone, new Gson().toJson(params), cPicurl)).enqueue(new BaseCallBack<MapResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<MapResponseData> result) {
                showLoading(false);
                // A reply without data shows the top-level message only when one exists; nothing
                // is posted, so the observer of mCompleteDotResult hears only of success.
                if (result == null || result.data == null) {
                    // 数据为空, 提示服务器错误信息。
                    if (!(result == null || StringUtils.isEmptyString(result.message))) {
                        showToast(result.message);
                    }
                } else {
                    // Success is read from the inner response, not the outer wrapper; a failed
                    // inner response shows its errmsg instead.
                    if (result.data.isSuccess()) {
                        sendEvent("publish_dot_info_change", new BaseEvent<>("对外发布点"));
                        sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                        getCompleteDotResult().postValue(result.data);
                    } else {
                        showToast(result.data.errmsg);
                    }
                }
            }
        });
    }

    /**
     * Saves changes to one of the user's own dots through a flat argument list rather than a JSON
     * body.
     */
    public void completeDot(String title, String location, double lat, double lng, String country,
                            String cityname, String phone, String network, String picurl, String picdescription,
                            String picurlsimple, String description, String oneself, String classify, String species,
                            String dotid, String cPicurl) {
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));

        // Empty country or city fall back to the values ZNetLocationManager last saved;
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(country)) {
            country = ZNetLocationManager.getInstance().getSaveCountry();
        }

        if (TextUtils.isEmpty(cityname)) {
            cityname = ZNetLocationManager.getInstance().getSaveCity();
        }

        createRequest(mApi.completeDot(title, location, lat, lng, country, cityname, phone, network, picurl, picdescription,
                picurlsimple, description, oneself, classify, species, dotid, cPicurl)).enqueue(new BaseCallBack<MapResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<MapResponseData> result) {
                        showLoading(false);
                        if (result == null || result.data == null) {
                            if (!(result == null || StringUtils.isEmptyString(result.message)))
                                showToast(result.message);
                        } else {
                            if (result.data.isSuccess()) {
                                sendEvent("DOT_INFO_CHANGE", new BaseEvent<>("编辑我打的点"));
                                sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                                getCompleteDotResult().postValue(result.data);
                            } else {
                                showToast(result.data.errmsg);
                            }
                        }
                    }
                });
    }

    /**
     * Deletes one of the user's dots without a loading indicator; on success it fires the same
     * DOT_INFO_CHANGE event that createDot and completeDot use, so my-dot lists can reload.
     */
    public void deleteDot(String id) {
        createRequest(mApi.deleteDot(id)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                if (result == null || result.data == null) {
                    if (!(result == null || StringUtils.isEmptyString(result.message)))
                        showToast(result.message);
                } else {
                    if (result.data.isSuccess()) {
                        sendEvent("DOT_INFO_CHANGE", new BaseEvent<>("删除我打的点"));
                        sendEvent("contribution_add_event", new BaseEvent<>("贡献添加更改"));
                        getDeleteDotResult().postValue(result.data);
                    } else {
                        showToast(result.data.errmsg);
                    }
                }
            }
        });
    }

    /**
     * Deletes a published dot, with backup sent alongside the id; on success it raises
     * publish_dot_info_change rather than DOT_INFO_CHANGE, and posts to the same mDeleteDotResult
     * as deleteDot.
     */
    public void deleteReleaseDot(String id, String backup) {
        showLoading(true, "正在提交");
        createRequest(mApi.deleteReleaseDot(id, backup)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                showLoading(false);
                if (result == null || result.data == null) {
                    if (!(result == null || StringUtils.isEmptyString(result.message)))
                        showToast(result.message);
                } else {
                    if (result.data.isSuccess()) {
                        sendEvent("publish_dot_info_change", new BaseEvent<>("删除我打的点"));
                        sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                        getDeleteDotResult().postValue(result.data);
                    } else {
                        showToast(result.data.errmsg);
                    }
                }
            }
        });
    }

    /**
     * Loads a dot's detail using "00" as the from value; the current position is sent longitude
     * first, then latitude, each as text.
     */
    public void getDotDetail(String id) {
        createRequest(mApi.getDotDetail(id, "00", String.valueOf(ZNetLocationManager.getInstance().getCurLatLng().longitude),
                String.valueOf(ZNetLocationManager.getInstance().getCurLatLng().latitude)))
                .enqueue(new BaseCallBack<DotDetailBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<DotDetailBean> result) {
                        // showLoading(false) runs here although this method does not turn loading
                        // on itself.
                        showLoading(false);
                        if (result == null || result.data == null || result.data.data == null) {
                            if (!(result == null || StringUtils.isEmptyString(result.message)))
                                showToast(result.message);
                        } else {
                            if (result.data.isSuccess()) {
                                getDotDetailResult().postValue(result.data.data);
                                if (result.data != null && result.data.data != null) {
                                    // A successful detail load is followed by a check of whether
                                    // networks can be added to this dot, keyed by dotid; an empty
                                    // dotid makes verifyAddNetWork return at once.
                                    verifyAddNetWork(result.data.data.dotid);
                                }
                            } else {
                                showToast(result.data.errmsg);
                            }
                        }
                    }
                });
    }

    public MutableLiveData<conflictPointValueBean> find50mOpenPoint() {
        return mFind50mOpenPoint;
    }

    public MutableLiveData<BaseResult> getAddNetworkResult() {
        return mAddNetworkResult;
    }

    /**
     * Removes a network record; the whole result, success or not, goes to mDeleteDotNetwork, so
     * the observer must check it.
     */
    public void deleteDotNetwork(String id) {
        showLoading(true);

        createRequest(mApi.deleteDotNetwork(id)).enqueue(new BaseCallBack<ResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ResponseData> result) {
                        showLoading(false);
                        deleteDotNetwork().setValue(result);
                    }
                });

    }
    public MutableLiveData<BaseResult> deleteDotNetwork() {
        return mDeleteDotNetwork;
    }

    public void addNetwork(String id, String networkJson) {
        //添加点网络
        if (id == null || networkJson == null) {
            // Both id and networkJson must be non-null; otherwise the call returns before the
            // loading indicator is shown, and nothing is posted.
            return;
        }

        showLoading(true, "正在添加");

        // OsUtils.getBand() is sent along with the network JSON; the observer receives the
        // unfiltered result.
        createRequest(mApi.addNetwork(id, networkJson, OsUtils.getBand())).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                showLoading(false);
                mAddNetworkResult.setValue(result);
            }
        });
    }

    /**
     * Same as the first getDotDetail but with a caller-chosen from value and a fallback id for the
     * follow-up check.
     */
    public void getDotDetail(String id, String from) {
        createRequest(mApi.getDotDetail(id, from, String.valueOf(ZNetLocationManager.getInstance().getCurLatLng().longitude),
                String.valueOf(ZNetLocationManager.getInstance().getCurLatLng().latitude)))
                .enqueue(new BaseCallBack<DotDetailBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<DotDetailBean> result) {
                        showLoading(false);
                        if (result == null || result.data == null || result.data.data == null) {
                            if (!(result == null || StringUtils.isEmptyString(result.message)))
                                showToast(result.message);
                        } else {
                            if (result.data.isSuccess()) {
                                getDotDetailResult().postValue(result.data.data);
                                if (result.data != null && result.data.data != null) {
                                    // Falls back to the record's own id when dotid is null or
                                    // empty, e.g. dotid "" and id "42" checks "42".
                                    String verifyId = TextUtils.isEmpty(result.data.data.dotid) ? result.data.data.id : result.data.data.dotid;
                                    verifyAddNetWork(verifyId);
                                }
                            } else {
                                showToast(result.data.errmsg);
                            }
                        }
                    }
                });
    }

    /**
     * Reports to a caller-supplied callback instead of mDotDetailResult; missing data and a
     * non-success reply both reach callback.onError with the same fixed text, and the server
     * message is not passed on.
     */
    public void getDotDetail(String id, final CommonCallback<MineDotBean.DataBean> callback) {
        createRequest(mApi.getDotDetail(id, "00", String.valueOf(ZNetLocationManager.getInstance().getCurLatLng().longitude),
                String.valueOf(ZNetLocationManager.getInstance().getCurLatLng().latitude)))
                .enqueue(new BaseCallBack<DotDetailBean>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<DotDetailBean> result) {
                        showLoading(false);
                        if (result == null || result.data == null || result.data.data == null) {
                            callback.onError("getDotDetail error");
                        } else {
                            if (result.data.isSuccess()) {
                                callback.onSuccess(result.data.data);
                                if (result.data != null && result.data.data != null) {
                                    verifyAddNetWork(result.data.data.dotid);
                                }
                            } else {
                                callback.onError("getDotDetail error");
                            }
                        }
                    }
                });
    }

    /**
     * Loads categories for a country; only a successful inner response reaches mCategoryResult.
     */
    public void getCategory(String country) {
        showLoading(true);
        createRequest(mApi.getCategory(country)).enqueue(new BaseCallBack<CategoryResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<CategoryResponse> result) {
                showLoading(false);
                if (result == null || result.data == null) {
                    if (!(result == null || StringUtils.isEmptyString(result.message)))
                        showToast(result.message);
                } else {
                    if (result.data.isSuccess()) {
                        getCategoryResult().postValue(result.data);
                    } else {
                        showToast(result.data.errmsg);
                    }
                }
            }
        });
    }

    /**
     * Checks whether networks may be added to a dot at the current position; an empty id returns
     * before any request, otherwise the whole result, success or not, is set on
     * mVerifyAddNetworkResult. The detail loaders call it after each successful load.
     */
    public void verifyAddNetWork(String id) {
        if (StringUtils.isEmptyString(id)) return;
        createRequest(mApi.verifyCanAddNetwork(id, String.valueOf(ZNetLocationManager.getInstance().getCurLatLng().longitude),
                String.valueOf(ZNetLocationManager.getInstance().getCurLatLng().latitude)))
                .enqueue(new BaseCallBack<VerifyAddNetworkResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<VerifyAddNetworkResponse> result) {
                        //验证该点是否能添加网络
                        mVerifyAddNetworkResult.setValue(result);
                    }
                });
    }

    /**
     * Fetches tip data for a type. A non-success inner response is dropped without a toast, so the
     * observer only hears of success.
     */
    public void getDotTip(String type) {
        createRequest(mApi.getDotTipsInfo(type)).enqueue(new BaseCallBack<DotTipResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<DotTipResponse> result) {
                if (result == null || result.data == null) {
                    if (!(result == null || StringUtils.isEmptyString(result.message)))
                        showToast(result.message);
                } else {
                    if (result.data.isSuccess()) {
                        getDotTipResult().postValue(result);
                    }
                }
            }
        });
    }

    public MutableLiveData<StringResponseData> getPraiseData() {
        return mPraiseData;
    }

    public MutableLiveData<StringResponseData> getCommentData() {
        return mCommentData;
    }

    /**
     * Deletes a comment or reply, with "01" sent as a fixed second argument. Only success posts to
     * mCommentData, carrying the server's data.
     */
    public void deleteCommentOrReply(String id) {
        showLoading(true);
        createRequest(mApi.deleteCommentOrReplay(id, "01")).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                showLoading(false);
                if (result.isSuccess) {
                    getCommentData().postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Sends a praise action with the flags passed through untouched; success posts the returned
     * data to mPraiseData.
     */
    public void doPraise(String eventid, String source, String delflg, String fromflg, String type, String contributionid) {
        createRequest(mApi.doPraise(eventid, source, delflg, fromflg, type, contributionid)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                if (result.isSuccess) {
                    getPraiseData().postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Posts a comment or reply; all twelve arguments go to the server as given.
     */
    public void doComment(String tocommentid, String eventid, String source, String level, String anonymousflg, String commentcontent
            , String privateflg, String touid, String toreplyid, String fromflg, String type, String contributionid) {
        createRequest(mApi.doComment(tocommentid, eventid, source, level, anonymousflg, commentcontent
                , privateflg, touid, toreplyid, fromflg, type, contributionid)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                if (result.isSuccess) {
                    getCommentData().postValue(result.data);
                } else {
                    // Failure also posts, with whatever data came back, possibly null, so an
                    // observer waiting on mCommentData is released either way; the toast carries
                    // the reason.
                    getCommentData().postValue(result.data);
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Loads a comment's detail into the same mDotDetailResult used by getDotDetail, so both feed
     * one observer; unlike getDotDetail it does not chain into verifyAddNetWork.
     */
    public void getCommentDetail(String id) {
        createRequest(mApi.getCommentDetail(id)).enqueue(new BaseCallBack<DotDetailBean>(this) {
            @Override
            public void onResult(@NonNull BaseResult<DotDetailBean> result) {
                showLoading(false);
                if (result == null || result.data == null || result.data.data == null) {
                    showToast(result.message);
                } else {
                    getDotDetailResult().postValue(result.data.data);
                }
            }
        });
    }

    public MutableLiveData<BaseResult> getUpdateDotRelevel() {
        return mSetUpdateDotRelevel;
    }

    /**
     * Sends the dot's new level, reduced to one of three codes; relevel must be non-null because
     * equals is called on it.
     */
    public void setUpdateDotRelevel(String ID, String relevel) {

        // "01"、"02"原样提交，其余一律按"03"
        String relevelStr = "01";
        // Trace: "01" stays "01"; "02" fails the first test, becomes "02" and stays; "05" or ""
        // fails both tests and becomes "03".
        if (!relevel.equals("01")) {
            relevelStr = "02";
            if (!relevel.equals("02")) {
                relevelStr = "03";
            }
        }

        createRequest(mApi.setUpdateDotRelevel(ID, relevelStr)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                getUpdateDotRelevel().setValue(result);

            }
        });
    }

    /**
     * Uploads the picked images, then completes the dot with the returned URLs. The loading
     * indicator stays on across both steps and is turned off by whichever callback ends the chain.
     */
    public void uploadImageAndCompleteDot(String address, String addressdetail, double lat, double lng, String province,
                                          String city, String phone, String network, String picdescription, String description,
                                          String oneself, String classify, String dotId, String species, List<PicVideoData> picVideoDataList) {

        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));

        // Entries without an image path are skipped.
        List<String> imgPathList = new ArrayList<>();
        for (PicVideoData picVideoData : picVideoDataList) {
            if (!TextUtils.isEmpty(picVideoData.imgPath)) {
                imgPathList.add(picVideoData.imgPath);
            }
        }

        UploadImagesHelper.getInstance().uploadImages(imgPathList, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onSuccess(List<String> imgUrlList) {
                // The joined URLs, e.g. "u1,u2", are sent both as picurl and as picurlsimple, and
                // cPicurl is null. The API is called directly, so completeDot's country and city
                // fallback does not apply, and only DOT_INFO_CHANGE is raised on success.
                String imgUrl = CommonUtils.listToString(imgUrlList, ",");
                createRequest(mApi.completeDot(address, addressdetail, lat, lng, province, city, phone, network, imgUrl,
                        picdescription, imgUrl, description, oneself, classify, species, dotId, null)).enqueue(new BaseCallBack<MapResponseData>(DotViewModel.this) {
                    @Override
                    public void onResult(@NonNull BaseResult<MapResponseData> result) {
                        showLoading(false);
                        if (result == null || result.data == null) {
                            if (!(result == null || StringUtils.isEmptyString(result.message)))
                                showToast(result.message);
                        } else {
                            if (result.data.isSuccess()) {
                                sendEvent("DOT_INFO_CHANGE", new BaseEvent<>("编辑我打的点"));
                                getCompleteDotResult().postValue(result.data);
                            } else {
                                showToast(result.data.errmsg);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(String msg) {
                showLoading(false);
                showToast(msg);
            }
        });
    }

    /**
     * Uploads images, then publishes the dot through releaseDot. If no entry has an image path,
     * defaultImagePath is uploaded instead when it is not empty; which case applied decides which
     * releaseDot argument receives the URLs.
     */
    public void uploadImageAndReleaseDot(String relevel, String address, String addressdetail, double lat, double lng, String province, String city,
                                         String phone, String network, String picdescription, String description,
                                         String classify, String dotId, String species, String mode, List<PicVideoData> picVideoDataList,
                                         String defaultImagePath, String oldSiteContent, String oldLaneContent, String probp, String entrustPhone, String oldEntrust, String entrustReason) {

        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));

        List<String> imgPathList = new ArrayList<>();
        // imgList records the picked entries, so after the upload it tells picked images apart
        // from the default image.
        List<PicVideoData> imgList = new ArrayList<>();
        for (PicVideoData picVideoData : picVideoDataList) {
            if (!TextUtils.isEmpty(picVideoData.imgPath)) {
                imgPathList.add(picVideoData.imgPath);
                imgList.add(picVideoData);
            }
        }
        if (CommonUtils.isListEmpty(imgPathList)) {
            if (!StringUtils.isEmptyString(defaultImagePath)) {
                imgPathList.add(defaultImagePath);
            }
        }

        UploadImagesHelper.getInstance().uploadImages(imgPathList, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onSuccess(List<String> imgUrlList) {
                String imgUrl = null;
                String vidUrl = "";
                // Picked images: URLs go to picurl and picurlsimple and cPicurl stays null.
                // Default image only: its URL goes to cPicurl and the other two are "".
                if (!imgList.isEmpty()) {
                    vidUrl = CommonUtils.listToString(imgUrlList, ",");
                } else {
                    imgUrl = CommonUtils.listToString(imgUrlList, ",");
                }

                // Arguments map by position onto releaseDot: address to title, addressdetail to
                // location, province to country, city to cityname, oldSiteContent to siteName,
                // oldLaneContent to linename, entrustPhone to gate, oldEntrust to gatesite and
                // entrustReason to gateref. releaseDot turns the loading indicator on again and
                // off in its callback.
                releaseDot(address, addressdetail, lat, lng, province, city, phone, network, vidUrl, picdescription, vidUrl,
                        description, classify, species, mode, dotId, imgUrl, relevel, oldSiteContent, oldLaneContent, probp,
                        entrustPhone, oldEntrust, entrustReason);
            }

            @Override
            public void onError(String msg) {
                showLoading(false);
                showToast(msg);
            }
        });
    }

    /**
     * Same upload-then-submit flow as uploadImageAndReleaseDot, ending in editReleaseDot; this
     * parameter list has mode before dotId and species last, and the call below passes them in
     * editReleaseDot's order.
     */
    public void uploadImageAndEditReleaseDot(String relevel, String address, String addressdetail, double lat, double lng, String province, String city,
                                             String phone, String network, String picdescription, String description,
                                             String classify, String mode, String dotId, String species, List<PicVideoData> picVideoDataList,
                                             String defaultImagePath, String oldSiteContent, String oldLaneContent, String probp, String entrustPhone, String oldEntrust, String entrustReason) {

        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));

        List<String> imgPathList = new ArrayList<>();
        List<PicVideoData> imgList = new ArrayList<>();
        for (PicVideoData picVideoData : picVideoDataList) {
            if (!TextUtils.isEmpty(picVideoData.imgPath)) {
                imgPathList.add(picVideoData.imgPath);
                imgList.add(picVideoData);
            }
        }
        if (CommonUtils.isListEmpty(imgPathList)) {
            if (!StringUtils.isEmptyString(defaultImagePath)) {
                imgPathList.add(defaultImagePath);
            }
        }

        UploadImagesHelper.getInstance().uploadImages(imgPathList, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onSuccess(List<String> imgUrlList) {
                String imgUrl = null;
                String vidUrl = "";
                if (!imgList.isEmpty()) {
                    vidUrl = CommonUtils.listToString(imgUrlList, ",");
                } else {
                    imgUrl = CommonUtils.listToString(imgUrlList, ",");
                }
                // Same positional mapping as in uploadImageAndReleaseDot, onto editReleaseDot's
                // parameters.
                editReleaseDot(address, addressdetail, lat, lng, province, city, phone, network, vidUrl, picdescription, vidUrl,
                        description, classify, species, mode, dotId, imgUrl, relevel, oldSiteContent, oldLaneContent, probp,
                        entrustPhone, oldEntrust, entrustReason);
            }

            @Override
            public void onError(String msg) {
                showLoading(false);
                showToast(msg);
            }
        });
    }

    /**
     * Edits a published dot. The parameters match releaseDot, but network is sent without
     * regrouping, picdescription without handleString, phone only inside the JSON, and mode is
     * left out when empty.
     */
    public void editReleaseDot(@NonNull String title, String location, double lat, double lng, String country,
                               String cityname, String phone, String network, String picurl, String picdescription,
                               String picurlsimple, String description, String classify, String species, String mode,
                               String dotid, String cpicurl, String relevel, String siteName, String linename,
                               String probp, String gate, String gatesite, String gateref) {
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));


        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("lat", lat + "");
        params.put("lng", lng + "");
        params.put("location", "" + location);
        params.put("phone", "" + phone);
        params.put("country", country);
        // Same rule as in releaseDot: every 市 character is removed, and cityname must be non-null.
        params.put("cityname", cityname.replace("市", ""));
        params.put("network", network);
        params.put("picurlsimple", picurlsimple);
        params.put("picurl", picurl);
        params.put("description", description);
        params.put("picdescription", picdescription);
        params.put("dotid", dotid);
        params.put("species", species);
        // mode 为空时不提交
        if (!TextUtils.isEmpty(mode)) {
            params.put("mode", mode);
        }
        params.put("relevel", relevel);
        params.put("sitename", siteName);
        params.put("linename", linename);
        params.put("probp", probp);
        params.put("gate", gate);
        params.put("gatesite", gatesite);
        params.put("gateref", gateref);

        // Unlike releaseDot, only classify and cpicurl go beside the JSON body.
        createRequest(mApi.editReleaseDot(classify, new Gson().toJson(params), cpicurl)).enqueue(new BaseCallBack<MapResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<MapResponseData> result) {
                showLoading(false);
                if (result == null || result.data == null) {
                    if (!(result == null || StringUtils.isEmptyString(result.message)))
                        showToast(result.message);
                } else {
                    if (result.data.isSuccess()) {
                        // 事件携带返回的dotid
                        BaseEvent baseEvent = new BaseEvent<>("编辑对外发布点");
                        // The event carries the dotid from the reply map so listeners can tell
                        // which dot changed; this needs result.data.data to be present.
                        baseEvent.setData(result.data.data.get("dotid"));
                        sendEvent("publish_dot_info_change", baseEvent);
                        sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                        getCompleteDotResult().postValue(result.data);
                    } else {
                        showToast(result.data.errmsg);
                    }
                }
            }
        });
    }

    /**
     * Stores the date and reloads track dots from page 1 with 20 per page and no keyword; passing
     * null removes the date filter for that reload.
     */
    public void setFilterDate(String date) {
        this.mFilterDate = date;
        queryTrackDot(20,false,null);
    }

    public String getFilterDate() {
        return mFilterDate;
    }

    /**
     * Gives the position of the filter date in the loaded date list. Returns -1 when no date is
     * set, when the dates have not loaded, or when the date is absent from the list, since indexOf
     * returns -1 then.
     */
    public int getDateSelection() {
        if (mFilterDate == null){
            return -1;
        }
        if (getTrackDotDatesResult().getValue() == null || getTrackDotDatesResult().getValue().data == null || getTrackDotDatesResult().getValue().data.data == null) {
            return -1;
        }
        return getTrackDotDatesResult().getValue().data.data.indexOf(mFilterDate);
    }

    /**
     * Paging getMineDot that also sends city and country; it shares mineDotPageNo and mMineDotList
     * with the other paging queries.
     */
    public void getMineDot(int pageSize, boolean loadMore, String keywords, String city, String country) {
        if (loadMore) {
            ++mineDotPageNo;
        } else {
            mineDotPageNo = 1;
        }
        createRequest(mApi.queryMineDot(pageSize, mineDotPageNo, keywords, city, country)).enqueue(new BaseListCallBack<MineDotBean, List<MineDotBean.DataBean>>(this) {

            @Override
            public void onResult(BaseListResult<List<MineDotBean.DataBean>> result) {
                if (result.isSuccess && result.listData != null) {
                    mineDotListLiveData(DotViewModel.this).postValue(result);
                } else {
                    mineDotListLiveData(DotViewModel.this).postValue(result);
                    if (loadMore) {
                        mineDotPageNo--;
                    }
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * One-shot variant: always requests page 1, leaves mineDotPageNo untouched, and reports
     * through the callback; success passes listData even when it is null.
     */
    public void getMineDot(int pageSize, String keywords, String city, String country, final CommonCallback<List<MineDotBean.DataBean>> callback) {
        createRequest(mApi.queryMineDot(pageSize, 1, keywords, city, country)).enqueue(new BaseListCallBack<MineDotBean, List<MineDotBean.DataBean>>(this) {

            @Override
            public void onResult(BaseListResult<List<MineDotBean.DataBean>> result) {
                if (result.isSuccess) {
                    callback.onSuccess(result.listData);
                } else {
                    callback.onError(result.message);
                }
            }
        });
    }

    /**
     * Loads the dots that already have networks for the given id; only a successful result is
     * posted, and just its inner list goes to mNetworkDotList.
     */
    public void getMyNetworkDotList(String id) {
        createRequest(mApi.getMyDotExistNetwork(id)).enqueue(new BaseCallBack<MineDotBean>(this) {
            @Override
            public void onResult(@NonNull BaseResult<MineDotBean> result) {
                if (result.isSuccess){
                    networkDotListLiveData(DotViewModel.this).postValue(result.data.data);
                }
            }
        });
    }

    /**
     * The static accessors below return the same private fields as the instance getters, letting
     * code that holds a view model reach them; several callbacks in this class post through them.
     */
    public static MutableLiveData<MineDotBean.DataBean> createDotLiveData(DotViewModel viewModel){
        return viewModel.mCreateDotResult;
    }

    public static MutableLiveData<BaseListResult<List<DotChangeRecordListResponse.DataBean>>> dotChangeRecordListLiveData(DotViewModel viewModel){
        return viewModel.mDotChangeRecordList;
    }

    public static MutableLiveData<BaseListResult<List<MineDotBean.DataBean>>> mineDotListLiveData(DotViewModel viewModel){
        return viewModel.mMineDotList;
    }

    public static MutableLiveData<BaseListResult<List<MineDotBean.DataBean>>> publishDotListLiveData(DotViewModel viewModel){
        return viewModel.mPublishDotList;
    }

    public static MutableLiveData<List<MineDotBean.DataBean>> networkDotListLiveData(DotViewModel viewModel) {
        return viewModel.mNetworkDotList;
    }

    public static MutableLiveData<MapResponseData> completeDotLiveData(DotViewModel viewModel){
        return viewModel.mCompleteDotResult;
    }

    public static MutableLiveData<StringResponseData> deleteDotLiveData(DotViewModel viewModel){
        return viewModel.mDeleteDotResult;
    }

    public static MutableLiveData<MineDotBean.DataBean> dotDetailLiveData(DotViewModel viewModel){
        return viewModel.mDotDetailResult;
    }

    public static MutableLiveData<CategoryResponse> categoryLiveData(DotViewModel viewModel) {
        return viewModel.mCategoryResult;
    }

    public static MutableLiveData<BaseResult<VerifyAddNetworkResponse>> verifyAddNetworkLiveData(DotViewModel viewModel){
        return viewModel.mVerifyAddNetworkResult;
    }

    public static MutableLiveData<BaseResult> addNetworkLiveData(DotViewModel viewModel){
        return viewModel.mAddNetworkResult;
    }

    public static MutableLiveData<BaseResult<StringListResponseData>> trackDotDatesLiveData(DotViewModel viewModel){
        return viewModel.mTrackDotDatesResult;
    }

    public static MutableLiveData<BaseResult<DotTipResponse>> dotTipLiveData(DotViewModel viewModel){
        return viewModel.mDotTipResult;
    }

    public static MutableLiveData<StringResponseData> praiseLiveData(DotViewModel viewModel){
        return viewModel.mPraiseData;
    }

    public static MutableLiveData<StringResponseData> commentLiveData(DotViewModel viewModel){
        return viewModel.mCommentData;
    }

    public static MutableLiveData<BaseResult> updateDotRelevelLiveData(DotViewModel viewModel){
        return viewModel.mSetUpdateDotRelevel;
    }

    public static MutableLiveData<conflictPointValueBean> find50mOpenPointLiveData(DotViewModel viewModel){
        return viewModel.mFind50mOpenPoint;
    }

    public static MutableLiveData<BaseResult> deleteDotNetworkLiveData(DotViewModel viewModel){
        return viewModel.mDeleteDotNetwork;
    }

    /**
     * Overwrites the shared mine/track page counter and returns the new value; the next load-more
     * then requests pageNo + 1.
     */
    public static int setMineDotPageNo(DotViewModel viewModel, int pageNo){
        viewModel.mineDotPageNo = pageNo;
        return pageNo;
    }

    /**
     * Post-decrement: returns the page before lowering it, e.g. 3 is returned and the counter
     * becomes 2.
     */
    public static int decrementPublishDotPageNo(DotViewModel viewModel){
        return viewModel.publishDotPageNo--;
    }

    /**
     * Same post-decrement behaviour for the change-record counter: the old value is returned.
     */
    public static int decrementDotChangeRecordPageNo(DotViewModel viewModel){
        return viewModel.dotChangeRecordPageNo--;
    }

    /**
     * Exposes the API service so callers can issue DotApi calls of their own.
     */
    public static DotApi dotApiOf(DotViewModel viewModel){
        return viewModel.mApi;
    }
}
