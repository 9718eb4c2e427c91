/*
 * Holds the state and network calls behind the NFC test line, test point, comment, praise and POS
 * screens. Each public request method builds a call on the NfcApi service, enqueues it, and writes
 * the outcome into one of the MutableLiveData fields that the matching getter hands to observers.
 * Most failures surface as a toast of the server message instead of a posted value, though the POS
 * edits, doComment and queryNfcOnlyTestLineList post results whatever their outcome. The point
 * list keeps a page counter across calls, and the two upload methods first push local images
 * through UploadImagesHelper, then send the returned URLs in the create or edit request.
 */
package com.brarerio.android.znet.city_page;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.android.applib.base.BaseListResult;
import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.base.ResponseData;
import com.common.android.applib.base.livedata.BaseEvent;
import com.common.android.applib.components.util.RequestUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.NfcApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.base.BaseListCallBack;
import com.brarerio.android.znet.bean.NfcPOSListResponse;
import com.brarerio.android.znet.bean.NfcTestLineDetailCommentResponse;
import com.brarerio.android.znet.bean.NfcTestLineDetailResponse;
import com.brarerio.android.znet.bean.NfcTestLineEditResponse;
import com.brarerio.android.znet.bean.NfcTestLineListResponse;
import com.brarerio.android.znet.bean.NfcTestPointDetailResponse;
import com.brarerio.android.znet.bean.NfcTestPointListResponse;
import com.brarerio.android.znet.bean.PicVideoData;
import com.brarerio.android.znet.mine.StringResponseData;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;

import java.util.ArrayList;
import java.util.List;

public class NfcViewModel extends BaseViewModel {
    /**
     * Page last requested by queryNfcTestPointList: 0 until the first call, set to 1 by a fresh
     * load and raised by one for each load-more.
     */
    private int nfcTestPointPageNo = 0;
    /**
     * Sent as the final argument of every point list query. Only the one-argument constructor sets
     * it, so an instance from the no-argument constructor sends null there.
     */
    private String ylimit;
    /**
     * Request service built in both constructors through RequestUtils. Every request method calls
     * it, so it must be set before any of them runs.
     */
    public NfcApi api;
    private final MutableLiveData<BaseResult<NfcTestLineListResponse>> nfcTestLineListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<NfcTestPointListResponse.ListBean>>> nfcTestPointListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<NfcTestPointDetailResponse>> nfcTestPointDetailResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<NfcTestLineDetailResponse>> nfcTestLineDetailResult = new MutableLiveData<>();
    /**
     * Filled from the metro of a successful queryNfcTestLineList response, and only when that
     * metro is present. A response without a metro keeps the previous id.
     */
    private final MutableLiveData<String> metroId = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<ResponseData>> mCreateNfcTestLineResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<NfcTestLineEditResponse>> mEditNfcTestLineResult = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<ResponseData>> mDeleteNfcTestLineResult = new MutableLiveData<>();
    /**
     * Carries only the data part of a successful praise, so observers never see the failure case
     * here.
     */
    private final MutableLiveData<StringResponseData> mPraiseData = new MutableLiveData<>();
    /**
     * Shared by doComment and deleteCommentOrReply, so a posted value does not tell which call
     * produced it. doComment also posts here on failure.
     */
    private final MutableLiveData<StringResponseData> mCommentData = new MutableLiveData<>();
    /**
     * Receives null when a successful response has no list, so its observers must handle a null
     * value.
     */
    private final MutableLiveData<BaseResult<NfcTestLineListResponse>> mNfcTestLineList = new MutableLiveData<>();
    private final MutableLiveData<BaseResult<NfcTestLineDetailCommentResponse>> nfcTestLineDetailCommentResult = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<NfcPOSListResponse.DataBean>>> mPOSData = new MutableLiveData<>();
    /**
     * Raw BaseResult from createPos, set on success and failure alike.
     */
    private final MutableLiveData<BaseResult> mAddPOSResult = new MutableLiveData<>();
    /**
     * This field and the next two hold only the response data of the POS rename, delete and
     * confirm-and-delete calls. They are set on every result without a success check.
     */
    private final MutableLiveData<ResponseData> mUpdatePOS = new MutableLiveData<>();
    private final MutableLiveData<ResponseData> mDeletePos = new MutableLiveData<>();
    private final MutableLiveData<ResponseData> mConfirmAndDeletePos = new MutableLiveData<>();
    private final MutableLiveData<BaseListResult<List<NfcTestLineListResponse.ListBean>>> nfcOnlyTestLineListResult = new MutableLiveData<>();

