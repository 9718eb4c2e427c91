/*
 * Drives the work-log screens. Each public method starts one request through WorkLogApi, and its
 * callback either posts the outcome into one of the LiveData fields the getters expose or shows a
 * toast. The four paged lists follow one pattern. A per-list page counter is reset or advanced
 * before the call, page one first replays a JSON list read from PreferenceUtil, and a failed
 * load-more rolls the counter back. Write, edit, draft-save and both delete methods send an event
 * under the shared key work_log_change_event. The uploadImagesAnd methods upload pictures first,
 * then pass the returned URLs to the matching write, edit or draft method, whose callback closes
 * the loader they opened.
 */
package com.brarerio.android.znet.ftutil.work_log;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.WorkLogApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.base.cache_config.CacheConfig;
import com.brarerio.android.znet.bean.AllLogSummaryBean;
import com.brarerio.android.znet.bean.ExactDayWorkLogListResponse;
import com.brarerio.android.znet.bean.MapResponseData;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.bean.StaffWorkLogListResponse;
import com.brarerio.android.znet.bean.UnpubWorkLogListResponse;
import com.brarerio.android.znet.bean.WorkLogAuthorityResponse;
import com.brarerio.android.znet.bean.WorkLogCustomerResponse;
import com.brarerio.android.znet.bean.WorkLogDetailResponse;
import com.brarerio.android.znet.bean.WorkLogPersonListResponse;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.CommonUtils;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one LiveData per kind of result plus four page counters. Every request callback except the
 * one in queryAllLogSummary is created with this view model passed in.
 */
public class WorkLogViewModel extends BaseViewModel {

    /**
     * Built once in the constructor; every request method in this class reads this field, so
     * reassigning it changes which service all later calls use.
     */
    public com.brarerio.android.znet.api.WorkLogApi workLogApi;

    /**
     * Receives both the cached first page and server pages of the person list, always one page per
     * value rather than an accumulated list.
     */
    private final androidx.lifecycle.MutableLiveData<com.common.android.applib.base.BaseListResult<java.util.List<com.brarerio.android.znet.bean.WorkLogPersonListResponse.ListBean>>> mWorkLogPersonList = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Starts at 1. It is reset to 1 on refresh and incremented before a load-more is sent, so it
     * names the page being requested, not the last page received.
     */
    private int mWorkLogPersonListPageNo = 1;

    private final androidx.lifecycle.MutableLiveData<com.common.android.applib.base.BaseResult<com.brarerio.android.znet.bean.AllLogSummaryBean>> mAllLogSummary = new androidx.lifecycle.MutableLiveData<>();

    private final androidx.lifecycle.MutableLiveData<com.common.android.applib.base.BaseListResult<java.util.List<com.brarerio.android.znet.bean.UnpubWorkLogListResponse.ListBean>>> mUnpubLogList = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Same counter rules as the person list: reset to 1 on refresh, raised before a load-more,
     * lowered again only after a failed load-more.
     */
    private int mUnpubLogListPageNo = 1;

    private final androidx.lifecycle.MutableLiveData<com.common.android.applib.base.BaseListResult<java.util.List<com.brarerio.android.znet.bean.ExactDayWorkLogListResponse.ListBean>>> mExactDayWorkLog = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Same counter rules as the other lists; it is shared by every date, so switching dates needs
     * a refresh call to start again at 1.
     */
    private int mExactDayLogPageNo = 1;

    private final androidx.lifecycle.MutableLiveData<com.common.android.applib.base.BaseListResult<java.util.List<com.brarerio.android.znet.bean.StaffWorkLogListResponse.ListBean>>> mStaffWorkLog = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Same counter rules as the other lists; it is shared by every uid, so switching staff needs a
     * refresh call to start again at 1.
     */
    private int mStaffWorkLogPageNo = 1;


