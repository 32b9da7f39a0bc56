/*
 * Gson-filled notification entry: id, type, title and date, all kept as strings.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

public class NotificationData {

    /**
     * Snake-case keys need these annotations to reach the camel-case fields; without them the
     * fields stay null.
     */
    @SerializedName("notification_id")
    private String notificationId;
    @SerializedName("notification_type")
    private String notificationType;
    @SerializedName("notification_title")
    private String notificationTitle;
    /**
     * Read from the date key as plain text; it is not parsed here.
     */
    private String date;

    public String getNotificationId() {
        return notificationId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getDate() {
        return date;
    }
}
