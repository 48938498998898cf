package com.solnoren.liivtalk.messenger.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceStore;

/**
 * Token refresh. Firebase starts from the manifest (its init provider and component registrars) with a config that
 * names no real project. No push server answers here (no Google Play services), so the SDK gives no token yet.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseInstanceIDServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void stopFirebase() {
        // FirebaseApp is static: the next test's app starts without it, as before
        for (FirebaseApp app : FirebaseApp.getApps(context)) {
            app.delete();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theManifestsTokenRefreshServiceKeepsTheTokenTheSdkGives() throws Exception {
        // a device starts the manifest's providers with the app; Robolectric 4.18.1 leaves that to the test
        for (ProviderInfo provider : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        PreferenceStore store = PreferenceStore.getInstance(context);
        store.putValue(PreferenceStore.VoiceKeyType.PUSH_TOKEN, "old-token");

        Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName());
        String name = context.getPackageManager().queryIntentServices(refresh, 0).get(0).serviceInfo.name;
        Robolectric.buildService((Class<? extends Service>) Class.forName(name), refresh).create().startCommand(0, 1);

        assertNull(FirebaseInstanceId.getInstance().getToken());
        // the refresh kept that answer in place of the old token (PreferenceStore reads a removed value as "")
        assertEquals("", store.getValue(PreferenceStore.VoiceKeyType.PUSH_TOKEN));
    }
}
