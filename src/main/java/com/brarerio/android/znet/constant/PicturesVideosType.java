/*
 * Groups intent extra keys and integer codes for picture and video screens as implicit public
 * static final constants of an annotation type. ARG_ keys name input data and RESULT_ keys name
 * returned data. The REQ_ codes are request numbers, the BUTTON_ values are states 4 to 6, and
 * MAX_PIC_COUNT caps pictures at nine; SuppressLint only silences a lint check.
 */
package com.brarerio.android.znet.constant;

import android.annotation.SuppressLint;

@SuppressLint("WrongConstant")
public @interface PicturesVideosType {

	String IMG_PATH = "image";

	String VIDEO_URL = "video";

	String ARG_PIC_DESCS = "arg_pic_descs";

	String ARG_PIC_SURLS = "arg_pic_surls";
	String ARG_PIC_URLS = "arg_pic_urls";

	String ARG_DATA = "arg_data";

	String ARG_VIDEO_URLS = "arg_video_urls";

	String ARG_IS_STU = "edit_stu";

	String ARG_TITLE = "arg_title";

	String RESULT_IMG_DESC = "result_desc";

	String RESULT_IMG_FILE_PATH = "result_path";

	String RESULT_IMG_SFILE_PATH = "result_spath";

	String RESULT_VIDEO_FILE_PATH = "result_path_v";

	String RESULT_TEXT = "result_text";

	int REQ_DESC = 1;

	int REQ_STORE_DESC = 109;

	int REQ_ONLINE_VIDEO = 2;

    // 视频
    int REQ_LOCAL_VIDEO = 3;

    int BUTTON_INVALID = 4;
	int BUTTON_VALID = 5;
	int BUTTON_INSERTED = 6;

	int MAX_PIC_COUNT = 9;
}
