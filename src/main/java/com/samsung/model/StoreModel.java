/*
 * Holds one store's names, contact text, opening hours and coordinates, keeping latitude and
 * longitude as strings and parsing them to double on request. The static checkNull pass fills null
 * fields across a whole list before use, giving missing coordinates "0.0" so the double getters
 * can parse them.
 */
package com.samsung.model;

import java.io.Serializable;
import java.util.ArrayList;

public class StoreModel implements Serializable {

    private String Name;
    private String Description;
    private String Title;
    private String StoreName;
    private String Latitude;
    private String Longitude;
    private String distance;
    private String Kilometer;
    private String Phone;
    private String Hours;

    public StoreModel() {
    }

    /**
     * Title and Kilometer are not assigned here and stay null.
     */
    public StoreModel(String storeName, String name, String description, String phone, String hours, String latitude, String longitude, String distance) {
        StoreName = storeName;
        Name = name;
        Description = description;
        Phone = phone;
        Latitude = latitude;
        Longitude = longitude;
        Hours = hours;
        this.distance = distance;
    }

    /**
     * Double.valueOf throws NumberFormatException on non-numeric text and NullPointerException on
     * null; after checkNull a missing latitude parses to 0.0.
     */
    public double getLatitudeDouble()
    {
        return Double.valueOf(Latitude);
    }
    public double getLongitudeDouble()
    {
        return Double.valueOf(Longitude);
    }
    /**
     * Edits each element in place. An empty list does nothing, and a null list or null element
     * throws NullPointerException. Title and Kilometer are not checked.
     */
    public static void checkNull(ArrayList<StoreModel> storeList)
    {
        for(StoreModel store : storeList)
        {
            if(store.getStoreName() == null)
                store.setStoreName("");
            if(store.getName() == null)
                store.setName("");
            if(store.getDescription() == null)
                store.setDescription("");
            if(store.getPhone() == null)
                store.setPhone("");
            if(store.getHours() == null)
                store.setHours("");
            // Uses "0.0" instead of "" because getLatitudeDouble and getLongitudeDouble would
            // throw on an empty string.
            if(store.getLatitude() == null)
                store.setLatitude("0.0");
            if(store.getLongitude() == null)
                store.setLongitude("0.0");
            // Distance falls back to empty text rather than a number because nothing here parses
            // it.
            if(store.getDistance()==null)
                store.setDistance("");

        }
    }
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getDistance() {
        return distance;
    }

    public String getKilometer() {
        return Kilometer;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }


}
