/*
 * Gson-filled reply to a hotel choice: a status flag and a message.
 */
package sbrm.maruti.com.sbrm.responsemodel;

public class HotelSelectResponse {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
