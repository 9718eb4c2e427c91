/*
 * Sends the requests behind a city's NFC posts (listing, creating, editing, deleting, praising,
 * commenting, replying and loading comment details) and hands each outcome to the screen through
 * MutableLiveData fields. Each request method wraps an API call in createRequest, enqueues a
 * BaseCallBack bound to this view model, and in onResult hides any loading indicator, then
 * publishes a value or shows a toast. City and county codes are turned into names by GeoRepository
 * before they are sent. The overloads that take PicVideoData lists upload the local files through
 * UploadImagesHelper first and only send the post once the upload succeeds. Comment-detail paging
 * keeps its page number in a field that persists between calls.
 */
package com.brarerio.android.znet.city_page;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.api.CommentApi;
import com.brarerio.android.znet.api.NFCConsiderationsApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.bean.ConsiderationsBean;
import com.brarerio.android.znet.bean.NFCCommentDetailResponse;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class NFCConsiderationsViewModel extends BaseViewModel {
    /**
     * Created in the constructor; serves every request here except the comment-detail query, which
     * uses mApi.
     */
    public NFCConsiderationsApi api;
    /**
     * Receives the full BaseResult of a create, success or not, so observers must check isSuccess
     * themselves.
     */
    private final MutableLiveData<BaseResult> mNfcAttention = new MutableLiveData<>();
    private final MutableLiveData<BaseResult> mChangeNfcAttention = new MutableLiveData<>();
    /**
     * Set only when the list request succeeds with non-null data; a failure leaves the previous
     * value in place.
     */
    private final MutableLiveData<BaseResult<ConsiderationsBean>> NfcAttentionListResult = new MutableLiveData<>();
    private final MutableLiveData<StringResponseData> mDeleteNFCConResult = new MutableLiveData<>();

    /**
     * Shared by top-level comments, replies and comment deletion, so an observer cannot tell which
     * of the three produced a value.
     */
    private final MutableLiveData<StringResponseData> mCommentData = new MutableLiveData<>();

    /**
     * Shared by praise and cancel-praise; on failure neither call posts a value, they only toast.
     */
    private final MutableLiveData<StringResponseData> mPraiseData = new MutableLiveData<>();

    /**
     * Page of the comment-detail query: reset to 1 on a fresh load, raised by one on load-more,
     * and lowered again if that load-more fails.
     */
    private int praiseMessagePageNo = 1;

    private final MutableLiveData<BaseResult<NFCCommentDetailResponse>> NFCCommentDetailResult = new MutableLiveData<>();

    /**
     * Separate service used only by getNFCCommentDetailResult.
     */
    private final CommentApi mApi = RequestUtils.createService(CommentApi.class);

    public NFCConsiderationsViewModel() {
        api = RequestUtils.createService(NFCConsiderationsApi.class);
    }


    //创建一条动态
    public void createNfcAttention(String cityCode, String countyCode, String content, String picurl) {
        // The indicator is hidden in onResult whatever the outcome; create and edit publish with
        // setValue, which LiveData allows only on the main thread, while the other calls use
        // postValue.
        showLoading(true, "正在添加");
        // The same picurl string is sent in both of the last two request slots.
        createRequest(api.createNfcAttention(
                GeoRepository.getInstance().getCityEnToZH(cityCode),
                content,
                GeoRepository.getInstance().getCountryName(countyCode),
                picurl,
                picurl)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> bean) {
                showLoading(false);
                mNfcAttention.setValue(bean);
            }
        });
    }

    //修改一条动态
    public void editNfcAttention(String cityCode, String countyCode, String content, String picurl, String id) {
        showLoading(true, "正在添加");
        createRequest(api.editNfcAttention(
                GeoRepository.getInstance().getCityEnToZH(cityCode),
                content,
                GeoRepository.getInstance().getCountryName(countyCode),
                id,
                picurl,
                picurl)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> bean) {
                showLoading(false);
                mChangeNfcAttention.setValue(bean);
            }
        });
    }


    //获取nfc动态
    public void getNfcAttention(String cityCode, String countyCode) {
        // Loading here is shown without a message, unlike create and edit.
        showLoading(true);
        createRequest(api.getNfcAttention(
                GeoRepository.getInstance().getCityEnToZH(cityCode),
                GeoRepository.getInstance().getCountryName(countyCode))).enqueue(new BaseCallBack(this) {
            @Override
            public void onResult(@NonNull BaseResult bean) {
                showLoading(false);
                // Success alone is not enough: a successful reply with null data is treated like a
                // failure and only its message is toasted.
                if (bean.isSuccess && bean.data != null)
                    NfcAttentionListResult.postValue(bean);
                else
                    showToast(bean.message);
            }
        });
    }

    //点赞接口
    public void doPraise(String id) {
        // No loading indicator for praise; the result reaches observers through mPraiseData.
        createRequest(api.praiseNfcAttention(id)).enqueue(new BaseCallBack<StringResponseData>(this) {

            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> bean) {
                if (bean.isSuccess) {
                    mPraiseData.postValue(bean.data);
                } else {
                    showToast(bean.message);
                }
            }
        });
    }

    //取消点赞接口
    public void cancelPraise(String id) {
        createRequest(api.cancelPraiseNfcAttention(id)).enqueue(new BaseCallBack<StringResponseData>(this) {

            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> bean) {
                if (bean.isSuccess) {
                    mPraiseData.postValue(bean.data);
                } else {
                    showToast(bean.message);
                }
            }
        });
    }

    //评论
    public void doComment(String desc, String id) {
        createRequest(api.commentNfcAttention(desc, id)).enqueue(new BaseCallBack<StringResponseData>(this) {


            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> bean) {
                // Both branches post bean.data, so the observer is notified even when the comment
                // fails; the failure branch also toasts the message.
                if (bean.isSuccess) {
                    mCommentData.postValue(bean.data);
                } else {
                    mCommentData.postValue(bean.data);
                    showToast(bean.message);
                }
            }
        });
    }

    //nfc动态删除
    public void deleteReleaseDot(String id) {
        createRequest(api.deleteNFCCon(id)).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> bean) {
                // Success is judged by the inner StringResponseData rather than the outer bean,
                // and its errmsg is toasted on failure; the outer message is shown only when there
                // is no data and the message is not empty.
                if (bean != null && bean.data != null) {
                    if (bean.data.isSuccess())
                        mDeleteNFCConResult.postValue(bean.data);
                    else
                        showToast(bean.data.errmsg);
                } else {
                    if (bean != null && !StringUtils.isEmptyString(bean.message))
                        showToast(bean.message);
                }
            }
        });
    }

    //创建一条动态
    public void createNfcAttention(String cityCode, String countyCode, String content,
                                   List<PicVideoData> picVideoDataList) {
        // Same flow as the string-based overload, except that local files are uploaded before the
        // post is sent.
        showLoading(true, "正在添加");

        List<String> imageFiles = new ArrayList<>();
        List<PicVideoData> tempPicVideoData = new ArrayList<>();
        // Entries with an empty imgPath are dropped; tempPicVideoData keeps the surviving entries
        // so onSuccess can tell whether any image path was present.
        for (PicVideoData imgData : picVideoDataList) {
            if (!TextUtils.isEmpty(imgData.imgPath)) { // 检查图片路径是否有效
                imageFiles.add(imgData.imgPath);
                tempPicVideoData.add(imgData);
            }
        }

        // 执行图片上传
        UploadImagesHelper.getInstance().uploadImages(imageFiles,
                new UploadImagesHelper.OnUploadImagesCallback() {
                    // A failed upload hides the loading indicator and toasts the error; no create
                    // request is sent and mNfcAttention is not updated.
                    @Override
                    public void onError(String err) {
                        showLoading(false);
                        showToast(err);
                    }

                    @Override
                    public void onSuccess(List<String> result) {
                        // Example: with kept paths and an upload result of ["a", "b"], picUrlStr
                        // becomes "a,b". When no entry had a path, picUrlStr stays empty and the
                        // post is sent with empty picture fields.
                        String picUrlStr = "";
                        String videoUrlStr = "";
                        if (!tempPicVideoData.isEmpty()) {
                            picUrlStr = CommonUtils.listToString(result, ",");
                        } else {
                            videoUrlStr = CommonUtils.listToString(result, ",");
                        }
                        // The callback is given NFCConsiderationsViewModel.this because inside the
                        // anonymous upload callback a plain this would refer to the callback.
                        createRequest(api.createNfcAttention(
                                GeoRepository.getInstance().getCityEnToZH(cityCode),
                                content,
                                GeoRepository.getInstance().getCountryName(countyCode),
                                picUrlStr,
                                picUrlStr)).enqueue(new BaseCallBack<ResponseData>(NFCConsiderationsViewModel.this) {
                            @Override
                            public void onResult(@NonNull BaseResult<ResponseData> bean) {
                                showLoading(false);
                                mNfcAttention.setValue(bean);
                            }
                        });
                    }
                });
    }

    //修改一条动态
    public void editNfcAttention(String cityCode, String countyCode, String content,
                                 List<PicVideoData> picVideoDataList, String id) {
        // Mirrors the list-based create, but finishes with an edit request for the given id.
        showLoading(true, "正在修改");
        List<String> imageFiles = new ArrayList<>();
        List<PicVideoData> tempPicVideoData = new ArrayList<>();
        for (PicVideoData imgData : picVideoDataList) {
            if (!TextUtils.isEmpty(imgData.imgPath)) {
                imageFiles.add(imgData.imgPath);
                tempPicVideoData.add(imgData);
            }
        }

        // 执行图片上传
        UploadImagesHelper.getInstance().uploadImages(imageFiles,
                new UploadImagesHelper.OnUploadImagesCallback() {
                    @Override
                    public void onError(String err) {
                        showLoading(false);
                        showToast(err);
                    }

                    @Override
                    public void onSuccess(List<String> result) {
                        String picUrlStr = "";
                        String videoUrlStr = "";
                        // Same joining rule as in create: URLs go into picUrlStr only when at
                        // least one entry had an image path.
                        if (!tempPicVideoData.isEmpty()) {
                            picUrlStr = CommonUtils.listToString(result, ",");
                        } else {
                            videoUrlStr = CommonUtils.listToString(result, ",");
                        }
                        // The same picUrlStr is sent in both of the last two slots, after id.
                        createRequest(api.editNfcAttention(
                                GeoRepository.getInstance().getCityEnToZH(cityCode),
                                content,
                                GeoRepository.getInstance().getCountryName(countyCode),
                                id,
                                picUrlStr,
                                picUrlStr)).enqueue(new BaseCallBack<ResponseData>(NFCConsiderationsViewModel.this) {
                            @Override
                            public void onResult(@NonNull BaseResult<ResponseData> bean) {
                                showLoading(false);
                                mChangeNfcAttention.setValue(bean);
                            }
                        });
                    }
                });
    }

    //回复
    public void doReplyComment(String desc, String pid, String pcommentid, String cid) {
        // Fixed "00" values fill the first and fourth slots; the result goes to mCommentData just
        // like a top-level comment.
        createRequest(api.doReplyComment("00", desc, pid,
                "00", pcommentid, cid)).enqueue(new BaseCallBack<StringResponseData>(this) {


            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> bean) {
                if (bean.isSuccess) {
                    mCommentData.postValue(bean.data);
                } else {
                    mCommentData.postValue(bean.data);
                    showToast(bean.message);
                }
            }
        });
    }


    //删除评论
    public void deleteCommentOrReply(String id) {
        // Unlike comment and reply, deletion shows loading and posts to mCommentData only on
        // success.
        showLoading(true);
        createRequest(api.deleteNfcAttentionComment(id)).enqueue(new BaseCallBack<StringResponseData>(this) {


            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> bean) {
                showLoading(false);
                if (bean.isSuccess) {
                    mCommentData.postValue(bean.data);
                } else {
                    showToast(bean.message);
                }
            }
        });
    }


    /**
     * Returns the LiveData itself, not a flag; it is fed by both createNfcAttention overloads.
     */
    public MutableLiveData<BaseResult> isCreateNfcAttention() {
        return mNfcAttention;
    }


    /**
     * Fed by both editNfcAttention overloads.
     */
    public MutableLiveData<BaseResult> isEditNfcAttention() {
        return mChangeNfcAttention;
    }


    public MutableLiveData<StringResponseData> getPraiseData() {
        return mPraiseData;
    }


    public MutableLiveData<BaseResult<ConsiderationsBean>> getNfcAttention() {
        return NfcAttentionListResult;
    }


    public MutableLiveData<StringResponseData> getCommentData() {
        return mCommentData;
    }


    /**
     * Example: a fresh load asks for page 1, and two load-mores ask for pages 2 and 3; if the
     * page-3 request fails, the counter drops back to 2, so the next load-more asks for 3 again.
     * record and sortType are passed through unchanged.
     */
    public void getNFCCommentDetailResult(int record, boolean isLoadMore, String id, String sortType) {
        if (isLoadMore) praiseMessagePageNo++;
        else praiseMessagePageNo = 1;
        createRequest(mApi.getNfcAttentionCommentReplyDetails(id, praiseMessagePageNo, record, sortType))
                .enqueue(new BaseCallBack<NFCCommentDetailResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult bean) {
                // Only a load-more is rolled back; a failed fresh load already sits at page 1.
                if (isLoadMore && (bean == null || !bean.isSuccess)) praiseMessagePageNo--;
                if (bean != null) {
                    // Any non-null result is posted, failures included, so observers need to check
                    // isSuccess.
                    NFCCommentDetailResult.postValue(bean);
                } else {
                    showToast(bean.message);
                }
            }
        });
    }


    public MutableLiveData<BaseResult<NFCCommentDetailResponse>> getNFCCommentDetailResult() {
        return NFCCommentDetailResult;
    }

    public MutableLiveData<StringResponseData> getDeleteNFCConResult() {
        return mDeleteNFCConResult;
    }


}
