/*
 * Keeps the signed-in user's profile for the whole app in one lazily created instance, backed by
 * preferences. The profile is cached as JSON under key_cache_user and parsed with Gson, while the
 * auth id and the login account each have their own keys. After login, handleData stores the auth
 * id at once, then decrypts and persists the profile on an IO thread and records the login account
 * on the main thread. Many getters read the in-memory profile and fall back to empty, zero or
 * false when it is null, while getUserBean and getUserResponse first try to reload it from disk.
 * deleteObject clears the login state.
 */
package com.brarerio.android.znet.repository;

import android.text.TextUtils;

import com.common.android.applib.components.util.AESUtil;
import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.StringUtils;
import com.google.gson.Gson;
import com.brarerio.android.znet.MyApplication;
import com.brarerio.android.znet.R;
import com.brarerio.android.znet.bean.LoginResponse;
import com.brarerio.android.znet.bean.UserResponse;
import com.brarerio.android.znet.constant.Constants;
import com.brarerio.android.znet.util.PreferenceUtil;

import java.text.MessageFormat;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserRepository {
    private static final String TAG = "UserRepository";
    /**
     * In-memory profile. It is null until loaded from disk or set by handleData, and becomes null
     * again after deleteObject.
     */
    private UserResponse userResponse;
    /**
     * Cached copy of the stored auth id. getAuthId fills it on first read, so null here means not
     * yet read, not necessarily absent.
     */
    private String authId;
    /**
     * These flags are written by setProhibit and setOperatorEdit, but the matching getters read
     * the preference keys instead, so their answers survive a restart.
     */
    private boolean isProhibit;
    private boolean isOperatorEdit;
    private static UserRepository manager;

    /**
     * Static access to the field with no lazy reload; handleData's main-thread subscriber uses it
     * to read the area code.
     */
    public static UserResponse userResponseOf(UserRepository repository) {
        return repository.userResponse;
    }

    /**
     * Creates the process-wide instance under the class lock on the first call and loads any
     * cached profile from disk at that point. Once manager is set, later calls skip the lock.
     */
    public static UserRepository getInstance() {
        if (manager == null) {
            synchronized (UserRepository.class) {
                if (manager == null) {
                    manager = new UserRepository();
                    if (manager.userResponse == null) {
                        manager.initUserFromDisk();
                    }
                }
            }
        }
        return manager;
    }

    /**
     * 从磁盘中读取用户数据
     */
    private UserResponse getUserFromDisk() {
        String json = getObject();
        Gson gson = new Gson();
        return gson.fromJson(json, UserResponse.class);
    }

    /**
     * 初始化用户属性
     */
    private void initUserFromDisk() {
        userResponse = getUserFromDisk();
    }

    /**
     * Clears the in-memory user, the cached authId field and the three stored keys. The
     * operator and prohibit flags are left as they are.
     */
    public void deleteObject() {
        userResponse = null;
        authId = null;
        PreferenceUtil.remove("key_cache_user");
        PreferenceUtil.remove("authId");
        PreferenceUtil.remove("key_login_account");
    }




    public String familyName() {
        return userResponse.user.familyname;
    }

    /**
     * Reads preferences only while the field is null, so a value set by setAuthId is returned
     * without a disk read. The log masks any non-empty id with asterisks.
     */
    public String getAuthId() {
        if (authId == null)
            authId = (String) PreferenceUtil.get("authId", "");
        Debug.log("authId", TextUtils.isEmpty(authId) ? "" : "******");
        return authId;
    }

    public double getDevotedInputNum() {
        if (userResponse != null) {
            return userResponse.devotedInputNum;
        } else {
            return 0.0;
        }
    }

    /**
     * 获取记录的用户登录账号（手机号或邮箱）。
     */
    public String getLoginAccount() {
        return (String) PreferenceUtil.get("key_login_account", "");
    }

    /**
     * Returns the raw profile JSON exactly as saveObject wrote it; getUserFromDisk parses this
     * string.
     */
    public String getObject() {
        return (String) PreferenceUtil.get("key_cache_user", "");
    }

    /**
     * Answers from whether preference key "01" exists, not from its stored value. setOperatorEdit
     * removes the key on false, so presence alone carries the flag.
     */
    public Boolean getOperatorEdit() {
        return PreferenceUtil.contains("01");
    }

    /**
     * Same presence test as getOperatorEdit, but on key "TRUE", which setProhibit adds or removes.
     */
    public Boolean getProhibit() {
        return PreferenceUtil.contains("TRUE");
    }

    public int getPunchNum() {
        if (userResponse != null) {
            return userResponse.punchNum;
        } else {
            return 0;
        }
    }

    /**
     * 获取真实姓名
     *
     * @return userResponse.user.realname
     */
    public String getRealName() {
        if (userResponse == null) {
            return "";
        } else {
            // The real name is cleaned with StringUtils.handleString before the emptiness check,
            // and an empty result falls back to getUName.
            String realName = userResponse.user.realname;
            realName = StringUtils.handleString(realName);
            //如果真实姓名为空，使用用户名代替
            if (TextUtils.isEmpty(realName)) {
                return getUName();
            } else {
                return realName;
            }
        }
    }

    public String getShortName() {
        if (userResponse == null) {
            return "";
        } else {
            String shortName = userResponse.user.shortname;
            shortName = StringUtils.handleString(shortName);
            //如果短姓名为空，返回空字符串
            if (TextUtils.isEmpty(shortName)) {
                return "";
            } else {
                return shortName;
            }
        }
    }

    /**
     * Unlike needShowTrajectory, this goes through getUserResponse, so it reloads the profile from
     * disk when none is in memory.
     */
    public boolean getTrajectory() {
        if (getUserResponse() == null) {
            return false;
        } else {
            return getUserResponse().trajectory;
        }
    }

    /**
     * 获取用户名，如果未设用户名，使用尾号代替
     *
     * @return userResponse.user.uname
     */
    public String getUName() {
        if (userResponse == null) {
            return "";
        }
        String uName = userResponse.user.uname;
        uName = StringUtils.handleString(uName);
        // When the cleaned user name is empty but a phone exists, the name becomes the
        // R.string.user text followed by the phone's last four characters. For example, phone
        // 5551234567 gives that text plus 4567. With no phone, the empty name is returned.
        if (TextUtils.isEmpty(uName)) {
            String phone = userResponse.user.phone;
            if (TextUtils.isEmpty(uName) && !TextUtils.isEmpty(phone)) {
                uName = MessageFormat.format("{0}{1}", MyApplication.getContext().getString(R.string.user),
                        phone.substring(phone.length() - 4));
            }
        }
        return uName;
    }

    /**
     * Goes through getUserBean, so it may reload from disk, and returns an empty string when no
     * profile or user is present.
     */
    public String getUid() {
        UserResponse.UserBean user = getUserBean();
        if (user != null)
            return user.uid;
        else
            return "";
    }

    /**
     * 获取当前用户的上传名 优先级：短姓名 > 真实姓名 > 用户名 > 电话号码后四位
     */
    public String getUploadName() {
        UserResponse.UserBean user;

        String uploadName = "";
        if (userResponse == null) {
            return uploadName;
        } else {
            user = userResponse.user;
        }
        // Unlike getShortName and getRealName, no handleString cleaning is applied here. Each step
        // replaces only an empty value; for example, empty shortname, empty realname and uname abc
        // give abc.
        uploadName = user.shortname;//规则：优先使用短姓名
        if (TextUtils.isEmpty(uploadName)) uploadName = user.realname;//其次使用真实姓名
        if (TextUtils.isEmpty(uploadName)) uploadName = user.uname;//再其次使用用户名
        String phone = user.phone;
        if (TextUtils.isEmpty(uploadName) && !TextUtils.isEmpty(phone)) {
            uploadName = phone.substring(phone.length() - 4);//最次使用用户手机号尾号
        }
        return uploadName;
    }

    public UserResponse.UserBean getUserBean() {
        // Reloads from disk only when nothing is in memory. Returns null instead of throwing when
        // the profile or its user is missing.
        if (userResponse == null) initUserFromDisk();
        if (userResponse != null && userResponse.user != null) return userResponse.user;
        return null;
    }

    public UserResponse getUserResponse() {
        if (userResponse == null) initUserFromDisk();
        return userResponse;
    }

    public int gettintegral() {
        if (userResponse != null) {
            return userResponse.tintegral;
        } else {
            return 0;
        }
    }

    /**
     * The auth id is stored on the calling thread before the profile is ready. A null data field
     * leaves the existing profile and login account untouched.
     */
    public void handleData(LoginResponse response) {
        if (response == null) return;
        setAuthId(response.authId);
        final String data = response.data;
        if (data == null) return;
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override public void call(Subscriber<? super String> subscriber) {
                try {
                    // Decrypting, persisting and parsing run off the main thread. The raw JSON is
                    // written before parsing, so a parse failure leaves the disk updated but the
                    // in-memory profile unchanged. Any exception is only printed and nothing is
                    // emitted, so the login account is not updated.
                    String json = AESUtil.decrypt(data, Constants.LOGIN_KEY);
                    saveObject(json);
                    Gson gson = new Gson();
                    UserResponse userResponse = gson.fromJson(json, UserResponse.class);
                    setUserResponse(userResponse);
                    PreferenceUtil.put("key_group_cnt",userResponse.groupNum);
                    // Emits the phone as the candidate login account, or the email when the phone
                    // is empty.
                    if (TextUtils.isEmpty(userResponse.user.phone)) {
                        subscriber.onNext(userResponse.user.email);
                    } else {
                        subscriber.onNext(userResponse.user.phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override public void onCompleted() {
                        if (!isUnsubscribed()) {
                            unsubscribe();
                        }
                    }

                    @Override public void onError(Throwable e) {

                    }

                    // Runs on the main thread and picks the stored account form. An email-shaped
                    // string, or one already containing a dash, is kept as is; otherwise the
                    // profile's area code and a dash are prefixed when an area code is present.
                    // For example, area code 86 and phone 5551234 give 86-5551234.
                    @Override public void onNext(String s) {
                        if (s.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$")) {
                            setLoginAccount(s);
                        } else if (s.contains("-")) {
                            setLoginAccount(s);
                        } else if (!StringUtils.isEmptyString(userResponseOf(UserRepository.this).user.areacode)
                                && userResponseOf(UserRepository.this).user.areacode != null) {
                            setLoginAccount(userResponseOf(UserRepository.this).user.areacode + "-" + s);
                        } else {
                            setLoginAccount(s);
                        }
                    }
                });
    }

    public boolean isInsideFlg() {
        return userResponse.user.insideflg.equals("00");
    }

    public boolean isSeaFlg() {
        return userResponse.user.seaflg.equals("01");
    }

    /**
     * Compares against the singleton's uid, not this instance's. When no user is loaded the uid is
     * empty, so only an empty creater matches.
     */
    public boolean isSuperManager(String creater) {
        return getInstance().getUid().equals(creater);
    }

    /**
     * Treats the user as logged in whenever the cached profile key exists, whatever its content;
     * deleteObject removes that key.
     */
    public boolean isUserLogined() {
        return PreferenceUtil.contains("key_cache_user");
    }

    public boolean isWhiteAcc() {
        if (userResponse == null) return false;
        return userResponse.user.whiteacc;
    }

    public boolean needShowCancelAccount() {
        // True for users whose insideflg is not 00 and whose turnoverdate is empty.
        return !userResponse.user.insideflg.equals("00") && StringUtils.isEmptyString(userResponse.user.turnoverdate);
    }

    public boolean needShowTrajectory() {
        if (userResponse != null) {
            return userResponse.trajectory;
        } else {
            return false;
        }
    }

    /**
     * 保存用户到磁盘
     */
    public void saveObject(String jsonData) {
        Debug.log(TAG, "user json：" + jsonData);
        // This key is the one isUserLogined tests and getObject reads back.
        PreferenceUtil.put("key_cache_user", jsonData);
    }

    /**
     * Sets both the field and the preference, so getAuthId returns this value without re-reading
     * the disk.
     */
    public void setAuthId(String authId) {
        this.authId = authId;
        PreferenceUtil.put("authId", authId);
    }

    public void setLoginAccount(String account) {
        PreferenceUtil.put("key_login_account", account);
    }

    public void setOperatorEdit(boolean operatorEdit) {
        this.isOperatorEdit = operatorEdit;
        if (operatorEdit) {
            PreferenceUtil.put("01", operatorEdit);
        } else {
            PreferenceUtil.remove("01");
        }
    }

    public void setProhibit(boolean prohibit) {
        isProhibit = prohibit;
        if (prohibit) {
            PreferenceUtil.put("TRUE", prohibit);
        } else {
            PreferenceUtil.remove("TRUE");
        }
    }

    /**
     * Replaces only the in-memory user, and only when a profile with a non-null user already
     * exists. Nothing is written to disk, so the cached JSON still holds the old user.
     */
    public void setUserBean(UserResponse.UserBean userBean) {
        if (userResponse == null) initUserFromDisk();
        if (userResponse == null || userResponse.user == null) return;
        this.userResponse.user = userBean;
    }

    /**
     * Sets memory only; handleData pairs it with saveObject to persist the profile.
     */
    public void setUserResponse(UserResponse userResponse) {
        this.userResponse = userResponse;
    }

}
