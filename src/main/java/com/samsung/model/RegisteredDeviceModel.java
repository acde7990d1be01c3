/*
 * Name and icon path of one device on the account, both read-only here.
 */
package com.samsung.model;

public class RegisteredDeviceModel {

    private String DeviceName;
    private String DeviceIconPath;

    public String getDeviceName() {
        return DeviceName;
    }

    public String getDeviceIconPath() {
        return DeviceIconPath;
    }
}
