/*
 * Body for save_user_question, sending the text of a user's question with token and uid. type is
 * an int whose values are set by callers.
 */
package sbrm.maruti.com.sbrm.request;

public class QuestionRequest {

    private String token;
    private String uid;
    private String question;
    private int type;

    public QuestionRequest(String token, String uid, String question, int type) {
        this.token = token;
        this.uid = uid;
        this.question = question;
        this.type = type;
    }
}
