/*
 * Request body for emergencyContact, carrying only the session token.
 */
package sbrm.maruti.com.sbrm.request;

public class ContactRequest {

    private String token;

    public ContactRequest(String token) {
        this.token = token;
    }
}
