// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): a message's action.
package com.google.firebase.inappmessaging.model;

public abstract class Action {
    public abstract String getActionUrl();
}
