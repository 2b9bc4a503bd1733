/*
 * Robolectric creates the application named in the manifest before the test runs. Each assertion
 * then reads state that the app's startup left behind in static fields and system services.
 */
package com.telrinex.batayon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;

import app.analytics.core.AgentImpl;
import app.analytics.core.ApiKeyStore;
import app.push.PushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** The manifest's App has run onCreate to its end: analytics, push tags and channel "1". */
    @Test
    public void appStartRunsWhole() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, App.appContext);
        assertTrue(AgentImpl.initialized.get());
        // The key store's current key must equal the key string from the app's resources, not a
        // value from elsewhere.
        assertEquals(app.getString(R.string.FLURRY_API_KEY), ApiKeyStore.getInstance().currentKey);
        // The expected value is a boxed Integer, so equals passes only if the tag was stored as an
        // Integer rather than a Long or a String.
        assertEquals(24, PushClient.getTagManager().tags.get("current_version"));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("1"));
    }
}
