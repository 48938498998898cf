/*
 * Shows a confirmation screen for certificate signing. The fragment inflates a layout that holds a
 * list and a confirm button, reads certificate fields from its argument bundle and fills the list
 * with one map per accepted entry, or shows an error dialog when those fields yield no list. A
 * confirm tap asks the hosting activity to run an action tagged with requestCode. Its result comes
 * back through onActivityResult, where the returned data is turned into text and, for the
 * certificate sign type or when a sign-level argument is present, signed by CertManager. The
 * signed values are packed into a JSONObject and posted to a Handler, which releases the manager
 * and sends the JSON request for this page. Many calls go through reflection, with method names,
 * keys and array sizes taken from StringDecoder, and rethrow lets the checked reflection
 * exceptions leave lifecycle methods without being wrapped.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.view.CustomNumkey;
import com.melvivio.nfilter.util.NFilterUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Call order matters because all state lives in instance fields. onCreate stores context and
 * arguments, onCreateView inflates the layout and binds the list and button, and onActivityCreated
 * loads the certificate fields and fills the adapter. Only after a confirm tap does
 * onActivityResult reach sendCertRequest. A method called out of this order sees null fields and
 * throws through rethrow or a catch block.
 */
public class CertSignConfirmFragment extends BaseProgressFragment {

    /**
     * onActivityResult does not read this field. It decodes its certificate sign type locally from
     * the same StringDecoder arguments, so both places must change together or the certificate
     * branch stops matching this constant.
     */
    public static final String SIGN_TYPE_CERT = StringDecoder.decode(-223113703, new byte[]{}, -740462119, 1727249121, -2089113839);
    public static final String ARG_KEY = StringDecoder.decode(50489768, -2073431445, 661315928, new byte[]{}, -260445368);
    /**
     * bindViews reads the title argument under a key decoded from the same arguments as this
     * constant.
     */
    public static final String ARG_TITLE = StringDecoder.decode(-301077018, -2108779561,
            new byte[]{}, 1773334804, -1184564276);

    /**
     * Built from the runtime class, so a subclass logs under its own name. Every LogHelper call in
     * the class passes this value as its tag.
     */
    protected final String tag = getClass().getName();
    ListView listView = null;
    /**
     * Both the list and the adapter are set in bindViews, during onCreateView. onActivityCreated
     * later calls setData on the adapter, so it depends on the view having been created first.
     */
    MapListAdapter adapter = null;
    protected Button confirmButton = null;
    /**
     * Assigned only in onActivityCreated, and only when the fragment has arguments.
     * sendCertRequest and the handler call it without a null check, so signing needs those
     * arguments to be present.
     */
    private CertManager certSignManager;
    /**
     * Set in onCreate and again in onActivityCreated from getActivity(). buildConfirmDialog passes
     * it to the AlertDialog.Builder constructor.
     */
    private Context context;

    /**
     * Default until onActivityCreated overwrites it from the arguments. The same decoded value
     * serves as the fallback map value in buildCertList and as the string extra in openNumpad.
     */
    String signType = StringDecoder.decode(-1746392129, -227482119, -1091851225, 1332692531, new byte[0]);
    /**
     * Raw certificate strings copied from the arguments in onActivityCreated. buildCertList breaks
     * certNo and certVersion into entries using certSerial, and certName and certNo also go into
     * the error text when no list results.
     */
    protected String certName = null,
            certVersion = null,
            certNo = null, certSerial = null;
    /**
     * Node read from the arguments. When it is present, its sign level replaces the
     * application-wide level in sendCertRequest, although a sign-level argument overrides both.
     */
    protected CertTreeNode certInfo = null;
    protected Bundle extras = null;
    protected String accountNum = null;
    protected String bottomLabel = null;
    /**
     * Passed to dispatchViewAction on a confirm tap. onActivityResult ignores any result whose
     * code differs, so the value sent and the value checked must both stay this field.
     */
    protected int requestCode = 2;
    /**
     * The inflated layout returned from onCreateView. The confirm click hands it to
     * dispatchViewAction.
     */
    protected View rootView;
    /**
     * Captured once in onCreate. sendCertRequest, sendSignedData and onActivityResult read this
     * field, while bindViews and onActivityCreated call getArguments() again instead.
     */
    private Bundle arguments;
    /**
     * Filled from the arguments in bindViews and used only in the debug log line at the end of
     * that method.
     */
    private String title = null;

    /**
     * Finds the list view and confirm button in the inflated layout, attaches a new
     * MapListAdapter, wires the confirm click and logs the title argument. Each lookup calls a
     * method named by a decoded string through reflection. A method that can't be found, or a
     * decoded number that fails to parse, throws out to onCreateView, which passes it on through
     * rethrow.
     */
    private void bindViews(View view) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The list id is picked between two R.id values by comparing a parsed decoded number with
        // a fixed threshold. A decoded string that isn't an integer throws NumberFormatException
        // here.
        int certSignListViewId = Integer.parseInt(StringDecoder.decode(1977929998, 757301621, new byte[]{},
                629173234)) <= 2131296577 ? R.id.cert_sign_confrim_listview : R.id.chSendCheck;

