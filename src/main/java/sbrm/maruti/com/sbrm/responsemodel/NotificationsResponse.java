package sbrm.maruti.com.sbrm.responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {

    private boolean status;
    private int code;
    private String message;
    @SerializedName("data")
    private List<NotificationData> notificationDataList;

    public boolean isStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationData> getNotificationDataList() {
        return notificationDataList;
    }
}
