/*
 * Sends comment, reply, like and message requests through one CommentApi service and publishes
 * each answer on a MutableLiveData that screens observe. Every request goes through
 * createRequest(...).enqueue with a BaseCallBack or BaseListCallBack bound to this view model; a
 * success posts the result with postValue, and a failure shows result.message as a toast. Paging
 * keeps two counters. The two comment-list requests share commentMessagePageNo, while the two
 * praise-list requests and the NFC reply-detail request share praiseMessagePageNo, so interleaved
 * calls on one counter move the same page number. Deleting and both comment-posting calls feed the
 * same mCommentData.
 */
package com.brarerio.android.znet.comment;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.RequestUtils;
import com.brarerio.android.znet.api.CommentApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.CommentDetailResponse;
import com.brarerio.android.znet.bean.CommentMessageListResponse;
import com.brarerio.android.znet.bean.MessageNumResponse;
import com.brarerio.android.znet.bean.PraiseMessageListResponse;
import com.brarerio.android.znet.mine.StringResponseData;

import java.util.List;

public class CommentViewModel extends BaseViewModel {

    private final MutableLiveData<BaseResult<CommentDetailResponse>> commentDetailResult = new MutableLiveData<>();
    /**
     * Shared result channel for deleteCommentOrReply and both doComment overloads; an observer
     * cannot tell from the value alone which request produced it.
     */
    private final MutableLiveData<StringResponseData> mCommentData = new MutableLiveData<>();
    /**
     * Filled by both getCommentList and getCommentMessageList, so observers see whichever response
     * arrived last.
     */
    private final MutableLiveData<BaseListResult<List<CommentMessageListResponse.DataBean>>> commentMessageListResult = new MutableLiveData<>();
    /**
     * Page number of the last comment-list request. It starts at 1 and is advanced before a
     * load-more is sent.
     */
    private int commentMessagePageNo = 1;
    private final MutableLiveData<BaseListResult<List<PraiseMessageListResponse.DataBean>>> praiseMessageListResult = new MutableLiveData<>();
    /**
     * Also drives the paged getNFCCommentDetailResult request: starting from 1, a praise load-more
     * followed by a detail load-more asks the detail endpoint for page 3, not 2.
     */
    private int praiseMessagePageNo = 1;
    private final MutableLiveData<BaseResult<MessageNumResponse>> messageNumResult = new MutableLiveData<>();
    /**
     * Kept apart from commentDetailResult so the paged NFC reply details and the single
     * getCommentDetail answer reach different observers.
     */
    private final MutableLiveData<BaseResult<CommentDetailResponse>> NFCCommentDetailResult = new MutableLiveData<>();
    /**
     * Created once per view model instance by RequestUtils.createService and reused for every
     * request.
     */
    private final CommentApi mApi = RequestUtils.createService(CommentApi.class);

