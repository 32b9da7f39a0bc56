/*
 * Gson-filled user record from the login reply: name, mobile, token, email and id, each kept as a
 * string.
 */
package sbrm.maruti.com.sbrm.responsemodel;

public class LoginData {

    private String name;
    private String mobile;
    private String token;
    private String email;
    private String id;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }
}
