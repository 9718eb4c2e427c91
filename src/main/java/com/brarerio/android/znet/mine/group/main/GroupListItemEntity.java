/*
 * Plain mutable holder for one row of a group list: text fields, an id and display flags, all
 * public and set directly by callers.
 */
package com.brarerio.android.znet.mine.group.main;

public class GroupListItemEntity {

    public boolean showMore;

    public boolean selectBtn;

    public boolean showArrow;

    public boolean showBtn;

    public String logo;

    public String title;

    public String subTitle;

    public String id;

    public GroupListItemEntity(String title, String subTitle, String id) {
        this.title = title;
        this.subTitle = subTitle;
        this.id = id;
    }

    /**
     * Leaves id and logo null, and every flag except showArrow false.
     */
    public GroupListItemEntity(String title, String subTitle, boolean showArrow) {
        this.title = title;
        this.subTitle = subTitle;
        this.showArrow = showArrow;

    }

    public GroupListItemEntity() {
    }
}
