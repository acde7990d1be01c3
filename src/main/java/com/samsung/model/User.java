/*
 * Profile of one user: names, contact data, password, gender, birthday, address, image, segment,
 * city, county and marital ids, plus whether the phone is confirmed. It is Serializable, so a
 * whole profile can travel through Java serialization. All strings read null until checkNull runs
 * or a setter fills them.
 */
package com.samsung.model;

import java.io.Serializable;

public class User implements Serializable {

    private String FirstName;
    private String LastName;
    private String Email;
    private String Phone;
    private String MobilePhone;
    private String Password;
    private String GenderTypeId;
    /**
     * Kept as a plain string; no date format is checked here.
     */
    private String Birthday;
    private String Address;
    private String ImagePath;
    private String SegmentId;
    private String SegmentName;
    private String CityId;
    private String CountyId;
    private String MarriedTypeId;
    /**
     * A primitive, so it is false unless set from outside; this class has no setter for it.
     */
    private boolean IsPhoneConfirmed;

    /**
     * A no-argument constructor lets callers build an empty profile and fill it through setters.
     */
    public User() {
    }

    /**
     * Turns every null String field into "" and leaves values already present, and
     * IsPhoneConfirmed, alone. Afterwards every String getter returns non-null until a setter
     * stores null.
     */
    public void checkNull() {
        if (FirstName == null) {
            FirstName = "";
        }
        if (LastName == null) {
            LastName = "";
        }
        if (Email == null) {
            Email = "";
        }
        if (Phone == null) {
            Phone = "";
        }
        if (MobilePhone == null) {
            MobilePhone = "";
        }
        if (Password == null) {
            Password = "";
        }
        if (GenderTypeId == null) {
            GenderTypeId = "";
        }
        if (Birthday == null) {
            Birthday = "";
        }
        if (Address == null) {
            Address = "";
        }
        if (ImagePath == null) {
            ImagePath = "";
        }
        if (SegmentId == null) {
            SegmentId = "";
        }
        if (SegmentName == null) {
            SegmentName = "";
        }
        if (CityId == null) {
            CityId = "";
        }
        if (CountyId == null) {
            CountyId = "";
        }
        if (MarriedTypeId == null) {
            MarriedTypeId = "";
        }
    }

    public String getFirstName() {
        return FirstName;
    }

    /**
     * Like every setter here, this stores null as given, undoing checkNull for that field until
     * checkNull runs again.
     */
    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * MobilePhone, ImagePath and SegmentName have getters but no setters, so inside this class
     * only checkNull changes them.
     */
    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getGenderTypeId() {
        return GenderTypeId;
    }

    public void setGenderTypeId(String genderTypeId) {
        GenderTypeId = genderTypeId;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public String getSegmentId() {
        return SegmentId;
    }

    public void setSegmentId(String segmentId) {
        SegmentId = segmentId;
    }

    public String getSegmentName() {
        return SegmentName;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCountyId() {
        return CountyId;
    }

    public void setCountyId(String countyId) {
        CountyId = countyId;
    }

    public String getMarriedTypeId() {
        return MarriedTypeId;
    }

    public void setMarriedTypeId(String marriedTypeId) {
        MarriedTypeId = marriedTypeId;
    }

    /**
     * Named getIsPhoneConfirmed rather than isPhoneConfirmed, so callers must use this exact name.
     */
    public boolean getIsPhoneConfirmed() {
        return IsPhoneConfirmed;
    }
}
