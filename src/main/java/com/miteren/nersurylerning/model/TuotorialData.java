/*
 * Holds one tutorial item that Gson maps from JSON, keeping every value as a string behind plain
 * getters and setters. Gson writes the fields directly by reflection, so a key missing from the
 * JSON leaves its field null.
 */
package com.miteren.nersurylerning.model;

import com.google.gson.annotations.SerializedName;

public class TuotorialData {
    /**
     * SerializedName fixes the JSON key, so renaming a field does not change which key Gson reads.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("readImage")
    private String readImage;
    @SerializedName("learnImage")
    private String learnImage;
    @SerializedName("animationImage")
    private String animationImage;
    @SerializedName("fillIcon")
    private String fillIcon;
    @SerializedName("fillImage")
    private String fillImage;
    @SerializedName("sound")
    private String sound;
    /**
     * Keys are matched by exact, case-sensitive name, so "DrawImage" in the JSON would not fill
     * this field.
     */
    @SerializedName("drawImage")
    private String drawImage;

    public String getDrawImage() {
        return drawImage;
    }

    public void setDrawImage(String drawImage) {
        this.drawImage = drawImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReadImage() {
        return readImage;
    }

    public void setReadImage(String readImage) {
        this.readImage = readImage;
    }

    public String getLearnImage() {
        return learnImage;
    }

    public void setLearnImage(String learnImage) {
        this.learnImage = learnImage;
    }

    public String getAnimationImage() {
        return animationImage;
    }

    public void setAnimationImage(String animationImage) {
        this.animationImage = animationImage;
    }

    public String getFillIcon() {
        return fillIcon;
    }

    public void setFillIcon(String fillIcon) {
        this.fillIcon = fillIcon;
    }

    public String getFillImage() {
        return fillImage;
    }

    public void setFillImage(String fillImage) {
        this.fillImage = fillImage;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

}
