/*
 * Extends the list result with one extra value of any type that sits beside the list, and adds
 * static factories and chainable setters. createFailed turns a page-number error from the server
 * into an empty load-more page instead of a failure.
 */
package com.common.android.applib.base;

import androidx.annotation.NonNull;

import com.common.android.applib.components.util.Debug;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据结果
 */

public class BaseListResultWithOtherData<T, ListData extends List> extends BaseListResult<ListData> {

    public BaseListResultWithOtherData(boolean isSuccess) {
        super(isSuccess);
    }

    /**
     * A message containing "页码" gives a successful, empty load-more result, so the list ends
     * quietly instead of showing an error. Any other message gives a failed result that carries
     * the message. The message must not be null, because contains is called on it.
     */
    public static BaseListResultWithOtherData createFailed(String message) {
        Debug.log(KEY_RESULT, "" + message);
        BaseListResultWithOtherData result;
        if (message.contains("页码")) {
            result = new BaseListResultWithOtherData(true);
            result.isLoadMore = true;
            result.listData = new ArrayList();
        } else {
            result = new BaseListResultWithOtherData(false, message);
        }
        return result;
    }

    public static BaseListResultWithOtherData createSuccess() {
        return new BaseListResultWithOtherData(true);
    }


    public T commonData;  //结果中除去列表数据外的其他公共数据
    /**
     * Returns this so a factory call and both setters can be chained. The return type is raw, so
     * the list and extra value types are lost after the first call.
     */
    public BaseListResultWithOtherData setCommonData(T commonData) {
        this.commonData = commonData;
        return this;
    }

    public BaseListResultWithOtherData setData(ListData listData) {
        this.listData = listData;
        return this;
    }

    public BaseListResultWithOtherData(boolean isSuccess, String message) {
        super(isSuccess, message);
    }

    public BaseListResultWithOtherData(boolean isSuccess, @NonNull ListData listData) {
        super(isSuccess, listData);
    }
}
