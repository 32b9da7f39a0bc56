package sbrm.maruti.com.sbrm.responsemodel;

public class ThankYouMessage {

    private boolean status;
    private int code;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
