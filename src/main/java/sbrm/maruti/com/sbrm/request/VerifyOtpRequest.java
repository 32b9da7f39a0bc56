package sbrm.maruti.com.sbrm.request;

/**
 * Body for verifyOTP: the mobile number or employee code the code was sent for, the entered code
 * and the stored device token.
 */
public class VerifyOtpRequest {

    private String mobile;
    private String otp;
    private String deviceToken;

    public VerifyOtpRequest(String mobile, String otp, String deviceToken) {
        this.mobile = mobile;
        this.otp = otp;
        this.deviceToken = deviceToken;
    }
}
