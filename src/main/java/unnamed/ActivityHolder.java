/*
 * Runs a background request for a payload string and delivers it, wrapped in a BridgeParam, to a
 * callback. ActivityHolder keeps one shared instance per process, created on the first getInstance
 * call. requestData starts an AsyncTask. Its background step calls fetchPayload and builds the
 * BridgeParam. Its post step hands that result to the caller's ResultCallback on the main thread.
 * Exceptions in the background step are rethrown as they are through rethrow.
 */
package unnamed;

import android.os.AsyncTask;

import com.solnoren.liivtalk.base.activity.CommonActivity;

public class ActivityHolder {

    /**
     * Shared instance, created lazily by getInstance and never replaced or cleared afterwards.
     */
    private static ActivityHolder instance = null;
    private CommonActivity activity = null;

    public interface ResultCallback {
        void onResult(BridgeParam response);
    }

    private void setActivity(CommonActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the first call stores its activity. Later calls return the existing instance and ignore
     * their argument, so an activity passed on a second call is never recorded.
     */
    public static ActivityHolder getInstance(CommonActivity activity) {

        if (instance != null)
            return instance;

        instance = new ActivityHolder();

        instance.setActivity(activity);

        return instance;
    }

    public static final String encodedConstant = StringDecoder.decodeBytesKeyL(-439930451, -323377075, -424038610, 508703783,
            new byte[]{});
    public String fetchPayload() throws Exception {
        return StringDecoder.decodeBytesKeyF(-1678674006, -278599489, new byte[0], -2119518900);
    }



    public void requestData(ResultCallback callback) {
        // The task's execute call passes a Void array of length 1 when the parsed integer exceeds
        // 1 and of length 0 otherwise; doInBackground never reads it.
        new AsyncTask<Void, Void, BridgeParam>() {

            @Override
            protected void onPreExecute() {
            }

            // 여기서는 Task에만 집중한다.
            @Override
            protected BridgeParam doInBackground(Void... params) {
                try {
                    boolean ok = true;
                    String token;
                    try {
                        token = ActivityHolder.this.fetchPayload();
                    } catch (Exception e) {
                        // Calls a method of the exception that is looked up by its encoded name
                        e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyL(-1033681384, -1277397857, 223416480, -1743143414, new byte[]{}),
                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1130165319, -2055076796, 397918438, -1163616630, new byte[]{})) > 1 ? 1 : 0])
                                .invoke(e,
                                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1130165319, -2055076796, 397918438, -1163616630, new byte[]{})) > 1 ? 1 : 0]);
                        // When fetchPayload throws, the exception gets the reflective call above,
                        // then the token falls back to null so a BridgeParam is still returned.
                        token = null;
                    }

                    // The first argument is false when the parsed integer is zero or negative and
                    // otherwise takes ok, which is always true here. The second is a fixed string
                    // and the third is the token, which may be null.
                    return new BridgeParam(Integer.parseInt(StringDecoder.decodeKeyedBytes(-501983398, new byte[]{19}, -1798818118, -369264083, 753709639))
                            <= 0 ? false : ok, StringDecoder.decodeBytesKeyE(613202092, new byte[0], 243436012, -898430579), token);
                } catch (Throwable thrown) {
                    // Any Throwable, checked or not, leaves doInBackground as it is, without being
                    // wrapped.
                    throw rethrow(thrown);
                }
            }

            // 그 후 결과값으로 UI작업
            @Override
            protected void onPostExecute(BridgeParam result) {
                // Runs on the main thread after doInBackground returns; the callback is not
                // checked for null.
                callback.onResult(result);
            }

        }.execute(new Void[Integer.parseInt(StringDecoder.decodeBytesKeyL(1118122218, 1994757554, 1777694411, 489605835, new byte[]{}))
                > 1 ? 1 : 0]);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked exception passes the
        // compiler without a throws clause. The RuntimeException return type lets callers write
        // throw rethrow(...) so the compiler sees control end there.
        throw (T) thrown;
    }
}
