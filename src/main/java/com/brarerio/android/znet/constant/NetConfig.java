/*
 * Holds the network addresses the app talks to, as string constants: one base server address, a
 * few complete page or external addresses, and many relative API paths. No method or shared state
 * ties them together, and each constant is read on its own by whatever code builds a request. Each
 * field is a static final String set from a literal, so Java inlines its value into every class
 * that reads it, and editing one means recompiling those readers too. The relative paths come in
 * two spellings, with and without a leading slash, and use a few prefixes such as cjMap, code and
 * static.
 */
package com.brarerio.android.znet.constant;

/**
 * Declares only public static final fields and no constructor, so it is used through the class
 * name and an instance would carry no data of its own.
 */
public class NetConfig {


    /**
     * Ends in a slash. The relative paths below are written both with a leading slash
     * (GET_CITY_INITIAL_LIST) and without one (CHECK_IN_LOG), so whatever joins a path to this
     * base has to accept both forms.
     */
    public  static final String SERVER_URL = "https://api.example/";

    //根据地址获取城市详细信息的接口
    public static final String API_GEO = "http://www.mapquestapi.com/geocoding/v1/address?outFormat=json&key=YOUR_MAPQUEST_API_KEY&thumbMaps=false";

    //根据坐标获取城市详细地址的接口
    public static final String API_REGEO = "https://api.mapbox.com/geocoding/v5/mapbox.places/";


    /**
     * Each prefix such as code/ or cjMap/ is spelled out inside the literal rather than taken from
     * a shared constant, so moving an endpoint to another prefix means editing its string. Because
     * these are compile-time constants, they can also serve as switch case labels or annotation
     * values, which a computed field could not.
     */
    public static final String GET_CITY_INITIAL_LIST = "/code/getCityInitialList";//公用获取省关联的城市列表
    public static final String GET_COUNTRY_LIST = "/cjMap/getCountryList";//公用获取国家列表
    /**
     * This path has no leading slash, unlike the two paths just above, and the string is used
     * exactly as written.
     */
    public static final String CHECK_IN_LOG = "cjMap/recordZNetCheckinParam";//打卡日志收集接口


    /**
     * 获取随机密码
     */
    public static final String GET_RANDOM_PWD = "/code/getRandomPassword";
    /**
     * 上传图片
     */
    public static final String UPLOAD_IMAGE = "code/aliyunUploadPicurls";
    /**
     * 获取服务对象用户列表
     */
    public static final String GET_SERVICE_TARGET = "/cjMap/getCustomerListThree";
    /**
     * 新建公司群组
     */
    public static final String CREATE_ZNET_GROUP_COMPANY = "/cjMap/createGroupCompany";
    /**
     * Every path from here down to UPDATE_COMPANY_INFO begins with /cjMap/. URL paths are
     * case-sensitive, so casing such as Znet against ZNet inside these literals must stay exactly
     * as written.
     */
    public static final String CREATE_ZNET_GROUP = "/cjMap/createZnetGroupTwo";//新版 新建群组
    public static final String DELETE_GROUP_MEMBER = "/cjMap/deleteGroupUser";
    public static final String SET_GROUP_MANAGER = "/cjMap/changeGroupUserPower";
    public static final String GET_GROUP_MEMBERS_LIST = "/cjMap/getWhereList";
    /**
     * Both the read paths here and the write paths around them share the /cjMap/ prefix, so only
     * the final segment tells one request from another.
     */
    public static final String GET_GROUP_DETAIL = "/cjMap/getZnetGroupDetails";
    public static final String QUERY_GROUP_LIST = "/cjMap/getGroupList";
    public static final String CONFIRM_AND_DELETE_POS = "/cjMap/confirmAndDeletePos";//公司主/确认同事作为岗位删除其下的所有群组成员
    public static final String UPDATE_COMPANY_INFO = "/cjMap/updateCompanyInfo";//公司主修改公司信息

    /**
     * 可见权限
     */
    public static final String EDIT_ZNET_GROUP = "cjMap/updateZnetGroupTwo";

    /**
     * From here through FIND_VISIBLE_CUSTOMER the cjMap/ paths drop the leading slash that the
     * group paths above carry.
     */
    public static final String CANCEL_ACCOUNT = "cjMap/cancelAccount";

    public static final String DELETE_CUSTOMER = "cjMap/deleteExistVisibleCustomer";

    public static final String DELETE_COMPANY_CUSTOMER = "cjMap/deleteCompanyCustomerGroup";

    /**
     * Create, delete and read paths for the same kind of data are separate literals, so renaming
     * one on the server means updating each constant that shares that path on its own.
     */
    public static final String CREATE_VISIBLE_CUSTOMER_GROUP = "cjMap/createVisibleCustomerGroup";

    public static final String GET_CUSTOMER_ONCE_VISIBLE = "cjMap/getOnceVisible";

    public static final String FIND_VISIBLE_CUSTOMER = "cjMap/getExistVisibleCustomer";

