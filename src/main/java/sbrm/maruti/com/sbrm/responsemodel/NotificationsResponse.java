/*
 * Reply with the base fields plus the notification list read from the data key.
 */
package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse extends GeneralRespnse {

    @SerializedName("data")
    private List<NotificationData> notificationDataList;

    /**
     * May return null when the key is missing.
     */
    public List<NotificationData> getNotificationDataList() {
        return notificationDataList;
    }
}
