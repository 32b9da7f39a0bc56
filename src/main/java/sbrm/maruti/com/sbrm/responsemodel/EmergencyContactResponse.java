package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmergencyContactResponse {

    private boolean status;
    private int code;
    private String message;
    @SerializedName("ec_data")
    private List<EmergencyContactData> ecData;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<EmergencyContactData> getEcData() {
        return ecData;
    }
}
