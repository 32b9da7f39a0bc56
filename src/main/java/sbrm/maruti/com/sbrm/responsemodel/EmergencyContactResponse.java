/*
 * Reply with the base status, message and code, plus the contact list Gson reads from the ec_data
 * key.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmergencyContactResponse extends GeneralRespnse {

    @SerializedName("ec_data")
    private List<EmergencyContactData> ecData;

    public List<EmergencyContactData> getEcData() {
        return ecData;
    }
}
