/*
 * Same shape as CategoryBean but a separate type, so the two are not interchangeable.
 */
package com.brarerio.android.znet.bean;

public class CategoryCommitBean {
    public String sort;   //种类
    public String content;  //标签名

    public CategoryCommitBean(String sort, String content){
        this.sort = sort;
        this.content = content;
    }
}
