/*
 * Holds one final operator string, assigned in an instance initializer block.
 */
package com.brarerio.android.znet.bean;

public class BaseStationNetworkBean {
    private final String operator;

    {
        operator = "中国移动";
    }
}