    /**
     * 厂家管理
     */
    public static final String CREATE_SUPPLIER_GROUP = "cjMap/createSupplierZnetGroup";

    /**
     * 厂家管理
     */
    public static final String DELETE_SUPPLIER_GROUP = "cjMap/deleteSupplierZnetGroup";

    /**
     * 厂家管理
     */
    public static final String RELEVANCE_SUPPLIER_GROUP = "cjMap/relevanceSupplierZnetGroup";

    /**
     * 群组所在地点信息获取
     */
    public static final String GET_GROUP_MEMBERS_POSITION_PAGE_INFO = "/cjMap/getWhereHomePage";

    //邀请群成员
    public static final String ADD_GROUP_MEMBERS = "/cjMap/inviteGroupMembers";

    /**
     * 获取app首页城市信息
     */
    public static final String APP_QUERY_HOME_PAGE_CITY_INFO = "/code/getHomePageCityInfo";

    /**
     * Every path from here through CHECK_IN uses the slash-less cjMap/ form.
     */
    public static final String GET_TRACK_RECORD_BY_LOCAL_ID = "cjMap/getTrajectoryByLocalid";//根据localId获取本地上传记录

    public static final String GET_SPEED_TEST_RECORD_LIST = "cjMap/getSpeedTestRecordList";//获取测速记录列表
    public static final String DELETE_SPEED_TEST_RECORD = "cjMap/delSpeedTestRecord";//删除测速记录
    public static final String EXPORT_SPEEDTEST_RECORD2EXCEL = "cjMap/exportSpeedTestRecords2Excel";//导出测速记录成excel
    public static final String SPEED_TEST_RECORD_DETAIL = "cjMap/getSpeedTestRecordDetails";//测速记录详情
    public static final String DELETE_LOG_DRAFT = "cjMap/deleteZnetWorkLogDraft";//删除日志草稿
    public static final String GET_LOG_DRAFT = "cjMap/getLastZnetWorkLogDraft";//获取日志草稿
    public static final String EDIT_WORK_LOG = "cjMap/updateZnetWorkLog";//编辑日志
    public static final String SAVE_WORK_LOG_DRAFT = "cjMap/createZnetWorkLogDraft";//保存日志草稿
    /**
     * This path and GET_TRAJECTORY_DETAIL_DATE_CITY share the getTrajectoryDetailsDate stem but
     * are different strings, so picking the constant picks the server endpoint.
     */
    public static final String GET_TRAJECTORY_DETAIL = "cjMap/getTrajectoryDetailsDateAndCityTwo";//获取轨迹时间这个版本 (新版)
    public static final String GET_MONTH_TRAJECTORY_STAFF = "cjMap/getMonthTrajectoryStaffTwo";    //按月获取轨迹人员 (新版)

    public static final String GET_TRACK_DOT_LIST = "cjMap/getZNetMyTrajectoryDotList";//获取我的轨迹打卡点列表
    public static final String GET_TRACK_DOT_DATE = "cjMap/getZNetMyTrajectoryDotDate";//获取我的轨迹有记录的日期
    public static final String INTEGRAL_DETAILS = "cjMap/getIntegralDetails";//获取我的积分明细
    public static final String GET_DOT_SHARE_RECORD = "cjMap/getZNetMyIntegralRecord";//获取积分分享记录
    /**
     * Here the path stem (getTrajectoryNextDay) differs from the constant's name, so the string
     * value, not the field name, is what to match against server routes.
     */
    public static final String GET_TRACK_NEXT_DAY_FLAG = "cjMap/getTrajectoryNextDay";//获取自己的轨迹再隔日是否有记录的制动标志
    public static final String GET_TRAJECTORY_DETAIL_DATE_CITY = "cjMap/getTrajectoryDetailsDate";//获取今天下轨迹的城市列表
    public static final String GET_TRAJECTORY_STAFF_LIST = "cjMap/getTrajectoryStaffByDate";//获取某一天下上传轨迹的人员列表

    /**
     * The create, draft, edit and delete paths for the same record sit in different groups of this
     * class, so a change to one action can miss the others.
     */
    public static final String CREATE_WORK_LOG = "cjMap/createZnetWorkLog";//提交上传工作日志
    public static final String GET_UNPUB_LOG_LIST = "cjMap/getNoWorkLogStaffByDate";//获取当天未上传工作日志的人数列表

    public static final String GET_WORK_LOG_CUSTOMER = "cjMap/getWorkLogCustomer";//获取工作日志可见人员列表
    public static final String GET_WORK_LOG_PERSON_LIST = "cjMap/getZnetWorkLogStaff";//获取某段日期的工作日志人员列表
    public static final String GET_WORK_LOG_DETAIL = "cjMap/getWorkLogDetails";//工作日志详情
    public static final String GET_STAFF_WORK_LOG = "cjMap/getStaffWorkLog";//获取某个人的工作日志
    public static final String GET_WORK_LOG_SUMMARY = "cjMap/getWorkLogStaffState";//获取团队简报
    public static final String DELETE_WORK_LOG = "cjMap/deleteZnetWorkLog"; //删除工作日志

