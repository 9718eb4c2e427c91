/*
 * Integer request codes that the app passes when starting an activity for a result or requesting
 * permissions, and checks when the answer returns. All are public static final ints set from
 * literals, so they are inlined at each use. Values range from 1 to 73, inside the lower 16 bits
 * that fragment-started requests are limited to. They are not declared in numeric order; for
 * example, EDIT_COMPANY is 32 after CONTRIBUTION_DOT at 41. A new code therefore needs checking
 * against every existing value, not only the last one.
 */
package com.brarerio.android.znet.constant;

public class RequestCode {

	/**
	 * Named for a permission request; the permission callback reports back the same number that
	 * was passed to the request.
	 */
	public static final int REQUEST_CODE_PERMISSION_PHONE_STATE = 1;

	public static final int CELL_INFO_UPDATE = 2;

	public static final int AUTO_SAVE_CELL_INFO = 3;

	public static final int BIND_PHONE = 4;

	//应用内跳转到 CropViewActivity
	public static final int CROP_VIEW_CODE = 5;

	public static final int TO_TRACKRECORD_DETAIL = 5;

	public static final int COMPANY = 6;

	public static final int COMPANY_DETAIL = 7;

	public static final int COMPANY_MERAGE = 8;

	public static final int SET_CLIENT_GROUP = 9;

    public static final int CREATE_GOUP = 16;

    public static final int CONTACT_DATA = 17;

    public static final int INVITE_GROUP_MEMBER = 18;
    public static final int SET_GPS = 19;

    public static final int EDIT = 20;

	public static final int SELECT_COUNTRY = 21;

	public static final int SELECT_COMPANY_AND_GROUP = 22;

	public static final int UPLOAD_AVATAR = 23;

	public static final int CAMERA = 24;

	public static final int CREATE_CLIENT_GROUP = 25;

	// 创建公司群
	public static final int CREATE_COMPANY_GROUP = 33;

	// 点击新建测试点按钮
	public static final int RECORD_DOT = 34;

	// 轨迹记录全屏状态的时候重新加载
	public static final int TRACK_RECORD_FULL_SCREEN = 35;

	// 编辑完成后
	public static final int COMPLETE_DOT = 36;

	// 编辑时点击删除图片时候
	public static final int DELETE_PHOTO_WALL = 37;

	public static final int CHOOSE_LOCATION = 38;

	// 删除
	public static final int DELETE_PUNCH_IN_DETAIL = 39;

	// 创建测试点完成后的跳转
	public static final int CREATE_DOT = 40;

	// 点击标注点进入贡献详情后，然后返回地图中，刷新此条测试点
	public static final int CONTRIBUTION_DOT = 41;

    //编辑公司
	public static final int EDIT_COMPANY = 32;

    //编辑测试点
	public static final int EDIT_DOT = 35;

	public static final int ADD_CUSTOMER = 51;

	//新建驻场、客户和补卡时 选择客户的点击事件
	public static final int SELECT_CUSTOMER = 52;

	public static final int SET_SUPPLIER_GROUP = 53;

	public static final int WRITE_LOG = 54;

	//筛选后返回
	public static final int FILTER_PAGE = 55;

	//删除日志成功
	public static final int DELETE_LOG = 56;

	//打卡列表点击进详情后刷新列表
	public static final int PUNCH_IN_LIST_TO_DETAIL = 57;

	public static final int CONTRIBUTION_FT_TEST = 48;

	public static final int CONTRIBUTION_NFC_TEST = 49;

    //跳转之后更新用户信息
	public static final int USER_INFORMATION_CHANGE = 50;

	public static final int REQUEST_NOTIFICATION = 65;

	public static final int SET_EXP_TYPE = 67;

	public static final int SET_EXP_TYPE_BEFORE_CREATE = 66;

	public static final int TO_JOIN_SERVICE_TARGET_PAGE = 72;

	public static final int EXP_DETAIL = 71;

	public static final int CREATE_EXP = 68;

	public static final int EDIT_EXP = 70;

	public static final int GROUP_APPLICATION_FEEDBACK = 73;

    /**
     * Declared last but valued 64, just below REQUEST_NOTIFICATION at 65.
     */
    public static final int CELLULAR_TYPE_VALUE = 64;
}
