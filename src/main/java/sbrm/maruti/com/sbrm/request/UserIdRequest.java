/*
 * Body for getSeatDetailsByMobile, sending token, uid and mobile for the user whose seat details
 * are looked up.
 */
package sbrm.maruti.com.sbrm.request;

public class UserIdRequest {

    private String token;
    private String uid;
    private String mobile;

    public UserIdRequest(String token, String uid, String mobile) {
        this.token = token;
        this.uid = uid;
        this.mobile = mobile;
    }
}