    public void deleteCommentOrReply(String commentid){
        // Only this request toggles the loading indicator, and onResult turns it off first
        // whatever the outcome.
        showLoading(true);
        createRequest(mApi.deleteCommentOrReplay(commentid))
                .enqueue(new BaseCallBack<StringResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        showLoading(false);
                        if(result.isSuccess){
                            mCommentData.postValue(result.data);
                            // After posting, an event keyed "punchin_info_delete_event" is sent
                            // through sendEvent so that listeners on that key learn of the
                            // deletion; a failed delete sends none.
                            sendEvent("punchin_info_delete_event",new BaseEvent<>("删除评论或回复"));
                        }else {
                            showToast(result.message);
                        }
                    }
                });

    }

    /**
     * Posts only on success; a failure shows the toast and leaves mCommentData unchanged.
     */
    public void doComment(String tocommentid, String eventid, String source, String level, String anonymousflg, String commentcontent, String privateflg, String touid, String toreplyid) {
        createRequest(mApi.doComment(tocommentid, eventid, source, level, anonymousflg, commentcontent, privateflg, touid, toreplyid))
                .enqueue(new BaseCallBack<StringResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        if (result.isSuccess) {
                            mCommentData.postValue(result.data);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    public MutableLiveData<StringResponseData> getCommentData() {
        return mCommentData;
    }

    public void getCommentDetail(String source, String id){
        createRequest(mApi.getCommentDetail(source,id))
                .enqueue(new BaseCallBack<CommentDetailResponse>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        // Success here depends on data being non-null, not on isSuccess, so a
                        // response flagged unsuccessful but carrying data is still posted.
                        if (result != null && result.data!=null) {
                            commentDetailResult.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    public MutableLiveData<BaseResult<CommentDetailResponse>> getCommentDetailResult() {
        return commentDetailResult;
    }

    /**
     * 获取评论列表
     * @param pageSize
     * @param loadMore
     */
    public void getCommentList(int pageSize, boolean loadMore) {
        // A refresh starts over at page 1; from page 2, a load-more requests page 3.
        if (loadMore){
            commentMessagePageNo += 1;
        }else {
            commentMessagePageNo = 1;
        }

        // Uses the same counter and the same LiveData as getCommentMessageList; only the endpoint
        // differs.
        createRequest(mApi.getCommentNFCList(commentMessagePageNo, pageSize))
                .enqueue(new BaseListCallBack<CommentMessageListResponse, List<CommentMessageListResponse.DataBean>>(this) {

                    @Override
                    public void onResult(BaseListResult result) {
                        // A successful response with null listData counts as a failure and takes
                        // the step-back path.
                        if (result.isSuccess && result.listData != null) {
                            commentMessageListResult.postValue(result);
                        } else {
                            // A failed load-more steps the counter back one page, so the next
                            // load-more asks for the same page again.
                            if (loadMore) {
                                commentMessagePageNo -= 1;
                            }
                            showToast(result.message);
                        }
                    }
                });

    }

    public void getCommentMessageList(int pageSize, boolean loadMore) {
        // Shares commentMessagePageNo with getCommentList, so a load-more here after
        // getCommentList has reached page 2 requests page 3.
        if (loadMore){
            commentMessagePageNo += 1;
        }else {
            commentMessagePageNo = 1;
        }

        createRequest(mApi.getCommentMessageList(commentMessagePageNo, pageSize))
                .enqueue(new BaseListCallBack<CommentMessageListResponse, List<CommentMessageListResponse.DataBean>>(this) {

                    @Override
                    public void onResult(BaseListResult result) {
                        if (result.isSuccess && result.listData != null) {
                            commentMessageListResult.postValue(result);
                        } else {
                            // A failed refresh leaves the counter at 1, so only a load-more needs
                            // undoing.
                            if (loadMore) {
                                commentMessagePageNo -= 1;
                            }
                            showToast(result.message);
                        }
                    }
                });
    }

    public MutableLiveData<BaseListResult<List<CommentMessageListResponse.DataBean>>> getCommentMessageListResult() {
        return commentMessageListResult;
    }

    public void getMessageNum(){
        // Counts are posted only when the call succeeds and carries data.
        createRequest(mApi.getMessageNum())
                .enqueue(new BaseCallBack<MessageNumResponse>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<MessageNumResponse> result) {
                        if (result.isSuccess && result.data != null) {
                            messageNumResult.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    public MutableLiveData<BaseResult<MessageNumResponse>> getMessageNumResult() {
        return messageNumResult;
    }

    public MutableLiveData<BaseResult<CommentDetailResponse>> getNFCCommentDetailResult() {
        return NFCCommentDetailResult;
    }

    /**
     * 获取点赞列表
     * @param pageSize
     * @param loadMore
     */
    public void getPraiseList(int pageSize, boolean loadMore){

        // Refresh resets to page 1 and load-more advances first. A failed load-more steps back one page.
        if (loadMore){
            praiseMessagePageNo += 1;
        }else {
            praiseMessagePageNo = 1;
        }

        // Posts to praiseMessageListResult, which getPraiseMessageList also fills.
        createRequest(mApi.getPraiseNFCList(praiseMessagePageNo, pageSize))
                .enqueue(new BaseListCallBack<PraiseMessageListResponse, List<PraiseMessageListResponse.DataBean>>(this) {

                    @Override
                    public void onResult(BaseListResult result) {
                        if (result.isSuccess && result.listData != null) {
                            praiseMessageListResult.postValue(result);
                        } else {
                            if (loadMore) {
                                praiseMessagePageNo -= 1;
                            }
                            showToast(result.message);
                        }
                    }
                });

    }

    public void getPraiseMessageList(int pageSize, boolean loadMore){

        // Applies the same reset and advance rule as getPraiseList to the shared
        // praiseMessagePageNo.
        if (loadMore){
            praiseMessagePageNo += 1;
        }else {
            praiseMessagePageNo = 1;
        }

        createRequest(mApi.getPraiseMessageList(praiseMessagePageNo, pageSize))
                .enqueue(new BaseListCallBack<PraiseMessageListResponse, List<PraiseMessageListResponse.DataBean>>(this) {

                    @Override
                    public void onResult(BaseListResult result) {
                        if (result.isSuccess && result.listData != null) {
                            praiseMessageListResult.postValue(result);
                        } else {
                            if (loadMore) {
                                // Steps back so that a retry repeats the failed page: if page 4
                                // fails, the next load-more asks for page 4 again.
                                praiseMessagePageNo -= 1;
                            }
                            showToast(result.message);
                        }
                    }
                });

    }

    public MutableLiveData<BaseListResult<List<PraiseMessageListResponse.DataBean>>> getPraiseMessageListResult() {
        return praiseMessageListResult;
    }

    /**
     * Despite the getter-like name, this sends a request, and its result arrives through
     * getNFCCommentDetailResult(). It pages with praiseMessagePageNo and steps it back one page
     * when a load-more fails.
     */
    public void getNFCCommentDetailResult(int pageSize, boolean loadMore,String id, String source) {

        if (loadMore){
            praiseMessagePageNo += 1;
        }else {
            praiseMessagePageNo = 1;
        }

        createRequest(mApi.getNfcAttentionCommentReplyDetailsReply(id,praiseMessagePageNo,pageSize, source))
                .enqueue(new BaseCallBack<CommentDetailResponse>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        // As in getCommentDetail, a non-null data field decides success, so the
                        // step-back applies only to responses without data.
                        if (result != null && result.data!=null) {
                            NFCCommentDetailResult.postValue(result);
                        } else {
                            if (loadMore) {
                                praiseMessagePageNo -= 1;
                            }
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * Adds fromflg and type to the nine-argument request and handles failure differently, as
     * below.
     */
    public void doComment(String tocommentid, String eventid, String source, String level, String anonymousflg, String commentcontent, String privateflg, String touid, String toreplyid, String fromflg, String type) {

        createRequest(mApi.doComment(tocommentid, eventid, source, level, anonymousflg, commentcontent, privateflg, touid, toreplyid,fromflg,type))
                .enqueue(new BaseCallBack<StringResponseData>(this) {

                    @Override
                    public void onResult(@NonNull BaseResult<StringResponseData> result) {
                        if(result.isSuccess){
                            mCommentData.postValue(result.data);
                        }else {
                            // Unlike the nine-argument overload, a failure also posts result.data,
                            // so observers of getCommentData() are notified on failure too and
                            // must handle whatever data a failed result carries.
                            mCommentData.postValue(result.data);
                            showToast(result.message);
                        }
                    }
                });
    }

}
