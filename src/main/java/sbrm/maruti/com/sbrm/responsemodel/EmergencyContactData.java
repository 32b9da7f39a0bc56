/*
 * Gson-filled emergency contact; its name, designation and phone are shown as-is by
 * EmergencyAdapter.
 */
package sbrm.maruti.com.sbrm.responsemodel;

public class EmergencyContactData {

    private String name;
    private String designation;
    private String phone;

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getPhone() {
        return phone;
    }
}
