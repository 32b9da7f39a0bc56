/*
 * Body for getNotifications. page is an int that selects which page of user uid's notification
 * list to fetch.
 */
package sbrm.maruti.com.sbrm.request;

public class NotificationsRequest {

    private String token;
    private String uid;
    private int page;

    public NotificationsRequest(String token, String uid, int page) {
        this.token = token;
        this.uid = uid;
        this.page = page;
    }
}
