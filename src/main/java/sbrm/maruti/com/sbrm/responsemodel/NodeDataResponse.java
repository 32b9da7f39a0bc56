/*
 * Reply with the base status, message and code, plus one NodeData read from the data key.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class NodeDataResponse extends GeneralRespnse {

    @SerializedName("data")
    private NodeData nodeData;

    public NodeData getNodeData() {
        return nodeData;
    }
}
