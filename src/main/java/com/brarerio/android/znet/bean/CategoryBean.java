/*
 * Pairs a sort string with a content string, both public and reassignable after construction.
 */
package com.brarerio.android.znet.bean;

public class CategoryBean {
    public String sort;   //种类
    public String content;  //标签名

    public CategoryBean(String sort, String content){
        this.sort = sort;
        this.content = content;
    }
}