    /**
     * The path ends in appCreateZNetCheckin, while APP_PUNCH_IN further down ends in
     * createZNetCheckin; they are two different endpoints.
     */
    public static final String CHECK_IN = "cjMap/appCreateZNetCheckin";//打卡

    /**
     * Complete https addresses rather than relative paths, on a host different from SERVER_URL, so
     * they must be used as they are and never joined to a base.
     */
    public static final String QUESTION__URL = "https://staging.example/commonQuestion.html";//常见问题H5页面的url
    public static final String FUNCTION_URL = "https://staging.example/functionIntroduction.html";//功能介绍H5页面的url


    public static final String PROHIBIT_USER_INFO = "cjMap/prohibitUserInfo";//是否拉黑
    public static final String GET_WORK_LOG_AUTHORITY = "cjMap/getWorkLogAuthority";//是否有显示权限以及提交日志权限
    /**
     * In this run each Chinese comment sits on the line after the constant it describes, so each
     * comment belongs to the field above it rather than below it.
     */
    public static final String GET_TRAJECTORY_DETAILS_SCREENING_CONDITIONS = "cjMap/getTrajectoryDetailsScreeningConditions";
    //获取轨迹筛选条件
    public static final String CREATE_NETWORK_TYPE = "cjMap/createNetworkType";
    //添加网络
    public static final String DELETE_NETWORK_TYPE = "cjMap/deleteNetworkType";
    //删除网络
    public static final String UPDATE_NETWORK_TYPE = "cjMap/updateNetworkType";
    //更新网络
    public static final String DISTRIBUTION_NETWORK_TYPE = "cjMap/distributionNetworkType";
    //网络分配


    public static final String GET_COMPANY_INFO = "/cjMap/getCompanyInfo";//获取公司信息


    /**
     * The APP_QUERY group goes back to a leading slash and mixes the /code/ and /cjMap/ prefixes.
     */
    public static final String APP_QUERY_MAP_POINT_LIST = "/code/getMapPointDetailList";//根据点位信息查询接口
    public static final String APP_QUERY_MAP_POINT_CNT_LIST = "/code/getMapPointCnt";//根据点位信息查询点数量
    public static final String APP_QUERY_PACKAGE_LIST = "/cjMap/getPackageList";//查询套餐列表
    public static final String APP_QUERY_CITY_OPERATOR_LIST = "/cjMap/getCityOperatorList";//城市运营商列表

    /**
     * Detail and list paths for the same item differ only in their last segment.
     */
    public static final String APP_QUERY_BUSINESS_HALL_DETAIL = "/cjMap/getBusinesshallDetails";//营业厅详情
    public static final String APP_QUERY_BUSINESS_HALL_LIST = "/cjMap/getBusinesshallList";//营业厅列表
    public static final String APP_QUERY_CSZX_LIST = "/cjMap/getTFATList";//查询网速擂台列表
    public static final String APP_QUERY_TRANSPORTATION_DETAIL = "/cjMap/getTransportationDetails";//交通出行详情
    public static final String APP_QUERY_TRIP_DETAIL = "/cjMap/getTripDetails";//行程详情
    public static final String APP_QUERY_ACCOMMODATION_DETAIL = "/cjMap/getAccommodationDetails";//住宿详情
    public static final String APP_QUERY_FOOD_DETAIL = "/cjMap/getFoodDetails";//美食详情
    /**
     * A complete address on the same host as SERVER_URL, typed in full. Changing SERVER_URL
     * therefore does not move this page or the privacy and agreement pages below; each has to be
     * edited by itself.
     */
    public static final String ABOUT_URL = "https://api.example//about.html";//关于
    /**
     * A complete address on an outside host, not built from any base in this class.
     */
    public static final String ABOUT_RECORD_URL = "https://beian.miit.gov.cn/";//备案号
    public static final String H5_PRIVACY_POLICY = "https://api.example//privacyPolicy.html";
    public static final String H5_USER_AGREEMENT = "https://api.example//userAgreement.html";

    /**
     * Like the two policy pages above, this is a full address with the host written into the
     * literal.
     */
    public static final String H5_SERVICE_AGREEMENT_AND_PRIVACY_POLICY = "https://api.example//privacyPolicyBoardAndUserAgreement.html";

    /**
     * NFC and FT variants of an action use differently shaped paths (getZnetNfcTestLineList
     * against getFtTestLineList), so one cannot be derived from the other by swapping a word.
     */
    public static final String APP_QUERY_NFC_TEST_LINE_LIST = "/cjMap/getZnetNfcTestLineList";//NFC测点线
    public static final String APP_QUERY_FT_TEST_LINE_LIST = "/cjMap/getFtTestLineList";//飞天TAC测速线
    public static final String APP_QUERY_EXPERIENCE_LIST = "/cjMap/getExperienceList";//体验列表

