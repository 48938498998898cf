/*
 * Runs one fingerprint check for the user id passed in the launching Intent, as a screen built on
 * FingerManager. onCreate loads that user's stored failure count from FidoUtil and either finishes
 * at once or posts to messageHandler, which shows a prompt and starts identification.
 * Identification ends in either onFIDOAuthenticationSuccess or onFIDOAuthenticationFailed. Success
 * goes through resultHandler and a Timer to afterOperationSuccess. Failure updates the counters
 * and the status views, then retries, opens a dialog or finishes. Many calls are made through
 * reflection, with method names, class names and index values produced by StringDecoder.
 */
package com.solnoren.liivtalk.fido.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.auth.FingerManager;
import com.crosscert.fidota.common.Constants;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.DebugLog;
import unnamed.MessengerPrefs;
import unnamed.StringDecoder;

/**
 * State lives in instance fields shared by the lifecycle methods, both authentication callbacks
 * and the two Handler fields. The authEnabled flag gates most of that flow.
 */
public class FingerActivity extends FingerManager {
	public static final String TAG = "FingerActivity";


	/**
	 * Application-wide holder for the fail-too-much and aborted flags; onCreate clears both, and
	 * error codes 114 and 116 set them before finishing.
	 */
	private CommonApplication commonApplication;

	private TextView statusText;
	private TextView announceText;
	private ImageView animStatusIcon;
	private ImageView fingerStateIcon;

    /**
     * Persisted failure count for userId, loaded from FidoUtil in onCreate and written back after
     * every change; a value of 5 or more ends the screen.
     */
    private int failCount = 0;
    /**
     * Read from the launching Intent in onCreate and used as the key for every FidoUtil count read
     * and write.
     */
    private String userId;
    /**
     * Gates back navigation, the start of identification in messageHandler and the one-time
     * success handling; onSuccess clears it so a repeated success callback does nothing.
     */
    private boolean authEnabled = false;
    /**
     * Built in onCreate; until then any count read or write would fail on a null reference.
     */
    private FidoUtil fidoUtil;



