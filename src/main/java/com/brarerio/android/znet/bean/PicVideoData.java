/*
 * Describes one picture or video item through paths, text, flags and progress. The fields are
 * public, and only imgPath, progress and voiceUrl also have a getter and setter.
 */
package com.brarerio.android.znet.bean;

import java.io.Serializable;

public class PicVideoData implements Serializable {

    public boolean isCover;
    public String imgPath;
    public String imgCompressPath;
    public String describe;
    public String description;
    public String videoPath;
    public boolean isDefault;
    public boolean isUploadDefault;
    public int progress;
    public String voiceUrl;

    public String getImgPath() {
        return imgPath;
    }


    public int getProgress() {
        return progress;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public PicVideoData() {

    }

    public PicVideoData(String imgPath, String description, boolean isDefault) {
        this.imgPath = imgPath;
        this.description = description;
        this.isDefault = isDefault;
    }
    /**
     * Differs from the next four-argument constructor only in parameter order. Here the first
     * three are strings, so it sets videoPath and description; there the boolean comes third and
     * the text goes to describe, not description.
     */
    public PicVideoData(String videoPath, String imgPath, String description, boolean isDefault) {
        this.videoPath = videoPath;
        this.imgPath = imgPath;
        this.description = description;
        this.isDefault = isDefault;
    }

    /**
     * Example: new PicVideoData("a", "b", true, "c") sets imgPath "a", describe "b", isDefault
     * true and imgCompressPath "c", and leaves description null.
     */
    public PicVideoData(String imgPath, String describe, boolean isDefault,String imgCompressPath ) {
        this.imgPath = imgPath;
        this.imgCompressPath = imgCompressPath;
        this.describe = describe;
        this.isDefault = isDefault;
    }
}
