/*
 * Gson-filled reply holding a status flag, a numeric code and a list of ConferenceData items.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import java.util.List;

public class ConferenceResponse {

    private boolean status;
    private int code;
    /**
     * Null when the reply has no data key.
     */
    private List<ConferenceData> data;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<ConferenceData> getData() {
        return data;
    }
}
