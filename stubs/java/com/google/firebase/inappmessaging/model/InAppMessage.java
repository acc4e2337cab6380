// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): a shown message and the
// key/value data its campaign carries.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public abstract class InAppMessage {
    public abstract Map<String, String> getData();
}
