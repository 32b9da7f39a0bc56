/*
 * Gson-filled item holding one description string from the node_desc key.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class NodeData {

    @SerializedName("node_desc")
    private String nodeDesc;

    public String getNodeDesc() {
        return nodeDesc;
    }
}
