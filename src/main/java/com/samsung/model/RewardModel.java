/*
 * Holds one reward record read from JSON by Gson. Each field is bound through @SerializedName to a
 * capitalised key and marked @Expose, so it is kept when Gson is built to include only exposed
 * fields. Callers can run checkNull after parsing so that every String getter except getId returns
 * empty text rather than null. Absent booleans read as false and an absent Stock reads as null.
 * The favourite flag has two accessor pairs that read and write the same field.
 */
package com.samsung.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardModel
{

    /**
     * Left out of checkNull, so getId still returns null when the JSON has no Id key.
     */
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Information")
    @Expose
    private String information;
    @SerializedName("ImageName")
    @Expose
    private String imageName;
    /**
     * Stored as raw text and never parsed here, so its format is whatever the JSON carries.
     */
    @SerializedName("EndDateTime")
    @Expose
    private String endDateTime;
    @SerializedName("CustomParam")
    @Expose
    private String customParam;
    @SerializedName("RewardTypeId")
    @Expose
    private String rewardTypeId;
    /**
     * Boxed Integer: a missing Stock key leaves null, and checkNull does not replace it, so
     * callers must null-check before unboxing.
     */
    @SerializedName("Stock")
    @Expose
    private Integer stock;
    /**
     * The annotation value must match the JSON key letter for letter; renaming the Java field
     * alone does not change which key it binds to.
     */
    @SerializedName("WiningTypeId")
    @Expose
    private String winingTypeId;
    /**
     * Primitive boolean, so an absent or null IsFavourite leaves the default false.
     */
    @SerializedName("IsFavourite")
    @Expose
    private boolean isFavourite;
    @SerializedName("InterestTypeName")
    @Expose
    private String interestTypeName;
    @SerializedName("IsOnline")
    @Expose
    private boolean isOnline;
    @SerializedName("VideoPath")
    @Expose
    private String videoPath;
    @SerializedName("VideoUrl")
    @Expose
    private String videoUrl;
    @SerializedName("ExternalUrl")
    @Expose
    private String externalUrl;
    /**
     * Replaces null with an empty string in each String field except id. Fields that already hold
     * text, including empty text, are kept, so a second call changes nothing. Stock and the two
     * booleans are untouched.
     */
    public void checkNull()
    {
        if(title == null)
            title = "";
        if(description == null)
            description = "";
        if(information == null)
            information = "";
        if(imageName == null)
            imageName = "";
        if(endDateTime ==  null)
            endDateTime = "";
        if(customParam == null)
            customParam = "";
        if(rewardTypeId == null)
            rewardTypeId = "";
        if(winingTypeId == null)
            winingTypeId = "";
        if(interestTypeName == null)
            interestTypeName = "";
        if(videoPath == null)
            videoPath = "";
        if(videoUrl == null)
            videoUrl = "";
        if(externalUrl ==null)
            externalUrl = "";


    }
    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param title
     *     The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The information
     */
    public String getInformation() {
        return information;
    }

    /**
     * 
     * @param information
     *     The Information
     */
    public void setInformation(String information) {
        this.information = information;
    }

    /**
     * 
     * @return
     *     The imageName
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * 
     * @param imageName
     *     The ImageName
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * 
     * @return
     *     The endDateTime
     */
    public String getEndDateTime() {
        return endDateTime;
    }

    /**
     * 
     * @param endDateTime
     *     The EndDateTime
     */
    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    /**
     * 
     * @return
     *     The customParam
     */
    public String getCustomParam() {
        return customParam;
    }

    /**
     * 
     * @param customParam
     *     The CustomParam
     */
    public void setCustomParam(String customParam) {
        this.customParam = customParam;
    }

    /**
     * 
     * @return
     *     The rewardTypeId
     */
    public String getRewardTypeId() {
        return rewardTypeId;
    }

    /**
     * 
     * @param rewardTypeId
     *     The RewardTypeId
     */
    public void setRewardTypeId(String rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    /**
     * 
     * @return
     *     The stock
     */
    public Integer getStock() {
        // Null when Stock was absent; for example {"Stock":3} gives 3 and {} gives null.
        return stock;
    }

    /**
     * 
     * @param stock
     *     The Stock
     */
    public void setStock(Integer stock) {
        this.stock = stock;
    }

    /**
     * 
     * @return
     *     The winingTypeId
     */
    public String getWiningTypeId() {
        return winingTypeId;
    }

    /**
     * 
     * @param winingTypeId
     *     The WiningTypeId
     */
    public void setWiningTypeId(String winingTypeId) {
        this.winingTypeId = winingTypeId;
    }

    /**
     * 
     * @return
     *     The IsFavourite
     */
    public boolean getIsFavourite() {
        return isFavourite;
    }

    /**
     * 
     * @param isFavourite
     *     The isFavourite
     */
    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * Second accessor pair over the same isFavourite field as getIsFavourite and setIsFavourite,
     * so a write through either setter is seen by both getters.
     */
    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public String getInterestTypeName() {
        return interestTypeName;
    }

    public void setInterestTypeName(String interestTypeName) {
        this.interestTypeName = interestTypeName;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Writes the isOnline field, which a missing IsOnline key leaves false.
     */
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }
}
