package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class NodeDataResponse {

    private boolean status;
    private int code;
    private String message;
    @SerializedName("data")
    private NodeData nodeData;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public NodeData getNodeData() {
        return nodeData;
    }
}
