/*
 * Adds the simplePicUrls and sourcePicUrls string lists to a StringResponseData result.
 */
package com.brarerio.android.znet.bean;

import com.brarerio.android.znet.mine.StringResponseData;

import java.util.List;

public class PunchInResultInfoBean extends StringResponseData {

   public List<String> simplePicUrls;
   public List<String> sourcePicUrls;

}
