/*
 * Body for updateHotelInfo, sending the chosen hotel_name together with the user's token, uid and
 * mobile number.
 */
package sbrm.maruti.com.sbrm.request;

public class HotelSelectRequest {

    private String token;
    private String uid;
    private String mobile;

    private String hotel_name;

    public HotelSelectRequest(String token, String uid, String mobile, String hotel_name) {
        this.mobile = mobile;
        this.uid = uid;
        this.token = token;
        this.hotel_name = hotel_name;
    }
}
