/*
 * Loads and holds the data for a zone detail screen: one detail record, three paged record lists,
 * a follow action and the counts shown on the tabs. Each loader posts into its own
 * MutableLiveData, which the screen observes. The three list loaders follow one pattern: a page
 * counter that refresh resets to 1 and load-more increments, a stored first page read from
 * PreferenceUtil and posted before the network call, and a reply that on success updates the
 * matching count in ZoneNum and, for page 1, rewrites the stored page. The detail loader hands
 * caching to BaseCallBack through a CacheConfig instead. Every request is built from the FtApi
 * service created in the constructor and passed through createRequest.
 */
package com.brarerio.android.znet.mine.ft_zone;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.znet.api.FtApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.base.cache_config.CacheConfig;
import com.brarerio.android.znet.bean.FtZoneDetailResponse;
import com.brarerio.android.znet.bean.UserPunchInRecordListBean;
import com.brarerio.android.znet.bean.UserZoneAllRecordListBean;
import com.brarerio.android.znet.bean.UserZoneEnterRecordListBean;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.UserRepository;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.util.List;

public class FtZoneDetailViewModel extends BaseViewModel {

    //足探主态的详细信息
    public MutableLiveData<BaseResult<FtZoneDetailResponse>> ftZoneDetailResult = new MutableLiveData<>();

    //足迹记录

    private final MutableLiveData<BaseListResult<List<UserPunchInRecordListBean.DataBean>>> mUserPunchInRecordList = new MutableLiveData<>();

    /**
     * Holds each page reply of queryUserZoneAllRecord, or the stored first page posted before it.
     */
    private final MutableLiveData<BaseListResult<List<UserZoneAllRecordListBean.DataBean>>> mUserZoneAllRecordList = new MutableLiveData<>();

    /**
     * Holds each page reply of queryUserZoneEnterRecord, or the stored first page posted before
     * it.
     */
    private final MutableLiveData<BaseListResult<List<UserZoneEnterRecordListBean.DataBean>>> mUserZoneEnterRecordList = new MutableLiveData<>();


    /**
     * Receives the data of a successful doConcern reply; failures only show a toast and post
     * nothing here.
     */
    private final MutableLiveData<StringResponseData> mConcernData = new MutableLiveData<>();

    private FtApi ftApi;

    public FtZoneDetailViewModel() {
        // The service is created once per view model and reused by every request below.
        ftApi = RequestUtils.createService(FtApi.class);
    }

    //记录足迹  参数
    private int userPunchInRecordPageNo = 1;
    /**
     * One shared counts object; each list loader sets only its own field, so the other two keep
     * their last values.
     */
    private final ZoneNum mZoomNum = new ZoneNum();

    // 全部足迹参数
    private int userZoneAllRecordPageNo = 1;

    //足迹记录参数
    private int userZoneEnterRecordPageNo = 1;

