/*
 * Serializable Gson model of a customer profile: name, email, mobile phone, birthday, image path,
 * segment data and a phone-confirmed flag, each mapped from a capitalised JSON key. It only stores
 * and returns values; no parsing or validation happens here.
 */
package com.samsung.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerProfileModel implements Serializable {


    /**
     * Expose matters only when Gson is configured to exclude fields without it; otherwise
     * SerializedName alone drives the mapping.
     */
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("MobilePhone")
    @Expose
    private String mobilePhone;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String, a Double for
     * any number, a Boolean, a map or a list. Callers must check the runtime type before casting.
     */
    @SerializedName("CountryCode")
    @Expose
    private Object countryCode;
    /**
     * Kept as raw text; no date format is parsed or enforced here.
     */
    @SerializedName("Birthday")
    @Expose
    private String birthday;
    /**
     * Typed Object like countryCode, so a numeric id such as 2 comes back as the Double 2.0 and
     * must be compared accordingly.
     */
    @SerializedName("GenderTypeId")
    @Expose
    private Object genderTypeId;
    @SerializedName("ImagePath")
    @Expose
    private String imagePath;
    @SerializedName("SegmentId")
    @Expose
    private Object segmentId;
    @SerializedName("SegmentName")
    @Expose
    private Object segmentName;
    /**
     * Also Object; a JSON array arrives as a List and an object as a Map, not as typed channel
     * models.
     */
    @SerializedName("SegmentChannelList")
    @Expose
    private Object segmentChannelList;
    /**
     * Boxed, so null means the key was absent, which is distinct from false.
     */
    @SerializedName("IsPhoneConfirmed")
    @Expose
    private Boolean isPhoneConfirmed;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Object getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Object countryCode) {
        this.countryCode = countryCode;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Object getGenderTypeId() {
        return genderTypeId;
    }

    public void setGenderTypeId(Object genderTypeId) {
        this.genderTypeId = genderTypeId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Object getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(Object segmentId) {
        this.segmentId = segmentId;
    }

    public Object getSegmentName() {
        return segmentName;
    }

    public void setSegmentName(Object segmentName) {
        this.segmentName = segmentName;
    }

    public Object getSegmentChannelList() {
        return segmentChannelList;
    }

    public void setSegmentChannelList(Object segmentChannelList) {
        this.segmentChannelList = segmentChannelList;
    }

    public Boolean getIsPhoneConfirmed() {
        return isPhoneConfirmed;
    }

    public void setIsPhoneConfirmed(Boolean isPhoneConfirmed) {
        this.isPhoneConfirmed = isPhoneConfirmed;
    }

}
