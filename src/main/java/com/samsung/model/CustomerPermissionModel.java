/*
 * Serializable Gson model of a customer's consent flags for push, email, SMS, calls and a Kvkk
 * flag, each bound to a capitalised JSON key through SerializedName.
 */
package com.samsung.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerPermissionModel implements Serializable
{

    /**
     * Fields are boxed Boolean, so a key missing from the JSON leaves null rather than false, and
     * callers unboxing a getter into boolean must handle that. Expose only affects Gson when it is
     * built to exclude fields without that annotation.
     */
    @SerializedName("IsPushAccept")
    @Expose
    private Boolean isPushAccept;
    @SerializedName("IsEmailAccept")
    @Expose
    private Boolean isEmailAccept;
    @SerializedName("IsSmsAccept")
    @Expose
    private Boolean isSmsAccept;
    @SerializedName("Kvkk")
    @Expose
    private Boolean kvkk;
    @SerializedName("IsCallAccept")
    @Expose
    private Boolean isCallAccept;

    public Boolean getIsPushAccept()
    {
        return isPushAccept;
    }

    public void setIsPushAccept(Boolean isPushAccept)
    {
        this.isPushAccept = isPushAccept;
    }

    public Boolean getIsEmailAccept()
    {
        return isEmailAccept;
    }

    public void setIsEmailAccept(Boolean isEmailAccept)
    {
        this.isEmailAccept = isEmailAccept;
    }

    public Boolean getIsSmsAccept()
    {
        return isSmsAccept;
    }

    public void setIsSmsAccept(Boolean isSmsAccept)
    {
        this.isSmsAccept = isSmsAccept;
    }

    public Boolean getKvkk()
    {
        return kvkk;
    }

    public void setKvkk(Boolean kvkk)
    {
        this.kvkk = kvkk;
    }

    public Boolean getIsCallAccept()
    {
        return isCallAccept;
    }

    public void setIsCallAccept(Boolean isCallAccept)
    {
        this.isCallAccept = isCallAccept;
    }
}
