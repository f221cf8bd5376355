// Stand-in for Firebase Messaging's topics: subscriptions are recorded in this process (getSubscribedTopics for tests).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    /** Throws IllegalArgumentException for a topic name FCM would refuse. */
    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) throw new IllegalArgumentException("Invalid topic name: " + topic);
        synchronized (topics) { topics.add(topic); }
        return Tasks.forResult(null);
    }

    /** The topics subscribed to, in subscription order. */
    public static Set<String> getSubscribedTopics() {
        synchronized (topics) { return new LinkedHashSet<>(topics); }
    }
}
