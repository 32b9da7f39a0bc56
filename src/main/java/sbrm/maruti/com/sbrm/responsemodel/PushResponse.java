/*
 * Reply with the base fields plus one PushData under the data key.
 */
package sbrm.maruti.com.sbrm.responsemodel;

public class PushResponse extends GeneralRespnse {

    private PushData data;

    public PushData getData() {
        return data;
    }
}
