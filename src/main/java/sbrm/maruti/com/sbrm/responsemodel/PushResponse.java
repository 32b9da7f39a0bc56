package sbrm.maruti.com.sbrm.responsemodel;

public class PushResponse {

    private boolean status;
    private int code;
    private String message;
    private PushData data;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PushData getData() {
        return data;
    }
}