    /**
     * Passes the three strings straight to the API; on success the reply data goes to the concern
     * LiveData, otherwise only result.message is shown.
     */
    public void doConcern(String type, String concernUid, String source) {
        createRequest(ftApi.doConcern(type, concernUid, source)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                if (result.isSuccess) {
                    getConcernData().postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    public MutableLiveData<StringResponseData> getConcernData() {
        return mConcernData;
    }

    //获取F探详情
    public void getFtZoneDetail(String uid) {
        // The CacheConfig asks BaseCallBack to both store the reply and return the stored copy, so
        // observers may receive a cached value and later the network result on the same LiveData.
        createRequest(ftApi.queryFtZoneDetailResult(uid)).enqueue(new BaseCallBack<FtZoneDetailResponse>(this, new CacheConfig<FtZoneDetailResponse>() {
            @Override
            public Class getCacheClass() {
                return FtZoneDetailResponse.class;
            }

            @Override
            public String getCacheKey() {
                // The key includes the viewed uid, so each user's detail has its own cache entry.
                return "cjMap/getPersonalCenterInfo" + StringUtils.handleString(uid);
            }

            @Override
            public boolean needCache() {
                return true;
            }

            @Override
            public boolean needReturnCache() {
                return true;
            }

            @Override
            public void onCacheResult(FtZoneDetailResponse cache) {
                // A missing cache entry posts nothing and leaves the screen to wait for the
                // network reply.
                if (cache == null) {
                    return;
                }
                if (cache.isSuccess()) {
                    // The cached response is wrapped in a new success BaseResult, so observers
                    // handle it the same way as a network result.
                    ftZoneDetailResult.postValue(BaseResult.createSuccess().setData(cache));
                }
            }
        }) {
            @Override
            public void onResult(@NonNull BaseResult<FtZoneDetailResponse> result) {
                // Only a reply with data replaces the current value; otherwise the earlier posted
                // cached value stays and the message is toasted.
                if (result != null && result.data != null) {
                    ftZoneDetailResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    public MutableLiveData<BaseResult<FtZoneDetailResponse>> getFtZoneDetailResult() {
        return ftZoneDetailResult;
    }

    /**
     * Exposes the ZoneNum object itself, which is also the LiveData that observers subscribe to.
     */
    public ZoneNum getTabNumLiveData() {
        return mZoomNum;
    }

    //获取F探记录事件
    public void getUserPunchInRecord(String uid, int pageSize, boolean isLoadMore) {
        // Example: refresh sets the counter to 1, two load-mores make it 3, and the request below
        // then asks for page 3.
        if (isLoadMore) {
            userPunchInRecordPageNo++;
        } else {
            userPunchInRecordPageNo = 1;
        }

        // The key joins the signed-in user's uid with the viewed uid, so each viewer and viewed
        // pair keeps its own stored first page.
        String key = "cjMap/getZNetPunchInRecordDate" + UserRepository.getInstance().getUid() + uid;
        if (userPunchInRecordPageNo == 1) {
            //只缓存第一页
            String userPunch = (String) PreferenceUtil.get(key, "");
            // An empty stored string means no page 1 has been saved yet, and nothing is posted
            // before the network reply.
            if (!StringUtils.isEmptyString(userPunch)) {
                List list = new Gson().fromJson(userPunch, new TypeToken<List<UserPunchInRecordListBean.DataBean>>() {
                }.getType());
                BaseListResult<List<UserPunchInRecordListBean.DataBean>> punchResult = new BaseListResult<>(true);
                punchResult.listData = list;
                // This stored page is posted before the request is enqueued, so the screen can
                // show old rows first and the reply then replaces them.
                mUserPunchInRecordList.postValue(punchResult);
            }
        }

        // Captures the page now, because the counter may change through another call before this
        // reply arrives.
        final int requestPage = userPunchInRecordPageNo;
        createRequest(ftApi.queryPunchInRecord(uid, pageSize, userPunchInRecordPageNo)).enqueue(new BaseListCallBack<UserPunchInRecordListBean, List<UserPunchInRecordListBean.DataBean>>(this) {

            @Override
            public void onResult(BaseListResult<List<UserPunchInRecordListBean.DataBean>> result) {
                if (result.isSuccess && result.listData != null) {
                    // totalRows feeds the tab count, so even a short page updates the full total.
                    getZoneNum().setPunchInNum(result.totalRows);
                    // The page number this request asked for is used. Only a page-1 reply
                    // overwrites the stored list that the next refresh shows first.
                    if (requestPage == 1) {
                        PreferenceUtil.put(key, new Gson().toJson(result.listData));
                    }
                    getPunchInRecordLiveData().postValue(result);

                } else {
                    getPunchInRecordLiveData().postValue(result);
                    // A failed page still goes to observers, so their loading state can end. If no
                    // newer request moved the counter, it steps back one page, so the next
                    // load-more asks for the failed page again.
                    if (getPunchInRecordPageNo() == requestPage) {
                        setPunchInRecordPageNo(Math.max(1, requestPage - 1));
                    }
                    showToast(result.message);
                }
            }
        });
    }

    public MutableLiveData<BaseListResult<List<UserPunchInRecordListBean.DataBean>>> getUserPunchInRecordList() {
        return mUserPunchInRecordList;
    }

    public MutableLiveData<BaseListResult<List<UserZoneAllRecordListBean.DataBean>>> getmUserZoneAllRecordList() {
        return mUserZoneAllRecordList;
    }

    public MutableLiveData<BaseListResult<List<UserZoneEnterRecordListBean.DataBean>>> getmUserZoneEnterRecordList() {
        return mUserZoneEnterRecordList;
    }

    //全部足迹
    public void queryUserZoneAllRecord(String uid, int pageSize, boolean isLoadMore) {
        // Same counter rule as the punch-in loader: refresh goes back to page 1, load-more moves
        // one page ahead.
        if (isLoadMore) {//加载更多的逻辑
            userZoneAllRecordPageNo++;
        } else {//刷新逻辑
            userZoneAllRecordPageNo = 1;
        }
        // Stored per viewer and viewed uid, like the punch-in key but under its own prefix, so the
        // three lists never overwrite each other.
        String key = "cjMap/getFtZoneWhole" + UserRepository.getInstance().getUid() + uid;
        if (userZoneAllRecordPageNo == 1) {
            //只缓存第一页
            String allRecord = (String) PreferenceUtil.get(key, "");
            if (!StringUtils.isEmptyString(allRecord)) {
                List list = new Gson().fromJson(allRecord, new TypeToken<List<UserZoneAllRecordListBean.DataBean>>() {
                }.getType());
                BaseListResult<List<UserZoneAllRecordListBean.DataBean>> allRecordResult = new BaseListResult<>(true);
                allRecordResult.listData = list;
                mUserZoneAllRecordList.postValue(allRecordResult);
            }
        }

        // Example: if page 4 fails while the counter is still 4, it becomes 3; a refresh that set
        // it to 1 in the meantime is left alone, and a failed page 1 stays at 1.
        final int requestPage = userZoneAllRecordPageNo;
        createRequest(ftApi.queryZoneAllRecord(uid, pageSize, userZoneAllRecordPageNo)).enqueue(new BaseListCallBack<UserZoneAllRecordListBean, List<UserZoneAllRecordListBean.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<UserZoneAllRecordListBean.DataBean>> result) {
                if (result.isSuccess && result.listData != null) {
                    // Updates allNum in ZoneNum, which posts the whole counts object again.
                    getZoneNum().setTotalNum(result.totalRows);
                    // Only page 1 is stored, matching the read above, which happens only for page
                    // 1.
                    if (requestPage == 1) {
                        PreferenceUtil.put(key, new Gson().toJson(result.listData));
                    }
                    getAllRecordLiveData().postValue(result);
                } else {
                    getAllRecordLiveData().postValue(result);
                    if (getAllRecordPageNo() == requestPage) {
                        setAllRecordPageNo(Math.max(1, requestPage - 1));
                    }
                    showToast(result.message);
                }
            }
        });
    }

    //F探记录
    public void queryUserZoneEnterRecord(String uid, int pageSize, boolean isLoadMore) {
        // Same counter rule: refresh resets to 1, load-more adds one before the request.
        if (isLoadMore) {//加载更多的逻辑
            userZoneEnterRecordPageNo++;
        } else {//刷新逻辑
            userZoneEnterRecordPageNo = 1;
        }
        // Per viewer and viewed uid, under the prefix used only by this list.
        String key = "cjMap/getFtZoneUserInput" + UserRepository.getInstance().getUid() + uid;
        if (userZoneEnterRecordPageNo == 1) {
            //只缓存第一页
            String enterList = (String) PreferenceUtil.get(key, "");
            if (!StringUtils.isEmptyString(enterList)) {
                List list = new Gson().fromJson(enterList, new TypeToken<List<UserZoneEnterRecordListBean.DataBean>>() {
                }.getType());
                BaseListResult<List<UserZoneEnterRecordListBean.DataBean>> enterListResult = new BaseListResult<>(true);
                enterListResult.listData = list;
                mUserZoneEnterRecordList.postValue(enterListResult);
            }
        }
        final int requestPage = userZoneEnterRecordPageNo;
        // The page sent is the counter value just captured in requestPage.
        createRequest(ftApi.queryZoneEntreRecord(uid, pageSize, userZoneEnterRecordPageNo)).enqueue(new BaseListCallBack<UserZoneEnterRecordListBean, List<UserZoneEnterRecordListBean.DataBean>>(this) {
            @Override
            public void onResult(BaseListResult<List<UserZoneEnterRecordListBean.DataBean>> result) {
                if (result.isSuccess && result.listData != null) {
                    // Updates enterRecordNum; the other two counts in ZoneNum keep their last
                    // values.
                    getZoneNum().setEnterRecordNum(result.totalRows);
                    if (requestPage == 1) {
                        PreferenceUtil.put(key, new Gson().toJson(result.listData));
                    }
                    getEnterRecordLiveData().postValue(result);
                } else {
                    getEnterRecordLiveData().postValue(result);
                    // Rolls back only if no newer call has moved the counter since this request,
                    // never below page 1.
                    if (getEnterRecordPageNo() == requestPage) {
                        setEnterRecordPageNo(Math.max(1, requestPage - 1));
                    }
                    showToast(result.message);
                }
            }
        });
    }

    private int getPunchInRecordPageNo() {
        return userPunchInRecordPageNo;
    }

    private void setPunchInRecordPageNo(int userPunchInRecordPageNo) {
        this.userPunchInRecordPageNo = userPunchInRecordPageNo;
    }

    /**
     * Private access to the same object that getTabNumLiveData exposes.
     */
    private ZoneNum getZoneNum() {
        return mZoomNum;
    }

    /**
     * Returned without a type argument, so the callbacks can post their typed results into it
     * without a cast.
     */
    private MutableLiveData getPunchInRecordLiveData() {
        return mUserPunchInRecordList;
    }

    private int getAllRecordPageNo() {
        return userZoneAllRecordPageNo;
    }

    private void setAllRecordPageNo(int userZoneAllRecordPageNo) {
        this.userZoneAllRecordPageNo = userZoneAllRecordPageNo;
    }

    private MutableLiveData getAllRecordLiveData() {
        return mUserZoneAllRecordList;
    }


    private int getEnterRecordPageNo() {
        return userZoneEnterRecordPageNo;
    }

    private void setEnterRecordPageNo(int userZoneEnterRecordPageNo) {
        this.userZoneEnterRecordPageNo = userZoneEnterRecordPageNo;
    }

    private MutableLiveData getEnterRecordLiveData() {
        return mUserZoneEnterRecordList;
    }

    /**
     * A LiveData whose value is always this same instance, so an observer reads all three counts
     * from one object after any setter runs.
     */
    public class ZoneNum extends MutableLiveData<ZoneNum> {
        public int allNum = 0;
        public int punchInNum = 0;
        public int enterRecordNum = 0;

        public void setTotalNum(int allNum) {
            this.allNum = allNum;
            // postValue can be called from the callback thread; if several setters post before the
            // main thread runs, observers may get a single update that already carries all the new
            // counts.
            postValue(this);
        }

        public void setPunchInNum(int punchInNum) {
            this.punchInNum = punchInNum;
            postValue(this);
        }

        public void setEnterRecordNum(int enterRecordNum) {
            this.enterRecordNum = enterRecordNum;
            postValue(this);
        }
    }
}
