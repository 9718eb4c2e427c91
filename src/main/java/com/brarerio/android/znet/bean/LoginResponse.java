/*
 * Login reply carrying a data string and a separate authId string.
 */
package com.brarerio.android.znet.bean;

import com.common.android.applib.base.ResponseData;

public class LoginResponse extends ResponseData {

    public String data;
    public String authId;
}
