/*
 * String tags, implicitly public static final, for praise, comment, concern and image-uploading
 * updates.
 */
package com.brarerio.android.znet.constant;

public @interface Payloads {

	String PAYLOADS_PRAISE = "payloads_praise";
	String PAYLOADS_COMMENT = "payloads_comment";
	String PAYLOADS_CONCERN = "payloads_concern";
	String PAYLOADS_IMG_UPLOADING = "payloads_img_uploading";

}
