/*
 * Plain holder for four strings. Each getter returns its field and each setter stores the argument
 * unchecked; a new instance has all four null.
 */
package com.brarerio.android.znet.bean;

public class VisitBean {

    private String classify;
    private String description;
    /**
     * picurl is a plain String, and no format is checked here.
     */
    private String picurl;
    private String feedback;

    public String getClassify() {
        return classify;
    }

    public String getDescription() {
        return description;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}