    public static final String APP_QUERY_NFC_TEST_POINT_LIST = "/cjMap/getNfcTestPointList";//NFC测点点
    public static final String APP_QUERY_NFC_TEST_LINE_DETAIL = "/cjMap/getZnetNfcTestLine";//NFC测速详情
    public static final String APP_QUERY_FT_TEST_LINE_DETAIL = "/cjMap/getFtTestLineById";//飞天测速详情
    public static final String APP_QUERY_NFC_TEST_POINT_DETAIL = "/cjMap/getNfcTestPointDetail";//NFC测速点详情

    /**
     * These two delete paths omit the leading slash, while the edit and create paths just below
     * keep it.
     */
    public static final String APP_DELETE_NFC_TEST_LINE = "cjMap/deleteNfcTestLine";//NFC测速线删除接口
    public static final String APP_DELETE_FT_TEST_LINE = "cjMap/deleteFtTestLine";//飞天测速线删除接口

    /**
     * The edit paths use different verbs on the server (update against edit), so they cannot be
     * built from one pattern.
     */
    public static final String APP_EDIT_NFC_TEST_LINE = "/cjMap/updateZnetNfcTestLine";//编辑NFC测速线
    public static final String APP_EDIT_FT_TEST_LINE = "/cjMap/editZNetFtTestLine";//编辑飞天测速线

    public static final String APP_CREATE_NFC_TEST_LINE = "/cjMap/createZnetNfcTestLine";//新建NFC测速线
    public static final String APP_CREATE_FT_TEST_LINE = "/cjMap//createZNetFtTestLine";//新建飞天测速线
    public static final String APP_QUERY_EXPERIENCE_DETAIL = "/cjMap/getZnetExperienceDetail";//体验详情


    public static final String APP_QUERY_FT_SPECIAL_LOCATION_DETAIL = "/cjMap/getFtSpecialLocationById";//右侧特殊上网点详情
    public static final String APP_QUERY_FT_SPECIAL_LOCATION_LIST = "/cjMap/getFtSpecialLocationList";//右侧特殊上网点列表

    /**
     * The path stems here (getFtCircle…, getFtContribution…) do not follow the constant names, so
     * the string value is what identifies the endpoint.
     */
    public static final String APP_QUERY_FT_MY_CONCERN_PUNCH_IN_RECORD = "/cjMap/getFtCircleFocusOnList"; //我的关注点位接口
    public static final String APP_QUERY_FT_ALL_IMAGE_TEXT_PUNCH_IN_RECORD = "/cjMap/getFtCircleList"; //圈子列表（飞天广场）
    public static final String APP_QUERY_FT_CONTRIBUTION = "/cjMap/getFtContributionList"; //贡献列表


    /**
     * These record paths all start with /cjMap/ and differ only in their last segment.
     */
    public static final String APP_QUERY_IMAGE_TEXT_PUNCH_IN_RECORD = "/cjMap/getZNetPictureRecord"; //图文打卡
    public static final String APP_QUERY_PUNCH_IN_RECORD = "/cjMap/getZNetCheckinRecord"; //打卡摇一摇接口
    public static final String APP_QUERY_LOCATION_PUNCH_IN_RECORD = "/cjMap/getZNetLocationRecord"; //定位打卡
    public static final String APP_DELETE_FT_PUNCH_IN = "/cjMap/deleteCheckinRecord"; //删除打卡记录
    public static final String APP_FT_PUNCH_IN_COMMENT = "/cjMap/doZNetComment"; //给打卡评论
    public static final String APP_FT_PUNCH_IN_DO_PRAISE = "/cjMap/doZNetPraise"; //给打卡点赞
    public static final String APP_FT_PUNCH_IN_DO_CONCERN = "/cjMap/setFtCircleConcern"; //圈子关注
    /**
     * The detail path spells Znet in mixed case while its neighbours use ZNet. The server sees
     * these as distinct paths, so the casing must be kept.
     */
    public static final String APP_QUERY_PUNCH_IN_DETAIL = "/cjMap/getZnetCheckinDetails"; //打卡详情
    public static final String APP_PUNCH_IN = "/cjMap/createZNetCheckin"; //发送打卡
    public static final String APP_GET_CATEGORY = "/cjMap/getOptionalClassify"; //获取分类
    public static final String APP_GET_DOT_TIP = "/cjMap/getDotTipsInfo"; //点+右侧tips

