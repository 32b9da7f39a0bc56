/*
 * Gson maps the JSON key "THB" onto one string field with plain accessors.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class BhatRate {

    @SerializedName("THB")
    private String bhat;

    public String getBhat() {
        return bhat;
    }

    public void setBhat(String bhat) {
        this.bhat = bhat;
    }
}
