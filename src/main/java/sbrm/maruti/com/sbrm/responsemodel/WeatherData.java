/*
 * Gson-filled reply with a status flag, a numeric code and an image string.
 */
package sbrm.maruti.com.sbrm.responsemodel;

public class WeatherData {

    private boolean status;
    private int code;
    private String image;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }
}
