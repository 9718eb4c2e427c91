/*
 * One APN entry: its name and a list of scene image strings. The list starts empty rather than
 * null.
 */
package com.brarerio.android.znet.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * APN 接入点：名称与场景图片（本地路径或已上传的地址）。
 */
public class ApnBean {

    private String name;
    private List<String> sceneImageArr = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getSceneImageArr() {
        return sceneImageArr;
    }

    public void setSceneImageArr(List<String> sceneImageArr) {
        // The setter replaces the list outright and may set it to null.
        this.sceneImageArr = sceneImageArr;
    }
}
