/*
 * Holds the status and error message shared by server responses; isSuccess treats a status of "0"
 * or a missing status as success.
 */
package com.common.android.applib.base;

import android.text.TextUtils;

public class ResponseData {

    public String status;
    public String errmsg;

    public boolean isSuccess() {
        return TextUtils.equals(status, "0") || (status == null);
    }

}
