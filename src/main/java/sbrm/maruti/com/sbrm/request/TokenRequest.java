/*
 * Body carrying only the session token, shared by getQuestions, lamplighting, thankyouMessage and
 * weather.
 */
package sbrm.maruti.com.sbrm.request;

public class TokenRequest {

    private String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}
