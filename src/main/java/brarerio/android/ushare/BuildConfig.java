package brarerio.android.ushare;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "brarerio.android.ushare";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production_";
  public static final String QQ_APPID = "YOUR_QQ_APPID";
  public static final String QQ_APPKEY = "YOUR_QQ_APPKEY";
  public static final String SINA_APPID = "YOUR_SINA_APPID";
  public static final String SINA_APPKEY = "YOUR_SINA_APPKEY";
  public static final String SINA_REDIRECT_URL = "http://sns.whalecloud.com";
  public static final String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
  public static final String WEIXIN_APPKEY = "YOUR_WEIXIN_APPKEY";
  public static final String XIAOMI_APPID = "YOUR_XIAOMI_APPID";
  public static final String XIAOMI_APPKEY = "YOUR_XIAOMI_APPKEY";
  public static final String MEIZU_APPID = "YOUR_MEIZU_APPID";
  public static final String MEIZU_APPKEY = "YOUR_MEIZU_APPKEY";
  public static final String UMENG_KEY = "YOUR_UMENG_KEY";
  public static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
}
