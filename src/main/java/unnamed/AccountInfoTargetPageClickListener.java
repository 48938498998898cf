/*
 * Handles a click that sends the user from AccountInfo's dialog to a target page. It first calls a
 * method on the dialog, named by StringDecoder. If the account type matches any of four decoded
 * strings, it restarts the app instead of navigating. Otherwise it turns the target string into a
 * query Bundle through a reflective String call and CachingUtil. It then reads the page name from
 * that Bundle and calls a second Bundle method with the same key. Finally it opens the page with
 * the remaining query through CommonActivity. Any Throwable outside the account-type check is
 * rethrown unchecked.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;

import java.lang.reflect.Method;

public class AccountInfoTargetPageClickListener implements View.OnClickListener {

	final AccountInfo accountInfo;

	final String target;

	AccountInfoTargetPageClickListener(AccountInfo accountInfo, String target) {
		this.accountInfo = accountInfo;
		this.target = target;
	}


	@Override
	public void onClick(View v) {
		Dialog pDlg = accountInfo.dialog;
		try {
			Class<?> Cls = pDlg.getClass();
			// This dialog call runs before both the restart check and navigation, so it happens
			// even when the method later returns early.
			Method dialogMethod = Cls.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{},1549302714,-1323652175,-1202307173,-415260762),
					new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-26},-1478976087,2113744318,-953920345)) > 1 ? 1 : 0]);
			dialogMethod.invoke(pDlg, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-26},-1478976087,2113744318,-953920345)) > 1 ? 1 : 0]);

			try {
				// Because && binds tighter than ||, the emptiness test guards only the first
				// comparison. TextUtils.equals accepts null on either side. Any exception here,
				// such as a ClassCastException when the context is not a CommonActivity, is
				// swallowed by the empty catch, and the code falls through to navigation.
				if(!TextUtils.isEmpty(accountInfo.accountType) && TextUtils.equals(StringDecoder.decodeBytesKeyL(1272722804,28196395,266578756,2012248867,new byte[]{}),accountInfo.accountType) ||
						TextUtils.equals(StringDecoder.decodeBytesKeyA(new byte[]{},1299806974,-649479312),accountInfo.accountType) ||
						TextUtils.equals(StringDecoder.decodeBytesKeyJ(1049136636,2068243030,new byte[]{},1173725480,640078697),accountInfo.accountType) ||
						TextUtils.equals(StringDecoder.decodeBytesKeyC(450436390,-969683785,new byte[]{}),accountInfo.accountType)) {
					((CommonActivity)accountInfo.context).restartApp(accountInfo.context);
					return;
				}
			} catch (Exception e) {
			}

			String first = StringDecoder.decodeBytesKeyI(-1288165698,new byte[]{},-230404275,-201944267,-255894116);
			String second = StringDecoder.decodeBytesKeyI(-327592733,new byte[0],-1633107120,-1603119646,-885956717);
			// The target's own class is String, so a public String method is looked up by a
			// decoded name with two CharSequence parameters. Its result is cast to String.
			Class<?> targetCls = target.getClass();
			String methodName = StringDecoder.decodeBytesKeyC(1728987726,-1913743863,new byte[]{});
			// array sizes and slots are taken from decoded numbers
			Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1891119283,1277359442,new byte[]{},-522180926,-1674940618)) <= 3 ? 2 : 3];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-26},-1478976087,2113744318,-953920345)) > 1 ? 1 : 0] = CharSequence.class;
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},1915255517,-529893323)) > 0 ? 1 : 0] = CharSequence.class;
			Method targetMethod = targetCls.getMethod(methodName, paramTypes);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1891119283,1277359442,new byte[]{},-522180926,-1674940618)) > 1 ? 2 : 1];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-26},-1478976087,2113744318,-953920345)) > 1 ? 1 : 0] = first;
			args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},1915255517,-529893323)) > 0 ? 1 : 0] = second;
			String queryValue = (String) targetMethod.invoke(target, args);
			// CachingUtil.getQueryValue turns the rewritten target into a Bundle. If it returns
			// null, the getClass call below throws a NullPointerException, which is rethrown.
			Bundle queryBundle = CachingUtil.getQueryValue(queryValue);

			String key = StringDecoder.decodeBytesKeyG(-376900757,-1323861865,234133116,new byte[]{});
			Class<?> bundleCls = queryBundle.getClass();
			String bundleMethodName = StringDecoder.decodeBytesKeyH(new byte[]{},-109108588,-1884192433,-1541426860,-1122733972);
			Class<?>[] bundleParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},1915255517,-529893323)) > 0 ? 1 : 0];
			bundleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-26},-1478976087,2113744318,-953920345)) > 1 ? 1 : 0] = String.class;
			Method dMethod = bundleCls.getMethod(bundleMethodName, bundleParamTypes);
			// invoke passes the key as the single vararg, and the result must be a String or null,
			// or the cast throws.
			String page = (String)dMethod.invoke(queryBundle, key);


			// A page that fails StringFormatUtils.isBlankOrUnmatched ends the click here, with the
			// dialog already handled and no navigation.
			if (StringFormatUtils.isBlankOrUnmatched(page)) {
				return;
			}
			// The key is decoded again with the same arguments as before, so the second Bundle
			// method is called with the same key that produced the page.
			key = StringDecoder.decodeBytesKeyG(-376900757,-1323861865,234133116,new byte[]{});
			Method bundleMethod = queryBundle.getClass().getMethod(StringDecoder.decodeBytesKeyI(-121841856,new byte[]{},-2140017903,514949962,-1850816582), String.class);
			bundleMethod.invoke(queryBundle, key);
			// The query string is built only after that second call, so it reflects the Bundle's
			// state afterwards.
			String query = AppUtil.bundleToString(queryBundle);
			((CommonActivity)accountInfo.context).startPageForHistoryClear(page, null, query,null);

		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The erased cast with T inferred as RuntimeException lets checked exceptions escape
		// without a throws clause.
		throw (T) thrown;
	}
}