    public MutableLiveData<ResponseData> confirmAndDeletePos() {
        return mConfirmAndDeletePos;
    }

    public MutableLiveData<ResponseData> deletePos() {
        return mDeletePos;
    }

    public MutableLiveData<ResponseData> updatePosName() {
        return mUpdatePOS;
    }

    public MutableLiveData<BaseResult> getAddPOSResult() {
        return mAddPOSResult;
    }

    public MutableLiveData<BaseListResult<List<NfcPOSListResponse.DataBean>>> getPOSData() {
        return mPOSData;
    }

    public MutableLiveData<BaseResult<NfcTestLineDetailCommentResponse>> getnfcTestLineDetailCommentResult() {
        return nfcTestLineDetailCommentResult;
    }

    public MutableLiveData<BaseResult<NfcTestLineListResponse>> getNfcTestLineList() {
        return mNfcTestLineList;
    }

    public MutableLiveData<StringResponseData> getCommentData() {
        return mCommentData;
    }

    public MutableLiveData<StringResponseData> getPraiseData() {
        return mPraiseData;
    }

    public MutableLiveData<BaseResult<ResponseData>> getDeleteNfcTestLineResult() {
        return mDeleteNfcTestLineResult;
    }

    public MutableLiveData<BaseResult<NfcTestLineEditResponse>> getEditNfcTestLineResult() {
        return mEditNfcTestLineResult;
    }

    public MutableLiveData<BaseResult<ResponseData>> getCreateNfcTestLineResult() {
        return mCreateNfcTestLineResult;
    }

    public MutableLiveData<BaseResult<NfcTestLineDetailResponse>> getNfcTestLineDetailResult() {
        return nfcTestLineDetailResult;
    }

    public MutableLiveData<BaseResult<NfcTestPointDetailResponse>> getNfcTestPointDetailResult() {
        return nfcTestPointDetailResult;
    }

    public MutableLiveData<BaseListResult<List<NfcTestPointListResponse.ListBean>>> getNfcTestPointListResult() {
        return nfcTestPointListResult;
    }

    public MutableLiveData<BaseResult<NfcTestLineListResponse>> getNfcTestLineListResult() {
        return nfcTestLineListResult;
    }

    public MutableLiveData<String> getMetroID() {
        return metroId;
    }

    public MutableLiveData<BaseListResult<List<NfcTestLineListResponse.ListBean>>> getNFCOnlyTestLineListResult() {
        return nfcOnlyTestLineListResult;
    }


