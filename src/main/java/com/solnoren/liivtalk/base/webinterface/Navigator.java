/*
 * Carries out commands that a web page sends to the host activity. execute compares the hash of
 * the action string against the $ActionCode constants and passes param and callbackCode to one
 * private handler. The handlers change the page, step back through history or hide the progress
 * bar on mHostActivity, and most of them find their methods reflectively by decoded names. If a
 * handler throws, execute logs the exception, turns it into an error WebinterfaceResult for the
 * callback code and loads that text into mWebView. Most actions need mHostActivity set first, and
 * a failing action also needs mWebView.
 */
package com.solnoren.liivtalk.base.webinterface;

import android.os.Bundle;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class Navigator extends WebinterfaceBase{
	/**
	 * Log tag used by execute's error path and loadingComplete.
	 */
	private static final String TAG = Navigator.class.getSimpleName();
	
	/**
	 * Each constant is an int compared with action.hashCode() in execute. Only the hash is
	 * compared, so two different action strings with the same hash would take the same branch.
	 */
	public static final class $ActionCode {
		private static final int NAVIGATE = 2102494577;
		private static final int NAVIGATE_WITH_INIT = 1744084871;
		private static final int GOBACK = -1241591313;
		private static final int GOBACK_WITH_COUNT = -637974854;
		private static final int ERROR_TO_NAVIGATE = -713223884;
		
		/**
		 * These constants cover page lifecycle signals rather than navigation.
		 */
		private static final int LOADING_COMPLETE = -909542763;
		private static final int BINDING_COMPLETE = 413920990;
		private static final int DEV_READY = -437006963;
		
	}

	/**
	 * The override declares no checked exception, but failures in the error path still leave
	 * through rethrowUnchecked. The action.hashCode() call is inside the inner try, so a null
	 * action ends in the error callback instead of escaping.
	 */
	@Override
	public void execute(String action, JSONObject param, String callbackCode) {
		try {
			// This inner try catches every Exception from dispatch, including the one thrown for
			// an unknown action, and reports it to the page.
			try {

				switch (action.hashCode())
				{
					case $ActionCode.NAVIGATE:
						navigate(param, callbackCode);
						break;

					case $ActionCode.NAVIGATE_WITH_INIT:
						navigateWithInit(param, callbackCode);
						break;

					case $ActionCode.GOBACK:
						goBack(param, callbackCode);
						break;

					case $ActionCode.GOBACK_WITH_COUNT:
						goBackWithCount(param, callbackCode);
						break;

					case $ActionCode.ERROR_TO_NAVIGATE:
						errorToNavigate(param, callbackCode);
						break;

					case $ActionCode.LOADING_COMPLETE:
						loadingComplete(param, callbackCode);
						break;

					case $ActionCode.BINDING_COMPLETE:
						break;

					case $ActionCode.DEV_READY:
						devReady(param, callbackCode);
						break;

					// The message is a decoded prefix followed by the action string, so the log
					// and the error callback name the action that was not recognised.
					default:
						throw new Exception(StringDecoder.decodeIntIntBytesInt(-1310995751, 900740281, new byte[]{}, -2017684955) + action);
				}

			} catch (Exception e) {
				// The log message comes from a method of the exception that is looked up and
				// invoked by a decoded name. The (String) cast means a non-String result throws
				// ClassCastException, which reaches the outer catch and leaves execute.
				LogHelper.logError(TAG, (String) e.getClass()
						.getMethod(StringDecoder.decodeIntIntBytesIntInt(149915343, -47210910, new byte[]{}, -706103409, -406221396),
								new Class<?>[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0])
						.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0]), e);
				
				// Builds the text for loadUrl: first the decoded leading text, then the error
				// callback string. Both appends use a StringBuilder method looked up by the same
				// decoded name, because the arguments here match those used for secondMethodName.
				CustomWebView webView = this.mWebView;
				StringBuilder builder = new StringBuilder();
				String leadingText = StringDecoder.decodeBytesIntIntIntInt(new byte[]{}, -761107401, -2040001537, 897612760, -2074648701);
				String builderMethodName = StringDecoder.decodeIntBytesInt(-1432328216, new byte[]{}, 818424191);
				// The lengths of the parameter and argument arrays and the slot written into them
				// come from parsing decoded text and comparing it with a constant.
				// Integer.parseInt throws NumberFormatException if that text is not a number.
				Class<?>[] leadingTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0];
				leadingTypes[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = String.class;
				Method builderMethod = builder.getClass().getMethod(builderMethodName, leadingTypes);
				Object[] leadingArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0];
				leadingArgs[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = leadingText;
				StringBuilder firstBuilder = (StringBuilder) builderMethod.invoke(builder, leadingArgs);
				
				// The exception text is read through another reflective call.
				// toErrorCallbackString ties the error result to the caller's callbackCode, so the
				// page can match the error to its request.
				String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
						(String) e.getClass()
								.getMethod(StringDecoder.decodeBytesIntIntInt(new byte[]{}, -1803079795, 1460941434, 1291816141),
										new Class<?>[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0])
								.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0]))
						.toErrorCallbackString(callbackCode);
				String secondMethodName = StringDecoder.decodeIntBytesInt(-1432328216, new byte[]{}, 818424191);
				Class<?>[] secondTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0];
				secondTypes[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = String.class;
				// errorCallback is passed directly as the single varargs argument of invoke.
				StringBuilder secondBuilder = (StringBuilder) firstBuilder.getClass()
						.getMethod(secondMethodName, secondTypes)
						.invoke(firstBuilder, errorCallback);
				
				// getMethod with only a name finds a method with no parameters, and invoke is
				// called with no arguments. Its String result is the final script text loaded into
				// the web view.
				webView.loadUrl((String) secondBuilder.getClass()
						.getMethod(StringDecoder.decodeBytesIntIntInt(new byte[]{}, -1803079795, 1460941434, 1291816141))
						.invoke(secondBuilder));
			}
		} catch (Throwable thrown) {
			// Any Throwable from the error path itself is rethrown unchanged. The throw keyword
			// only tells the compiler that this branch ends, because rethrowUnchecked never
			// returns.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Reads a string from param through a JSONObject getter found by a decoded name and key. It
	 * then calls a static method on a class loaded by a decoded name, passing that value and a
	 * decoded second argument, and discards the result. goBack and goBackWithCount repeat this
	 * same lookup with the same decoded arguments.
	 */
	private void errorToNavigate(JSONObject param, String callbackCode) throws Exception {
		String paramKey = StringDecoder.decodeIntIntBytes(608996753, -723672183, new byte[]{});
		String getterName = StringDecoder.decodeIntBytesInt(-1186661982, new byte[]{}, 720291164);
		Class<?>[] getterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0];
		getterTypes[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = String.class;
		Method getter = param.getClass().getMethod(getterName, getterTypes);
		Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0];
		getterArgs[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = paramKey;
		String paramValue = (String) getter.invoke(param, getterArgs);
		
		String secondArgument = StringDecoder.decodeIntIntIntBytes(-1101527728, -558364078, -1861429037, new byte[]{});
		// Class.forName throws ClassNotFoundException if no class has that name. The exception
		// reaches execute and becomes an error callback.
		Class<?> targetClass = Class.forName(StringDecoder.decodeIntBytesInt(-1634992521, new byte[]{}, -1687312835));
		String targetMethodName = StringDecoder.decodeBytesIntIntInt(new byte[]{}, -400417025, -885515902, -99945713);
		// Each of the two String slots is chosen by a comparison that gives 0 or 1, so the array
		// length and indices depend on the parsed values.
		Class<?>[] targetTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1625554928, new byte[]{}, 230530667, 1847816861, 1437283928)) > 1 ? 2 : 1];
		targetTypes[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = String.class;
		targetTypes[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0] = String.class;
		Method targetMethod = targetClass.getMethod(targetMethodName, targetTypes);
		Object[] targetArgs = new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1625554928, new byte[]{}, 230530667, 1847816861, 1437283928)) > 3 ? 3 : 2];
		targetArgs[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = paramValue;
		targetArgs[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0] = secondArgument;
		// The receiver is null, so the target method must be static, or invoke throws
		// NullPointerException.
		targetMethod.invoke(null, targetArgs);
	}

	/**
	 * Runs the same reflective lookup as errorToNavigate and hands its String result to
	 * CachingUtil.decodeUrl. It then goes back one step; the returned Bundle is not used.
	 */
	private void goBack(JSONObject param, String callbackCode) throws Exception {
		String paramKey = StringDecoder.decodeIntIntBytes(608996753, -723672183, new byte[]{});
		String getterName = StringDecoder.decodeIntBytesInt(-1186661982, new byte[]{}, 720291164);
		Class<?>[] getterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{-89})) > 0 ? 1 : 0];
		getterTypes[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = String.class;
		Method getter = param.getClass().getMethod(getterName, getterTypes);
		Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0];
		getterArgs[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = paramKey;
		String paramValue = (String) getter.invoke(param, getterArgs);
		
		String secondArgument = StringDecoder.decodeIntIntIntBytes(-1101527728, -558364078, -1861429037, new byte[]{});
		Class<?> targetClass = Class.forName(StringDecoder.decodeIntBytesInt(-1634992521, new byte[]{}, -1687312835));
		String targetMethodName = StringDecoder.decodeBytesIntIntInt(new byte[]{}, -400417025, -885515902, -99945713);
		Class<?>[] targetTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1625554928, new byte[]{}, 230530667, 1847816861, 1437283928)) <= 3 ? 2 : 3];
		targetTypes[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = String.class;
		targetTypes[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0] = String.class;
		Method targetMethod = targetClass.getMethod(targetMethodName, targetTypes);
		Object[] targetArgs = new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1625554928, new byte[]{}, 230530667, 1847816861, 1437283928)) > 1 ? 2 : 1];
		targetArgs[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = paramValue;
		targetArgs[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0] = secondArgument;
		
		// The result must be a String, or the cast fails before any navigation happens.
		CachingUtil.decodeUrl((String) targetMethod.invoke(null, targetArgs));
		
		// Always goes back exactly one step, whatever param holds.
		mHostActivity.goBackSteps(1);
		
	}

	/**
	 * Like goBack, but the step count comes from the Bundle returned by decodeUrl. A value is read
	 * from the Bundle under a decoded key, passed through three reflective static calls (String to
	 * int, int to int, int to String) and then parsed once more for goBackSteps.
	 */
	private void goBackWithCount(JSONObject param, String callbackCode) throws Exception {
		String paramKey = StringDecoder.decodeIntIntBytes(608996753, -723672183, new byte[]{});
		String getterName = StringDecoder.decodeIntBytesInt(-1186661982, new byte[]{}, 720291164);
		Class<?>[] getterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0];
		getterTypes[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = String.class;
		Method getter = param.getClass().getMethod(getterName, getterTypes);
		Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0];
		getterArgs[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = paramKey;
		String paramValue = (String) getter.invoke(param, getterArgs);
		
		String secondArgument = StringDecoder.decodeIntIntIntBytes(-1101527728, -558364078, -1861429037, new byte[]{});
		Class<?> targetClass = Class.forName(StringDecoder.decodeIntBytesInt(-1634992521, new byte[]{}, -1687312835));
		String targetMethodName = StringDecoder.decodeBytesIntIntInt(new byte[]{}, -400417025, -885515902, -99945713);
		Class<?>[] targetTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1625554928, new byte[]{}, 230530667, 1847816861, 1437283928)) > 1 ? 2 : 1];
		targetTypes[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = String.class;
		targetTypes[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0] = String.class;
		Method targetMethod = targetClass.getMethod(targetMethodName, targetTypes);
		Object[] targetArgs = new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1625554928, new byte[]{}, 230530667, 1847816861, 1437283928)) > 1 ? 2 : 1];
		targetArgs[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0] = paramValue;
		targetArgs[Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0 ? 1 : 0] = secondArgument;
		
		Bundle bundle = CachingUtil.decodeUrl((String) targetMethod.invoke(null, targetArgs));
		String bundleKey = StringDecoder.decodeIntBytesInt(2141112087, new byte[]{}, -269286904);
		// The Bundle getter is found by the same decoded name as the JSONObject getter above, with
		// one String parameter.
		String bundleValue = (String) bundle
				.getClass()
				.getMethod(StringDecoder.decodeIntBytesInt(-1186661982, new byte[]{}, 720291164), String.class)
				.invoke(bundle, bundleKey);
		// The Integer result is unboxed into an int, so a null return throws NullPointerException.
		int parsedValue = (Integer) Class.forName(StringDecoder.decodeIntIntIntBytes(-1949440906, -1064003218, -1860301259, new byte[]{}))
				.getMethod(StringDecoder.decodeIntIntBytesInt(-35405427, -788734485, new byte[]{}, 464286340), String.class)
				.invoke(null, bundleValue);
		int convertedValue = (Integer) Class.forName(StringDecoder.decodeIntIntBytes(1617290987, -1512064444, new byte[]{}))
				.getMethod(StringDecoder.decodeIntBytesInt(599063560, new byte[]{}, 1663060891), int.class)
				.invoke(null, parsedValue);
		String convertedText = (String) Class.forName(StringDecoder.decodeIntIntIntIntBytes(-371094805, 1648225937, 1604472158, 1421985985, new byte[]{}))
				.getMethod(StringDecoder.decodeIntIntBytesIntInt(876926405, -1454571605, new byte[]{}, 2109058391, 699288325), int.class)
				.invoke(null, convertedValue);
		
		mHostActivity.goBackSteps((Integer) Class.forName(StringDecoder.decodeIntIntIntBytes(-1949440906, -1064003218, -1860301259, new byte[]{}))
				.getMethod(StringDecoder.decodeIntIntBytesInt(-35405427, -788734485, new byte[]{}, 464286340), String.class)
				.invoke(null, convertedText));
		
	}
	
	private boolean isMenuMove(String url){
		try {
			boolean isMenu = Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1;
			try {
				JSONObject json = new JSONObject(url);
				if(json.has(StringDecoder.decodeBytesIntIntIntInt(new byte[]{}, 1720097983, -1987980710, -62707898, 1476001855))
						&& json.getString(StringDecoder.decodeBytesIntIntIntInt(new byte[]{}, 1720097983, -1987980710, -62707898, 1476001855))
								.equals(StringDecoder.decodeIntIntIntBytesInt(-1628848625, -1530385329, -421784871, new byte[]{-116}, 1481663517)))
					isMenu = Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0;
			} catch (JSONException e) {
				e.getClass()
						.getMethod(StringDecoder.decodeIntBytesInt(1931349770, new byte[]{}, 1539711505),
								new Class<?>[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0])
						.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0]);
			}
			return isMenu;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Neither param nor callbackCode is read. The result of getApplication is discarded, and the
	 * page is always the same decoded target with an empty Bundle.
	 */
	private void navigate(JSONObject param, String callbackCode) throws Exception{
		mHostActivity.getApplication();
		String targetPage = StringDecoder.decodeBytesIntIntInt(new byte[0], -1639389450, -480075953, -1784290118);
		mHostActivity.updatePageDefault(targetPage, new Bundle());
	}

	/**
	 * Opens the same decoded page as navigate. It first reads a decoded key from param and
	 * discards the value.
	 */
	private void navigateWithInit(JSONObject param, String callbackCode) {
		try {
			mHostActivity.getApplication();
			String targetPage = StringDecoder.decodeBytesIntIntInt(new byte[0], -1639389450, -480075953, -1784290118);
			try{
				param.getString(StringDecoder.decodeIntIntIntBytes(-1006263243, -1597143713, 1940116930, new byte[]{}));
			}catch(JSONException e){
				e.getClass()
						.getMethod(StringDecoder.decodeIntBytesInt(1931349770, new byte[]{}, 1539711505),
								new Class<?>[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0])
						.invoke(e, new Object[Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1 ? 1 : 0]);
			}
			
			mHostActivity.updatePageDefault(targetPage, new Bundle());
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
		
	}

	/**
	 * Sets the application's loading flag from a parsed comparison, then hides the progress bar.
	 * callbackCode is not used, so no result is returned to the page.
	 */
	private void loadingComplete(JSONObject param, String callbackCode) {
		LogHelper.logDebugWithTag(TAG, StringDecoder.decodeIntBytesIntIntInt(-348239599, new byte[]{}, -989484618, -631259369, -1988873804));
		mHostActivity.getCommonApplication().setLoading(
				Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1769769585, -1320990260, -1965728250, new byte[]{})) > 1);
		
		mHostActivity.hideProgressBar();
	}

	private void bindingComplete(JSONObject param, String callbackCode) {
		LogHelper.logDebugWithTag(TAG, StringDecoder.decodeIntBytesInt(-485862241, new byte[]{}, 2047574218));
		mHostActivity.hideProgressBar();
	}

	/**
	 * Only writes a decoded debug message; param and callbackCode are ignored.
	 */
	private void devReady(JSONObject param, String callbackCode) {
		LogHelper.logDebug(StringDecoder.decodeIntBytesIntInt(501066374, new byte[]{}, -524311126, -184383917));
	}

	@Override
	public boolean isRemainHashMap() {
		// The result is whether a parsed decoded number is greater than zero, not a stored value.
		return Integer.parseInt(StringDecoder.decodeIntIntBytes(-1074817593, -216835659, new byte[]{})) > 0;
	}

	// Throws a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown as it is,
		// whatever its type.
		throw (T) thrown;
	}

}
