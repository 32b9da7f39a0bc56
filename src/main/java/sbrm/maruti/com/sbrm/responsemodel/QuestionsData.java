/*
 * Gson-filled survey question: its id from question_id and its text.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class QuestionsData {

    @SerializedName("question_id")
    private String questionId;
    private String question;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }
}
