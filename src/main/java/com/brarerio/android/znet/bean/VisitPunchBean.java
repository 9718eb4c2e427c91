/*
 * Holds one visit punch-in point; scene image paths are added to the list that the getter returns,
 * since there is no setter for it.
 */
package com.brarerio.android.znet.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访打卡中的一个打卡点：名称、反馈、描述与场景图片。
 */
public class VisitPunchBean {

    private String name;
    private String feedback;
    private String description;
    /**
     * Starts as an empty list, never null, so callers can add to it at once.
     */
    private List<String> sceneImageArr = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getSceneImageArr() {
        // Returns the live list, so additions and removals by callers change this bean.
        return sceneImageArr;
    }
}
