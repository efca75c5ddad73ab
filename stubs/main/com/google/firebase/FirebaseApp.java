// Stand-in for Firebase (firebase-common; its Google services can't be had here): the app's
// Firebase instance, which the stand-in Firebase parts need no options for.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
