/*
 * Body holding only the mobile number, shared by both the login and the resendOtp calls.
 */
package sbrm.maruti.com.sbrm.request;

public class LoginRequest {

    private String mobile;

    public LoginRequest(String mobile) {
        this.mobile = mobile;
    }
}
