// Stand-in for Google Cloud Messaging (com.google.android.gms.gcm.GoogleCloudMessaging); play-services-gcm is not
// served by any registry. register answers with a registration id made once for this install and kept in the app's
// SharedPreferences; with no sender id given it fails with IOException.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private static final String FILE = "com.google.android.gms.gcm";
    private static final String REGISTRATION_ID = "registration_id";

    private static GoogleCloudMessaging instance;

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context);
        }
        return instance;
    }

    public synchronized String register(String... senderIds) throws IOException {
        boolean hasSender = false;
        if (senderIds != null) {
            for (String senderId : senderIds) {
                hasSender |= senderId != null && !senderId.isEmpty();
            }
        }
        if (!hasSender) {
            throw new IOException("no sender id to register with");
        }
        SharedPreferences preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String registrationId = preferences.getString(REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
            preferences.edit().putString(REGISTRATION_ID, registrationId).apply();
        }
        return registrationId;
    }
}
