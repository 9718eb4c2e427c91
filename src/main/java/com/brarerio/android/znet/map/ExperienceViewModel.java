/*
 * Backs the experience screens. It loads paged experience lists and single experiences, by id or
 * through a comment, and it sends likes, comments, comment or reply deletions and experience
 * deletions. Every request goes through createRequest and a callback bound to this view model.
 * Results are posted to LiveData, and most failures show a toast. experiencePageNo holds the
 * paging state: queryExperienceList resets it or advances it, and moves it back after a failed
 * load-more. yLimit is fixed at construction and sent with each list query, so instances are built
 * through the nested factory.
 */
package com.brarerio.android.znet.map;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.ExperienceApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.ExperienceDetailFromCommentResponse;
import com.brarerio.android.znet.bean.ExperienceDetailResponse;
import com.brarerio.android.znet.bean.ExperienceListResponse;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.GeoRepository;

import java.util.List;

public class ExperienceViewModel extends BaseViewModel{

    /**
     * All requests in this class use this service instance.
     */
    public ExperienceApi experienceApi = RequestUtils.createService(ExperienceApi.class);

    private final MutableLiveData<BaseListResult<List<ExperienceListResponse.DataBean>>> experienceListResult = new MutableLiveData<>();
    /**
     * Zero until the first query. A refresh sets it to 1 and each load-more adds 1, so requested
     * pages start at 1.
     */
    private int experiencePageNo = 0;
    private final MutableLiveData<BaseResult> deleteExpResult = new MutableLiveData<>();
    private final MutableLiveData<StringResponseData> mCommentData = new MutableLiveData<>();
    /**
     * Shared by queryExperienceDetail and getCommentDetail, so observers see whichever of the two
     * results arrived last.
     */
    private final MutableLiveData<ExperienceDetailResponse.ExperienceBean> experienceDetailResult = new MutableLiveData<>();
    /**
     * Passed unchanged as the last argument of every list query.
     */
    public String yLimit;

    /**
     * Takes an argument, so ViewModelProvider needs the nested factory to create this class.
     */
    public ExperienceViewModel(String yLimit) {
        this.yLimit = yLimit;
    }

    /**
     * 获取经历列表结果
     *
     * @return experienceListResult
     */
    public MutableLiveData<BaseListResult<List<ExperienceListResponse.DataBean>>>
    getExperienceListResult() {
        return experienceListResult;
    }

    /**
     * 获取 删除 结果
     */
    public MutableLiveData<BaseResult> getDeleteExpResult() {
        return deleteExpResult;
    }

    /**
     * 获取经历评论或回复的结果
     */
    public MutableLiveData<StringResponseData> getCommentData() {
        return mCommentData;
    }

    /**
     * 查看经历列表
     *
     * @param loadMore 加载的是否是经历列表更多
     * @param pageSize 每页加载的数量
     * @param city     所在城市
     * @param country  所在国家
     * @param extypeid 分类数据
     */
    public void queryExperienceList(boolean loadMore, int pageSize, String city, String country, String extypeid) {
        // A refresh followed by two load-mores requests pages 1, 2 and 3.
        if (loadMore) {
            experiencePageNo++;
        } else {
            experiencePageNo = 1;
        }

        //拉取经历列表
        createRequest(experienceApi.queryExperienceList(experiencePageNo,
                pageSize,
                GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(country),
                extypeid,
                "1",
                yLimit))
                .enqueue(new BaseListCallBack<ExperienceListResponse, List<ExperienceListResponse.DataBean>>(this) {
                    @Override
                    public void onResult(BaseListResult<List<ExperienceListResponse.DataBean>> result) {
                        // A success whose list is null is treated as a failure and takes the
                        // rollback path.
                        if (result.isSuccess && result.listData != null) {
                            experienceListResult.postValue(result);
                        } else {
                            // A failed load-more goes back one step, so the next load-more
                            // requests the same page again.
                            if (loadMore) {
                                experiencePageNo--;
                            }
                            showToast(result.message);
                        }
                    }
                });
    }

