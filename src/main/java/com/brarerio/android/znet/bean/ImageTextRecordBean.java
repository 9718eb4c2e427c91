package com.brarerio.android.znet.bean;

/**
 * desc:[添加图文记录]
 */

public class ImageTextRecordBean {
}