    /**
     * Fetches one page of test lines for a city and country, both passed through GeoRepository
     * before sending. No loading overlay is shown, and a failure only toasts the server message.
     */
    public void queryNfcTestLineList(int pageNo, int pageSize, String city, String country) {
        createRequest(api.queryNfcTestLineList(
                GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(country),
                pageNo, pageSize))
                .enqueue(new BaseCallBack<NfcTestLineListResponse>(this) {
                    @Override
                    public void onResult(@NonNull BaseResult<NfcTestLineListResponse> result) {
                        if (result.isSuccess) {
                            // A success whose list is null posts null to mNfcTestLineList. The
                            // full result still goes to nfcTestLineListResult below, so the two
                            // fields can disagree for the same response.
                            if (result.data.list != null) {
                                mNfcTestLineList.postValue(result);
                            } else {
                                mNfcTestLineList.postValue(null);
                            }
                            if (result.data.metro != null) {
                                metroId.postValue(result.data.metro.id);
                            }
                            nfcTestLineListResult.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
    }

    /**
     * Shows the overlay before the request and hides it on every result. Only a success that
     * carries data is posted; anything else toasts the message.
     */
    public void queryNfcTestLineDetail(String id) {
        showLoading(true);
        createRequest(api.queryNfcTestLineDetail(id)).enqueue(new BaseCallBack<NfcTestLineDetailResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                showLoading(false);
                if (result.isSuccess && result.data != null) {
                    nfcTestLineDetailResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Loads filtered test points. The page number is kept in nfcTestPointPageNo rather than passed
     * in. Example: a fresh load asks for page 1, and two load-mores ask for 2 and then 3. If page
     * 3 fails, the counter drops back to 2.
     */
    public void queryNfcTestPointList(boolean isLoadMore, int pageSize, String city,
                                      String country, String distance, String update, String relevel) {
        showLoading(true);
        // The counter changes before the request, so while the call is in flight it already names
        // the page being fetched. A fresh load resets it to 1 whatever was loaded before.
        if (isLoadMore) {
            nfcTestPointPageNo += 1;
        } else {
            nfcTestPointPageNo = 1;
        }
        createRequest(api.queryNfcTestPointList(
                nfcTestPointPageNo,
                pageSize,
                GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(country),
                distance,
                update,
                relevel,
                ylimit)
        ).enqueue(new BaseListCallBack<NfcTestPointListResponse, List<NfcTestPointListResponse.ListBean>>(this) {
            @Override
            public void onResult(BaseListResult result) {
                showLoading(false);
                // A success with a null list is treated as a failure: the page counter steps back
                // and the message is shown.
                if (result.isSuccess && result.listData != null) {
                    nfcTestPointListResult.postValue(result);
                } else {
                    // A failed load-more steps the counter back, so the next load-more asks for
                    // the same page again.
                    if (isLoadMore) {
                        nfcTestPointPageNo -= 1;
                    }
                    showToast(result.message);
                }
            }
        });
    }


    /**
     * Same success-with-data rule as queryNfcTestLineDetail, but without a loading overlay.
     */
    public void queryNfcTestPointDetail(String id) {
        createRequest(api.queryNfcTestPointDetail(id)).enqueue(new BaseCallBack<NfcTestPointDetailResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                if (result.isSuccess && result.data != null) {
                    nfcTestPointDetailResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Creates a test line without images: both image fields are sent as the JSON empty array "[]".
     * The overlay shows the commit text from R.string.toast_is_commit, and only a success that
     * carries data is posted.
     */
    public void createNfcTestLine(String shareWechatPic,
                                  String shareWechatThumbPic,
                                  String swiflyname,

                                  String city,
                                  String country,
                                  String introduction,
                                  String devicename,
                                  String hasswiflypic,
                                  String cityroute,
                                  String vehicletype) {
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));
        createRequest(api.createNfcTestLine(
                GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(country),
                introduction,
                devicename,
                swiflyname,
                hasswiflypic,
                "[]",
                "[]",
                cityroute,
                vehicletype)
        ).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult result) {
                showLoading(false);
                if (result.isSuccess && result.data != null) {
                    mCreateNfcTestLineResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });

    }

    /**
     * Edits an existing line by id with the same rules as createNfcTestLine. The id goes between
     * devicename and swiflyname, both image fields are "[]", and typename is the last argument. A
     * success with data posts an NfcTestLineEditResponse result.
     */
    public void editNfcTestLine(String id,
                                String shareWechatPic,
                                String shareWechatThumbPic,
                                String swiflyname,
                                String city,
                                String country,
                                String introduction,
                                String devicename,
                                String hasswiflypic,
                                String cityroute,
                                String typename) {
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));

        createRequest(api.editNfcTestLine(
                GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(country),
                introduction,
                devicename,
                id,
                swiflyname,
                hasswiflypic,
                "[]",
                "[]",
                cityroute,
                typename)
        ).enqueue(new BaseCallBack<NfcTestLineEditResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<NfcTestLineEditResponse> result) {
                showLoading(false);
                if (result.isSuccess && result.data != null) {
                    mEditNfcTestLineResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Deletes a test line by id, with the loading overlay shown until the result arrives.
     */
    public void deleteNfcTestLine(String id) {
        showLoading(true);
        createRequest(api.deleteNfcTestLine(id)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                // The loading overlay is hidden on every result. The three events go out before
                // the result is posted, so listeners on these keys run their refresh before the
                // observer of mDeleteNfcTestLineResult does.
                showLoading(false);
                if (result.isSuccess) {
                    sendEvent("nfc_test_line_event", new BaseEvent<String>("删除NFC测试路线"));
                    sendEvent("contribution_add_event", new BaseEvent<>("贡献添加"));
                    sendEvent("test_line_change_event", new BaseEvent<>("改变NFC测试路线"));
                    mDeleteNfcTestLineResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * Forwards all six arguments unchanged. Only a success posts anything, and then only its data
     * part.
     */
    public void doPraise(String eventid, String source, String delflg, String fromflg, String type, String contributionid) {
        createRequest(api.doPraise(eventid, source, delflg, fromflg, type, contributionid)).enqueue(new BaseCallBack<StringResponseData>(this) {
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
     * Sends a comment or reply with the twelve fields in the order given. The data part is posted
     * on failure as well as success, and before the toast. An observer of mCommentData therefore
     * runs for every response and must not assume the call succeeded.
     */
    public void doComment(String tocommentid,
                          String eventid,
                          String source,
                          String level,
                          String anonymousflg,
                          String commentcontent,
                          String privateflg,
                          String touid,
                          String toreplyid,
                          String fromflg,
                          String type,
                          String contributionid) {
        createRequest(api.doComment(tocommentid,
                eventid,
                source,
                level,
                anonymousflg,
                commentcontent,
                privateflg,
                touid,
                toreplyid,
                fromflg,
                type, contributionid)).enqueue(new BaseCallBack<StringResponseData>(this) {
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
     * Deletes a comment or reply by id, always sending "01" as the second argument. A success
     * posts to mCommentData, the same field doComment uses, so one observer reacts to both.
     */
    public void deleteCommentOrReply(String id) {
        showLoading(true);
        createRequest(api.deleteCommentOrReplay(id, "01")).enqueue(new BaseCallBack<StringResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<StringResponseData> result) {
                showLoading(false);
                if (result.isSuccess) {
                    mCommentData.postValue(result.data);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

    /**
     * This detail call posts whenever data is present, without checking isSuccess. Only a result
     * without data shows the message.
     */
    public void getCommentDetail(String id) {
        createRequest(api.getCommentDetail(id)).enqueue(new BaseCallBack<NfcTestLineDetailCommentResponse>(this) {
            @Override
            public void onResult(@NonNull BaseResult<NfcTestLineDetailCommentResponse> result) {
                if (result != null && result.data != null) {
                    nfcTestLineDetailCommentResult.postValue(result);
                } else {
                    showToast(result.message);
                }
            }
        });
    }

   /**
    * Loads the selectable POS list. It hides the loading overlay on every result but never shows
    * one, so it closes any overlay still open when the result arrives. A failure or a null list
    * only toasts.
    */
   public void questPOSData() {
       createRequest(api.getOptionalPos())
               .enqueue(
               new BaseListCallBack<NfcPOSListResponse, List<NfcPOSListResponse.DataBean>>(this) {
           @Override
           public void onResult(BaseListResult result) {
               showLoading(false);
               if (result.isSuccess && result.listData != null) {
                   mPOSData.postValue(result);
               } else {
                   showToast(result.message);
               }
           }
       });
   }

   /**
    * Shows the overlay, then hands the whole result to mAddPOSResult whether it succeeded or
    * failed, with no toast, so the observer must check isSuccess itself. Unlike postValue,
    * setValue requires this callback to run on the main thread.
    */
   public void questADDPOSData(String name) {
       showLoading(true);
       createRequest(api.createPos(name)).enqueue(new BaseCallBack<ResponseData>(this) {
           @Override
           public void onResult(@NonNull BaseResult<ResponseData> result) {
               showLoading(false);
               mAddPOSResult.setValue(result);
           }
       });
   }

   /**
    * Stores only result.data on every result, with no toast and no overlay. A failure therefore
    * reaches the observer as whatever data the failed result holds.
    */
   public void updatePosName(String posId, String newName) {
        createRequest(api.updatePosName(posId, newName)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                mUpdatePOS.setValue(result.data);
            }
        });
   }

   /**
    * Deletes a POS by id and stores the data part of every result, success or not, in mDeletePos.
    */
   public void deletePos(String id) {
       createRequest(api.deletePos(id)).enqueue(new BaseCallBack<ResponseData>(this) {
           @Override
           public void onResult(@NonNull BaseResult<ResponseData> result) {
               mDeletePos.setValue(result.data);
           }
       });
   }

   /**
    * Passes id first and newId second to the matching API call. The data part of every result goes
    * to mConfirmAndDeletePos without a success check.
    */
   public void confirmAndDeletePos (String id,String newId) {
       createRequest(api.confirmAndDeletePos(id, newId)).enqueue(new BaseCallBack<ResponseData>(this) {
            @Override
            public void onResult(@NonNull BaseResult<ResponseData> result) {
                mConfirmAndDeletePos.setValue(result.data);
            }
        });
   }

    /**
     * Calls the same endpoint as queryNfcTestLineList but reads it through BaseListCallBack. It
     * posts every result, failed ones included, to nfcOnlyTestLineListResult without a toast, and
     * leaves metroId and the other list fields untouched.
     */
    public void queryNfcOnlyTestLineList(int pageNo, int pageSize, String city, String country) {
        createRequest(api.queryNfcTestLineList(
                GeoRepository.getInstance().getCityEnToZH(city),
                GeoRepository.getInstance().getCountryName(country),
                pageNo, pageSize))
                .enqueue(new BaseListCallBack<NfcTestLineListResponse, List<NfcTestLineListResponse.ListBean>>(this) {

                    @Override
                    public void onResult(BaseListResult<List<NfcTestLineListResponse.ListBean>> result) {
                        nfcOnlyTestLineListResult.postValue(result);
                    }
                });
    }


    /**
     * Lets ViewModelProvider build an NfcViewModel that carries a ylimit. The provider's default
     * factory would use the no-argument constructor and leave ylimit null.
     */
    public static class NfcViewModelFactory implements ViewModelProvider.Factory {
        private String ylimit;
        public NfcViewModelFactory(String ylimit) {
            this.ylimit = ylimit;
        }
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not consulted: every call returns a new NfcViewModel holding the
            // stored ylimit, cast unchecked to T.
            return (T) new NfcViewModel(ylimit);
        }

    }

    /**
     * Keeps ylimit for point list queries and builds the request service.
     */
    public NfcViewModel(String ylimit) {
        super();
        this.ylimit = ylimit;
        this.api = RequestUtils.createService(NfcApi.class);
    }

    /**
     * Uploads the local images first, then creates the test line with their URLs. The overlay
     * opened here closes with the helper's message on upload error. On upload success it closes
     * before the create request is enqueued, so that request runs without an overlay.
     * mPicVideoDataList must be non-null, since the loop iterates it directly.
     */
    public void uploadImageAndCreateNfcTestLine(List<PicVideoData> mPicVideoDataList,
                                                String swiflyname,
                                                String city,
                                                String country,
                                                String introduction,
                                                String devicename,
                                                String hasswiflypic,
                                                String cityroute,
                                                String vehicletype) {
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));
        List<String> images = new ArrayList<>();
        List<PicVideoData> ls=new ArrayList<>();
        // TextUtils.isEmpty is true for null as well as zero-length paths, so both are skipped.
        // For example, three entries where one has no path upload two files.
        for (PicVideoData temp : mPicVideoDataList) {
            if(!TextUtils.isEmpty(temp.imgPath)){
                images.add(temp.imgPath );
                ls.add(temp);               
            }
        }
        UploadImagesHelper.getInstance().uploadImages(images, false, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onError(String msg) {
                showLoading(false);
                showToast(msg);
            }

            @Override
            public void onSuccess(List<String> urls) {
                showLoading(false);
                // The URL list is serialized with Gson into both image fields. For example, urls
                // a.jpg and b.jpg become ["a.jpg","b.jpg"], and an empty list becomes "[]", the
                // value createNfcTestLine sends.
                createRequest(api.createNfcTestLine(
                        GeoRepository.getInstance().getCityEnToZH(city),
                        GeoRepository.getInstance().getCountryName(country),
                        introduction,
                        devicename,
                        swiflyname,
                        hasswiflypic,
                        new Gson().toJson(urls),
                        new Gson().toJson(urls),
                        cityroute,
                        vehicletype)
                ).enqueue(new BaseCallBack<ResponseData>(NfcViewModel.this) {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        // Hides the overlay again; it was already hidden when the upload finished.
                        showLoading(false);
                        if (result.isSuccess && result.data != null) {
                            mCreateNfcTestLineResult.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
            }
        });
       
    }

    /**
     * Edit counterpart of uploadImageAndCreateNfcTestLine, with the same filtering, upload and
     * error handling. It then sends the edit request with testid as the line id and vehicletype as
     * the last argument. A success with data posts to mEditNfcTestLineResult.
     */
    public void uploadImageAndEditNfcTestLine(String testid,
                                              List<PicVideoData> mPicVideoDataList,
                                              String swiflyname,
                                              String city,
                                              String country,
                                              String introduction,
                                              String devicename,
                                              String hasswiflypic,
                                              String cityroute,
                                              String vehicletype) {
        showLoading(true, MyApplication.getContext().getString(R.string.toast_is_commit));
        List<String> images = new ArrayList<>();
        List<PicVideoData> ls=new ArrayList<>();
        for (PicVideoData temp : mPicVideoDataList) {
            if(!TextUtils.isEmpty(temp.imgPath)){
                images.add(temp.imgPath );
                ls.add(temp);               
            }
        }
        UploadImagesHelper.getInstance().uploadImages(images, false, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onError(String msg) {
                showLoading(false);
                showToast(msg);
            }

            @Override
            public void onSuccess(List<String> urls) {
                showLoading(false);
               // Both image fields get the Gson JSON of the uploaded URLs, as in the create path,
               // instead of the fixed "[]" that editNfcTestLine sends.
               createRequest(api.editNfcTestLine(
                        GeoRepository.getInstance().getCityEnToZH(city),
                        GeoRepository.getInstance().getCountryName(country),
                        introduction,
                        devicename,
                        testid,
                        swiflyname,
                        hasswiflypic,
                        new Gson().toJson(urls),
                        new Gson().toJson(urls),
                        cityroute,
                        vehicletype)
                ).enqueue(new BaseCallBack<NfcTestLineEditResponse>(NfcViewModel.this) {
                    @Override
                    public void onResult(@NonNull BaseResult<NfcTestLineEditResponse> result) {
                        showLoading(false);
                        if (result.isSuccess && result.data != null) {
                            mEditNfcTestLineResult.postValue(result);
                        } else {
                            showToast(result.message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds only the request service, so point list queries from an instance made here send null
     * as their last argument.
     */
    public NfcViewModel() {
        api = RequestUtils.createService(NfcApi.class);
    }

}
