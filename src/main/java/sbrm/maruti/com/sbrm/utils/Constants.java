/*
 * Shared string constants: the API base URL, font file paths and key names.
 */
package sbrm.maruti.com.sbrm.utils;

public class Constants {

     public static final String BASE_URL = "https://events.example/sbrm/api/v1/app/";

    /* Font Type */
    public static final String TYPEFACE_BOLD = "fonts/AE10015T.TTF";
    public static final String TYPEFACE_REGULAR = "fonts/Avgardn.ttf";

    /**
     * These hold key names, not the stored values themselves.
     */
    public static final String IS_LOGGED_IN = "login";
    public static final String IS_HOTEL_SELECTED = "is_hotel";

}
