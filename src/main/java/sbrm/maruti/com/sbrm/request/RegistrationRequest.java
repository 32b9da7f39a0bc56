/*
 * Body for register, sending a new user's employee_id and mobile number; unlike most requests
 * here, it carries no token.
 */
package sbrm.maruti.com.sbrm.request;

public class RegistrationRequest {

    private String employee_id;
    private String mobile;

    public RegistrationRequest(String employee_id, String mobile) {
        this.employee_id = employee_id;
        this.mobile = mobile;
    }
}
