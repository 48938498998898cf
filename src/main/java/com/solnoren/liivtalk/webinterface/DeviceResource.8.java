package com.solnoren.liivtalk.webinterface;

import android.content.Intent;
import android.os.Bundle;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import java.lang.reflect.Method;

import unnamed.LogHelper;
import unnamed.NotificationHelper;
import unnamed.StringDecoder;

// Web-interface handlers that show the native picker and a notification. They rely on the
// listener field and the rethrow helper declared elsewhere in the class.
public class DeviceResource extends WebinterfaceBase {
	public static final String TAG;
	public static String IS_NATIVE_PICKER;
	private String mCallbackId = StringDecoder.decodeBytesKeyH(new byte[]{}, 490782532, -211050018, 1747415872, 1830530471);

    private void showNativePicker(Bundle params, String callbackId) {
    	try {
    		if (params != null) {
    			String pickerKeyName = StringDecoder.decodeBytesKeyD(new byte[]{}, 1710745483,
    					1806324365, 1056571151);
    			Class bundleClass = params.getClass();
    			String getterName = StringDecoder.decodeBytesKeyB(-719514919, 739389299, 1134306802,
    					new byte[]{}, -2007303382);
    			// Array sizes and indexes are computed from decoded numbers
    			Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    					-1762609362)) > 0 ? 1 : 0];
    			getterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
    					: 0] = String.class;
    			Method getter = bundleClass.getMethod(getterName, getterTypes);
    			Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    					-1762609362)) > 0 ? 1 : 0];
    			getterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
    					: 0] = pickerKeyName;
    			String pickerKey = (String) getter.invoke(params, getterArgs);
    			String flagKey = IS_NATIVE_PICKER;
    			boolean flagValue = Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362))
    					> 0;
    			Class bundleSetterClass = params.getClass();
    			String setterName = StringDecoder.decodeBytesKeyA(new byte[]{}, -96254332, 1560216237);
    			Class[] setterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(628494517, 1590537842, -247331505, -5132173,
    					new byte[]{-81})) > 3 ? 3 : 2];
    			setterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
    					: 0] = String.class;
    			setterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1
    					: 0] = boolean.class;
    			Method setter = bundleSetterClass.getMethod(setterName, setterTypes);
    			Object[] setterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(628494517, 1590537842, -247331505, -5132173,
    					new byte[]{-81})) > 1 ? 2 : 1];
    			setterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1
    					: 0] = flagKey;
    			setterArgs[1] = flagValue;
    			setter.invoke(params, setterArgs);
    			mHostActivity.showPicker(listener, pickerKey, params);
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, successCallback);
    			String script = (String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback);
    			String tag = TAG;
    			StringBuilder logBuilder = new StringBuilder();
    			String logPrefix = StringDecoder.decodeBytesKeyG(758495378, -898016119, 820528684,
    					new byte[]{});
    			StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(logBuilder, logPrefix);
    			StringBuilder logWithScript = (StringBuilder) logWithPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(logWithPrefix, script);
    			LogHelper.logDebugWithTag(tag,
    					(String) logWithScript.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(logWithScript));
    			this.mWebView.loadUrl(script);
    		} else {
    			CustomWebView mWebView = this.mWebView;
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, 0)
    					.toErrorCallbackString(mCallbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, errorCallback);
    			mWebView.loadUrl((String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback));
    		}
    	} catch (Throwable undeclared) {
    		throw rethrow(undeclared);
    	}
    }

    private void showNotification(Bundle params, String callbackId) {
    	try {
    		String typeKey = StringDecoder.decodeBytesKeyH(new byte[]{}, -2043398464, 967627299, 527344462, 1018411937);
    		Class typeBundleClass = params.getClass();
    		String typeGetterName = StringDecoder.decodeBytesKeyB(-719514919, 739389299, 1134306802,
    				new byte[]{}, -2007303382);
    		Class[] typeGetterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		typeGetterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
    		Method typeGetter = typeBundleClass.getMethod(typeGetterName, typeGetterTypes);
    		Object[] typeGetterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		typeGetterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = typeKey;
    		String type = (String) typeGetter.invoke(params, typeGetterArgs);
    		String titleKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 1307657934, -523337422);
    		Class titleBundleClass = params.getClass();
    		String titleGetterName = StringDecoder.decodeBytesKeyB(-719514919, 739389299, 1134306802,
    				new byte[]{}, -2007303382);
    		Class[] titleGetterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		titleGetterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
    		Method titleGetter = titleBundleClass.getMethod(titleGetterName, titleGetterTypes);
    		Object[] titleGetterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		titleGetterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = titleKey;
    		String title = (String) titleGetter.invoke(params, titleGetterArgs);
    		String messageKey = StringDecoder.decodeBytesKeyL(1925042990, 1418207183, new byte[]{});
    		Class messageBundleClass = params.getClass();
    		String messageGetterName = StringDecoder.decodeBytesKeyB(-719514919, 739389299, 1134306802,
    				new byte[]{}, -2007303382);
    		Class[] messageGetterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802,
    				-1762609362)) > 0 ? 1 : 0];
    		messageGetterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
    		String message = (String) messageBundleClass.getMethod(messageGetterName, messageGetterTypes).invoke(params, messageKey);
    		if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyL(-1516935860, -2050586199,
    				new byte[]{}))
    				.getMethod(StringDecoder.decodeBytesKeyE(1030842601, new byte[]{}, 1142273901, -48813484),
    				CharSequence.class).invoke(null, message)) {
    			CustomWebView mWebView = this.mWebView;
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
    					StringDecoder.decodeBytesKeyM(-1731860350, new byte[]{}, 1914048774))
    					.toErrorCallbackString(mCallbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, errorCallback);
    			mWebView.loadUrl((String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback));
    			return;
    		}
    		String expectedType = StringDecoder.decodeBytesKeyC(628494517, 1590537842, -247331505, -5132173, new byte[]{-81});
    		CustomWebView mWebView;
    		String script;
    		if ((Boolean) expectedType.getClass()
    				.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -431654601, 2064886006, 1148850336,
    				-560613564), Object.class).invoke(expectedType, type)) {
    			if (((CommonApplication) mHostActivity.getApplicationContext()).isReady()
    					&& ((CommonApplication) mHostActivity.getApplicationContext()).isActive()) {
    				mHostActivity.getNotificationHolder().setTitle(title);
    				mHostActivity.getNotificationHolder().setMessage(message);
    				StringBuilder builder = new StringBuilder();
    				String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    						new byte[]{}, 911007300);
    				StringBuilder withPrefix = (StringBuilder) builder.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{},
    						-846496286, 1192801014), String.class).invoke(builder, scriptPrefix);
    				String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
    				StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{},
    						-846496286, 1192801014), String.class).invoke(withPrefix, successCallback);
    				String successScript = (String) withCallback.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386,
    						new byte[]{})).invoke(withCallback);
    				String tag = TAG;
    				StringBuilder logBuilder = new StringBuilder();
    				String logPrefix = StringDecoder.decodeBytesKeyE(408867488,
    						new byte[]{}, 796559312,
    						-1492679222);
    				StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{},
    						-846496286, 1192801014), String.class).invoke(logBuilder, logPrefix);
    				StringBuilder logWithScript = (StringBuilder) logWithPrefix.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{},
    						-846496286, 1192801014), String.class).invoke(logWithPrefix, successScript);
    				LogHelper.logDebugWithTag(tag,
    						(String) logWithScript.getClass()
    						.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386,
    						new byte[]{})).invoke(logWithScript));
    				this.mWebView.loadUrl(successScript);
    				return;
    			}
    			mWebView = this.mWebView;
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
    					StringDecoder.decodeBytesKeyB(1638210787, 1430600565, 950479016,
    					new byte[]{}, -1763798023)).toErrorCallbackString(mCallbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, errorCallback);
    			script = (String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback);
    		} else {
    			NotificationHelper notificationHelper = NotificationHelper.getInstance(mHostActivity);
    			Intent intent = new Intent();
    			String notificationIdText = StringDecoder.decodeBytesKeyF(-1162858585, -833457437, new byte[]{}, -903174283);
    			notificationHelper.showNotification(title, message, intent,
    					(Integer) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, 2146526551, 1186125787, 1395599937, 912276738))
    					.getMethod(StringDecoder.decodeBytesKeyF(-1074320674, 290729249, new byte[]{},
    					-1060877027), String.class).invoke(null, notificationIdText),
    					StringDecoder.decodeBytesKeyF(-1162858585, -833457437, new byte[]{}, -903174283));
    			StringBuilder builder = new StringBuilder();
    			String scriptPrefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334,
    					new byte[]{}, 911007300);
    			StringBuilder withPrefix = (StringBuilder) builder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(builder, scriptPrefix);
    			String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
    			StringBuilder withCallback = (StringBuilder) withPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(withPrefix, successCallback);
    			script = (String) withCallback.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(withCallback);
    			String tag = TAG;
    			StringBuilder logBuilder = new StringBuilder();
    			String logPrefix = StringDecoder.decodeBytesKeyE(408867488,
    					new byte[]{}, 796559312,
    					-1492679222);
    			StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(logBuilder, logPrefix);
    			StringBuilder logWithScript = (StringBuilder) logWithPrefix.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286,
    					1192801014), String.class).invoke(logWithPrefix, script);
    			LogHelper.logDebugWithTag(tag,
    					(String) logWithScript.getClass()
    					.getMethod(StringDecoder.decodeBytesKeyL(1531636815, -607914386, new byte[]{}))
    					.invoke(logWithScript));
    			mWebView = this.mWebView;
    		}
    		mWebView.loadUrl(script);
    	} catch (Throwable undeclared) {
    		throw rethrow(undeclared);
    	}
    }

}
