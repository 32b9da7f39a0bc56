/*
 * Gson-filled reply: a status flag, a numeric code and the question list read from the data key.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionsResponse {

    private boolean status;
    private int code;
    @SerializedName("data")
    private List<QuestionsData> questionsDataList;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public List<QuestionsData> getQuestionsDataList() {
        // Null if the reply carries no data key, so callers need to check before iterating.
        return questionsDataList;
    }
}
