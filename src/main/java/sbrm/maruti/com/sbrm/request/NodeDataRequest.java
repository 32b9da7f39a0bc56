/*
 * Body for getCategoryDataById, shared by dataResponse and ecResponse. Its constructor takes
 * node_id before token.
 */
package sbrm.maruti.com.sbrm.request;

public class NodeDataRequest {

    private String node_id;
    private String token;

    public NodeDataRequest(String node_id, String token) {
        this.node_id = node_id;
        this.token = token;
    }
}
