/*
 * Base reply shape with a status flag, a message and a numeric code; Gson also fills these fields
 * for each subclass.
 */
package sbrm.maruti.com.sbrm.responsemodel;

public class GeneralRespnse {

    private boolean status;
    private String message;
    private int code;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
