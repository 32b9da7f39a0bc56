/*
 * Checks the app's push handling under Robolectric, from the incoming message to the screen it
 * finally opens. deliver builds a data-only RemoteMessage and hands it to a freshly set-up
 * messaging service. notifications reads what the shadow NotificationManager recorded, and opened
 * reads the intent a notification's PendingIntent would fire. openFromHome launches HomeActivity
 * with that intent and reads the activity it starts. receive chains these steps, so a test can go
 * from a message type to the forwarded screen in two calls.
 */
package sbrm.maruti.com.sbrm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sbrm.maruti.com.sbrm.fcm.AmbrmFirebaseInstanceIdService;
import sbrm.maruti.com.sbrm.fcm.AmbrmFirebaseMessagingService;
import sbrm.maruti.com.sbrm.utils.PrefsUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestCase {

    static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    static List<Notification> notifications() {
        return shadowOf(manager()).getAllNotifications();
    }

    /** Delivers a push message of this type to the app's service; returns the intent its notification opens. */
    static Intent receive(String type, String id) {
        // Clearing earlier notifications first is what lets the size check expect exactly 1 and
        // lets get(0) be this message's notification.
        manager().cancelAll();
        deliver(type, id);
        assertEquals(1, notifications().size());
        Notification last = notifications().get(0);
        // The service must copy the payload's title and body into the notification, so for type
        // "4" the texts are "Title 4" and "Body 4".
        assertEquals("Title " + type, last.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body " + type, last.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return opened(last);
    }

    static void deliver(String type, String id) {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Title " + type);
        data.put("body", "Body " + type);
        data.put("type", type);
        // id is null for types 1 to 3; HashMap stores the null value.
        data.put("notification_id", id);
        // setupService runs the service's onCreate, so each message reaches a fully created
        // instance.
        Robolectric.setupService(AmbrmFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    /** The intent that tapping the notification opens. */
    static Intent opened(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        // The last saved intent is the activity the tap brings to the front; with a single intent
        // it is that one.
        return intents[intents.length - 1];
    }

    /** Opens HomeActivity with the notification's intent and returns what it starts next. */
    static Intent openFromHome(Intent push) {
        // setup runs create, start and resume, so whatever HomeActivity starts from the push
        // intent has already been started when it is read back.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, push).setup().get();
        return AccountTest.started(home);
    }

    @Test
    public void tokenIsStoredAndSentByEveryGridScreen() throws IOException {
        PrefsUtil prefs = signIn();
        Robolectric.setupService(AmbrmFirebaseInstanceIdService.class).onTokenRefresh();
        // The token refresh above must have written this exact value under "fcm_token".
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, prefs.getString("fcm_token"));
        Class<?>[] screens = {HomeActivity.class, SecondScreen.class, ThirdScreen.class};
        for (Class<?> screen : screens) {
            // Clearing the recorded topics for each screen means the contains check proves that
            // this screen subscribed, not an earlier one.
            FirebaseMessaging.subscribedTopics.clear();
            // A distinct value per screen, such as the token plus "-ThirdScreen", lets waitFor
            // tell this screen's upload apart from the previous screen's.
            String sent = token + "-" + screen.getSimpleName();
            prefs.saveString("fcm_token", sent);
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            waitFor(() -> sent.equals(server.deviceTokenOf(MOBILE)));
            assertTrue(FirebaseMessaging.subscribedTopics.contains("abrm"));
        }
    }

    @Test
    public void pushMessageOpensNotificationDetailsThroughHome() throws IOException {
        signIn();
        // Type "4" with id "6" must open HomeActivity first, which then forwards to the details
        // screen carrying the same id.
        Intent push = receive("4", "6");
        assertEquals(HomeActivity.class.getName(), push.getComponent().getClassName());
        Intent next = openFromHome(push);
        assertEquals(NotificationDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6", next.getStringExtra("notification_id"));
    }

    @Test
    public void anOlderNotificationKeepsItsOwnScreen() {
        manager().cancelAll();
        deliver("1", null);
        deliver("4", "6");
        // Collecting into a set requires both sources to appear, so the older notification's
        // intent must not take on the newer one's extras.
        Set<String> sources = new HashSet<>();
        for (Notification notification : notifications()) {
            sources.add(opened(notification).getStringExtra("source"));
        }
        assertEquals(new HashSet<>(Arrays.asList("welcome", "others")), sources);
    }

    @Test
    public void pushTypesOneToThreeRouteThroughHome() throws IOException {
        signIn();
        String[] sources = {"welcome", "feedback", "questions"};
        Class<?>[] screens = {DetailsActivity.class, FeedbackActivity.class, QuestionsActivity.class};
        // i runs 0 to 2 over the parallel arrays, giving message types "1", "2" and "3".
        for (int i = 0; i < 3; i++) {
            Intent push = receive(String.valueOf(i + 1), null);
            assertEquals(sources[i], push.getStringExtra("source"));
            Intent next = openFromHome(push);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only type 1 and type 3 forward an extra worth checking: type 1 passes id "1", and
            // type 3 passes its source on.
            if (i == 0) {
                assertEquals("1", next.getStringExtra("id"));
            } else if (i == 2) {
                assertEquals("questions", next.getStringExtra("source"));
            }
        }
    }
}
