/*
 * Request body for conferenceAgenda, holding the session token and the node_id whose agenda is
 * requested.
 */
package sbrm.maruti.com.sbrm.request;

public class ConferenceRequest {

    private String token;
    private String node_id;

    public ConferenceRequest(String token, String node_id) {
        this.token = token;
        this.node_id = node_id;
    }
}
