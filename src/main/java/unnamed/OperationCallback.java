package unnamed;

import android.content.Intent;

import com.crosscert.fidota.common.Constants;

import java.lang.reflect.InvocationTargetException;

public interface OperationCallback {
    public void onOperation(Constants.OperationType type, Intent data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    public void onResult(String targetType, String result) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    public void onException(java.lang.Exception e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /** The FIDO flows tell their callback which mode they run in; the callbacks in the tree keep no mode. */
    default void setMode(int mode) {
    }
}
