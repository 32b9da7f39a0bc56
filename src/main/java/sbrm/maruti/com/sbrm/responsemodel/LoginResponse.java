/*
 * Gson-filled login reply: a status flag, a message and the LoginData object read from the data
 * key.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    private boolean status;
    private String message;
    @SerializedName("data")
    private LoginData loginData;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginData getLoginData() {
        return loginData;
    }
}
