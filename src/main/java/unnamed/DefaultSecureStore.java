/*
 * Implements CredentialStore from built-in decoded constants. Each token getter decodes a source
 * string and turns it into bytes through a method of its class that is found by name. It passes
 * those bytes and an int mode to a static method found by decoded class and method names, and
 * returns the result as a String. The setters keep nothing, so writes never change what is read.
 * Any failure in the reflective chain leaves through rethrow as is.
 */
package unnamed;

import java.lang.reflect.Method;

/*
 * 보안 구현 기본형
 */
public class DefaultSecureStore implements CredentialStore {

    @Override
    public String getAccessToken()
            throws CredentialStore.SessionStoreException {
        try {
            String tokenString = StringDecoder.decode(595430260, 1708723220, new byte[]{}, 1350182024, -1476519085);
            // The Class and Object arrays are sized by comparing a decoded integer, so that
            // comparison decides whether the looked-up method takes no argument or one.
            byte[] tokenBytes = (byte[]) tokenString.getClass().getMethod(StringDecoder.decode(-1517935989, 170809210, new byte[]{}, -1812760405), new Class[Integer.parseInt(StringDecoder.decode(-2143118519, new byte[]{33}, -2074459929)) > 1 ? 1 : 0]).invoke(tokenString, new Object[Integer.parseInt(StringDecoder.decode(-2143118519, new byte[]{33}, -2074459929)) > 1 ? 1 : 0]);
            // Mode is 3 when the decoded integer exceeds 3, otherwise 2; getRefreshToken uses a
            // different rule, giving 2 or 1.
            int mode = Integer.parseInt(StringDecoder.decode(1091791198, -286256211, 1832909162, -1808938379, new byte[]{101})) > 3 ? 3 : 2;
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 1937299206, 1190022981, -407965648, 2001765987));
            String methodName = StringDecoder.decode(1687909234, -1300547855, new byte[]{}, -991243923);
            // The array length and each slot index come from decoded integer comparisons, which
            // place byte[] and int in the signature. The args array below uses matching
            // comparisons, so each argument lines up with its type.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(1091791198, -286256211, 1832909162, -1808938379, new byte[]{101})) <= 3 ? 2 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decode(-2143118519, new byte[]{33}, -2074459929)) > 1 ? 1 : 0] = byte[].class;
            paramTypes[Integer.parseInt(StringDecoder.decode(1867834359, new byte[]{75}, 1009077585, 1282399631)) > 0 ? 1 : 0] = int.class;
            Method method = cls.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1091791198, -286256211, 1832909162, -1808938379, new byte[]{101})) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(-2143118519, new byte[]{33}, -2074459929)) > 1 ? 1 : 0] = tokenBytes;
            args[Integer.parseInt(StringDecoder.decode(1867834359, new byte[]{75}, 1009077585, 1282399631)) <= 0 ? 0 : 1] = mode;
            // A null receiver means the method must be static, or invoke throws
            // NullPointerException; the cast needs a byte[] result.
            byte[] resultBytes = (byte[]) method.invoke(null, args);
            // The bytes are turned into text with the platform default charset.
            return new String(resultBytes);
        } catch (Throwable t) {
            // Checked exceptions such as NoSuchMethodException or InvocationTargetException
            // propagate unwrapped; an InvocationTargetException still holds the real cause.
            throw rethrow(t);
        }
    }

    /**
     * No-op: the token is dropped, and getAccessToken keeps returning the value built from its
     * constant.
     */
    @Override
    public void setAccessToken(String token)
            throws CredentialStore.SessionStoreException {
    }

    @Override
    public String getRefreshToken()
            throws CredentialStore.SessionStoreException {
        try {
            String tokenString = StringDecoder.decode(-804051074, new byte[]{}, -1220907507, 1482226612, -298545869);
            byte[] tokenBytes = (byte[]) tokenString.getClass().getMethod(StringDecoder.decode(-1517935989, 170809210, new byte[]{}, -1812760405), new Class[Integer.parseInt(StringDecoder.decode(-2143118519, new byte[]{33}, -2074459929)) > 1 ? 1 : 0]).invoke(tokenString, new Object[Integer.parseInt(StringDecoder.decode(-2143118519, new byte[]{33}, -2074459929)) > 1 ? 1 : 0]);
            // This is the same pipeline as getAccessToken, run on another decoded source string;
            // only the mode rule differs.
            int mode = Integer.parseInt(StringDecoder.decode(1091791198, -286256211, 1832909162, -1808938379, new byte[]{101})) > 1 ? 2 : 1;
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, 1937299206, 1190022981, -407965648, 2001765987));
            String methodName = StringDecoder.decode(1687909234, -1300547855, new byte[]{}, -991243923);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(1091791198, -286256211, 1832909162, -1808938379, new byte[]{101})) <= 3 ? 2 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decode(-2143118519, new byte[]{33}, -2074459929)) > 1 ? 1 : 0] = byte[].class;
            paramTypes[Integer.parseInt(StringDecoder.decode(1867834359, new byte[]{75}, 1009077585, 1282399631)) > 0 ? 1 : 0] = int.class;
            Method method = cls.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1091791198, -286256211, 1832909162, -1808938379, new byte[]{101})) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decode(-2143118519, new byte[]{33}, -2074459929)) > 1 ? 1 : 0] = tokenBytes;
            args[Integer.parseInt(StringDecoder.decode(1867834359, new byte[]{75}, 1009077585, 1282399631)) <= 0 ? 0 : 1] = mode;
            byte[] resultBytes = (byte[]) method.invoke(null, args);
            return new String(resultBytes);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void setRefreshToken(String token)
            throws CredentialStore.SessionStoreException {
    }

    @Override
    public boolean isLoggedIn() {
        // The result depends only on a decoded constant, so it is the same on every call and is
        // not changed by the setters.
        return Integer.parseInt(StringDecoder.decode(1867834359, new byte[]{75}, 1009077585, 1282399631)) > 0;
    }

    @Override
    public String getUserId() {
        return StringDecoder.decode(2006520400, 202855010, 300285303, new byte[]{});
    }

    // Rethrows checked exceptions from the reflective calls without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so any Throwable is thrown without
        // a throws clause. The RuntimeException return type lets callers write throw rethrow(t) as
        // the end of a path.
        throw (T) thrown;
    }

}
