/*
 * Gson-filled reply with a status flag and a SeatInfo object read from the data key.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class SeatResponse {

    private boolean status;
    @SerializedName("data")
    private SeatInfo seatInfo;

    public boolean isStatus() {
        return status;
    }

    public SeatInfo getSeatInfo() {
        return seatInfo;
    }
}
