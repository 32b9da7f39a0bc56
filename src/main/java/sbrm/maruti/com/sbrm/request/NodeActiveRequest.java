/*
 * Body for isNodeActive, pairing the session token with a single param string that is passed
 * through unchanged.
 */
package sbrm.maruti.com.sbrm.request;

public class NodeActiveRequest {

    private String token;
    private String param;

    public NodeActiveRequest(String token, String param) {
        this.token = token;
        this.param = param;
    }
}