    private final androidx.lifecycle.MutableLiveData<com.common.android.applib.base.BaseListResult<java.util.List<com.brarerio.android.znet.bean.WorkLogCustomerResponse.DataBean>>> mWorkLogCustomer = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Holds only the inner ResponseData of a write, not the wrapping BaseResult, and receives a
     * value only when that data reports success.
     */
    private final androidx.lifecycle.MutableLiveData<com.common.android.applib.base.ResponseData> mWriteWorkLog = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Edit outcomes arrive as MapResponseData and are posted only when the data's own isSuccess()
     * is true.
     */
    private final androidx.lifecycle.MutableLiveData<com.brarerio.android.znet.bean.MapResponseData> mEditLog = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Filled by saveLogDraft under the same success rule as the edit result.
     */
    private final androidx.lifecycle.MutableLiveData<com.brarerio.android.znet.bean.MapResponseData> mLogDraft = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Shared by queryWorkLogDetail and queryWorkLogDraft, so an observer cannot tell from this
     * LiveData alone which request produced a value.
     */
    private final androidx.lifecycle.MutableLiveData<com.common.android.applib.base.BaseResult<com.brarerio.android.znet.bean.WorkLogDetailResponse>> mWorkLogDetail = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Receives the StringResponseData of a successful deleteWorkLog; failures are toasted, not
     * posted.
     */
    private final androidx.lifecycle.MutableLiveData<com.brarerio.android.znet.mine.StringResponseData> mDeleteResult = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Receives the StringResponseData of a successful deleteWorkLogDraft; failures are toasted,
     * not posted.
     */
    private final androidx.lifecycle.MutableLiveData<com.brarerio.android.znet.mine.StringResponseData> mDeleteDraftResult = new androidx.lifecycle.MutableLiveData<>();

    /**
     * Posted the whole BaseResult, not just its data, after a successful authority query.
     */
    private final androidx.lifecycle.MutableLiveData<BaseResult<WorkLogAuthorityResponse>> WorkLogAuthority = new MutableLiveData<>();

    /**
     * RequestUtils.createService builds the WorkLogApi proxy used by every request method below.
     */
    public WorkLogViewModel() {
        super();
        this.workLogApi = RequestUtils.createService(WorkLogApi.class);
    }

