/*
 * Turns a START response into a newly built and configured TsmClient, and hands every other
 * response back to the owning ResponseHandler2. In the START case the new client is stored on the
 * handler first, and each following step reads it back from there and calls one of its methods by
 * reflection. The calls run in a fixed sequence: mode, connect listener, request listener, agent
 * state listener, three string settings, server URL, port and, last, a method with no arguments.
 * Any failure is rethrown unchecked to the caller of onResponse.
 */
package unnamed;

import com.lguplus.usimlib.AgentStateListener;
import com.lguplus.usimlib.TsmClient;
import com.lguplus.usimlib.TsmClientConnectListener;
import com.lguplus.usimlib.TsmClientRequestListener;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ResponseHandler2Listener implements ResponseListener {

    /**
     * Owning handler: its activity, listeners and sessionId are read here, and its tsmClient field
     * is written here.
     */
    final ResponseHandler2 this$;

    ResponseHandler2Listener(ResponseHandler2 handler2) {
        this.this$ = handler2;

    }

    @Override
    public void onResponse(String caller, ApiConstants.ApiEndpoint apiType, JSONObject json) {
        try {
            if (ApiConstants.ApiEndpoint.START == apiType) {
                ResponseHandler2 handler = this$;
                // The client is stored on the handler before any reflective call, because every
                // later block fetches it again through this$.tsmClient. A client left over from an
                // earlier START is replaced.
                handler.tsmClient = new TsmClient(handler.activity);

                // The client is configured through reflection with encoded method names
                TsmClient modeClient = this$.tsmClient;
                int mode = ApiConstants.TSM_MODE;
                Class modeClass = modeClient.getClass();
                String modeMethodName = StringDecoder.decodeBytesKeyK(832322012, -536408029, -1868067919, new byte[]{}, -1086515751);
                // The array length comes from a parsed number: 1 when it is positive, otherwise 0.
                // The slot written on the next line is index 1 only when another parsed number
                // exceeds 1, so the two values must agree for the store to stay in bounds.
                Class[] modeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(131837670, 1085307053, new byte[]{})) > 0 ? 1 : 0];
                modeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(342005692, new byte[]{}, 623982647)) > 1 ? 1 : 0] = int.class;
                // getMethod finds only public methods, inherited ones included. The parameter
                // types must match the declaration exactly, or NoSuchMethodException is thrown and
                // rethrown below.
                Method modeMethod = modeClass.getMethod(modeMethodName, modeTypes);
                Object[] modeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(131837670, 1085307053, new byte[]{})) > 0 ? 1 : 0];
                modeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(342005692, new byte[]{}, 623982647)) > 1 ? 1 : 0] = mode;
                // The int mode is boxed into the Object array, and invoke unboxes it for the int
                // parameter.
                modeMethod.invoke(modeClient, modeArgs);

                TsmClient connectClient = this$.tsmClient;
                TsmClientConnectListener connectListener = this$.connectListener;
                Class connectClass = connectClient.getClass();
                // The method name for registering the handler's connect listener is decoded here;
                // it is looked up with the parameter type TsmClientConnectListener.
                String connectMethodName = StringDecoder.decodeBytesKeyB(-481734254, new byte[]{}, -1476122013);
                Class[] connectTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(131837670, 1085307053, new byte[]{})) > 0 ? 1 : 0];
                connectTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(342005692, new byte[]{}, 623982647)) > 1 ? 1 : 0] = TsmClientConnectListener.class;
                Method connectMethod = connectClass.getMethod(connectMethodName, connectTypes);
                Object[] connectArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(131837670, 1085307053, new byte[]{})) > 0 ? 1 : 0];
                connectArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(342005692, new byte[]{}, 623982647)) > 1 ? 1 : 0] = connectListener;
                connectMethod.invoke(connectClient, connectArgs);

                TsmClient requestClient = this$.tsmClient;
                TsmClientRequestListener requestListener = this$.requestListener;
                Class requestClass = requestClient.getClass();
                String requestMethodName = StringDecoder.decodeBytesKeyI(1621746771, new byte[]{}, 292526260, 802349492, -1250766177);
                Class[] requestTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(131837670, 1085307053, new byte[]{})) > 0 ? 1 : 0];
                requestTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(342005692, new byte[]{}, 623982647)) > 1 ? 1 : 0] = TsmClientRequestListener.class;
                // The listener is passed straight as the varargs argument, which invoke receives
                // as a one-element array.
                requestClass.getMethod(requestMethodName, requestTypes).invoke(requestClient, requestListener);

                TsmClient agentClient = this$.tsmClient;
                AgentStateListener agentStateListener = this$.agentStateListener;
                // Same lookup-and-invoke pattern, this time registering the handler's
                // AgentStateListener.
                agentClient.getClass().getMethod(StringDecoder.decodeBytesKeyI(988059814, new byte[]{}, -1555496585, -1741884598, -1006750026), AgentStateListener.class).invoke(agentClient, agentStateListener);

                TsmClient firstStringClient = this$.tsmClient;
                String firstString = StringDecoder.decodeBytesKeyK(1771673367, -1927848430, -314998769, new byte[]{}, -715845467);
                // Each string setting decodes both the method name and the value it is given, and
                // looks the method up with a single String parameter.
                firstStringClient.getClass().getMethod(StringDecoder.decodeBytesKeyC(2073412704, 701430168, new byte[]{}), String.class).invoke(firstStringClient, firstString);

                TsmClient secondStringClient = this$.tsmClient;
                String secondString = StringDecoder.decodeBytesKeyB(-389692582, new byte[]{}, 1920490652);
                secondStringClient.getClass().getMethod(StringDecoder.decodeBytesKeyK(2101445781, 1605442370, -1201328964, new byte[]{}, -439909954), String.class).invoke(secondStringClient, secondString);

                TsmClient serverUrlClient = this$.tsmClient;
                String serverUrl = ApiConstants.SERVER_URL;
                // The server address comes from ApiConstants rather than from a decoded string.
                serverUrlClient.getClass().getMethod(StringDecoder.decodeBytesKeyL(341368472, -1829574115, -1756100422, 558702445, new byte[]{}), String.class).invoke(serverUrlClient, serverUrl);

                TsmClient thirdStringClient = this$.tsmClient;
                String thirdString = StringDecoder.decodeBytesKeyH(new byte[]{}, 2096202389, -637416592, -570584020, -1295892977);
                thirdStringClient.getClass().getMethod(StringDecoder.decodeBytesKeyI(-190416669, new byte[]{}, 2105538203, 1410602407, -1566716485), String.class).invoke(thirdStringClient, thirdString);

                TsmClient portClient = this$.tsmClient;
                int port = ApiConstants.PORT;
                // int.class, not Integer.class, is required here; with Integer.class the lookup
                // would fail against a method taking a primitive int.
                portClient.getClass().getMethod(StringDecoder.decodeBytesKeyC(379695457, 1713902753, new byte[]{}), int.class).invoke(portClient, port);

                TsmClient finalClient = this$.tsmClient;
                // Looked up with no parameter types and invoked with no arguments, after every
                // setting above has been applied.
                finalClient.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1956761386, 1682334847, 926302257)).invoke(finalClient);
            } else {
                ResponseHandler2 handler = this$;
                // Any endpoint other than START is forwarded with the status NONE, together with
                // the JSON exactly as received.
                handler.notifyResult(handler.sessionId, ApiConstants.ApiEndpoint.NONE, json);
            }
        } catch (Throwable throwable) {
            // Reflective failures also land here. invoke wraps an exception thrown by the target
            // method in InvocationTargetException, so that wrapper is what gets rethrown.
            throw rethrow(throwable);
        }
    }

    /**
     * Because generics are erased, the cast to T is never checked, so the original Throwable,
     * checked or not, propagates without being wrapped. The RuntimeException return type only lets
     * callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
