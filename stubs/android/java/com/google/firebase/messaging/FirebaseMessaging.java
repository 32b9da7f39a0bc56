// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: only the topic subscription the grid
// screens call. Own code written from the app's callers; nothing is sent anywhere.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** Topics subscribed to so far. */
    public static final Set<String> subscribedTopics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        subscribedTopics.add(topic);
    }
}
