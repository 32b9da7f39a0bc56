/*
 * Gson-filled page status reply; code is an Integer, so it is null when absent instead of 0.
 */
package sbrm.maruti.com.sbrm.responsemodel;

public class PageStatusResponse {

    private boolean status;
    private String message;
    private Integer code;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCode() {
        return code;
    }
}
