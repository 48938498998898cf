/*
 * Keeps login tokens through three native methods, each given the shared Application from
 * NativeConfig and this instance's fc. setAccessToken turns its token into bytes and passes them
 * with an int mode through a write-side static method found by reflection. It hands the text
 * result to ihg and keeps ihg's return in the token field. getRefreshToken runs that field through
 * a read-side static method, and getAccessToken does the same with whatever ihf returns.
 * setRefreshToken sends its argument through the write-side method and stores ihh's boolean, which
 * isLoggedIn reports.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.Method;

/*
 * 네이티브 코드를 활용한 토큰 보안
 */
public class NativeSecureStore implements CredentialStore {

    /**
     * This field is set only by setAccessToken from ihg's result; it is null until then, and
     * getRefreshToken checks for that.
     */
    private String token = null;
    /**
     * Holds the outcome of the last ihh call that succeeded; a call that throws leaves the earlier
     * value, and it is false for a new instance.
     */
    private boolean ready = false;
    /**
     * Passed unchanged as the int argument of every native call.
     */
    private final int fc;

    NativeSecureStore(int fc) {
        this.fc = fc;
    }

    @Override
    public String getAccessToken()
            throws CredentialStore.SessionStoreException {
        try {
            byte[] tokenBytes;

            // This local shadows the field, so the access token comes from ihf and not from the
            // value kept by setAccessToken. A null return makes the next line throw
            // NullPointerException, which is rethrown.
            String token = ihf(NativeConfig.application, this.fc);
            // The length of the parameter and argument arrays follows a decoded integer
            // comparison, so the method found by decoded name is called with either no argument or
            // one null argument.
            tokenBytes = (byte[]) token.getClass().getMethod(StringDecoder.decode(new byte[]{}, -100006856, -1332520986), new Class[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0]).invoke(token, new Object[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0]);
            int mode = Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) > 1 ? 2 : 1;
            Class<?> cls = Class.forName(StringDecoder.decode(-239395663, 1694247614, 119529154, new byte[]{}, 342810418));
            String methodName = StringDecoder.decode(673214743, new byte[]{}, -73321032);
            // The signature length and the byte[] and int slots are picked by decoded integer
            // comparisons. The args array uses the same comparisons, so each value lands in its
            // matching slot.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0] = byte[].class;
            paramTypes[Integer.parseInt(StringDecoder.decode(-987131, -67303618, -59656042, new byte[]{}, 832481796)) > 0 ? 1 : 0] = int.class;
            Method method = cls.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0] = tokenBytes;
            args[Integer.parseInt(StringDecoder.decode(-987131, -67303618, -59656042, new byte[]{}, 832481796)) > 0 ? 1 : 0] = mode;
            // Because the receiver is null, the method must be static, and its result must be a
            // byte[] for the cast to succeed.
            byte[] resultBytes = (byte[]) method.invoke(null, args);
            // The text is built with the platform default charset.
            return new String(resultBytes);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void setAccessToken(String accessToken)
            throws CredentialStore.SessionStoreException {
        try {
            byte[] tokenBytes;
            Application application = NativeConfig.application;
            int fc = this.fc;

            // A null accessToken throws NullPointerException here, before any native call, and the
            // field keeps its old value.
            tokenBytes = (byte[]) accessToken.getClass().getMethod(StringDecoder.decode(new byte[]{}, -100006856, -1332520986), new Class[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0]).invoke(accessToken, new Object[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0]);
            // The write-side mode follows a different rule from the read side's and uses the same
            // decoded integer that picks the byte[] slot.
            int mode = Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0;
            Class<?> cls = Class.forName(StringDecoder.decode(-239395663, 1694247614, 119529154, new byte[]{}, 342810418));
            // This method name differs from the read side's, but it is looked up on the same
            // decoded class.
            String methodName = StringDecoder.decode(-1773000766, -198160206, new byte[]{}, 682540036);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0] = byte[].class;
            paramTypes[Integer.parseInt(StringDecoder.decode(-987131, -67303618, -59656042, new byte[]{}, 832481796)) > 0 ? 1 : 0] = int.class;
            Method method = cls.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0] = tokenBytes;
            args[Integer.parseInt(StringDecoder.decode(-987131, -67303618, -59656042, new byte[]{}, 832481796)) > 0 ? 1 : 0] = mode;
            byte[] resultBytes = (byte[]) method.invoke(null, args);
            String resultString = new String(resultBytes);
            // The field is replaced only when every step above succeeds. getRefreshToken reads it,
            // so setAccessToken must run first for that getter to process a stored value.
            token = ihg(application, fc, resultString);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getRefreshToken()
            throws CredentialStore.SessionStoreException {
        try {
            byte[] tokenBytes;
            // Before any setAccessToken, this returns the same decoded constant as getUserId
            // instead of processing anything.
            if (this.token == null)
                return StringDecoder.decode(-2073545023, 345282971, new byte[0], 1228473757);

            // The same conversion and read-side method as getAccessToken, applied to the kept
            // field.
            tokenBytes = (byte[]) token.getClass().getMethod(StringDecoder.decode(new byte[]{}, -100006856, -1332520986), new Class[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0]).invoke(token, new Object[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0]);
            int mode = Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) > 1 ? 2 : 1;
            Class<?> cls = Class.forName(StringDecoder.decode(-239395663, 1694247614, 119529154, new byte[]{}, 342810418));
            String methodName = StringDecoder.decode(673214743, new byte[]{}, -73321032);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) <= 3 ? 2 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0] = byte[].class;
            paramTypes[Integer.parseInt(StringDecoder.decode(-987131, -67303618, -59656042, new byte[]{}, 832481796)) > 0 ? 1 : 0] = int.class;
            Method method = cls.getMethod(methodName, paramTypes);             Object[] args = new Object[Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0] = tokenBytes;
            args[Integer.parseInt(StringDecoder.decode(-987131, -67303618, -59656042, new byte[]{}, 832481796)) > 0 ? 1 : 0] = mode;
            byte[] resultBytes = (byte[]) method.invoke(null, args);
            return new String(resultBytes);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void setRefreshToken(String refreshToken)
            throws CredentialStore.SessionStoreException {
        try {
            Application application = NativeConfig.application;
            int fc = this.fc;

            int mode = Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0;
            Class<?> cls = Class.forName(StringDecoder.decode(-239395663, 1694247614, 119529154, new byte[]{}, 342810418));
            String methodName = StringDecoder.decode(-1773000766, -198160206, new byte[]{}, 682540036);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) <= 3 ? 2 : 3];
            // Same method name as the write side in setAccessToken, but this selects the overload
            // taking a String and an int, since the token is passed as text rather than bytes.
            paramTypes[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(-987131, -67303618, -59656042, new byte[]{}, 832481796)) > 0 ? 1 : 0] = int.class;
            Method method = cls.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(3045439, -70844696, new byte[]{}, 2018898849)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(-335544760, -1107716718, 1139620816, new byte[]{78})) > 1 ? 1 : 0] = refreshToken;
            args[Integer.parseInt(StringDecoder.decode(-987131, -67303618, -59656042, new byte[]{}, 832481796)) > 0 ? 1 : 0] = mode;
            byte[] resultBytes = (byte[]) method.invoke(null, args);
            String resultString = new String(resultBytes);
            // ready takes ihh's result only when every step succeeds.
            ready = ihh(application, fc, resultString);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public boolean isLoggedIn() {
        // Reports only the last setRefreshToken outcome; setAccessToken does not affect it.
        return ready;
    }

    @Override
    public String getUserId() {
        // A decoded constant that does not depend on any stored token.
        return StringDecoder.decode(-2073545023, 345282971, new byte[0], 1228473757);
    }

    /**
     * These bodies are native; if no implementation is linked, a call throws UnsatisfiedLinkError,
     * which the catch blocks pass on through rethrow.
     */
    public native String ihf(Application application, int n);
    public native String ihg(Application application, int n, String string);
    public native boolean ihh(Application application, int n, String string);

    // Rethrows checked exceptions from the reflective calls without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so any Throwable passes without a
        // throws clause, and the return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

}