    /**
     * 결과값 전달 액티비티
     * @param result
     */
    public void finishWithResult(int result) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reuses the launching Intent as the result Intent, adds one string entry to it and
        // returns it with the given result code.
        Intent res = getIntent();
        String extraKey = StringDecoder.decodeBytesKeyH(new byte[]{}, 1358062198, 392875094, -1590294561, 2035178251);
        String extraValue = StringDecoder.decodeBytesKeySecondOfFive(30241478, new byte[]{}, 659677901, -1455418001, -1222724663);
        String putExtraName = StringDecoder.decodeBytesKeyFourth(800378193, 566247228, 1682846053, new byte[]{}, 1442785924);
        // The array lengths and slot indexes here come from parsed StringDecoder output, and the
        // same decode calls are repeated so that the types array and the args array line up slot
        // for slot.
        Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyT(78712614, -488230251, 1286543065, new byte[]{})) > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0] = String.class;
        // getMethod needs an exact public signature, so a name or parameter-type mismatch throws
        // NoSuchMethodException, which this method declares to its callers.
        Method putExtra = res.getClass().getMethod(putExtraName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyT(78712614, -488230251, 1286543065, new byte[]{})) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = extraKey;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) <= 0 ? 0 : 1] = extraValue;
        // Targets reached through invoke that throw arrive wrapped in InvocationTargetException,
        // which is also declared.
        putExtra.invoke(res, args);
        // setResult must come before finish so the caller receives this code and Intent.
        setResult(result,res);
        finish();
    }

    /**
     * 뒤로가기시 AF
     */
	@Override
    public void onBackPressed() {
        // While authentication is not enabled, back presses are ignored entirely; when it is
        // enabled, identification is cancelled first so the sensor is released before the screen
        // closes.
        if(this.authEnabled) {
            cancelAuthenticationIdentify();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every failure in onCreate, checked or not, goes to rethrow and propagates unchanged.
        try {
            // set oritation
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                // On exactly Android O one orientation value pair is used, and on all other
                // versions another pair; each value is chosen by comparing a parsed decoded
                // integer.
                setRequestedOrientation(Integer.parseInt(StringDecoder.decodeBytesKeySecondOfFive(-1687783132, new byte[]{}, -1106620968, 1236051520, -1713074001)) > -2 ? -1 : -2);
            } else {
                setRequestedOrientation(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0);
            }
            // The orientation request is made before super.onCreate, and the layout is set after
            // it.
            super.onCreate(savedInstanceState);

            // The layout resource is picked by comparing a parsed decoded integer against a fixed
            // resource-range number.
            setContentView(Integer.parseInt(StringDecoder.decodeBytesKeyO(-168595707, new byte[]{}, 808947498)) <= 2131492895 ? R.layout.activity_finger : R.layout.activity_idreader_capture);
            this.commonApplication=(CommonApplication)(getApplication());

            // The starting value of authEnabled comes from the same decoded comparison used for
            // array sizing elsewhere.
            this.authEnabled = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0;

            // The view that closes the screen is picked by a decoded comparison, in the same way
            // as the layout.
            View closeView = findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyThird(-991983019, 1972385966, new byte[]{})) <= 2131296514 ? R.id.btn_close : R.id.btn_confirm);
            View.OnClickListener closeListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    FingerActivity.this.finish();

                }
            };
            // The listener is attached through a reflected one-argument method looked up on the
            // view's runtime class; its slot index comes from the same decoded pair used
            // throughout this class.
            String setListenerName = StringDecoder.decodeBytesKeyFifth(920653471, -1663980378, 1280334446, -1907426991, new byte[]{});
            Class<?>[] listenerParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
            listenerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = View.OnClickListener.class;
            // getMethod searches public methods including inherited ones, so the lookup works even
            // when the view's runtime class is a subclass.
            Method setListener = closeView.getClass().getMethod(setListenerName, listenerParamTypes);
            Object[] listenerArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
            listenerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = closeListener;
            setListener.invoke(closeView, listenerArgs);

            // The status view is picked by a decoded comparison; messageHandler and the failure
            // path write prompts and errors into it.
            this.statusText=(TextView)findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1384523635, -896649073, 1254871678)) > 2131297550 ? R.id.text_status : R.id.text_recent_login);
            this.announceText=(TextView)findViewById(R.id.text_announce);
            this.fingerStateIcon = (ImageView)findViewById(R.id.icon_finger_state);
            this.animStatusIcon=(ImageView)findViewById(R.id.anim_finger_status);

            // Both application flags are cleared on each launch so that a value left over from an
            // earlier run cannot be read as this run's outcome.
            this.commonApplication.setFingerFailTooMuch(false);
            this.commonApplication.setFingerAborted(false);

            // FidoUtil needs this activity as its constructor argument, so it is created here
            // rather than in a field initializer.
            this.fidoUtil = new FidoUtil(this);

            Intent intent = getIntent();
            String userIdKey = StringDecoder.decodeBytesKeyFifth(1811230478, -713845093, -2091687775, -73276825, new byte[]{});
            // userId is read with a reflected one-String method on the Intent, with a decoded key,
            // and cast to String; a non-String result would throw ClassCastException.
            this.userId = (String) intent.getClass().getMethod(StringDecoder.decodeBytesKeySecondOfFive(-572583662, new byte[]{}, 11185927, 308541456, 908937625), String.class).invoke(intent, userIdKey);

            Object storedCount;
            // A static no-arg method on a class found by name decides which FidoUtil reader to
            // use; the same test at every save site picks the matching writer, so a count is read
            // back through the same branch that stored it.
            if(((Integer)Class.forName(StringDecoder.decodeBytesKeyT(373407590, -1562733421, -1387731872, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1664375365, 68460407, -312526706)).invoke(null)).intValue() == 1) {
                storedCount = this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyFourth(-1240809874, -1994044674, 314684378, new byte[]{}, -1868020965), String.class).invoke(this.fidoUtil, this.userId);
            } else {
                storedCount = this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyFourth(1785461434, 2078851858, 1495006194, new byte[]{}, -178749644), String.class).invoke(this.fidoUtil, this.userId);
            }
            // Unboxing will throw if the reader returns null.
            this.failCount = (Integer) storedCount;

            // Limit of five: a stored count of 5, which error 113 writes directly, makes the next
            // launch finish immediately with RESULT_OK and no prompt; 4 or less posts message 0 to
            // messageHandler, delayed by 100 ms.
            if(this.failCount >= 5) {
                finishWithResult(RESULT_OK);
            } else {
                ((Boolean) this.messageHandler.getClass().getMethod(StringDecoder.decodeBytesKeyFifth(1115210592, 271407199, -824921876, -1739015182, new byte[]{}), int.class, long.class).invoke(this.messageHandler, 0, 100L)).booleanValue();
            }
        } catch (Throwable t) {
            // Because rethrow never returns, writing it after throw lets the compiler see that the
            // catch block ends here.
            throw rethrow(t);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets authEnabled from a decoded comparison, so any messageHandler message still queued
        // after destruction is gated by this value.
        this.authEnabled = Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1;
    }

    @Override
    public void onFIDOAuthenticationSuccess() {
        try {
            // Builds a log line by reflectively appending a decoded label and the current
            // authEnabled value to a StringBuilder, then reflectively calling a no-arg method that
            // returns the String.
            DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyA(new byte[]{}, -834735493, 825018352));

            String stateTag = StringDecoder.decodeBytesKeyD(new byte[]{}, -1625256634, 219720271, -456336228);
            StringBuilder stateBuilder = new StringBuilder();
            String stateLabel = StringDecoder.decodeBytesKeyH(new byte[]{}, -1497258554, 252839737, 1053910884, -1329690685);
            String appendName = StringDecoder.decodeBytesKeyThird(361763112, -1264086984, new byte[]{});
            Class<?>[] appendParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
            appendParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = String.class;
            Method appendString = stateBuilder.getClass().getMethod(appendName, appendParamTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = stateLabel;
            StringBuilder labelBuilder = (StringBuilder) appendString.invoke(stateBuilder, appendArgs);
            boolean enabled = this.authEnabled;
            String appendBooleanName = StringDecoder.decodeBytesKeyThird(361763112, -1264086984, new byte[]{});
            Class<?>[] appendBooleanParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
            appendBooleanParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = boolean.class;
            Method appendBoolean = labelBuilder.getClass().getMethod(appendBooleanName, appendBooleanParamTypes);
            Object[] appendBooleanArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
            appendBooleanArgs[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = enabled;
            StringBuilder stateValueBuilder = (StringBuilder) appendBoolean.invoke(labelBuilder, appendBooleanArgs);
            DebugLog.logDebugTagged(stateTag, (String) stateValueBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyO(1641842660, new byte[]{}, -1653467395), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0]).invoke(stateValueBuilder, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0]));


            // Only the first success while enabled is handled: the flag is cleared before the rest
            // runs.
            if(this.authEnabled) {
                // Next, resultHandler receives message 0, which schedules the delayed completion.
                this.authEnabled=false;
                ((Boolean) this.resultHandler.getClass().getMethod(StringDecoder.decodeBytesKeySecondOfFive(306117149, new byte[]{}, 157022647, -462097868, 1073915947), int.class).invoke(this.resultHandler, 0)).booleanValue();
                // Any successful match resets the persisted failure count to zero for this user.
                this.failCount=0;
                // Same branch test as in onCreate, so the zero is written where the count was read
                // from.
                if(((Integer)Class.forName(StringDecoder.decodeBytesKeyT(373407590, -1562733421, -1387731872, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1664375365, 68460407, -312526706)).invoke(null)).intValue() == 1) {
                    ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1053037905, 2048823539, 341416030), String.class, int.class).invoke(this.fidoUtil, this.userId, this.failCount)).booleanValue();
                } else {
                    ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeySecondOfFive(-460447064, new byte[]{}, -1257510579, 516250767, -2048203594), String.class, int.class).invoke(this.fidoUtil, this.userId, this.failCount)).booleanValue(); // 초기화
                }
            }
        } catch (Throwable t) {
            // Checked exceptions raised by any reflective call escape unchanged through rethrow.
            throw rethrow(t);
        }
    }



	@Override
	public void onFIDOAuthenticationFailed(int errCode, String message) {
		try {
			// Logs the numeric error code behind a decoded label, built with the same reflective
			// StringBuilder pattern used in onSuccess.
			StringBuilder logBuilder = new StringBuilder();
			String errCodeLabel = StringDecoder.decodeBytesKeySecond(-1986300652, new byte[]{}, -648034531, 1449153230);
			String appendName = StringDecoder.decodeBytesKeyThird(361763112, -1264086984, new byte[]{});
			Class<?>[] appendParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-46}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
			appendParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = String.class;
			Method appendString = logBuilder.getClass().getMethod(appendName, appendParamTypes);
			Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
			appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = errCodeLabel;
			StringBuilder labelBuilder = (StringBuilder) appendString.invoke(logBuilder, appendArgs);
			String appendIntName = StringDecoder.decodeBytesKeyThird(361763112, -1264086984, new byte[]{});
			Class<?>[] appendIntParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
			appendIntParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = int.class;
			Method appendInt = labelBuilder.getClass().getMethod(appendIntName, appendIntParamTypes);
			Object[] appendIntArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -1535453760, 1901745224, -1374108144)) > 0 ? 1 : 0];
			appendIntArgs[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0] = errCode;
			StringBuilder codeBuilder = (StringBuilder) appendInt.invoke(labelBuilder, appendIntArgs);
			DebugLog.logDebugTagged(TAG, (String) codeBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyO(1641842660, new byte[]{}, -1653467395), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0]).invoke(codeBuilder, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(1368076085, new byte[]{}, -449693366)) > 1 ? 1 : 0]));

			// errCode 0 is only logged, with no view change and no retry.
			if(errCode != 0) {
				// The announce view is passed 8 here; failure codes 109, 111 and 112 pass 0 to the
				// same method later.
				this.announceText.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 689030961, -1644006879, -1560895185, 1355714373), int.class).invoke(this.announceText, 8);
				StringBuilder retryBuilder = new StringBuilder();
				String retryLabel = StringDecoder.decodeBytesKeySecond(-1986300652, new byte[]{}, -648034531, 1449153230);
				StringBuilder retryLabelBuilder = (StringBuilder) retryBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyThird(361763112, -1264086984, new byte[]{}), String.class).invoke(retryBuilder, retryLabel);
				StringBuilder retryCodeBuilder = (StringBuilder) retryLabelBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyThird(361763112, -1264086984, new byte[]{}), int.class).invoke(retryLabelBuilder, errCode);
				DebugLog.logDebugTagged(TAG, (String) retryCodeBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyO(1641842660, new byte[]{}, -1653467395)).invoke(retryCodeBuilder));

				// This default text is used for any code without its own case and is shown through
				// the common display code below the switch.
				String errString = StringDecoder.decodeBytesKeyO(9336695, new byte[0], 2017933599);
				if (message != null) {
					StringBuilder messageBuilder = new StringBuilder();
					String messageLabel = StringDecoder.decodeBytesKeyFifth(-473138019, -1668778145, 2145294071, -2018937341, new byte[]{});
					StringBuilder messageLabelBuilder = (StringBuilder) messageBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyThird(361763112, -1264086984, new byte[]{}), String.class).invoke(messageBuilder, messageLabel);
					StringBuilder messageTextBuilder = (StringBuilder) messageLabelBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyThird(361763112, -1264086984, new byte[]{}), String.class).invoke(messageLabelBuilder, message);
					DebugLog.logDebugTagged(TAG, (String) messageTextBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyO(1641842660, new byte[]{}, -1653467395)).invoke(messageTextBuilder));
				}

	            // Codes 104, 113, 114 and 116 return inside the switch and skip the common display
	            // and retry code; every other code falls through to it.
	            switch(errCode) {
	                case 102:
	                    errString = new String(StringDecoder.decodeBytesKeyH(new byte[]{}, -515754518, 841145835, 1321461207, -1105344025));
	                    break;
	                // The text held in timeoutString is displayed here the same way as below the
	                // switch, then identification is cancelled and the method returns, so there is
	                // no retry and no finish.
	                case 104: {
	                    String timeoutString = new String(StringDecoder.decodeBytesKeySecondOfFive(-1330587454, new byte[]{}, -695578388, 1531989752, -2053657657));
	                    String lineBreak = StringDecoder.decodeBytesKeyT(1635422035, -155959227, 440591641, new byte[]{});
	                    String htmlBreak = StringDecoder.decodeBytesKeyFourth(1373504815, 612582584, 1227402096, new byte[]{}, -943289455);
	                    // A reflected two-CharSequence method on the String swaps each lineBreak
	                    // for htmlBreak, and a static String-to-Spanned method on a named class
	                    // then parses the result.
	                    String timeoutHtml = (String) timeoutString.getClass().getMethod(StringDecoder.decodeBytesKeyThird(-415296556, -237435916, new byte[]{}), CharSequence.class, CharSequence.class).invoke(timeoutString, lineBreak, htmlBreak);
	                    Spanned timeoutSpanned = (Spanned) Class.forName(StringDecoder.decodeBytesKeySecond(1394815791, new byte[]{}, -1007861547, 1352980375)).getMethod(StringDecoder.decodeBytesKeyThird(-1019571761, -257813482, new byte[]{}), String.class).invoke(null, timeoutHtml);
	                    this.statusText.getClass().getMethod(StringDecoder.decodeBytesKeyFifth(1266382074, 2028660994, -879421775, -2129405500, new byte[]{}), CharSequence.class).invoke(this.statusText, timeoutSpanned);
	                    // A non-empty message from the authenticator replaces the formatted text;
	                    // null or empty keeps it.
	                    if ( message != null && ((Integer) message.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1990492059, -1618987924, 1854406571)).invoke(message)).intValue() > 0 ) {
	                        this.statusText.getClass().getMethod(StringDecoder.decodeBytesKeyFifth(1266382074, 2028660994, -879421775, -2129405500, new byte[]{}), CharSequence.class).invoke(this.statusText, message);
	                    }
	                    this.fingerStateIcon.getClass().getMethod(StringDecoder.decodeBytesKeyF(1649222899, -894134317, new byte[]{}, -541595437), int.class).invoke(this.fingerStateIcon, R.drawable.img_fingerprint_error);
	                    cancelAuthenticationIdentify();
	                    return;
	                }
	                case 105:
	                    errString = new String(StringDecoder.decodeBytesKeyO(1291019878, new byte[]{}, -1486969696));
	                    break;
	                case 107:
	                    errString = new String(StringDecoder.decodeBytesKeyD(new byte[]{}, -1711280159, -1837422591, -1222331293));
	                    break;
	                // Code 108 counts toward the persisted limit but shows decoded text instead of
	                // the running count.
	                case 108:
	                    errString = new String(StringDecoder.decodeBytesKeyO(803262054, new byte[]{}, -1414622087));
	                    // Example: stored count 4, code 108, gives 5 after saving, so the check
	                    // below shows a toast and finishes.
	                    this.failCount++;
	                    if(((Integer)Class.forName(StringDecoder.decodeBytesKeyT(373407590, -1562733421, -1387731872, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1664375365, 68460407, -312526706)).invoke(null)).intValue() == 1) {
	                        ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1053037905, 2048823539, 341416030), String.class, int.class).invoke(this.fidoUtil, this.userId, this.failCount)).booleanValue();
	                    } else {
	                        ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeySecondOfFive(-460447064, new byte[]{}, -1257510579, 516250767, -2048203594), String.class, int.class).invoke(this.fidoUtil, this.userId, this.failCount)).booleanValue();
	                    }
	                    break;
	                // 109 and 111 behave the same way: increment, persist, format fail_count with
	                // the new number and pass 0 to the announce view.
	                case 109:
	                    this.failCount++;
	                    if(((Integer)Class.forName(StringDecoder.decodeBytesKeyT(373407590, -1562733421, -1387731872, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1664375365, 68460407, -312526706)).invoke(null)).intValue() == 1) {
	                        ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1053037905, 2048823539, 341416030), String.class, int.class).invoke(this.fidoUtil, this.userId, this.failCount)).booleanValue();
	                    } else {
	                        ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeySecondOfFive(-460447064, new byte[]{}, -1257510579, 516250767, -2048203594), String.class, int.class).invoke(this.fidoUtil, this.userId, this.failCount)).booleanValue();
	                    }
	                    // The count is boxed through a static one-int method on a named class and
	                    // cast to Integer before it goes into the format string.
	                    errString = this.getString(R.string.fido_finger_fail_count, (Integer)Class.forName(StringDecoder.decodeBytesKeyW(-2096342463, -917736464, new byte[]{}, 1061801134, -1788045239)).getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1897377882, -1668677988, -1204572027, 1899014186), int.class).invoke(null, this.failCount));
	                    this.announceText.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 689030961, -1644006879, -1560895185, 1355714373), int.class).invoke(this.announceText, 0);
	                    break;
	                case 110:
	                    errString = new String(StringDecoder.decodeBytesKeyD(new byte[]{}, -2105046274, 538844520, -784447940));
	                    break;
	                case 111:
	                    this.failCount++;
	                    if(((Integer)Class.forName(StringDecoder.decodeBytesKeyT(373407590, -1562733421, -1387731872, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1664375365, 68460407, -312526706)).invoke(null)).intValue() == 1) {
	                        ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1053037905, 2048823539, 341416030), String.class, int.class).invoke(this.fidoUtil, this.userId, this.failCount)).booleanValue();
	                    } else {
	                        ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeySecondOfFive(-460447064, new byte[]{}, -1257510579, 516250767, -2048203594), String.class, int.class).invoke(this.fidoUtil, this.userId, this.failCount)).booleanValue();
	                    }
	                    errString = getString(R.string.fido_finger_fail_count, (Integer)Class.forName(StringDecoder.decodeBytesKeyW(-2096342463, -917736464, new byte[]{}, 1061801134, -1788045239)).getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1897377882, -1668677988, -1204572027, 1899014186), int.class).invoke(null, this.failCount));
	                    this.announceText.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 689030961, -1644006879, -1560895185, 1355714373), int.class).invoke(this.announceText, 0);
	                    break;
	                // Code 112 increases only totalFailCount, which lives only as long as this
	                // activity instance and is never persisted, so it does not reach the limit
	                // checked in onCreate.
	                case 112:
	                    this.totalFailCount++;
	                    errString = this.getString(R.string.fido_finger_fail_count, (Integer)Class.forName(StringDecoder.decodeBytesKeyW(-2096342463, -917736464, new byte[]{}, 1061801134, -1788045239)).getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1897377882, -1668677988, -1204572027, 1899014186), int.class).invoke(null, this.totalFailCount));
	                    this.announceText.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 689030961, -1644006879, -1560895185, 1355714373), int.class).invoke(this.announceText, 0);
	                    break;
	                // Code 113 persists a count of exactly 5, the limit checked in onCreate, so
	                // the next launch ends at once; this screen then closes without setting a
	                // result.
	                case 113:
	                    errString = new String(StringDecoder.decodeBytesKeyO(385304177, new byte[]{}, 1260383618));
	                    if(((Integer)Class.forName(StringDecoder.decodeBytesKeyT(373407590, -1562733421, -1387731872, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1664375365, 68460407, -312526706)).invoke(null)).intValue() == 1) {
	                        ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1053037905, 2048823539, 341416030), String.class, int.class).invoke(this.fidoUtil, this.userId, 5)).booleanValue();
	                    } else {
	                        ((Boolean) this.fidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeySecondOfFive(-460447064, new byte[]{}, -1257510579, 516250767, -2048203594), String.class, int.class).invoke(this.fidoUtil, this.userId, 5)).booleanValue();
	                    }
	                    finish();
	                    return;
	                // Raises the application flag for the caller to read, then finishes without a
	                // result code; errString is assigned but never shown.
	                case 114:
	                    errString = this.getString(R.string.fido_finger_fail_too_much);
	                    this.commonApplication.setFingerFailTooMuch(true);
	                    finish();
	                    return;
	                case 115:
	                    errString = new String(StringDecoder.decodeBytesKeyT(-533693996, -1889957709, 253488468, new byte[]{}));
	                    break;
	                // Raises the aborted flag and finishes at once, returning before the common
	                // display and retry code.
	                case 116:
	                    errString = new String(StringDecoder.decodeBytesKeyW(-1780667500, 235781719, new byte[]{}, -1978442205, -1544742169));
	                    this.commonApplication.setFingerAborted(true);
	                    finish();
	                    return;
	                default :
	                    break;
	            }

	            // Common display: convert line breaks, parse the text to a Spanned and put it in
	            // the status view, exactly as case 104 does.
	            String lineBreak = StringDecoder.decodeBytesKeyT(1635422035, -155959227, 440591641, new byte[]{});
	            String htmlBreak = StringDecoder.decodeBytesKeyFourth(1373504815, 612582584, 1227402096, new byte[]{}, -943289455);
	            String errHtml = (String) errString.getClass().getMethod(StringDecoder.decodeBytesKeyThird(-415296556, -237435916, new byte[]{}), CharSequence.class, CharSequence.class).invoke(errString, lineBreak, htmlBreak);
	            Spanned errSpanned = (Spanned) Class.forName(StringDecoder.decodeBytesKeySecond(1394815791, new byte[]{}, -1007861547, 1352980375)).getMethod(StringDecoder.decodeBytesKeyThird(-1019571761, -257813482, new byte[]{}), String.class).invoke(null, errHtml);
	            this.statusText.getClass().getMethod(StringDecoder.decodeBytesKeyFifth(1266382074, 2028660994, -879421775, -2129405500, new byte[]{}), CharSequence.class).invoke(this.statusText, errSpanned);
	            if ( message != null && ((Integer) message.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1990492059, -1618987924, 1854406571)).invoke(message)).intValue() > 0 ) {
	                this.statusText.getClass().getMethod(StringDecoder.decodeBytesKeyFifth(1266382074, 2028660994, -879421775, -2129405500, new byte[]{}), CharSequence.class).invoke(this.statusText, message);
	            }
	            // The error icon is always set here; the branches below only decide what happens
	            // next.
	            this.fingerStateIcon.getClass().getMethod(StringDecoder.decodeBytesKeyF(1649222899, -894134317, new byte[]{}, -541595437), int.class).invoke(this.fingerStateIcon, R.drawable.img_fingerprint_error);
	            // Identification is cancelled before any restart; the final else starts it again.
	            cancelAuthenticationIdentify();
	            // Example: a fifth code-112 failure makes totalFailCount 5, and the result becomes
	            // RESULT_CANCELED with that count stored under a decoded key.
	            if (this.totalFailCount  >=5 ) {
	                // Intent에 결과값 전달후 AF
	                Intent res = getIntent();
	                String failKey = StringDecoder.decodeBytesKeySecondOfFive(1575859283, new byte[]{}, 531932944, -2110481417, 268967849);
	                res.getClass().getMethod(StringDecoder.decodeBytesKeyFourth(800378193, 566247228, 1682846053, new byte[]{}, 1442785924), String.class, int.class).invoke(res, failKey, this.totalFailCount);
	                this.setResult(RESULT_CANCELED, res);
	                // finish does not stop this method, so the checks below still run after it.
	                this.finish();
	            }

	            // Persisted limit reached: a preference entry is set to 0, a decoded message is
	            // shown in a toast, and the screen closes.
	            if ( this.failCount >= 5 ) {
	                MessengerPrefs.getInstance().setIntD(this, 0);
	                String failMsg = new String(StringDecoder.decodeBytesKeyA(new byte[]{}, -1716026074, 886830482));
	                // Toast creation, placement with arguments 17, 0, 0, and showing are each
	                // reached through reflected methods found by decoded names.
	                Toast toast = (Toast) Class.forName(StringDecoder.decodeBytesKeyF(1429838804, -491051808, new byte[]{}, -377907773)).getMethod(StringDecoder.decodeBytesKeyT(585867519, 1610652743, 208447877, new byte[]{}), Context.class, CharSequence.class, int.class).invoke(null, this, failMsg, 0);
	                toast.getClass().getMethod(StringDecoder.decodeBytesKeyF(-185936934, 1636463166, new byte[]{}, -212913271), int.class, int.class, int.class).invoke(toast, 17, 0, 0);
	                toast.getClass().getMethod(StringDecoder.decodeBytesKeyW(53914661, -1780693220, new byte[]{}, -1968420042, 2106535890)).invoke(toast);
	                this.finish();
	            }
	            else if(errCode == 110) {
	                // Code 110 opens the identify dialog instead of restarting identification
	                // directly.
	                this.startIdentifyDialog();
	            }
	            else if(errCode == 108 || errCode == 109 || errCode == 111) {
	                // For the counting codes below the limit the error icon stays and no restart
	                // happens here.
	                this.fingerStateIcon.getClass().getMethod(StringDecoder.decodeBytesKeyF(1649222899, -894134317, new byte[]{}, -541595437), int.class).invoke(this.fingerStateIcon, R.drawable.img_fingerprint_error);
	            } else {
	                // All other codes restart identification right away.
	                this.startAuthenticationIdentify();
	            }
	        }
		} catch (Throwable t) {
			throw rethrow(t);
		}
    }

 // finish를 지연시키기 위한 Handler
    Handler resultHandler = new Handler() {
        // Created by the no-arg Handler constructor while the activity is being built, so messages
        // are handled on the thread that built it.
        @Override
        public void handleMessage(Message msg) {
            try {
                // Ignores the message contents: any message sets the success image and schedules
                // completion.
                super.handleMessage(msg);

                // The image resource is picked by comparing a parsed decoded integer against a
                // fixed resource number.
                int imageRes = Integer.parseInt(StringDecoder.decodeBytesKeyF(-2007399224, 585704444, new byte[]{}, -394105310)) > 2131231797 ? R.drawable.img_fingerprint_check : R.drawable.img_financialdialogue;
                String setImageName = StringDecoder.decodeBytesKeyFifth(-1455350351, -249947549, 807922348, 998992046, new byte[]{});
                Class<?>[] imageParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyO(1555349360, new byte[]{-12}, -1145614511)) > 0 ? 1 : 0];
                imageParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeySecond(-1067846797, new byte[]{}, -1232506844, 225944962)) > 1 ? 1 : 0] = int.class;
                Method setImage = fingerStateIcon.getClass().getMethod(setImageName, imageParamTypes);
                Object[] imageArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyO(1555349360, new byte[]{}, -1145614511)) > 0 ? 1 : 0];
                imageArgs[Integer.parseInt(StringDecoder.decodeBytesKeySecond(-1067846797, new byte[]{}, -1232506844, 225944962)) > 1 ? 1 : 0] = imageRes;
                setImage.invoke(fingerStateIcon, imageArgs);

                // The task runs on the Timer's own thread, not on the handler's thread, so
                // afterOperationSuccess is called from that thread.
                TimerTask successTask = new TimerTask() {
                    @Override
                    public void run() {

                        afterOperationSuccess();
                    }
                };
                String scheduleName = StringDecoder.decodeBytesKeyF(-2118778160, 480972212, new byte[]{}, -2120587884);
                Class<?>[] scheduleParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeySecondOfFive(1363623531, new byte[]{}, -771168663, 1278244821, 222353930)) > 1 ? 2 : 1];
                scheduleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeySecond(-1067846797, new byte[]{}, -1232506844, 225944962)) > 1 ? 1 : 0] = TimerTask.class;
                scheduleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyO(1555349360, new byte[]{}, -1145614511)) > 0 ? 1 : 0] = long.class;
                // The two-parameter schedule lookup takes a TimerTask and a long; the parameter
                // slots come from decoded indexes.
                Method schedule = timer.getClass().getMethod(scheduleName, scheduleParamTypes);
                Object[] scheduleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeySecondOfFive(1363623531, new byte[]{}, -771168663, 1278244821, 222353930)) > 1 ? 2 : 1];
                scheduleArgs[Integer.parseInt(StringDecoder.decodeBytesKeySecond(-1067846797, new byte[]{}, -1232506844, 225944962)) > 1 ? 1 : 0] = successTask;
                // The delay is always written to slot 1, while the task's slot comes from a
                // decoded comparison.
                scheduleArgs[1] = delayMillis;
                // delayMillis is 300, so completion follows about 300 ms after the success image
                // appears.
                schedule.invoke(timer, scheduleArgs);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }
    };

    // startAuthenticationIdentify 호출을 위한 Handler
    Handler messageHandler = new Handler() {
        // Also bound to the constructing thread; onCreate posts message 0 here after 100 ms to
        // start identification.
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                // With authEnabled false, which covers the state after onSuccess, any message is
                // dropped.
                if(authEnabled) {
                    // Only message 0 refreshes the prompt; other messages go straight to
                    // startAuthenticationIdentify.
                    if(msg.what == 0) {
                        Intent intent = getIntent();
                        String opKey = StringDecoder.decodeBytesKeySecond(-1123718350, new byte[]{}, 1105601489, 1758773605);
                        // The default operation value and the lookup's argument count come from
                        // decoded comparisons; the method is found by name with a String and an
                        // int parameter.
                        int opDefault = Integer.parseInt(StringDecoder.decodeBytesKeyF(350218236, 1059975017, new byte[]{}, -1517259353)) > 1 ? 1 : 0;
                        String getIntName = StringDecoder.decodeBytesKeyA(new byte[]{}, -774778566, -1969911062);
                        Class<?>[] getIntParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyFifth(-234321401, -2073302268, 1161019429, -367516257, new byte[]{})) > 3 ? 3 : 2];
                        getIntParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(350218236, 1059975017, new byte[]{}, -1517259353)) > 1 ? 1 : 0] = String.class;
                        getIntParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeySecondOfFive(-1639271901, new byte[]{}, 586365929, -959213297, 11887203)) > 0 ? 1 : 0] = int.class;
                        Method getIntExtra = intent.getClass().getMethod(getIntName, getIntParamTypes);
                        Object[] getIntArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyFifth(-234321401, -2073302268, 1161019429, -367516257, new byte[]{})) <= 3 ? 2 : 3];
                        getIntArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(350218236, 1059975017, new byte[]{}, -1517259353)) > 1 ? 1 : 0] = opKey;
                        getIntArgs[Integer.parseInt(StringDecoder.decodeBytesKeySecondOfFive(-1639271901, new byte[]{}, 586365929, -959213297, 11887203)) > 0 ? 1 : 0] = opDefault;
                        // Unboxing the reflected result into int will throw if that call returns
                        // null.
                        int op = (Integer) getIntExtra.invoke(intent, getIntArgs);
                        int popupText = R.string.finger_popup_text;

                        // A transaction-confirmation operation picks its prompt through a decoded
                        // comparison against a resource number; any other operation uses
                        // finger_popup_text.
                        if(Constants.OperationType.REQ_TRANSACTION_CONFIRMATION.value == op) {
                            String text = getString(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1635114300, 2069165881, 1864045819, -1694528714)) <= 2131755407 ? R.string.finger_popup_login_text : popupText);
                            String setTextName = StringDecoder.decodeBytesKeyH(new byte[]{}, 812569624, -1384899345, -1453239064, 1111030071);
                            Class<?>[] setTextParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeySecondOfFive(-1639271901, new byte[]{}, 586365929, -959213297, 11887203)) > 0 ? 1 : 0];
                            setTextParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(350218236, 1059975017, new byte[]{}, -1517259353)) > 1 ? 1 : 0] = CharSequence.class;
                            statusText.getClass().getMethod(setTextName, setTextParamTypes).invoke(statusText, text);
                        } else {
                            String text = getString(R.string.finger_popup_text);
                            statusText.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 812569624, -1384899345, -1453239064, 1111030071), CharSequence.class).invoke(statusText, text);
                        }

                        // 8 is passed to the announce view each time the prompt is refreshed, the
                        // same value the failure path uses for errCode other than 0.
                        announceText.getClass().getMethod(StringDecoder.decodeBytesKeySecond(981253986, new byte[]{}, 1195662674, 942436866), int.class).invoke(announceText, 8);
                    }
                    // Called on every enabled message, which includes any retry path that posts
                    // here.
                    startAuthenticationIdentify();
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }
    };

    /**
     * Milliseconds between the success image and afterOperationSuccess; read when the success
     * message is handled, so a change before that takes effect.
     */
    long delayMillis = 300;
    /**
     * One Timer for this activity instance; each success schedules one task on it.
     */
    Timer timer = new Timer();

    /**
     * Session-only failure count for code 112; at 5 or more the result becomes RESULT_CANCELED.
     */
    private int totalFailCount = 0;

    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