    public MutableLiveData<ExperienceDetailResponse.ExperienceBean> getExperienceDetailResult() {
        return experienceDetailResult;
    }

    /**
     * 查看经历详情
     *
     * @param id 经历id
     */
    public void queryExperienceDetail(String id) {
        // Like the list query, this sends a fixed "1" alongside the id.
        createRequest(experienceApi.queryExperienceDetail(id, "1"))
                .enqueue(new BaseCallBack<ExperienceDetailResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ExperienceDetailResponse> result) {
                        // The nested experience must be present, not just the response body,
                        // before anything is posted.
                        if (result.isSuccess && result.data != null && result.data.getExperience() != null) {
                            experienceDetailResult.postValue(result.data.getExperience());
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * 从评论获取经历详情
     *
     * @param commentId 评论id
     */
    public void getCommentDetail(String commentId) {
        createRequest(experienceApi.getCommentDetail(commentId))
                .enqueue(new BaseCallBack<ExperienceDetailFromCommentResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<ExperienceDetailFromCommentResponse> result) {
                        // Here the experience sits in the body's data field; it goes to the same
                        // LiveData as a direct detail query, so one observer serves both entry
                        // points.
                        if (result.isSuccess && result.data != null && result.data.data != null) {
                            experienceDetailResult.postValue(result.data.data);
                        } else {
                            showToast(result.message);
                        }
                    }
                });


    }

    /**
     * 点赞
     *
     * @param id        点赞的id
     * @param praiseflg 点赞或取消点赞 的标识
     */
    public void doPraise(String id, String praiseflg) {
        // onResult ignores the response, so no LiveData changes and the UI gets no confirmation
        // here.
        createRequest(experienceApi.doPraise(id, praiseflg)).enqueue(new BaseCallBack(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {

            }
        });
    }


    /**
     * 发表评论和回复
     *
     * @param tocommentid    要评论的id
     * @param eventid        经历id
     * @param source         未使用，来源固定传 "02"
     * @param level          层级
     * @param anonymousflg   是否匿名
     * @param commentcontent 评论内容
     * @param privateflg     是否私密
     * @param touid          回复对象的用户id
     * @param toreplyid      被回复的回复id
     */
    public void doComment(String tocommentid, String eventid, String source, String level, String anonymousflg, String commentcontent, String privateflg, String touid, String toreplyid) {

        createRequest(experienceApi.doComment(tocommentid, eventid, "02", level, anonymousflg, commentcontent, privateflg, touid, toreplyid))
                .enqueue(new BaseCallBack<StringResponseData>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        // Both branches post result.data, so observers get a value, possibly null,
                        // even on failure; only a failure also shows a toast.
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
     * @param id 需要删除的评论或者回复的id
     */
    public void deleteCommentOrReply(String id) {
        showLoading(true);
        createRequest(experienceApi.deleteCommentOrReplay(id)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                // The indicator is cleared before the branch, so it goes away on both success and
                // failure responses.
                showLoading(false);
                if (result.isSuccess) {
                    // Shares mCommentData with doComment, so one observer handles both new
                    // comments and deletions.
                    mCommentData.postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });
    }


    /**
     * 删除经历
     *
     * @param id 要删除的经历的id
     */
    public void delete(String id) {
        // Shows the localized deleting message while the request runs.
        showLoading(true, MyApplication.getContext().getString(R.string.deleting));
        createRequest(experienceApi.deleteExperience(id)).enqueue(new BaseCallBack(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                showLoading(false);
                // Posted whatever the outcome; observers must check isSuccess themselves.
                deleteExpResult.postValue(result);
            }
        });
    }

    /**
     * 创建 ExperienceViewModel 的工厂
     */
    public static class ViewModelFactory implements ViewModelProvider.Factory {
        /**
         * Stored at construction and handed to every view model this factory creates.
         */
        public String yLimit;

        /**
         * 构造器
         *
         * @param yLimit 传给 ExperienceViewModel 的 yLimit
         */
        public ViewModelFactory(String yLimit) {
            this.yLimit = yLimit;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> aClass) {
            return (T) new ExperienceViewModel(yLimit);
        }
    }

}
