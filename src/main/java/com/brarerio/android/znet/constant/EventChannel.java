/*
 * Names the event channels that parts of the app post to and listen on. Members of an annotation
 * type are implicitly public, static and final, and these are String compile-time constants, so
 * each use gets the literal copied in. The values mix letter case, as in "FAST_DOT",
 * "Remote_gpx_file_downloaded" and "reset_point", and Java string equality is case-sensitive.
 * Referring to the constant itself keeps senders and receivers on identical text.
 */
package com.brarerio.android.znet.constant;

/**
 * Declares no elements, so the only members are these constants and the type serves as a namespace
 * for them.
 */
public @interface EventChannel {

	String DOT_INFO_CHANGE = "DOT_INFO_CHANGE";

	String FAST_DOT = "FAST_DOT";

	String RESET_POINT = "reset_point";

	String OUT_OF_PAGE = "out_of_page";

	String REFRESH_NET_PAGE = "refresh_net_page";

	String REFRESH_ALL_NET_PAGE = "refresh_all_net_page";

	String REFRESH_LAST_NET_PAGE = "refresh_last_net_page";

	String REFRESH_MY_PAGE_TOP_NUM = "refresh_my_page_top_num";

	String REFRESH_FANS_PAGE = "refresh_fans_page";

	String REFRESH_FOCUS_PAGE = "refresh_focus_page";

	String REDUCE_FANS_NUM = "reduce_fans_num";

	String ADD_IMAGE_EVENT = "add_image_event";

	String PUNCH_IN_SUCCESS = "punch_in_success";

	String OPERATOR_CITY = "operator_city";

    String PLACE_HOME_PAGE = "place_home_page";

    String CUSTOMER_CREATE_EVENT = "customer_create_event";

    String CONTRIBUTION_ADD_EVENT = "contribution_add_event";

    String WORK_LOG_CHANGE_EVENT = "work_log_change_event";

	String TEST_LINE_CHANGE_EVENT = "test_line_change_event";

    String REMOTE_GPX_FILE_DOWNLOADED = "Remote_gpx_file_downloaded";

    String PUNCH_IN_CHANGE_EVENT = "punch_in_change_evevt";
	String PUNCHIN_INFO_DELETE_EVENT = "punchin_info_delete_event";

    String TRACK_SERVICE_STOP_EVENT = "track_service_stop_event";
    String TRACK_STATUS_CHANGE = "track_status_change";
    String TRACK_RECORD_NUM_UPDATE = "TRACK_RECORD_NUM_UPDATE";

    String UPLOAD_TRACK = "UPLOAD_TRACK";

    String REFRESH_LEVEL = "refresh_level";

    String REFRESH_LINE = "refresh_line";

    String SLOT1_DATA = "slot1_data";

    String SLOT2_DATA = "slot2_data";

    String SELECT_CITY = "select_city";

	String SHOW_FLOAT = "show_float";

    String WIFI_ENABLE = "wifi_enable";

    String DELETE_PUNCH = "delete_punch";

	String DELETE_VISIT_PUNCH_SUCCESS = "delete_visit_punch_success";

	String VISIT_PUNCH_SUCCESS = "visit_punch_success";

	String FT_TEST_LINE_EVENT = "ft_test_line_event";

	String NFC_TEST_LINE_EVENT = "nfc_test_line_event";

	String EDIT_FT_TEST_LINE_EVENT = "edit_ft_test_line_event";

	String EDIT_NFC_TEST_LINE_EVENT = "edit_nfc_test_line_event";

	String UPDATE_USER_INFO = "update_user_info";

	String REFRESH_NFC_CONSIDERATIONS = "refresh_nfc_considerations";

	String CHOOSE_TIME = "choose_time";

	String PROCESSING_COMPLETE = "processing_complete";

	String NFC_DETAILS = "nfc_details";

	String FT_PAGE_SELECT = "ft_page_select";

	String IS_CARRIER_ADMINISTRATOR = "is_carrier_administrator";

	/**
	 * The cellular-mode channels form a group: showing the float, setting the parameter bean, cell
	 * lists for SIM 1, SIM 2 and the total, status, and a need-to-run status.
	 */
	String CELLULAR_MODE_SHOW_FLOAT = "cellular_mode_show_float";

	String CELLULAR_MODE_SET_BEAN = "cellular_mode_set_bean";

	String CELLULAR_MODE_CELL_LIST_SIM1 = "cellular_mode_cell_list_sim1";

	String CELLULAR_MODE_CELL_LIST_SIM2 = "cellular_mode_cell_list_sim2";

	String CELLULAR_MODE_CELL_LIST_TOTAL = "cellular_mode_cell_list_total";

	String CELLULAR_MODE_STATUS = "cellular_mode_status";

	String NEED_DO_CELLULAR_STATUS = "need_do_cellular_status";

	String CHANGE_CITY_EVENT = "change_city_event";

	String CHANGE_CITY_EVENT_DOT = "change_city_event_dot";

	String PUBLISH_DOT_INFO_CHANGE = "publish_dot_info_change";

	String GROUP_INFO_CHANGE = "group_info_change";



}
