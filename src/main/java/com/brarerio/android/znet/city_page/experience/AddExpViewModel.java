/*
 * Holds the form state for creating or editing a city experience post, and submits it. The setters
 * for type, title and content each rerun checkCommit. checkCommit posts to canCommit the prompt
 * for the first missing field, checked in the order type, content, title; it posts an empty string
 * once all three are set. addExperience and editExperience both upload the local images first. On
 * success, they build a string map from the stored fields and send it, then post the result to
 * addExpResult. If the upload fails, they hide the loading state and show the error message as a
 * toast.
 */
package com.brarerio.android.znet.city_page.experience;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.android.applib.base.BaseResult;
import com.common.android.applib.base.BaseViewModel;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.RequestUtils;
import com.common.android.applib.components.util.StringUtils;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.api.ExperienceApi;
import com.brarerio.android.znet.base.BaseCallBack;
import com.brarerio.android.znet.repository.GeoRepository;
import com.brarerio.android.znet.upload_imgs.UploadImagesHelper;
import com.brarerio.android.znet.util.CommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AddExpViewModel extends BaseViewModel {
    private static final String TAG = "AddExpViewModel";

    /**
     * Shared by add and edit, so an observer cannot tell from this value which request produced a
     * result.
     */
    private final MutableLiveData<BaseResult> addExpResult = new MutableLiveData<>();
    private String expTypeId;
    private String title;
    private String content;
    /**
     * Starts at the title prompt before any setter runs. After the first setter call, the value
     * always follows checkCommit's order.
     */
    private final MutableLiveData<String> canCommit = new MutableLiveData<>("请输入标题");
    private String latlng;
    private String addressName;

    private final ExperienceApi api;

    {
        // Instance initializer, so each view model creates its own API service.
        api = RequestUtils.createService(ExperienceApi.class);
    }

    /**
     * Worked case: after only setTitle("a"), expTypeId is still empty, so "请选择分类" is posted even
     * though a title exists.
     */
    private void checkCommit() {
        if (StringUtils.isEmptyString(expTypeId)) {
            canCommit.postValue("请选择分类");
        } else if (StringUtils.isEmptyString(content)) {
            canCommit.postValue("请输入内容");
        } else if (StringUtils.isEmptyString(title)) {
            canCommit.postValue("请输入标题");
        } else {
            canCommit.postValue("");
        }
    }

    public void addExperience(List<String> paths, String city, String country) {
        // An application context is used to read the saving text, so no activity reference is
        // kept.
        showLoading(true, MyApplication.getContext().getString(R.string.saving));
        UploadImagesHelper.getInstance().uploadImages(paths, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onSuccess(List<String> imgUrls) {
                Debug.log(TAG, "uploadImages success");
                HashMap<String, String> map = new HashMap<>();

                map.put("extypeid", expTypeId);
                map.put("title", title);
                map.put("content", content);
                // The city is sent through getCityEnToZH and the country through getCountryName,
                // not as the raw arguments.
                map.put("city", GeoRepository.getInstance().getCityEnToZH(city));
                map.put("country", GeoRepository.getInstance().getCountryName(country));
                if (!CommonUtils.isListEmpty(imgUrls)) {
                    // URLs are joined with commas, for example [u1, u2] becomes "u1,u2"; with no
                    // URLs, the picurl key is left out.
                    map.put("picurl", imgUrls.stream().collect(Collectors.joining(",")));
                }
                // Location is sent whenever latlng is non-empty, even if addressName is empty.
                // latlng must contain a comma: the first segment is sent as latitude and the
                // second as longitude, so "39.9,116.4" gives currentlat "39.9" and currentlng
                // "116.4".
                if (StringUtils.isNotEmptyString(latlng)) {
                    map.put("currentlat", latlng.split(",")[0]);
                    map.put("currentlng", latlng.split(",")[1]);
                    map.put("address", addressName);
                }
                // The loading state is cleared and the result is posted whenever onResult is
                // called.
                createRequest(api.addCityExperience(map)).enqueue(new BaseCallBack() {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        addExpResult.postValue(result);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                Debug.log(TAG, "uploadImages error" + msg);
                showLoading(false);
                showToast(msg);
            }
        });
    }

    /**
     * Follows the same upload-then-submit flow as addExperience, but adds the post id to the map
     * and sends it to the edit endpoint.
     */
    public void editExperience(String id, List<String> paths, String city, String country) {
        showLoading(true, MyApplication.getContext().getString(R.string.saving));
        UploadImagesHelper.getInstance().uploadImages(paths, new UploadImagesHelper.OnUploadImagesCallback() {
            @Override
            public void onSuccess(List<String> imgUrls) {
                Debug.log(TAG, "uploadImages success");
                HashMap<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("extypeid", expTypeId);
                map.put("title", title);
                map.put("content", content);
                map.put("city", GeoRepository.getInstance().getCityEnToZH(city));
                map.put("country", GeoRepository.getInstance().getCountryName(country));
                if (!CommonUtils.isListEmpty(imgUrls)) {
                    map.put("picurl", imgUrls.stream().collect(Collectors.joining(",")));
                }
                // Stricter than addExperience: location is sent only when both latlng and
                // addressName are non-empty.
                if (StringUtils.isNotEmptyString(latlng) && StringUtils.isNotEmptyString(addressName)) {
                    map.put("currentlat", latlng.split(",")[0]);
                    map.put("currentlng", latlng.split(",")[1]);
                    map.put("address", addressName);
                }
                createRequest(api.editExperience(map)).enqueue(new BaseCallBack() {
                    @Override
                    public void onResult(@NonNull BaseResult result) {
                        showLoading(false);
                        addExpResult.postValue(result);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                Debug.log(TAG, "uploadImages error" + msg);
                showLoading(false);
                showToast(msg);
            }
        });
    }

    public MutableLiveData<BaseResult> getAddExpResult() {
        return addExpResult;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setExpTypeId(String expTypeId) {
        this.expTypeId = expTypeId;
        checkCommit();
    }

    public void setTitle(String title) {
        this.title = title;
        checkCommit();
    }

    public void setContent(String content) {
        this.content = content;
        checkCommit();
    }

    /**
     * Does not call checkCommit, because location does not count toward whether the form can be
     * submitted.
     */
    public void setLatlng(String latlng, String addressName) {
        this.latlng = latlng;
        this.addressName = addressName;
    }

    /**
     * An empty string means all required fields are set; any other value is the prompt for the
     * first missing field.
     */
    public MutableLiveData<String> getCanCommit() {
        return canCommit;
    }
}
