// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): no campaigns are ever
// fetched here, so no message is shown; the settings and listeners the code gives are kept.
package com.google.firebase.inappmessaging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {
    private static final String TAG = "FIAM";
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private boolean messagesSuppressed;
    private boolean automaticDataCollectionEnabled = true;
    private final List<FirebaseInAppMessagingClickListener> clickListeners = new ArrayList<>();

    private FirebaseInAppMessaging() {}

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = Boolean.TRUE.equals(suppressed);
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        automaticDataCollectionEnabled = enabled;
    }

    /** A campaign trigger: no campaign is known here, so nothing is shown. */
    public void triggerEvent(String eventName) {
        Log.d(TAG, "triggerEvent(" + eventName + "): no campaign");
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }
}
