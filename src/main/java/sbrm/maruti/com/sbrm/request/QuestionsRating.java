package sbrm.maruti.com.sbrm.request;

/**
 * One rating in the feedback body: the question id and the rating as text.
 */
public class QuestionsRating {

    private String qid;
    private String rating;

    public QuestionsRating(String qid, String rating) {
        this.qid = qid;
        this.rating = rating;
    }

    public String getQid() {
        return qid;
    }

    public String getRating() {
        return rating;
    }
}
