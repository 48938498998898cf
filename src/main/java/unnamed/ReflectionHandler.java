/*
 * Abstract handler that receives integer status codes and requests to call a method by class and
 * method name; onFinish does nothing unless it is overridden.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectionHandler {
    public abstract void onStatus(int status);

    public abstract void invokeMethod(String className, String methodName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    public void onFinish() {

    }
}
