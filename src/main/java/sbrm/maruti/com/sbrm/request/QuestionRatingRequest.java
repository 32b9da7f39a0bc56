package sbrm.maruti.com.sbrm.request;

import java.util.List;

/**
 * Body for save_user_feedback, bundling a list of per-question ratings with free-text feedback and
 * identifying the user by token, uid and mobile.
 */
public class QuestionRatingRequest {

    private String token;
    private String uid;
    private List<QuestionsRating> question;
    private String feedback;
    private String mobile;

    public QuestionRatingRequest(String token, String uid, List<QuestionsRating> question, String feedback, String mobile) {
        this.token = token;
        this.uid = uid;
        // The list reference is stored as passed, not copied, so later changes the caller makes to
        // it also show in this request.
        this.question = question;
        this.feedback = feedback;
        this.mobile = mobile;
    }
}