    /**
     * From here through APP_SEND_EMAIL_CODE most paths use /cjMap/, with a third prefix, /static/,
     * used for some of them.
     */
    public static final String APP_UPLOAD_TRACK = "/cjMap/uploadTrajectory"; //创建轨迹
    public static final String APP_ADD_NETWORK = "/cjMap/addNetworkSecEd"; //添加网络
    public static final String APP_GET_NUM = "/cjMap/zNetGetMyPartRecordCnt"; //我的打卡数
    /**
     * Paths under static/ (this one, APP_SMS_CODE_LOGIN through APP_SEND_EMAIL_CODE below, and
     * AUTO_LOGIN further down) use a third prefix that is baked into each string.
     */
    public static final String APP_TOKEN_VERIFY = "/static/loginTokenVerify"; //token校验
    public static final String APP_GET_DOT_DETAIL = "/cjMap/getZnetDotDetails"; //获取点位信息
    /**
     * APP_QUERY_TRACK_LIST through APP_QUERY_MINE_DOT carry no description, so their path text is
     * the only link to the server route.
     */
    public static final String APP_QUERY_TRACK_LIST = "/cjMap/getTrajectoryList";
    public static final String APP_UPDATE_TRACK = "/cjMap/updateTrajectory";
    public static final String APP_QUERY_TRACK_RECORD_DETAIL = "/cjMap/getTrajectoryInfo";
    public static final String APP_QUERY_MINE_DOT = "/cjMap/getZNetMyDotRecord";
    public static final String APP_VERIFY_ADD_NETWORK = "/cjMap/verifyAddNetwork"; //请求添加网络类型lon,lat,network
    public static final String APP_SMS_CODE_LOGIN = "/static/smscodeLogin"; //验证码登陆
    public static final String APP_EMAIL_CODE_LOGIN = "/static/emailLogin"; //邮箱验证码登陆
    public static final String APP_WXLOGIN = "/static/wxLogin"; //微信登陆
    public static final String APP_WXLOGIN_BIND_PHONE = "/static/wxLoginBindPhone"; //微信登陆绑定手机号
    public static final String APP_SEND_CODE = "/static/sendVerificationCode "; //发送手机验证码
    public static final String APP_SEND_EMAIL_CODE = "/static/sendEmailCheckCode"; //发送邮箱验证码
    public static final String APP_QUERY_TRACK_NUM = "/cjMap/findTrajectoryNum";
    public static final String APP_QUERY_ZNET_PHOTO_WALL_LIST = "/cjMap/getZnetPhotoWallList";
    public static final String APP_CREATE_PHOTO_WALL = "/cjMap/createZNetPhotoWall";//打卡中上传图片
    public static final String APP_DELETE_ZNET_PHOTO = "/cjMap/setZnetPhotoWall";//删除打卡中上传的图片
    public static final String APP_CREATE_CITY_SEARCH_HISTORY = "/cjMap/createCitySearchHistory";
    /**
     * A complete plain-http address carrying its own fixed query string, so it does not use
     * SERVER_URL. Any extra parameter has to follow an ampersand, and a request with other values
     * needs a different literal.
     */
    public static final String APP_UPDATE_VERSION_CODE = "http://api.example/appUpdateVersion?val=38&needUpFlg=00";
    /**
     * Has no cjMap/ or code/ segment, so it sits directly under whatever base it is joined to.
     */
    public static final String APP_VERSION_CHECK = "/appFindVersion";

    public static final String APP_GET_CHANGE_RECORD_LIST = "/cjMap/getChangeRecordList";

    /**
     * No comment records what these paths do, so only the path names link them to the server.
     */
    public static final String APP_NEXT_REMIND_PUNCH_IN_TIME = "/cjMap/changeNoReminderSettingRequired";

    public static final String APP_UPDATE_TODAY_PUNCH_IN_INFO = "/cjMap/updateCheckinTips";

    public static final String APP_UPDATE_USER_INFO = "/cjMap/updateUserInfo";

    /**
     * The comment on the next line heads the comment and praise paths that follow, not this upload
     * path.
     */
    public static final String UPLOAD_ORIGINAL_TRACK_KML = "/cjMap/uploadOridocurlTrajectory";
    //打卡评论相关接口

    public static final String APP_GET_COMMENT_MESSAGE_LIST = "/cjMap/getZNetCommentList";
    public static final String APP_GET_PRAISE_MESSAGE_LIST = "/cjMap/getZNetPraiseList";
    public static final String APP_GET_COMMENT_DETAIL = "/cjMap/getZNetCommentReplyDetails";
    /**
     * Count, list and detail paths for the same messages use different stems, so each has to be
     * kept in step with the server separately.
     */
    public static final String APP_GET_MESSAGE_NUM = "/cjMap/zNetInteractionMsgCnt";
    public static final String APP_DELETE_COMMENT_OR_REPLY = "/cjMap/deleteZNetComment";
    public static final String APP_DELETE_COMMENT_CON = "/cjMap/deleteNfcAttentionComment";
    public static final String APP_COMPLETE_DOT = "/cjMap/completeZnetDot"; //修改beatename

    /**
     * Creating and deleting use /cjMap/createZnetDot and /cjMap/deleteZnetDot, while publishing is
     * RELEASE_ZNET_DOT further down.
     */
    public static final String APP_CREATE_DOT = "/cjMap/createZnetDot"; //创建点，发布点
    public static final String APP_DELETE_DOT = "/cjMap/deleteZnetDot"; //删除点


