/*
 * Body for getNotificationById, asking for one notification by notification_id for user uid. Its
 * constructor order is uid, notification_id, token, whereas most other requests take token first.
 */
package sbrm.maruti.com.sbrm.request;

public class NotificationDetailsRequest {

    private String uid;
    private String notification_id;
    private String token;

    public NotificationDetailsRequest(String uid, String notification_id, String token) {
        this.uid = uid;
        this.notification_id = notification_id;
        this.token = token;
    }
}
