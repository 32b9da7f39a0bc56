/*
 * Gson model for one seat, with "seat_no" and "seat_img" both kept as strings.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class SeatInfo {

    /**
     * JSON binding follows the annotation, so renaming the misspelled field or accessors only
     * affects callers.
     */
    @SerializedName("seat_no")
    private String seatNumebr;
    @SerializedName("seat_img")
    private String seatLayout;

    public String getSeatNumebr() {
        return seatNumebr;
    }

    public void setSeatNumebr(String seatNumebr) {
        this.seatNumebr = seatNumebr;
    }

    public String getSeatLayout() {
        return seatLayout;
    }

    public void setSeatLayout(String seatLayout) {
        this.seatLayout = seatLayout;
    }
}