    /**
     * The three record paths here (apply, delete and get) differ in verb as well as noun, so they
     * cannot be derived from one another.
     */
    public static final String APP_DELETE_RELEASE_DOT = "/cjMap/applyDeleteRecord"; //发送取消修改或删除点位接口
    public static final String APP_DELETE_RECORD_DETAILS = "/cjMap/deleteRecordDetails";
    public static final String APP_GET_RECORD_DETAIL = "/cjMap/getRecordDetails";
    public static final String APP_CITY_PUNCH_IN_RECORD = "/cjMap/getZNetCityHomeRecord"; //打卡城市维度列表
    public static final String APP_CITY_ONE_DAY_PUNCH_IN_RECORD = "/cjMap/getZNetRecordByDate"; //打卡城市维度每天列表


    /**
     * A slash-less cjMap/ path among slash-prefixed ones.
     */
    public static final String GET_TRAJECTORY_AUTHORITY = "cjMap/getTrajectoryAuthority"; //轨迹权限


    /**
     * From here to the end the constants are sorted by name and mix both path spellings freely.
     * The order means nothing to the code, so new entries can go anywhere, though keeping the sort
     * makes duplicates easier to spot.
     */
    public static final String ADD_COMPANY_CLIENT_GROUP = "/cjMap/relationCustomerGroup";
    public static final String ALL_CITY_OPERATOR = "cjMap/getAllCityOperator";
    public static final String APPLY_WHITE_RULE = "cjMap/applyForWhitelist";
    /**
     * Uses the static/ prefix without a leading slash, while the other static/ paths higher up
     * carry one.
     */
    public static final String AUTO_LOGIN = "static/autoLogin";
    public static final String CANCEL_PRAISE_NFC_ATTENTION = "/cjMap/cancelPraiseNfcAttention";
    public static final String CHECK_PWD = "/cjMap/checkPassword";
    public static final String CITIES_LIST = "cjMap/getCitiesList";
    public static final String CITY_OPERATOR = "cjMap/contrastCityOperator";
    public static final String CITY_OPERATOR_DETAIL = "cjMap/znetGetCityOperatorDetail";
    public static final String CITY_OPERATOR_NETWORK_TYPE = "cjMap/getCityOperatorNetworkType";
    public static final String CITY_OPERATOR_SET = "cjMap/znetGetCityOperatorList";
    public static final String COMMENT_NFC_ATTENTION = "/cjMap/commentNfcAttention";
    public static final String COMMENT_NFC_LIST = "/cjMap/getNfcAttentionComment";
    public static final String CONCERN_LIST = "cjMap/getConcernList";
    public static final String COUNTRIES_LIST = "cjMap/getCountriesList";
    /**
     * The CREATE_ constants in this run point to paths whose stems do not always match the name
     * (createZnetSnmRecord, createZnetSweepNet), so search by string value when tracing a request.
     */
    public static final String CREATE_CELLULAR_MATCH_RECORD = "cjMap/createZnetSnmRecord";
    public static final String CREATE_CELLULAR_RECORD = "cjMap/createZnetSweepNet";
    public static final String CREATE_CITY_OPERATOR = "cjMap/zentCreateCityOperator";
    public static final String CREATE_CUSTOMER_GROUP = "/cjMap/createCustomerGroup";
    public static final String CREATE_EXPERIENCE_TYPE = "cjMap/znetCreateExperience";
    public static final String CREATE_NET_DEVICE_MANUFACTURER = "cjMap/znetCreateNetDeviceManufacturer";
    public static final String CREATE_NET_FREQUENCY_CHANNEL = "cjMap/znetCreateNetFrequencyChannel";
    public static final String CREATE_NFC_ATTENTION = "/cjMap/createNfcAttention";
    public static final String CREATE_POS = "/cjMap/createPos";
    public static final String CREATE_SPEED_TEST_RECORD = "cjMap/createSpeedTestRecord";
    /**
     * Slash-prefixed and slash-less entries alternate within this block, so the spelling cannot be
     * inferred from a neighbour when adding a new one.
     */
    public static final String CREATE_VISIT_RECORD = "/cjMap/createVisitRecord";
    public static final String DELETE_CONTRIBUTION_COMMENT = "cjMap/deleteZNetContributionComment";
    public static final String DELETE_DOT_NETWORK = "/cjMap/deleteDotNetwork";
    public static final String DELETE_EXPERIENCE = "cjMap/znetDeleteExperience";
    public static final String DELETE_NET_DEVICE_MANUFACTURER = "cjMap/znetDeleteNetDeviceManufacturer";
    public static final String DELETE_NET_FREQUENCY_CHANNEL = "cjMap/znetDeleteNetFrequencyChannel";
    public static final String DELETE_NFC_CON_DETAILS = "/cjMap/deleteNfcAttention";
    public static final String DELETE_POS = "/cjMap/deletePos";
    public static final String DELETE_VISIBLE_GROUP = "/cjMap/deleteVisibleGroup";
    public static final String DELETE_VISIT_RECORD = "/cjMap/deleteVisitRecord";
    /**
     * The two distribution paths start with cjMap/distribution…, while their create, delete and
     * read partners use a znet… prefix in the last segment.
     */
    public static final String DISTRIBUTION_NET_DEVICE_MANUFACTURER = "cjMap/distributionNetDeviceManufacturer";
    public static final String DISTRIBUTION_NET_FREQUENCY_CHANNEL = "cjMap/distributionNetFrequencyChannel";
    public static final String EDIT_EXPERIENCE_TYPE = "cjMap/znetEditExperience";
    public static final String EDIT_NFC_ATTENTION = "/cjMap/editNfcAttention";
    public static final String EDIT_RECORD_DETAILS = "/cjMap/updateRecordDetails";
    public static final String EDIT_RELEASE_ZNET_DOT = "/cjMap/updateReleaseZnetDot";
    public static final String FANS_LIST = "cjMap/getFansList";
    public static final String FIND_50M_OPEN_POINT = "cjMap/find50mOpenPoint";
    public static final String FIND_MY_DOT_EXIST_NETWORK = "/cjMap/findMyDotExistNetwork";
    public static final String FT_CONTRIBUTION_COMMENT = "cjMap/commentContribution";
    public static final String FT_CONTRIBUTION_PRAISE = "cjMap/praiseContribution";
    public static final String GET_COMPANY_AND_GROUP = "/cjMap/getWhereComAndGroup";
    public static final String GET_COMPANY_GROUP_LIST = "/cjMap/getCompanyGroupList";
    public static final String GET_EXACT_DATE_LOG = "cjMap/getExactDateWorkLog";
    public static final String GET_EXCEL_RELEVANT_GROUP_AND_COMPANY = "cjMap/getExcelRelevantGroupAndCompany";
    public static final String GET_EXPERIENCE_TYPE = "cjMap/znetGetExperienceType";
    /**
     * The last segment here differs clearly from the name (getTrajectoryStaffGroupAndcompany),
     * including a lowercase c, which must be kept as written.
     */
    public static final String GET_FILTER_COMPANY_AND_GROUP = "cjMap/getTrajectoryStaffGroupAndcompany";
    public static final String GET_FT_ZONE_INFORMATION = "cjMap/getPersonalCenterInfo";
    public static final String GET_GROUP_OR_COMPANY_LIST = "/cjMap/getGroupListByCompany";
    public static final String GET_HISTORY_CITY_LIST = "/cjMap/getCitySearchHistoryListByParameter";
    public static final String GET_INFO_BY_PASSWORD = "/cjMap/getInfoByPassword";
    public static final String GET_IS_IN_WHITE_LIST = "/cjMap/getIsItOnTheWhitelist";
    public static final String GET_LINE_SHARE_RECORD = "cjMap/getRouteSharing";
    public static final String GET_MAX_DATE_CAN_BE_EXPORTED = "cjMap/getMaxDateCanBeExported";
    public static final String GET_NETWORK_NUMBER_OF_BOUNDDATA = "cjMap/getNetworkNumberOfBoundData";
    public static final String GET_NFC_ATTENTION = "/cjMap/getNfcAttention";
    public static final String GET_NFC_ATTENTION_COMMENT_REPLY_DETAILS = "/cjMap/getNfcAttentionCommentReplyDetails";
    /**
     * Holds the same path as GET_NFC_ATTENTION_COMMENT_REPLY_DETAILS, so both names reach one
     * endpoint. Each is its own literal, so changing one leaves the other unchanged.
     */
    public static final String GET_NFC_ATTENTION_COMMENT_REPLY_DETAILS_REPLY = "/cjMap/getNfcAttentionCommentReplyDetails";
    public static final String GET_OPTIONAL_POS = "/cjMap/getOptionalPos";
    /**
     * Pairs with REDUCE_OUT_OF_COMPANY_MAP_POINT_AUTH_CNT further down; both share the
     * getNumberOfViews stem but are different paths.
     */
    public static final String GET_OUT_OF_COMPANY_MAP_POINT_AUTH_CNT = "cjMap/getNumberOfViewsAvailable";
    public static final String GET_RECORD_EXCEL_SEND_EMAIL = "cjMap/getRecordExcelSendEmail";
    /**
     * A complete https address on the SERVER_URL host with the code/ segment already included, so
     * it is used as it stands and is not moved by changing SERVER_URL.
     */
    public static final String GET_SEA_PRESSURE = "https://api.example/code/getSeaLevel";
    public static final String GET_USER_ALL_RECORD = "cjMap/getFtZoneWhole";
    public static final String GET_USER_ENTER_RECORD = "cjMap/getFtZoneUserInput";
    public static final String GET_USER_PUNCH_IN_RECORD = "cjMap/getZNetPunchInRecordDate";
    public static final String GET_VISIBLE_RANGE_GROUP = "/cjMap/getVisibleRangeGroup";
    public static final String GET_VISIT_RECORD_DETAILS = "/cjMap/getVisitRecordDetails";
    public static final String GET_VISIT_RECORD_LIST = "/cjMap/getVisitRecordList";
    public static final String GET_ZNET_DOT_RELEASE_RECORD_LIST = "/cjMap/getZNetDotReleaseRecord";
    /**
     * The GROUP_ names here do not follow their paths (getGroupApplyList, handleApplyToGroup), so
     * field names cannot be derived from server routes.
     */
    public static final String GROUP_APPTY = "cjMap/getGroupApplyList";
    public static final String GROUP_APPTY_FEEDBACK = "cjMap/getApplyToGroupFeedback";
    public static final String GROUP_CANJOIN = "cjMap/getCanJoinGroup";
    public static final String GROUP_To_Apply = "cjMap/handleApplyToGroup";
    public static final String JOIN_GROUP = "cjMap/applyToJoinTheGroup";
    public static final String MAP_CLEAR_SEARCH_HISTORY = "cjMap/emptyMapSearchHistory";
    public static final String MAP_SEARCH_KEYS = "cjMap/getMapSearchCkAndHis";
    /**
     * The literal already holds a query string with a fixed page size of 1000 and page number 1.
     * Any extra parameter must therefore be joined with an ampersand, and other paging values need
     * a different string.
     */
    public static final String MAP_SEARCH_LIST = "cjMap/getMapSearchList?pageSize=1000&&pageNo=1";
    public static final String MERAGE_COMPANY = "/cjMap/mergeCompany";
    public static final String NDMF_NUMBER_OF_BOUND_DATA = "cjMap/getNdmfNumberOfBoundData";
    public static final String NET_DEVICE_MANUFACTURER = "cjMap/znetGetNetDeviceManufacturer";
    public static final String NET_FREQUENCY_CHANNEL = "cjMap/znetGetNetFrequencyChannel";
    public static final String NFC_NUMBER_OF_BOUND_DATA = "cjMap/getNfcNumberOfBoundData";
    public static final String PRAISE_NFC_ATTENTION = "/cjMap/praiseNfcAttention";
    public static final String PRAISE_NFC_LIST = "/cjMap/getNfcAttentionPraise";
    /**
     * Slash-prefixed, unlike the slash-less REDUCE_ and REGION_ entries that follow.
     */
    public static final String RECORD_ZNET_APP_LOGINTIME = "/cjMap/recordZNetAppLoginTime";
    public static final String REDUCE_OUT_OF_COMPANY_MAP_POINT_AUTH_CNT = "cjMap/getNumberOfViewsSubtractOne";
    public static final String REGION_LIST = "cjMap/getRegionList";
    public static final String RELEASE_ZNET_DOT = "/cjMap/releaseZnetDot";
    public static final String RELEVANCE_CUSTOMER_GROUP = "/cjMap/relevanceCustomerGroup";
    public static final String REPLY_NFC_ATTENTION_CON = "/cjMap/replyNfcAttention";
    public static final String SET_CITY_OPERATOR_TOP = "cjMap/znetSetCityOperatorTop";
    public static final String SET_CUSTOMER_GROUP_VISIBLE = "/cjMap/setCustomerVisible";
    public static final String UNBIND_WECHAT = "/cjMap/unbindWeChat";
    public static final String UPDATE_CELLULAR_RECORD = "cjMap/updateZnetSweepNet";
    /**
     * Create and update for this item use the zent… spelling in their paths, while the read paths
     * above use znet…; the literals must be copied exactly.
     */
    public static final String UPDATE_CITY_OPERATOR = "cjMap/zentUpdateCityOperator";
    public static final String UPDATE_DOT_RELEVEL = "cjMap/updateDotRelevel";
    public static final String UPDATE_NET_DEVICE_MANUFACTURER = "cjMap/znetUpdateNetDeviceManufacturer";
    public static final String UPDATE_NET_FREQUENCY_CHANNEL = "cjMap/znetUpdateNetFrequencyChannel";
    public static final String UPDATE_POS_NAME = "/cjMap/updatePosName";
    public static final String UPLOAD_LOCATION_POINT = "cjMap/createTrajectoryCity";
    /**
     * The three VISIT_ paths mix getZNet… and getVisit… stems, and the constant names do not
     * mirror them, so match server routes by the string value.
     */
    public static final String VISIT_MISSION_RECORD = "/cjMap/getZNetMyVisitTaskRecord";
    public static final String VISIT_PUNCH_LIST = "/cjMap/getZNetMyVisitRecord";
    public static final String VISIT_TASK_RECORD_DETAILS = "/cjMap/getVisitTaskRecordDetails";

}
