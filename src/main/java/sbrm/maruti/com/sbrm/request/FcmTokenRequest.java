/*
 * Body for device_token, sending this device's FCM token for user uid along with the session
 * token.
 */
package sbrm.maruti.com.sbrm.request;

public class FcmTokenRequest {

    private String token;
    private String uid;
    /**
     * Fixed at "1" for every instance; the constructor never sets it.
     */
    private String deviceType="1";
    private String deviceToken;

    public FcmTokenRequest(String token, String uid, String deviceToken) {
        this.token = token;
        this.uid = uid;
        this.deviceToken = deviceToken;
    }
}
