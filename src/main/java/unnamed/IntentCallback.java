/*
 * Receives a prepared Intent and its URL. Implementations may throw reflection-related checked
 * exceptions.
 */
package unnamed;

import android.content.Intent;

import java.lang.reflect.InvocationTargetException;

public interface IntentCallback {
    void onIntentReady(Intent intent, String url) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
