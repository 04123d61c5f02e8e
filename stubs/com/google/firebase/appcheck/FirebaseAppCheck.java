// Stand-in for Firebase App Check (firebase-appcheck is not served). It holds only what the app
// calls: the instance, and the provider factory installed on it, which it keeps. No token is
// fetched or attached to any request.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck instance = new FirebaseAppCheck();
    private AppCheckProviderFactory installedFactory;

    public static FirebaseAppCheck getInstance() {
        return instance;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        installedFactory = factory;
    }

    public AppCheckProviderFactory getInstalledAppCheckProviderFactory() {
        return installedFactory;
    }
}
