/*
 * Body for getPageStatus and getTravelSchedule, pairing the token with a type string.
 */
package sbrm.maruti.com.sbrm.request;

public class PageStatus {

    private String token;
    private String type;

    public PageStatus(String token, String type) {
        this.token = token;
        this.type = type;
    }
}
