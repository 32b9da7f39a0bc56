/*
 * Gson-filled reply with a status flag, a code and two image strings, the second read from the
 * on_image key.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class LampLightingResponse {

    private boolean status;
    private int code;
    private String image;
    /**
     * The key's name differs from the field's, so the annotation is needed to fill onImage.
     */
    @SerializedName("on_image")
    private String onImage;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    public String getOnImage() {
        return onImage;
    }
}