    /**
     * Sends the edit for log id with the same location, picture and content fields that
     * WriteWorkLog takes. uploadImagesAndEditWorkLog passes picurl and picurlsimple as
     * comma-joined URL strings.
     */
    public void EditWorkLog(String id, double lng, double lat, String address, String city, String country, String district, String province, String picurl,
                            String picurlsimple, String content, String firstparty, String scompanyid,
                            String groupid, String oneself) {

        createRequest(workLogApi.editWorkLog(id, lng, lat, address, city, country, district, province, picurl,
                picurlsimple, content, firstparty, scompanyid, groupid, oneself)).enqueue(new BaseCallBack<MapResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<MapResponseData> result) {
                // Runs on every outcome, so it also closes the loader opened by
                // uploadImagesAndEditWorkLog.
                showLoading(false);

                // Success here means the inner result.data.isSuccess(), not result.isSuccess as in
                // the query methods. If data is null and the message is blank, nothing is posted
                // and no toast appears.
                if (result != null && result.data != null) {
                    if (result.data.isSuccess()) {
                        // The write, edit, draft-save and both delete methods send this same event
                        // key; only the label string differs.
                        sendEvent("work_log_change_event", new BaseEvent("编辑工作日志"));
                        getEditLogResult().postValue(result.data);
                    } else {
                        showToast(result.data.errmsg);
                    }
                } else if (result != null && !StringUtils.isEmptyString(result.message)) {
                    showToast(result.message);
                }

            }
        });

    }

    /**
     * Creates a new log, so no id is sent. The callback matches EditWorkLog except for the
     * ResponseData type and the LiveData it posts to.
     */
    public void WriteWorkLog(double lng, double lat, String address, String city, String country, String district, String province, String picurl,
                             String picurlsimple, String content, String firstparty, String scompanyid,
                             String groupid, String oneself) {

        createRequest(workLogApi.writeWorkLog(lng, lat, address, city, country, district, province, picurl,
                picurlsimple, content, firstparty, scompanyid, groupid, oneself)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                // Closes the loader opened by uploadImagesAndWriteWorkLog, whatever the outcome.
                showLoading(false);

                if (result != null && result.data != null) {
                    if (result.data.isSuccess()) {
                        sendEvent("work_log_change_event", new BaseEvent("创建提交工作日志"));
                        getWriteLogResult().postValue(result.data);
                    } else {
                        showToast(result.data.errmsg);
                    }
                } else if (result != null && !StringUtils.isEmptyString(result.message)) {
                    showToast(result.message);
                }

            }
        });

    }

    /**
     * The request is marked successful only when both result.isSuccess holds and data is present.
     * Any other outcome shows result.message as a toast, with no emptiness check on the message.
     */
    public void deleteWorkLog(String id) {
        // The loader opens before the request, and the callback here hides it.
        showLoading(true, MyApplication.getContext().getString(R.string.deleting));
        createRequest(workLogApi.deleteWorkLog(id)).enqueue(new BaseCallBack<StringResponseData>(this) {

            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                showLoading(false);

                if (result.isSuccess && result.data != null) {
                    sendEvent("work_log_change_event", new BaseEvent("删除工作日志"));
                    getDeleteResult().postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });

    }

    /**
     * Sends no id and neither opens nor closes the loader. The callback follows the same success
     * rule as deleteWorkLog.
     */
    public void deleteWorkLogDraft() {
        createRequest(workLogApi.deleteWorkLogDraft()).enqueue(new BaseCallBack<StringResponseData>(this) {

            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {

                if (result.isSuccess && result.data != null) {
                    sendEvent("work_log_change_event", new BaseEvent("删除工作日志草稿"));
                    getDeleteDraftResult().postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });


    }

    /**
     * The getters hand out the MutableLiveData itself, so callers can both observe and post. The
     * request methods also post through these getters rather than through the fields.
     */
    public MutableLiveData<BaseResult<AllLogSummaryBean>> getAllLogSummary() {
        return mAllLogSummary;
    }

    public MutableLiveData<StringResponseData> getDeleteDraftResult() {
        return mDeleteDraftResult;
    }

    public MutableLiveData<StringResponseData> getDeleteResult() {
        return mDeleteResult;
    }

    public MutableLiveData<MapResponseData> getEditLogResult() {
        return mEditLog;
    }

    public MutableLiveData<BaseListResult<List<ExactDayWorkLogListResponse.ListBean>>> getExactDayWorkLog() {
        return mExactDayWorkLog;
    }

    public MutableLiveData<MapResponseData> getSaveLogDraftResult() {
        return mLogDraft;
    }

    public MutableLiveData<BaseListResult<List<StaffWorkLogListResponse.ListBean>>> getStaffWorkLog() {
        return mStaffWorkLog;
    }

    public MutableLiveData<BaseListResult<List<UnpubWorkLogListResponse.ListBean>>> getUnpubLogListResult() {
        return mUnpubLogList;
    }

    public MutableLiveData<BaseResult<WorkLogAuthorityResponse>> getWorkLogAuthority() {
        return WorkLogAuthority;
    }

    public MutableLiveData<BaseListResult<List<WorkLogCustomerResponse.DataBean>>> getWorkLogCustomer() {
        return mWorkLogCustomer;
    }

    public MutableLiveData<BaseResult<WorkLogDetailResponse>> getWorkLogDetail() {
        return mWorkLogDetail;
    }

    public MutableLiveData<BaseListResult<List<WorkLogPersonListResponse.ListBean>>> getWorkLogPersonListResult() {
        return mWorkLogPersonList;
    }

    public MutableLiveData<ResponseData> getWriteLogResult() {
        return mWriteWorkLog;
    }

    /**
     * data must be a yyyy-MM-dd string. It is sent as-is along with the two values
     * TimeUtil.getRawTimeLong returns, each turned into a decimal string by concatenating it with
     * an empty string.
     */
    public void queryAllLogSummary(String data) {
        long[] fullDayMillisBetweenDate = TimeUtil.getRawTimeLong(data, "yyyy-MM-dd");
        // This call is enqueued directly instead of through createRequest, and its callback is
        // built without this view model. The loader is never touched here.
        workLogApi.queryWorkLogSummary(data, fullDayMillisBetweenDate[0] + "", fullDayMillisBetweenDate[1] + "").enqueue(new BaseCallBack<AllLogSummaryBean>() {

            @Override
            public void onResult(@NonNull BaseResult<AllLogSummaryBean> result) {
                // Posts the whole BaseResult on success; on failure only a toast appears and
                // observers get nothing.
                if (result.isSuccess && result.data != null) {
                    getAllLogSummary().postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });

    }

    /**
     * For example, a refresh followed by two load-mores requests pages 1, 2 and 3 with the same
     * pageSize. Each request reads mExactDayLogPageNo at the moment it is built.
     */
    public void queryExactDayWorkLogList(boolean loodMore, int pageSize, String date) {
        // Converted once per call; the two values are reused for the request below.
        long[] dateTimes = TimeUtil.getRawTimeLong(date, "yyyy-MM-dd");
        if (loodMore) {
            mExactDayLogPageNo++;
        } else {
            mExactDayLogPageNo = 1;
        }

        // The key is a fixed prefix plus the auth id, so each account reads its own cached first
        // page. The date is not part of the key, so the same cached list is replayed for any date
        // asked for.
        String k = "cjMap/getExactDateWorkLog" + UserRepository.getInstance().getAuthId();
        // Only page one replays the cache, and an empty entry skips it. Observers may then get two
        // values, the cached list and then the server's page. Because postValue delivers only the
        // latest pending value, an early server reply can arrive as the only one.
        if (mExactDayLogPageNo == 1) {
            String exactDayLogJson = (String) PreferenceUtil.get(k, "");
            if (!StringUtils.isEmptyString(exactDayLogJson)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ListBean objects instead of generic maps.
                Type type = new TypeToken<List<ExactDayWorkLogListResponse.ListBean>>() {
                }.getType();
                List<ExactDayWorkLogListResponse.ListBean> exactDayLogBeanList = gson
                        .fromJson(exactDayLogJson, type);
                // The cached list is wrapped in a result built as successful, so observers treat
                // it the same way as a server page.
                BaseListResult<List<ExactDayWorkLogListResponse.ListBean>> result = new BaseListResult<>(true);
                result.listData = exactDayLogBeanList;
                getExactDayWorkLog().postValue(result);
                // Among the four cached lists, only this one hides the loader right after a cache
                // hit; the others leave that to the network callback.
                showLoading(false);
            }
        }

        // The raw date and both converted values go out together with the page size and the
        // current page counter.
        createRequest(workLogApi.queryExactDayWorkLog(pageSize, mExactDayLogPageNo, date
                , dateTimes[0] + "", dateTimes[1] + "")
        ).enqueue(new BaseListCallBack<ExactDayWorkLogListResponse, List<ExactDayWorkLogListResponse.ListBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<ExactDayWorkLogListResponse.ListBean>> result) {
                if (result.isSuccess && result.listData != null) {
                    // A successful page hides the loader and is posted as just that page; merging
                    // pages is left to the observer.
                    showLoading(false);
                    getExactDayWorkLog().postValue(result);
                } else {
                    // Failures are still posted so observers can end their refresh or load-more
                    // state. After a failed load-more the counter steps back, so the next
                    // load-more asks for the same page again.
                    getExactDayWorkLog().postValue(result);
                    if (loodMore && mExactDayLogPageNo > 1) {
                        mExactDayLogPageNo--;
                    }
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Pages through one staff member's logs by uid. The cache key carries only the auth id, not
     * the uid, so the replayed first page is the same for any uid.
     */
    public void queryStaffWorkLogList(boolean loodMore, int pageSize, String uid) {

        if (loodMore) {
            mStaffWorkLogPageNo++;
        } else {
            mStaffWorkLogPageNo = 1;
        }

        String cacheKey = "cjMap/getStaffWorkLog" + UserRepository.getInstance().getAuthId();
        // On a cache hit the list is posted, but the loader is left for the network callback to
        // close.
        if (mStaffWorkLogPageNo == 1) {
            String staffWorklogLogListJson = (String) PreferenceUtil.get(cacheKey, "");
            if (!StringUtils.isEmptyString(staffWorklogLogListJson)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<StaffWorkLogListResponse.ListBean>>() {
                }.getType();
                List<StaffWorkLogListResponse.ListBean> staffWorklogLogListBeanList = gson
                        .fromJson(staffWorklogLogListJson, type);
                BaseListResult<List<StaffWorkLogListResponse.ListBean>> result = new BaseListResult<>(true);
                result.listData = staffWorklogLogListBeanList;
                getStaffWorkLog().postValue(result);
            }
        }

        // Unlike the dated lists, only pageSize, the page counter and uid are sent.
        createRequest(workLogApi.queryStaffWorkLogList(pageSize, mStaffWorkLogPageNo, uid))
                .enqueue(new BaseListCallBack<StaffWorkLogListResponse, List<StaffWorkLogListResponse.ListBean>>(this) {

                    @Override
                    public void onResult(BaseListResult<List<StaffWorkLogListResponse.ListBean>> result) {
                        // Success requires both isSuccess and a non-null listData; a successful
                        // reply with null listData takes the failure branch.
                        if (result.isSuccess && result.listData != null) {
                            showLoading(false);
                            getStaffWorkLog().postValue(result);
                        } else {
                            // As with the other lists, a failed page is posted, and after a failed
                            // load-more the counter steps back to ask for the same page again.
                            getStaffWorkLog().postValue(result);
                            if (loodMore && mStaffWorkLogPageNo > 1) {
                                mStaffWorkLogPageNo--;
                            }
                            showToast(result.message);
                        }
                    }
                });
    }


    /**
     * Same flow as queryExactDayWorkLogList, but it posts to mUnpubLogList and leaves the loader
     * open after a cache hit.
     */
    public void queryUnpubLogList(boolean loadMore, int pageSize, String date) {
        long[] dateTimes = TimeUtil.getRawTimeLong(date, "yyyy-MM-dd");
        if (loadMore) {
            mUnpubLogListPageNo++;
        } else {
            mUnpubLogListPageNo = 1;
        }

        // The date is not part of this key either, so one cached first page serves every date.
        String cacheKey = "cjMap/getNoWorkLogStaffByDate" + UserRepository.getInstance().getAuthId();
        if (mUnpubLogListPageNo == 1) {
            String unpubWorkLogListJson = (String) PreferenceUtil.get(cacheKey, "");
            if (!StringUtils.isEmptyString(unpubWorkLogListJson)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<UnpubWorkLogListResponse.ListBean>>() {
                }.getType();
                List<UnpubWorkLogListResponse.ListBean> unpubLogListBeanList = gson
                        .fromJson(unpubWorkLogListJson, type);
                BaseListResult<List<UnpubWorkLogListResponse.ListBean>> result = new BaseListResult<>(true);
                result.listData = unpubLogListBeanList;
                getUnpubLogListResult().postValue(result);
            }
        }
        createRequest(workLogApi.queryUnpubLogList(pageSize, mUnpubLogListPageNo, date
                , dateTimes[0] + "", dateTimes[1] + "")
        ).enqueue(new BaseListCallBack<UnpubWorkLogListResponse, List<UnpubWorkLogListResponse.ListBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<UnpubWorkLogListResponse.ListBean>> result) {
                // Success requires both isSuccess and a non-null listData, as in the other paged
                // lists.
                if (result.isSuccess && result.listData != null) {
                    showLoading(false);
                    getUnpubLogListResult().postValue(result);
                } else {
                    // As with the other lists, a failed page is posted, and after a failed
                    // load-more the counter steps back to ask for the same page again.
                    getUnpubLogListResult().postValue(result);
                    if (loadMore && mUnpubLogListPageNo > 1) {
                        mUnpubLogListPageNo--;
                    }
                    showToast(result.message);
                }
            }
        });


    }

    /**
     * Not paged and not cached. Only a result with isSuccess and non-null data is posted; anything
     * else becomes a toast.
     */
    public void queryWorkLogAuthority() {

        createRequest(workLogApi.getWorkLogAuthority()).enqueue(new BaseCallBack<WorkLogAuthorityResponse>(this) {

            @Override
            public void onResult(@NonNull BaseResult<WorkLogAuthorityResponse> result) {
                if (result.isSuccess && result.data != null) {
                    getWorkLogAuthority().postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });

    }

    /**
     * Always queries today. The current date is formatted as yyyy-MM-dd, which drops the time of
     * day, and is then fed back into getRawTimeLong to build the two values sent.
     */
    public void queryWorkLogCustomer() {
        String date = TimeUtil.getDateString(TimeUtil.getCurrentDate(), "yyyy-MM-dd");
        long[] dateTimes = TimeUtil.getRawTimeLong(date, "yyyy-MM-dd");
        createRequest(workLogApi.queryWorkLogCustomer(dateTimes[0] + "",
                dateTimes[1] + "")).enqueue(new BaseListCallBack<WorkLogCustomerResponse
                , List<WorkLogCustomerResponse.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<WorkLogCustomerResponse.DataBean>> result) {
                // Failures are toasted but not posted, unlike the paged lists, so observers see no
                // value on error.
                if (result.isSuccess && result.listData != null) {
                    getWorkLogCustomer().postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }


    /**
     * worklogId is used both as the request argument and as part of the cache key built below.
     */
    public void queryWorkLogDetail(String worklogId) {
        // The CacheConfig names the response class and a key made of a prefix, the user id and
        // worklogId, and sets both cache flags to false.
        createRequest(workLogApi.queryWorkLogDetail(worklogId)).enqueue(new BaseCallBack<WorkLogDetailResponse>(this,
                new CacheConfig() {

                    @Override
                    public Class getCacheClass() {
                        return WorkLogDetailResponse.class;
                    }

                    @Override
                    public String getCacheKey() {
                        return "cjMap/getWorkLogDetails" + UserRepository.getInstance().getUid() + worklogId;
                    }

                    @Override
                    public boolean needCache() {
                        return false;
                    }

                    @Override
                    public boolean needReturnCache() {
                        return false;
                    }

                    // Wraps a cached object in a success BaseResult; the raw MutableLiveData cast
                    // lets that untyped result be posted to the typed LiveData.
                    @Override
                    public void onCacheResult(Object cache) {
                        ((MutableLiveData) getWorkLogDetail()).postValue(BaseResult.createSuccess().setData(cache));
                    }
                }) {
            @Override
            public void onResult(@NonNull BaseResult<WorkLogDetailResponse> result) {
                // A successful detail replaces whatever the shared detail LiveData held, including
                // a draft posted earlier.
                if (result.isSuccess && result.data != null) {
                    getWorkLogDetail().postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });

    }


    /**
     * Loads the saved draft as a WorkLogDetailResponse and posts it into the same LiveData as
     * queryWorkLogDetail, so a screen observing getWorkLogDetail receives both.
     */
    public void queryWorkLogDraft() {
        createRequest(workLogApi.queryWorkLogDraft()).enqueue(new BaseCallBack<WorkLogDetailResponse>(this) {

            @Override
            public void onResult(@NonNull BaseResult<WorkLogDetailResponse> result) {
                if (result.isSuccess && result.data != null) {
                    getWorkLogDetail().postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Takes no date or uid; only pageSize and the page counter are sent. The cache and rollback
     * rules match the other paged lists.
     */
    public void queryWorkLogPersonList(boolean loadMore, int pageSize) {

        if (loadMore) {
            mWorkLogPersonListPageNo++;
        } else {
            mWorkLogPersonListPageNo = 1;
        }

        // The key is a fixed prefix plus the auth id, so each account replays its own cached first
        // page.
        String cacheKey = "cjMap/getZnetWorkLogStaff" + UserRepository.getInstance().getAuthId();
        if (mWorkLogPersonListPageNo == 1) {
            String PersonListJson = (String) PreferenceUtil.get(cacheKey, "");
            if (!StringUtils.isEmptyString(PersonListJson)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<WorkLogPersonListResponse.ListBean>>() {
                }.getType();
                List<WorkLogPersonListResponse.ListBean> personListBeanList = gson
                        .fromJson(PersonListJson, type);
                BaseListResult<List<WorkLogPersonListResponse.ListBean>> result = new BaseListResult<>(true);
                result.listData = personListBeanList;
                getWorkLogPersonListResult().postValue(result);
            }
        }
        createRequest(workLogApi.queryWorkLogPersonList(pageSize, mWorkLogPersonListPageNo)).
                enqueue(new BaseListCallBack<WorkLogPersonListResponse, List<WorkLogPersonListResponse.ListBean>>(this) {

                    @Override
                    public void onResult(BaseListResult<List<WorkLogPersonListResponse.ListBean>> result) {
                        // Hides the loader only on success; on failure the loader is not closed
                        // here.
                        if (result.isSuccess && result.listData != null) {
                            showLoading(false);
                            getWorkLogPersonListResult().postValue(result);
                        } else {
                            // As with the other lists, a failed page is posted, and after a failed
                            // load-more the counter steps back to ask for the same page again.
                            getWorkLogPersonListResult().postValue(result);
                            if (loadMore && mWorkLogPersonListPageNo > 1) {
                                mWorkLogPersonListPageNo--;
                            }
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * Takes the same parameters and has the same callback shape as WriteWorkLog, but the result is
     * posted to mLogDraft as MapResponseData.
     */
    public void saveLogDraft(double lng, double lat, String address, String city, String country, String district, String province, String picurl,
                             String picurlsimple, String content, String firstparty, String scompanyid,
                             String groupid, String oneself) {

        createRequest(workLogApi.saveLogDraft(lng, lat, address, city, country, district, province, picurl,
                picurlsimple, content, firstparty, scompanyid, groupid, oneself)).enqueue(new BaseCallBack<MapResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<MapResponseData> result) {
                // Closes the loader opened by uploadImagesAndSaveLogDraft, whatever the outcome.
                showLoading(false);

                if (result != null && result.data != null) {
                    if (result.data.isSuccess()) {
                        sendEvent("work_log_change_event", new BaseEvent("保存工作日志草稿"));
                        getSaveLogDraftResult().postValue(result.data);
                    } else {
                        showToast(result.data.errmsg);
                    }
                } else if (result != null && !StringUtils.isEmptyString(result.message)) {
                    showToast(result.message);
                }

            }
        });

    }

    /**
     * mImgList must not be null, because the loop dereferences it. Entries whose imgPath is null
     * or empty are dropped before upload.
     */
    public void uploadImagesAndEditWorkLog(String id, double lng, double lat,
                                           String address, String city, String country, String district, String province,
                                           List<PicVideoData> mImgList, String content, String firstparty,
                                           String scompanyid, String groupid, String oneself) {
        // The loader stays up until EditWorkLog's callback or onError below hides it.
        showLoading(true, MyApplication.getContext().getString(R.string.saving));

        // mImgPaths and mImgSimpList are filled by the same filter, so they always have the same
        // size. mImgSimpList is only read through isEmpty.
        List<String> mImgPaths = new ArrayList<>();
        final List<PicVideoData> mImgSimpList = new ArrayList<>();
        for (PicVideoData imgData : mImgList) {
            if (!TextUtils.isEmpty(imgData.imgPath)) {
                mImgPaths.add(imgData.imgPath);
                mImgSimpList.add(imgData);
            }
        }

        // The upload runs first, and the edit request is sent only from onSuccess, so a failed
        // upload sends no edit.
        UploadImagesHelper.getInstance().uploadImages(mImgPaths, new UploadImagesHelper.OnUploadImagesCallback() {

            @Override
            public void onError(String msg) {
                // Ends the flow on upload failure: it closes the loader opened above and shows the
                // helper's message.
                showLoading(false);
                showToast(msg);
            }

            @Override
            public void onSuccess(List<String> imgUrls) {
                // With images, picurl and picurlsimple carry the same comma-joined string; for
                // example, uploaded URLs u1 and u2 give u1,u2 for both. With no usable paths,
                // picurlsimple stays empty.
                String picurlsimple = "";
                if (!mImgSimpList.isEmpty()) {
                    picurlsimple = CommonUtils
                            .listToString(imgUrls, ",");
                }

                // EditWorkLog's callback closes the loader opened at the start of this method.
                EditWorkLog(id, lng, lat, address, city, country, district, province,
                        CommonUtils.listToString(imgUrls, ","), picurlsimple, content, firstparty, scompanyid, groupid, oneself);
            }
        });
    }


    /**
     * Same flow as uploadImagesAndEditWorkLog, but no id is sent, a different loader text is
     * shown, and the chain ends in saveLogDraft.
     */
    public void uploadImagesAndSaveLogDraft(double lng, double lat, String address,
                                            String city, String country, String district, String province, List<PicVideoData> mImgList,
                                            String content, String firstparty, String scompanyid, String groupid, String oneself) {
        showLoading(true, MyApplication.getContext().getString(R.string.saving_log));

        List<String> mImgPaths = new ArrayList<>();
        final List<PicVideoData> mImgSimpList = new ArrayList<>();
        for (PicVideoData imgData : mImgList) {
            if (!TextUtils.isEmpty(imgData.imgPath)) {
                mImgPaths.add(imgData.imgPath);
                mImgSimpList.add(imgData);
            }
        }

        // A failed upload sends no draft, and onError closes the loader.
        UploadImagesHelper.getInstance().uploadImages(mImgPaths, new UploadImagesHelper.OnUploadImagesCallback() {

            @Override
            public void onError(String msg) {
                showLoading(false);
                showToast(msg);
            }

            @Override
            public void onSuccess(List<String> imgUrls) {
                // picurlsimple repeats the joined URL list whenever any image path survived the
                // filter.
                String picurlsimple = "";
                if (!mImgSimpList.isEmpty()) {
                    picurlsimple = CommonUtils
                            .listToString(imgUrls, ",");
                }

                // saveLogDraft's callback closes the loader opened at the start of this method.
                saveLogDraft(lng, lat, address, city, country, district, province,
                        CommonUtils.listToString(imgUrls, ","), picurlsimple, content, firstparty, scompanyid, groupid, oneself);
            }
        });
    }


    /**
     * Same flow as uploadImagesAndSaveLogDraft, ending in WriteWorkLog with the saving loader
     * text.
     */
    public void uploadImagesAndWriteWorkLog(double lng, double lat, String address, String city,
                                            String country, String district, String province, List<PicVideoData> mImgList,
                                            String content, String firstparty, String scompanyid, String groupid, String oneself) {
        showLoading(true, MyApplication.getContext().getString(R.string.saving));

        List<String> mImgPaths = new ArrayList<>();
        final List<PicVideoData> mImgSimpList = new ArrayList<>();
        for (PicVideoData imgData : mImgList) {
            if (!TextUtils.isEmpty(imgData.imgPath)) {
                mImgPaths.add(imgData.imgPath);
                mImgSimpList.add(imgData);
            }
        }

        // A failed upload sends no new log, and onError closes the loader.
        UploadImagesHelper.getInstance().uploadImages(mImgPaths, new UploadImagesHelper.OnUploadImagesCallback() {

            @Override
            public void onError(String msg) {
                showLoading(false);
                showToast(msg);
            }

            @Override
            public void onSuccess(List<String> imgUrls) {
                String picurlsimple = "";
                if (!mImgSimpList.isEmpty()) {
                    picurlsimple = CommonUtils
                            .listToString(imgUrls, ",");
                }

                // WriteWorkLog's callback closes the loader, posts to mWriteWorkLog and sends the
                // change event when the write succeeds.
                WriteWorkLog(lng, lat, address, city, country, district, province,
                        CommonUtils.listToString(imgUrls, ","), picurlsimple, content, firstparty, scompanyid, groupid, oneself);
            }
        });
    }


}
