/*
 * Body for logout, naming the session token and the uid of the user to sign out.
 */
package sbrm.maruti.com.sbrm.request;

public class LogoutRequest {
    private String token;
    private String uid;

    public LogoutRequest(String token, String uid) {
        this.token = token;
        this.uid = uid;
    }
}