        Class viewClass = view.getClass();
        String viewMethodName = StringDecoder.decode(1350788377, 79964327, 2088824489,
                new byte[]{});
        // Array sizes and slot indexes are computed the same way, from parsed decoded numbers. The
        // parameter array must end up with exactly one int slot filled, or getMethod finds no
        // matching method and throws NoSuchMethodException.
        Class[] viewParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        viewParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = int.class;
        // getMethod on the runtime class resolves public methods only, including inherited ones.
        Method viewMethod = viewClass.getMethod(viewMethodName, viewParamTypes);
        Object[] viewParams = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        viewParams[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = certSignListViewId;
        // The result is cast to ListView, so any other view type under the chosen id throws
        // ClassCastException.
        listView = (ListView) viewMethod.invoke(view, viewParams);
        adapter = new MapListAdapter(getActivity());

        // The adapter is handed to the list through a method with one ListAdapter parameter, found
        // on the list's runtime class in the same way.
        Class listViewClass = listView.getClass();
        String listMethodName = StringDecoder.decode(new byte[]{}, -149519057, 919407197);
        Class[] listParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        listParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = ListAdapter.class;
        Method listMethod = listViewClass.getMethod(listMethodName, listParamTypes);
        Object[] listParams = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        listParams[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = adapter;
        listMethod.invoke(listView, listParams);

        // The button id is picked between two R.id values using the same parsed-threshold pattern
        // as the list id. The result is cast to Button after a one-int lookup on the root view.
        int resId = Integer.parseInt(StringDecoder.decode(-1269615850, new byte[]{},
                1214455040, 1392082361, 1502849683)) > 2131296509 ? R.id.btn_cert_pw : R.id.btn_cancle;
        confirmButton = (Button) view.getClass()
                .getMethod(StringDecoder.decode(1350788377, 79964327, 2088824489,
                new byte[]{}), int.class).invoke(view, resId);
        // Turns a confirm tap into an activity action. Its result later arrives in
        // onActivityResult tagged with requestCode.
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    // The tapped view and 1000 go to AppUtil.enableClickDelayed first, so that
                    // call has already run even if a later step in this handler throws.
                    AppUtil.enableClickDelayed(view, 1000);
                    Resources resources = getResources();
                    // The label is one of two string resources, chosen by a parsed number compared
                    // with a threshold. It is read through a one-int method on the Resources
                    // runtime class and cast to String.
                    int labelId = Integer.parseInt(StringDecoder.decode(-483418768, 526530356,
                            new byte[]{}, 1096139150)) > 2131755154
                            ? R.string.cert_sign_bottom_btn : R.string.cert_sign_account_num;
                    Class resourcesClass = resources.getClass();
                    String resourcesMethodName = StringDecoder.decode(new byte[]{}, -1156621184, 1342529972,
                            418659480, -471757755);
                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-1093781102, -142491599, 1606924520, 1018869176,
                            new byte[]{-90})) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decode(553696005, -1899563562, new byte[]{-117})) > 1 ? 1 : 0] = int.class;
                    Method method = resourcesClass.getMethod(resourcesMethodName, paramTypes);
                    Object[] params = new Object[Integer.parseInt(StringDecoder.decode(-1093781102, -142491599, 1606924520, 1018869176,
                            new byte[]{-90})) > 0 ? 1 : 0];
                    params[Integer.parseInt(StringDecoder.decode(553696005, -1899563562, new byte[]{-117})) <= 1 ? 0 : 1] = labelId;
                    String label = (String) method.invoke(resources, params);
                    // Asks the hosting activity to run the action for rootView with the label and
                    // requestCode. The two remaining arguments are fixed values, passed as they
                    // stand.
                    getActivity2().dispatchViewAction(rootView, label, 128, 6868156910171058480L, requestCode);
                } catch (Throwable thrown) {
                    // Any failure is passed on unchanged through rethrow. An exception thrown
                    // inside a reflectively invoked method arrives wrapped in
                    // InvocationTargetException.
                    throw rethrow(thrown);
                }
            }
        };
        // Registers the listener through a method with one View.OnClickListener parameter on the
        // button's runtime class.
        confirmButton.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -698404589, 1111485076, 560431370), View.OnClickListener.class)
                .invoke(confirmButton, clickListener);

        // The title comes from getArguments() rather than the arguments field. With no arguments
        // it stays null, and the log line below still runs.
        Bundle args = getArguments();
        if( null != args ) {
            String key = StringDecoder.decode(-301077018, -2108779561, new byte[]{},
                    1773334804, -1184564276);
            title = (String) args.getClass()
                    .getMethod(StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                    523329479), String.class).invoke(args, key);
        }

        // The log line is built by two reflective one-String calls on StringBuilder and a
        // no-argument call that produces the String passed to the debug log.
        StringBuilder titleLog = new StringBuilder();
        String titleLabel = StringDecoder.decode(-771606233, -1860459827,
                new byte[]{}, 768882632);
        StringBuilder titleLogLabeled = (StringBuilder) titleLog.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), String.class)
                .invoke(titleLog, titleLabel);
        StringBuilder titleLogFull = (StringBuilder) titleLogLabeled.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), String.class)
                .invoke(titleLogLabeled, title);
        LogHelper.logDebugWithTag(tag,
                (String) titleLogFull.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                1460218143)).invoke(titleLogFull));
    }

    /**
     * Created with the no-argument constructor while the fragment's fields are initialized, so it
     * is bound to the looper of the thread that constructs the fragment. Messages posted from
     * sendCertRequest and sendSignedData are handled on that thread in the order they were sent.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each message must carry a JSONObject in obj, or the cast on the send line throws
            // ClassCastException. release runs before sendJsonRequest, so an exception from
            // release keeps the request from being sent.
            super.handleMessage(msg);
            getActivity2().getTopFragmentPageId();
            certSignManager.release();
            // getPageId() tells the request sender which page the JSON belongs to.
            getActivity2().sendJsonRequest(getPageId(), (JSONObject)msg.obj);
        }
    };

    /**
     * Signs responseXml with the manager and posts the two encoded results, plus one value copied
     * from the arguments, to the handler. The order is: log context, pick the sign level, sign,
     * log the result. When signing yields null, the method returns without posting anything, so
     * the handler never releases the manager for that attempt.
     */
    private void sendCertRequest (String responseXml) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {

        // Each log block appends a decoded label, and usually a value, through reflective
        // one-argument calls on StringBuilder. It then logs the String returned by a no-argument
        // call on the builder.
        StringBuilder managerLog = new StringBuilder();
        String managerLabel = StringDecoder.decode(909690624, -673474042, 1678515184, new byte[]{},
                -991092355);
        Class managerLogClass = managerLog.getClass();
        String builderMethodName = StringDecoder.decode(1526188219, 1137114241, new byte[]{});
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = String.class;
        Method method = managerLogClass.getMethod(builderMethodName, paramTypes);
        Object[] params = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        params[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = managerLabel;
        StringBuilder managerLogLabeled = (StringBuilder) method.invoke(managerLog, params);
        Class labeledClass = managerLogLabeled.getClass();
        String objectMethodName = StringDecoder.decode(1526188219, 1137114241, new byte[]{});
        Class[] objectParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        // This second lookup asks for an Object parameter because certSignManager is appended as
        // an object, not as a String.
        objectParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = Object.class;
        Method objectMethod = labeledClass.getMethod(objectMethodName, objectParamTypes);
        Object[] objectParams = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        objectParams[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = certSignManager;
        StringBuilder managerLogFull = (StringBuilder) objectMethod.invoke(managerLogLabeled, objectParams);
        // These parameter and argument arrays are sized by the same comparison that gives index 0
        // elsewhere. The no-argument method is found only while that comparison gives 0, so the
        // arrays are empty.
        LogHelper.logWarnWithTag(tag,
                (String) managerLogFull.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                1460218143),
                new Class[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1
                ? 1 : 0])
                .invoke(managerLogFull,
                new Object[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1
                ? 1 : 0]));

        // The entered value itself is not written to the log.
        StringBuilder inputLog = new StringBuilder();
        String inputLabel = StringDecoder.decode(-1356005253, -820865498, new byte[]{});
        StringBuilder inputLogLabeled = (StringBuilder) inputLog.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), String.class)
                .invoke(inputLog, inputLabel);
        LogHelper.logWarnWithTag(tag,
                (String) inputLogLabeled.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                1460218143)).invoke(inputLogLabeled));

        StringBuilder certInfoLog = new StringBuilder();
        String certInfoLabel = StringDecoder.decode(-710562532, new byte[]{}, -1915013945,
                2110593057);
        StringBuilder certInfoLogLabeled = (StringBuilder) certInfoLog.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), String.class)
                .invoke(certInfoLog, certInfoLabel);
        StringBuilder certInfoLogFull = (StringBuilder) certInfoLogLabeled.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), Object.class)
                .invoke(certInfoLogLabeled, certInfo);
        LogHelper.logWarnWithTag(tag,
                (String) certInfoLogFull.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                1460218143)).invoke(certInfoLogFull));

        StringBuilder accountLog = new StringBuilder();
        String accountLabel = StringDecoder.decode(new byte[]{},
                1435029642, 26751236, -828333631, -256142291);
        StringBuilder accountLogLabeled = (StringBuilder) accountLog.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), String.class)
                .invoke(accountLog, accountLabel);
        StringBuilder accountLogFull = (StringBuilder) accountLogLabeled.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), String.class)
                .invoke(accountLogLabeled, accountNum);
        LogHelper.logWarnWithTag(tag,
                (String) accountLogFull.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                1460218143)).invoke(accountLogFull));

        // Level sources, from lowest to highest priority: the CommonApplication level when
        // certInfo is null, the node's own level otherwise, and a sign-level argument when one is
        // present.
        int certSignLevel;
        if (certInfo == null) {
            FragmentActivity activity = getActivity();
            // The no-argument method on the activity must return a CommonApplication, or the cast
            // throws ClassCastException. The level is then read from that object with
            // getCertSignLevel.
            certSignLevel = ((CommonApplication) activity.getClass()
                    .getMethod(StringDecoder.decode(-84928527, 1581519450, 1141197427,
                    new byte[]{}, -2102989626)).invoke(activity)).getCertSignLevel();
        } else {
            certSignLevel = certInfo.getSignLevel();
        }

        // The argument overrides the level only when StringFormatUtils.isBlankOrUnmatched returns
        // false for it. The value is then read again under a key decoded from the same arguments.
        if( null != arguments ) {
            String certSignLevelKey = StringDecoder.decode(new byte[]{}, 749168735, -2091983246,
                    1936431467, -810660763);
            if (!StringFormatUtils.isBlankOrUnmatched((String) arguments.getClass()
                    .getMethod(StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                    523329479), String.class).invoke(arguments, certSignLevelKey))) {
                String levelKey = StringDecoder.decode(new byte[]{}, 749168735, -2091983246,
                        1936431467, -810660763);
                String certSignLevelStr = (String) arguments.getClass()
                        .getMethod(StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                        523329479), String.class).invoke(arguments, levelKey);
                // The value is converted by a static one-String method of a class loaded by
                // decoded name, and invoke gets null as the receiver. The result must be an
                // Integer, and a null result throws NullPointerException when it is unboxed into
                // the int.
                certSignLevel = (Integer) Class.forName(StringDecoder.decode(173182201, 1592772859, 61893122,
                        new byte[]{}))
                        .getMethod(StringDecoder.decode(-125151648, new byte[]{}, -1680152638,
                        -1647498299), String.class).invoke(null, certSignLevelStr);
            }
        }

        // signAndEncode receives the chosen level, the text from the activity result and the
        // account number. The code below reads indexes 0 and 1, so a non-null result needs at
        // least two entries. With fewer, the JSON block throws, the catch absorbs it, and the
        // message is posted without those keys.
        String[] signedData = certSignManager.signAndEncode(certSignLevel, responseXml, accountNum);

        StringBuilder signedLog = new StringBuilder();
        String signedLabel = StringDecoder.decode(910132464, 1084615165, new byte[]{});
        StringBuilder signedLogLabeled = (StringBuilder) signedLog.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), String.class)
                .invoke(signedLog, signedLabel);
        StringBuilder signedLogFull = (StringBuilder) signedLogLabeled.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), Object.class)
                .invoke(signedLogLabeled, new Object[]{signedData});
        LogHelper.logNoticeWithTag(tag,
                (String) signedLogFull.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                1460218143)).invoke(signedLogFull));
        // A null result ends the method after it has been logged. No JSON object and no handler
        // message are produced.
        if( null == signedData ) { return; 
        }

        JSONObject resultObj = new JSONObject();

        // Two more decoded labels are logged on their own, with no values attached, before the
        // JSON is built.
        StringBuilder firstLog = new StringBuilder();
        String firstLabel = StringDecoder.decode(512670207, 581023105, 610095537,
                new byte[]{});
        StringBuilder firstLogLabeled = (StringBuilder) firstLog.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), String.class)
                .invoke(firstLog, firstLabel);
        LogHelper.logWarnWithTag(tag,
                (String) firstLogLabeled.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                1460218143)).invoke(firstLogLabeled));

        StringBuilder secondLog = new StringBuilder();
        String secondLabel = StringDecoder.decode(new byte[]{},
                1903051394, 1739802211);
        StringBuilder secondLogLabeled = (StringBuilder) secondLog.getClass()
                .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}), String.class)
                .invoke(secondLog, secondLabel);
        LogHelper.logWarnWithTag(tag,
                (String) secondLogLabeled.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                1460218143)).invoke(secondLogLabeled));

        // Both signed values are URL-encoded with a charset named by a decoded string. An
        // unsupported name throws UnsupportedEncodingException, which the catch below absorbs, and
        // the partly filled object is still posted.
        try {
            LogHelper.logDebugWithTag(tag,
                    StringDecoder.decode(new byte[]{}, -1934155839, 1733807603,
                    -715960191, -447293925));
            resultObj.put(StringDecoder.decode(-36395669, 780897987, new byte[]{}, -32527961, 1267328235),
                    URLEncoder.encode(signedData[0], StringDecoder.decode(-171255884, new byte[]{}, 373346490)));
            resultObj.put(StringDecoder.decode(new byte[]{}, 89089704, -736424603),
                    URLEncoder.encode(signedData[1], StringDecoder.decode(-171255884, new byte[]{}, 373346490)));
            LogHelper.logDebugWithTag(tag,
                    StringDecoder.decode(-1101540069, 1769618051, -1360287856,
                    new byte[]{}));
            // Copies one argument into the result under the same decoded key. A null arguments
            // field throws here; the catch handles it, and the two entries added before remain.
            resultObj.put(StringDecoder.decode(-1616470519, -1079601603, -1107805185, 241679616,
                    new byte[]{}),
                    arguments.getString(StringDecoder.decode(-1616470519, -1079601603, -1107805185, 241679616,
                    new byte[]{})));
        } catch (Exception e) {
            // The exception is handed to a no-argument method on its runtime class instead of
            // being rethrown, so a JSON or encoding failure does not stop the message from being
            // posted.
            e.getClass()
                    .getMethod(StringDecoder.decode(-153781815, 2036640046, -114008429, 250264161,
                    new byte[]{})).invoke(e);
        }

        // The message comes from a no-argument method on the handler and is sent through a
        // one-Message method. When this runs on the handler's own thread, handleMessage runs only
        // after this method has returned and the queue reaches it.
        Message msg = (Message) handler.getClass()
                .getMethod(StringDecoder.decode(1839122223, -282957880,
                new byte[]{}, 645428520, -1289005952)).invoke(handler);
        msg.obj = resultObj;
        @SuppressWarnings("unused")
        boolean returnValue = ((Boolean) handler.getClass()
                .getMethod(StringDecoder.decode(-1908243486, 45094796, 759630534,
                new byte[]{}), Message.class).invoke(handler, msg))
                .booleanValue();
    }//sendCertRequest

    /**
     * Builds the dialog, but does not show it. The dialog has a decoded title, the given message
     * and one button whose listener does nothing, so the button only triggers AlertDialog's
     * default dismissal. Each builder step is called reflectively on the runtime class of the
     * builder returned by the step before.
     */
    private AlertDialog buildConfirmDialog(String errorMsg) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String titleText = StringDecoder.decode(1091380944, -396303069, -1438243934,
                new byte[]{});
        Class builderClass = builder.getClass();
        String titleMethodName = StringDecoder.decode(-1113050580, 1401735721, new byte[]{}, 172638543,
                -437641059);
        Class[] titleParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        titleParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = CharSequence.class;
        Method titleMethod = builderClass.getMethod(titleMethodName, titleParamTypes);
        Object[] titleParams = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        titleParams[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = titleText;
        AlertDialog.Builder titledBuilder = (AlertDialog.Builder) titleMethod.invoke(builder, titleParams);

        Class titledClass = titledBuilder.getClass();
        String messageMethodName = StringDecoder.decode(-460831352, 1959883042, new byte[]{},
                -1329085763, -1074199284);
        Class[] messageParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        messageParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = CharSequence.class;
        Method messageMethod = titledClass.getMethod(messageMethodName, messageParamTypes);
        Object[] messageParams = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        messageParams[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = errorMsg;
        AlertDialog.Builder messageBuilder = (AlertDialog.Builder) messageMethod.invoke(titledBuilder, messageParams);

        String buttonText = StringDecoder.decode(167075423, -294456543, new byte[]{}, 628764637);
        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {}
        };
        Class messageClass = messageBuilder.getClass();
        String buttonMethodName = StringDecoder.decode(-487056392, 509871104, -203269351, -1296986599,
                new byte[]{});
        // This array is sized 2 or 3 by a parsed threshold, while invoke below passes exactly two
        // arguments. Only the 2-slot case can match a two-parameter method.
        Class[] buttonParamTypes = new Class[Integer.parseInt(StringDecoder.decode(574476625, new byte[]{}, 1985036620, 1326031101)) <= 3 ? 2 : 3];
        buttonParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = CharSequence.class;
        // Slot 1 is fixed here, so the computed index on the line above must resolve to 0 for
        // CharSequence to fill the first slot.
        buttonParamTypes[1] = DialogInterface.OnClickListener.class;
        AlertDialog.Builder buttonBuilder = (AlertDialog.Builder) messageClass.getMethod(buttonMethodName, buttonParamTypes)
                .invoke(messageBuilder, buttonText, buttonListener);

        // The final no-argument call on the builder must return an AlertDialog. onActivityCreated
        // shows it through another reflective call.
        return (AlertDialog) buttonBuilder.getClass()
                .getMethod(StringDecoder.decode(-822531108, -1565633209, -536341877, 633553180,
                new byte[]{})).invoke(buttonBuilder);
    }

    /**
     * Packs an already signed value and an encoded value into the same three-entry JSON layout
     * that sendCertRequest builds, and posts it to the handler. It takes the values directly, so
     * it skips level selection and signing. The message carries resultObj itself.
     */
    private void sendSignedData(String signedValue, String encodedValue) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        JSONObject resultObj = new JSONObject();
        try {
            JSONObject wrapperObj = new JSONObject();
            resultObj.put(StringDecoder.decode(-36395669, 780897987, new byte[]{}, -32527961, 1267328235),
                    URLEncoder.encode(signedValue, StringDecoder.decode(-171255884, new byte[]{}, 373346490)));
            resultObj.put(StringDecoder.decode(new byte[]{}, 89089704, -736424603),
                    URLEncoder.encode(encodedValue, StringDecoder.decode(-171255884, new byte[]{}, 373346490)));
            resultObj.put(StringDecoder.decode(-1616470519, -1079601603, -1107805185, 241679616,
                    new byte[]{}),
                    arguments.getString(StringDecoder.decode(-1616470519, -1079601603, -1107805185, 241679616,
                    new byte[]{})));
            wrapperObj.putOpt(StringDecoder.decode(new byte[]{}, 2009358843, -1386289037, 1473333978), resultObj);
            LogHelper.logDebugWithTag(tag,
                    StringDecoder.decode(new byte[]{}, -1934155839, 1733807603,
                    -715960191, -447293925) + signedValue);
            LogHelper.logDebugWithTag(tag,
                    StringDecoder.decode(-1101540069, 1769618051, -1360287856,
                    new byte[]{})
                    + URLEncoder.encode(encodedValue, StringDecoder.decode(-171255884, new byte[]{}, 373346490)));
        } catch (Exception e) {
            // A JSON or encoding failure is passed to a no-argument method of the exception. The
            // message is then posted with whatever entries were added before the failure.
            e.getClass()
                    .getMethod(StringDecoder.decode(-153781815, 2036640046, -114008429, 250264161,
                    new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652))
                    > 1 ? 1 : 0])
                    .invoke(e,
                    new Object[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652))
                    > 1 ? 1 : 0]);
        }
        // Fetching and sending the message follow sendCertRequest. The send lookup here builds its
        // parameter array with the index pattern, so it needs exactly one Message slot.
        Message msg = (Message) handler.getClass()
                .getMethod(StringDecoder.decode(1839122223, -282957880,
                new byte[]{}, 645428520, -1289005952),
                new Class[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1
                ? 1 : 0])
                .invoke(handler,
                new Object[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1
                ? 1 : 0]);
        msg.obj = resultObj;
        Class handlerClass = handler.getClass();
        String sendMethodName = StringDecoder.decode(-1908243486, 45094796, 759630534, new byte[]{});
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = Message.class;
        Method method = handlerClass.getMethod(sendMethodName, paramTypes);
        Object[] params = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                new byte[]{})) > 0 ? 1 : 0];
        params[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = msg;
        ((Boolean) method.invoke(handler, params)).booleanValue();
    }

    /**
     * When the saved bundle's flag is set, looks up retained JSON in the application and resolves
     * a nested object by dot path. A null bundle, a cast failure or a JSON lookup failure is
     * logged by the inner catch and swallowed. Only a failure inside that logging reaches rethrow.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
        try {
            try{
                // A null savedInstanceState throws NullPointerException here, and the inner catch
                // logs it.
                if(savedInstanceState.getBoolean(StringDecoder.decode(-895565276,
                        new byte[]{}, -163099076))) {
                    // The application context must be a CommonApplication, and the retained data
                    // must hold a JSONObject under the decoded page key. Otherwise a cast throws
                    // and the inner catch logs it.
                    JSONObject retainData = ((CommonApplication)getActivity().getApplicationContext()).getRetainData();
                    JSONObject pageData = (JSONObject) retainData.get(StringDecoder.decode(new byte[]{}, -88274479,
                            2052320986, 370610289, 881297624));
                    String key;
                    // When the page data has the first key, its nested object is fetched and
                    // logged. The method then returns early unless the page data also has a second
                    // key. Both branches then assign a key decoded from the same arguments for the
                    // final dot-path lookup.
                    if( pageData.has(StringDecoder.decode(new byte[]{}, 1297495408,
                            -1848887558)) ) {
                        JSONObject retainJsonData = JsonHelper.getNestedObjectByDotPath(retainData,
                                StringDecoder.decode(new byte[]{},
                                36830979, 343712644, -1596759844, -788284082));
                        LogHelper.logDebugWithTag(tag,
                                StringDecoder.decode(new byte[]{},
                                1871370296, -767449296, 131918605, -509047556) + retainJsonData);
                        if( !pageData.has(StringDecoder.decode(540901450, 1330360560, new byte[]{},
                                1515117147)) ) {
                            return;
                        }
                        key = StringDecoder.decode(-328191716, 109076482, 61288777, -1531532192,
                                new byte[]{});
                    } else {
                        key = StringDecoder.decode(-328191716, 109076482, 61288777, -1531532192,
                                new byte[]{});
                    }
                    JsonHelper.getNestedObjectByDotPath(retainData, key);
                }
            } catch(Exception e) {
                // The log message is the String returned by a no-argument method on the
                // exception's runtime class, and the exception itself is passed along as the
                // cause.
                LogHelper.logError(tag,
                        (String) e.getClass()
                        .getMethod(StringDecoder.decode(280589574, -1424189, 1258754014,
                        new byte[]{}, 942482149),
                        new Class[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612,
                        1703861652)) > 1 ? 1 : 0])
                        .invoke(e,
                        new Object[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612,
                        1703861652)) > 1 ? 1 : 0]), e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }//restoreState

    /**
     * Turns the certificate number and version strings into one map per accepted entry. It returns
     * null when either input is null, fails the size check, or equals the decoded value it is
     * compared with. Entries are paired by index and the loop runs over the number entries. For
     * example, three numbers and two versions make certVersionArray[2] throw, so entry 2 gets the
     * default version value.
     */
    ArrayList<HashMap<String, String>> buildCertList(String certNo, String certVersion, String certSerial)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ArrayList<HashMap<String, String>> certList = new ArrayList<HashMap<String, String>>();
        // The first guard needs a non-null certNo whose no-argument Integer method returns more
        // than 0. A null certNo is rejected by the left operand before any reflective call.
        if (certNo != null && ((Integer) certNo.getClass()
                .getMethod(StringDecoder.decode(-1346752789, new byte[]{}, 715599120, 408612924,
                -334876625),
                new Class[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1
                ? 1 : 0])
                .invoke(certNo,
                new Object[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1
                ? 1 : 0])).intValue() > 0) {
            String excludedValue = StringDecoder.decode(-349065185, new byte[]{}, -783083196, -1330094851, 893218580);
            Class excludedClass = excludedValue.getClass();
            String compareMethodName = StringDecoder.decode(429671496, -898778675, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                    new byte[]{})) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = Object.class;
            Method compareMethod = excludedClass.getMethod(compareMethodName, paramTypes);
            Object[] params = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                    new byte[]{})) > 0 ? 1 : 0];
            params[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = certNo;
            // The decoded value is compared with certNo through a one-Object method that returns
            // Boolean. A true result rejects the whole input and ends at the null return below.
            if (!(Boolean) compareMethod.invoke(excludedValue, params)) {
                if (certVersion != null && ((Integer) certVersion.getClass()
                        .getMethod(StringDecoder.decode(-1346752789, new byte[]{}, 715599120,
                        408612924, -334876625),
                        new Class[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612,
                        1703861652)) > 1 ? 1 : 0])
                        .invoke(certVersion,
                        new Object[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612,
                        1703861652)) > 1 ? 1 : 0])).intValue() > 0) {
                    String excludedVersionValue = StringDecoder.decode(-349065185, new byte[]{}, -783083196, -1330094851, 893218580);
                    Class excludedVersionClass = excludedVersionValue.getClass();
                    String versionCompareMethodName = StringDecoder.decode(429671496, -898778675, new byte[]{});
                    Class[] versionParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                            new byte[]{})) > 0 ? 1 : 0];
                    versionParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1
                            ? 1 : 0] = Object.class;
                    // certVersion goes through the same checks. This invoke passes certVersion
                    // directly as a varargs argument rather than through a prepared array.
                    if (!(Boolean) excludedVersionClass.getMethod(versionCompareMethodName, versionParamTypes)
                            .invoke(excludedVersionValue, certVersion)) {
                        // certSerial is used as the separator for both lists
                        String[] certNoArray = (String[]) certNo.getClass()
                                .getMethod(StringDecoder.decode(2143348271, new byte[]{}, -948816429,
                                1092358442, -1605838108), String.class).invoke(certNo, certSerial);
                        String[] certVersionArray = (String[]) certVersion.getClass()
                                .getMethod(StringDecoder.decode(2143348271, new byte[]{}, -948816429,
                                1092358442, -1605838108), String.class).invoke(certVersion, certSerial);
                        // Only certNoArray's length bounds the loop, so version entries beyond
                        // that length are never read.
                        int arrayLength = certNoArray.length;
                        for( int i = 0 ; i < arrayLength ; i++ ) {
                            HashMap<String, String> dataObj = new HashMap<String, String>();
                            // An entry is added only if it passes the null check and a no-argument
                            // String method on it yields a result whose Integer method is above 0.
                            // A skipped entry leaves no gap, so list positions can differ from
                            // array positions. If index 1 is rejected, index 2 becomes list
                            // position 1.
                            if (certNoArray[i] != null) {
                                String certNoItem = certNoArray[i];
                                String checkedItem = (String) certNoItem.getClass()
                                        .getMethod(StringDecoder.decode(532422592, -219597630, -2063854028,
                                        new byte[]{}, 581713679)).invoke(certNoItem);
                                if (((Integer) checkedItem.getClass()
                                        .getMethod(StringDecoder.decode(-1346752789, new byte[]{},
                                        715599120, 408612924, -334876625)).invoke(checkedItem)).intValue() > 0) {
                                    // If this put throws, the catch stores the default value
                                    // through a reflective two-Object method, under a key decoded
                                    // from the same arguments.
                                    try {
                                        dataObj.put(StringDecoder.decode(-1397261972, 715492968, 1293602032, new byte[]{},
                                                979784437), certNoArray[i]);
                                    } catch (Exception e) {
                                        String noKey = StringDecoder.decode(-1397261972, 715492968, 1293602032, new byte[]{},
                                                979784437);
                                        String defaultValue = StringDecoder.decode(-1746392129, -227482119, -1091851225, 1332692531,
                                                new byte[0]);
                                        dataObj.getClass()
                                                .getMethod(StringDecoder.decode(new byte[]{}, -33265703, 659420747,
                                                392826579), Object.class, Object.class).invoke(dataObj, noKey, defaultValue);
                                    }
                                    // certVersionArray[i] throws ArrayIndexOutOfBoundsException
                                    // when there are fewer versions than numbers. The catch then
                                    // stores the default value for this entry instead.
                                    try {
                                        byte[] encoded = new byte[5];
                                        encoded[0] = -59;
                                        encoded[1] = 114;
                                        encoded[2] = -43;
                                        encoded[3] = -105;
                                        encoded[4] = -42;
                                        dataObj.put(StringDecoder.decode(1850497876, encoded, -2115254466), certVersionArray[i]);
                                    } catch (Exception e) {
                                        String versionKey = StringDecoder.decode(1850497876, new byte[]{},
                                                -2115254466);
                                        String defaultValue = StringDecoder.decode(-1746392129, -227482119, -1091851225, 1332692531,
                                                new byte[0]);
                                        dataObj.getClass()
                                                .getMethod(StringDecoder.decode(new byte[]{}, -33265703, 659420747,
                                                392826579), Object.class, Object.class).invoke(dataObj, versionKey, defaultValue);
                                    }
                                    ((Boolean) certList.getClass()
                                            .getMethod(StringDecoder.decode(2006785303, 476938288, new byte[]{}),
                                            Object.class).invoke(certList, dataObj)).booleanValue();
                                }
                            }
                        }
                        // A list comes back even when no entry passed the checks, so the caller
                        // gets an empty list rather than null in that case. onActivityCreated
                        // shows its error dialog only for null.
                        return certList;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the certificate arguments into fields, logs them, and then either fills the adapter or
     * shows an error dialog. It needs the adapter created by onCreateView. With no arguments, only
     * the final notice is logged and certSignManager stays null.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        try {
            super.onActivityCreated(savedInstanceState);

            context = getActivity();
            Bundle args = getArguments();

            if (args != null) {
                // The manager is obtained before any argument is read, so it exists whenever
                // arguments exist, even if a later read throws.
                certSignManager = CertManager.getInstance(getActivity());
                String key = StringDecoder.decode(884164992, new byte[]{}, 172577601,
                        -1574608241, -436659528);
                Class argsClass = args.getClass();
                String serializableMethodName = StringDecoder.decode(-1732229340, -590591308,
                        new byte[]{}, 533464037);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                        new byte[]{})) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = String.class;
                Method method = argsClass.getMethod(serializableMethodName, paramTypes);
                Object[] params = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                        new byte[]{})) > 0 ? 1 : 0];
                params[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = key;
                // The node is read through a one-String method and cast to CertTreeNode. Any other
                // stored type throws ClassCastException, which reaches rethrow.
                certInfo = (CertTreeNode) method.invoke(args, params);

                String extrasKey = StringDecoder.decode(new byte[]{}, -743802043, 547620595,
                        -1789451835, 236478636);
                Class extrasArgsClass = args.getClass();
                String bundleMethodName = StringDecoder.decode(473436148, 1341203530, 126918006,
                        new byte[]{}, 1452374276);
                Class[] bundleParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                        new byte[]{})) > 0 ? 1 : 0];
                bundleParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1
                        : 0] = String.class;
                Method bundleMethod = extrasArgsClass.getMethod(bundleMethodName, bundleParamTypes);
                Object[] bundleParams = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                        new byte[]{})) > 0 ? 1 : 0];
                bundleParams[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1
                        : 0] = extrasKey;
                // extras is read from the same arguments through a one-String method whose result
                // is cast to Bundle.
                extras = (Bundle) bundleMethod.invoke(args, bundleParams);

                String signTypeKey = StringDecoder.decode(-26541396, -836050313, new byte[]{},
                        122189949);
                Class signTypeArgsClass = args.getClass();
                String stringMethodName = StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                        523329479);
                Class[] stringParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                        new byte[]{})) > 0 ? 1 : 0];
                stringParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1
                        : 0] = String.class;
                // signType replaces its default here. If the lookup returns null, the comparison
                // in onActivityResult still works, because it calls the method on the decoded
                // constant and simply fails to match.
                signType = (String) signTypeArgsClass.getMethod(stringMethodName, stringParamTypes).invoke(args, signTypeKey);

                String accountNumKey = StringDecoder.decode(-277519271, new byte[]{},
                        276837046, -177081648);
                // The remaining string fields all use the same one-String lookup method, each with
                // a different decoded key.
                accountNum = (String) args.getClass()
                        .getMethod(StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                        523329479), String.class).invoke(args, accountNumKey);
                String certNameKey = StringDecoder.decode(-901831382, 576536168, 836767771, 764984060,
                        new byte[]{});
                certName = (String) args.getClass()
                        .getMethod(StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                        523329479), String.class).invoke(args, certNameKey);
                String certVersionKey = StringDecoder.decode(new byte[]{}, -1539120307, -240309362,
                        -832469220);
                certVersion = (String) args.getClass()
                        .getMethod(StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                        523329479), String.class).invoke(args, certVersionKey);
                String certNoKey = StringDecoder.decode(-540815527, new byte[]{}, 694774590);
                certNo = (String) args.getClass()
                        .getMethod(StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                        523329479), String.class).invoke(args, certNoKey);
                String certSerialKey = StringDecoder.decode(-275009926, -649647721, 1793687864,
                        new byte[]{});
                certSerial = (String) args.getClass()
                        .getMethod(StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                        523329479), String.class).invoke(args, certSerialKey);
                String bottomLabelKey = StringDecoder.decode(1065661394, -1110284982, -719853095, new byte[]{});
                bottomLabel = (String) args.getClass()
                        .getMethod(StringDecoder.decode(978989832, new byte[]{}, -1596317999,
                        523329479), String.class).invoke(args, bottomLabelKey);

                // The logs record certInfo, the whole argument bundle through its no-argument
                // String method, the sign type and each certificate field.
                StringBuilder certInfoLog = new StringBuilder();
                String certInfoLabel = StringDecoder.decode(new byte[]{}, 1090786417, 419078997,
                        1768635229);
                StringBuilder certInfoLogLabeled = (StringBuilder) certInfoLog.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(certInfoLog, certInfoLabel);
                StringBuilder certInfoLogFull = (StringBuilder) certInfoLogLabeled.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        Object.class).invoke(certInfoLogLabeled, certInfo);
                LogHelper.logWarnWithTag(tag,
                        (String) certInfoLogFull.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                        1460218143)).invoke(certInfoLogFull));

                StringBuilder argsLog = new StringBuilder();
                String argsLabel = StringDecoder.decode(-1637659401, 910181852, 431577781, new byte[]{});
                StringBuilder argsLogLabeled = (StringBuilder) argsLog.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(argsLog, argsLabel);
                String argsText = (String) args.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                        1460218143)).invoke(args);
                StringBuilder argsLogFull = (StringBuilder) argsLogLabeled.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(argsLogLabeled, argsText);
                LogHelper.logWarnWithTag(tag,
                        (String) argsLogFull.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                        1460218143)).invoke(argsLogFull));

                StringBuilder signTypeLog = new StringBuilder();
                String signTypeLabel = StringDecoder.decode(1192113885, new byte[]{}, 807246378,
                        -1270306404);
                StringBuilder signTypeLogLabeled = (StringBuilder) signTypeLog.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(signTypeLog, signTypeLabel);
                StringBuilder signTypeLogFull = (StringBuilder) signTypeLogLabeled.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(signTypeLogLabeled, signType);
                LogHelper.logNoticeWithTag(tag,
                        (String) signTypeLogFull.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                        1460218143)).invoke(signTypeLogFull));

                StringBuilder certNameLog = new StringBuilder();
                String certNameLabel = StringDecoder.decode(1173075620, new byte[]{}, -1875133228,
                        679313899);
                StringBuilder certNameLogLabeled = (StringBuilder) certNameLog.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(certNameLog, certNameLabel);
                StringBuilder certNameLogFull = (StringBuilder) certNameLogLabeled.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(certNameLogLabeled, certName);
                LogHelper.logWarnWithTag(tag,
                        (String) certNameLogFull.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                        1460218143)).invoke(certNameLogFull));

                StringBuilder certVersionLog = new StringBuilder();
                String certVersionLabel = StringDecoder.decode(new byte[]{}, 47618385, -2050024417,
                        -1248619988);
                StringBuilder certVersionLogLabeled = (StringBuilder) certVersionLog.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(certVersionLog, certVersionLabel);
                StringBuilder certVersionLogFull = (StringBuilder) certVersionLogLabeled.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(certVersionLogLabeled, certVersion);
                LogHelper.logWarnWithTag(tag,
                        (String) certVersionLogFull.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                        1460218143)).invoke(certVersionLogFull));

                StringBuilder certNoLog = new StringBuilder();
                String certNoLabel = StringDecoder.decode(new byte[]{}, 1908561176,
                        -1152435042);
                StringBuilder certNoLogLabeled = (StringBuilder) certNoLog.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(certNoLog, certNoLabel);
                StringBuilder certNoLogFull = (StringBuilder) certNoLogLabeled.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(certNoLogLabeled, certNo);
                LogHelper.logWarnWithTag(tag,
                        (String) certNoLogFull.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                        1460218143)).invoke(certNoLogFull));

                StringBuilder certSerialLog = new StringBuilder();
                String certSerialLabel = StringDecoder.decode(new byte[]{},
                        -188534650, -1566662314, -1043094497);
                StringBuilder certSerialLogLabeled = (StringBuilder) certSerialLog.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(certSerialLog, certSerialLabel);
                StringBuilder certSerialLogFull = (StringBuilder) certSerialLogLabeled.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(certSerialLogLabeled, certSerial);
                LogHelper.logWarnWithTag(tag,
                        (String) certSerialLogFull.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                        1460218143)).invoke(certSerialLogFull));

                // A null list builds an error text from decoded pieces around certName and certNo,
                // shows it in the dialog and returns. The adapter is left untouched, and the final
                // notice is not logged.
                ArrayList<HashMap<String, String>> dataList = buildCertList(certNo, certVersion, certSerial);
                if( dataList == null ) {
                    StringBuilder errorText = new StringBuilder();
                    String errorPrefix = StringDecoder.decode(new byte[]{}, 1820709672, 1321736644, 144314056);
                    StringBuilder errorWithPrefix = (StringBuilder) errorText.getClass()
                            .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                            String.class).invoke(errorText, errorPrefix);
                    StringBuilder errorWithName = (StringBuilder) errorWithPrefix.getClass()
                            .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                            String.class).invoke(errorWithPrefix, certName);
                    String errorMiddle = StringDecoder.decode(new byte[]{}, -1057479909, 1124294889,
                            -120040836);
                    StringBuilder errorWithMiddle = (StringBuilder) errorWithName.getClass()
                            .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                            String.class).invoke(errorWithName, errorMiddle);
                    StringBuilder errorWithNo = (StringBuilder) errorWithMiddle.getClass()
                            .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                            String.class).invoke(errorWithMiddle, certNo);
                    String errorSuffix = StringDecoder.decode(2139047668, 1927509456,
                            new byte[]{}, 1128174722);
                    StringBuilder errorFull = (StringBuilder) errorWithNo.getClass()
                            .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                            String.class).invoke(errorWithNo, errorSuffix);
                    AlertDialog dialog = buildConfirmDialog((String) errorFull.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, -1696352553,
                            -749617881, 1460218143)).invoke(errorFull));
                    // The dialog is shown through a no-argument method on its runtime class. Its
                    // builder used the context reassigned at the top of this method.
                    dialog.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, 664587029, -1554829061, -877349528))
                            .invoke(dialog);
                    return;
                }
                // setData receives the built list, so an empty list still replaces whatever the
                // adapter held.
                adapter.setData(dataList);
            }
            // Logged both when there were no arguments and after the adapter has been filled.
            LogHelper.logNoticeWithTag(tag,
                    StringDecoder.decode(new byte[]{}, 123128366, -1459282793));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
    * requestCode 가 this.requestCode 일때만 동작 한다.
    */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            getActivity();
            // The accepted result code is -1 or -2, picked by a parsed threshold; -1 is the value
            // of Activity.RESULT_OK. Results for any other request code are ignored.
            if( resultCode == (Integer.parseInt(StringDecoder.decode(1557954181, -1456888933, -1255941315, new byte[]{})) > -2 ? -1
                    : -2) && requestCode == this.requestCode ) {

                // The NFilterUtils instance comes from a static no-argument method of a class
                // loaded by decoded name, so invoke gets null as the receiver.
                NFilterUtils nfilter = (NFilterUtils) Class.forName(StringDecoder.decode(1197236363,
                        new byte[]{}, 109052553,
                        1982425479))
                        .getMethod(StringDecoder.decode(2067006999, 2141446977,
                        new byte[]{}, 1037819597, -514303045),
                        new Class[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612,
                        1703861652)) > 1 ? 1 : 0])
                        .invoke(null,
                        new Object[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612,
                        1703861652)) > 1 ? 1 : 0]);
                String dataKey = StringDecoder.decode(-207651556, new byte[]{}, -1579028677, -547708877);
                // data must be non-null; a null Intent throws on getClass() and the exception
                // reaches rethrow. The extra is read with a one-String method and cast to String.
                Class dataClass = data.getClass();
                String dataMethodName = StringDecoder.decode(344799983, new byte[]{},
                        -1637793107);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                        new byte[]{})) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = String.class;
                Method method = dataClass.getMethod(dataMethodName, paramTypes);
                Object[] params = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                        new byte[]{})) > 0 ? 1 : 0];
                params[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = dataKey;
                String data_enc = (String) method.invoke(data, params);
                Class nfilterClass = nfilter.getClass();
                String nfilterMethodName = StringDecoder.decode(329591085, new byte[]{}, 438276683, 267138218);
                Class[] nfilterParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                        new byte[]{})) > 0 ? 1 : 0];
                nfilterParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1
                        : 0] = String.class;
                Method nfilterMethod = nfilterClass.getMethod(nfilterMethodName, nfilterParamTypes);
                Object[] nfilterParams = new Object[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556,
                        new byte[]{})) > 0 ? 1 : 0];
                // Slot 0 is set directly while the array size still comes from the threshold, so
                // that size must be 1 for the one-String method.
                nfilterParams[0] = data_enc;
                byte[] dec_data = (byte[]) nfilterMethod.invoke(nfilter, nfilterParams);
                // The byte array becomes a String in the platform default charset. A null return
                // from the NFilterUtils call throws NullPointerException here.
                String rtndata = new String(dec_data);

                // The decrypted keypad input itself is not written to the log.
                StringBuilder rtnLog = new StringBuilder();
                String rtnLabel = StringDecoder.decode(new byte[]{}, -582380891, -1590129921);
                StringBuilder rtnLogLabeled = (StringBuilder) rtnLog.getClass()
                        .getMethod(StringDecoder.decode(1526188219, 1137114241, new byte[]{}),
                        String.class).invoke(rtnLog, rtnLabel);
                LogHelper.logWarnWithTag(tag,
                        (String) rtnLogLabeled.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1696352553, -749617881,
                        1460218143)).invoke(rtnLogLabeled));

                String certSignType = StringDecoder.decode(-223113703, new byte[]{}, -740462119, 1727249121, -2089113839);
                // The certificate branch matches when the decoded constant equals signType, using
                // a one-Object Boolean method called on the constant.
                if( (Boolean) certSignType.getClass()
                        .getMethod(StringDecoder.decode(429671496, -898778675, new byte[]{}),
                        Object.class).invoke(certSignType, signType) ) {
                    sendCertRequest(rtndata);
                } else {
                    // Other sign types are signed only when the arguments hold a sign-level value
                    // for which StringFormatUtils.isBlankOrUnmatched returns false. The notice
                    // below is logged in this branch whether or not signing ran.
                    if( arguments != null ) {
                        String certSignLevelKey = StringDecoder.decode(new byte[]{}, 749168735,
                                -2091983246, 1936431467, -810660763);
                        if( !StringFormatUtils.isBlankOrUnmatched((String) arguments.getClass()
                                .getMethod(StringDecoder.decode(978989832, new byte[]{},
                                -1596317999, 523329479), String.class).invoke(arguments, certSignLevelKey)) ) {
                            sendCertRequest(rtndata);
                        }
                    }
                    LogHelper.logNoticeWithTag(tag,
                            StringDecoder.decode(892066892, 1285081158, 1002459630,
                            new byte[]{}));
                }
            }//if
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }//onActivityResult

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // arguments is captured before the view exists, so the field is already set for every
        // later callback. context is assigned here and again in onActivityCreated.
        super.onCreate(savedInstanceState);
        context = getActivity();

        arguments = getArguments();
    }//onCreate

    @Override
    @TargetApi(16)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The layout is one of two R.layout values, picked by a parsed threshold. attachToRoot
            // comes from the comparison that yields index 0 elsewhere, so it is false whenever
            // that comparison gives 0.
            int cacheResLayoutId = Integer.parseInt(StringDecoder.decode(new byte[]{}, -7768652,
                    -2106838829)) > 2131492923 ? R.layout.cert_sign_conform : R.layout.cert_sign_confirm_list_adapter;
            boolean attachToRoot = Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1;
            Class inflaterClass = inflater.getClass();
            String inflaterMethodName = StringDecoder.decode(-2110497553, -517426682, new byte[]{}, -108335297,
                    -1422304030);
            // The parameter types are int, ViewGroup and boolean in that order only if the three
            // parsed comparisons give indexes 0, 1 and 2. The argument array uses the same
            // indexes.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-60744209, -1418184534, new byte[]{})) > 2 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = int.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556, new byte[]{})) > 0 ? 1 : 0] = ViewGroup.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(574476625, new byte[]{}, 1985036620, 1326031101)) > 1 ? 2 : 1] = boolean.class;
            Method method = inflaterClass.getMethod(inflaterMethodName, paramTypes);
            // The argument array is sized 3 or 4. invoke throws IllegalArgumentException unless
            // its length matches the three-parameter method.
            Object[] params = new Object[Integer.parseInt(StringDecoder.decode(-60744209, -1418184534, new byte[]{})) > 4 ? 4 : 3];
            params[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = cacheResLayoutId;
            params[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556, new byte[]{})) > 0 ? 1 : 0] = container;
            params[Integer.parseInt(StringDecoder.decode(574476625, new byte[]{}, 1985036620, 1326031101)) > 1 ? 2 : 1] = attachToRoot;
            rootView = (View) method.invoke(inflater, params);

            getActivity();
            // bindViews runs here, before onActivityCreated, so the adapter exists by the time
            // that callback fills it.
            bindViews(rootView);

            return rootView;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }//onCreateView

    // Builds the keypad intent with its extras; the intent is not started here.
    private void openNumpad() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The intent targets CustomNumkey and gets three extras through reflective calls: a string
        // equal to signType's decoded default, a fixed long and the int 6.
        Intent intent = new Intent(getActivity2(), CustomNumkey.class);
        String firstKey = StringDecoder.decode(-1781400813, -1881693839, new byte[]{}, 1050189585);
        String firstValue = StringDecoder.decode(-1746392129, -227482119, -1091851225, 1332692531, new byte[0]);
        Class intentClass = intent.getClass();
        String extraMethodName = StringDecoder.decode(new byte[]{}, 1729337895, -1458772896, 1148345645,
                615605456);
        // Both parameter types are String, so the two computed slots only need to differ. If both
        // comparisons picked the same slot, one slot would stay null and no method would match.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(574476625, new byte[]{}, 1985036620, 1326031101)) > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method method = intentClass.getMethod(extraMethodName, paramTypes);
        Object[] params = new Object[Integer.parseInt(StringDecoder.decode(574476625, new byte[]{}, 1985036620, 1326031101)) > 1 ? 2 : 1];
        params[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = firstKey;
        params[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556, new byte[]{})) > 0 ? 1 : 0] = firstValue;
        Intent withStringExtra = (Intent) method.invoke(intent, params);

        String longKey = StringDecoder.decode(1659142378, new byte[]{}, 735462668, 2111852583, 527922791);
        Class longIntentClass = intent.getClass();
        String longMethodName = StringDecoder.decode(new byte[]{}, 1729337895, -1458772896, 1148345645,
                615605456);
        Class[] longParamTypes = new Class[Integer.parseInt(StringDecoder.decode(574476625, new byte[]{}, 1985036620, 1326031101)) > 1 ? 2 : 1];
        longParamTypes[Integer.parseInt(StringDecoder.decode(1480551890, -1582607969, new byte[]{}, 78235612, 1703861652)) > 1 ? 1 : 0] = String.class;
        longParamTypes[Integer.parseInt(StringDecoder.decode(-1256228273, -1383791757, 305230978, 544036556, new byte[]{})) > 0 ? 1 : 0] = long.class;
        Method longMethod = longIntentClass.getMethod(longMethodName, longParamTypes);
        // Slots 0 and 1 are set directly, so the array must be sized 2, not 3, to match the
        // two-parameter lookup above.
        Object[] longParams = new Object[Integer.parseInt(StringDecoder.decode(574476625, new byte[]{}, 1985036620, 1326031101)) > 3 ? 3
                : 2];
        longParams[0] = longKey;
        longParams[1] = -2516352365369848050L;
        Intent withLongExtra = (Intent) longMethod.invoke(intent, longParams);

        String intKey = StringDecoder.decode(-877535772, -1888864328, new byte[]{}, 978161224);
        Intent withIntExtra = (Intent) intent.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 1729337895, -1458772896, 1148345645,
                615605456), String.class, int.class).invoke(intent, intKey, 6);
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so throw rethrow(e) compiles
        // without declaring checked exceptions. This line always throws, and the caller's throw
        // only satisfies the compiler. An exception raised inside a reflectively invoked method
        // arrives here as InvocationTargetException and leaves in that form.
        throw (T) thrown;
    }
}
