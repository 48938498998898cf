/*
 * Runs the positive-button click for AccountInfo's dialog. When a listener is set, it looks up a
 * public method on the listener's class by reflection and calls it with the dialog and a button
 * value. The method name and array layout come from StringDecoder, and the parameter types are
 * DialogInterface and int. When no listener is set, a method named by StringDecoder is called on
 * the dialog directly. Every Throwable, including NoSuchMethodException or NumberFormatException,
 * is rethrown unchecked.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import java.lang.reflect.Method;

public class AccountInfoPositiveClickListener implements View.OnClickListener {

	final AccountInfo accountInfo;

	final DialogInterface.OnClickListener listener;

	AccountInfoPositiveClickListener(AccountInfo accountInfo, DialogInterface.OnClickListener listener) {
		this.accountInfo = accountInfo;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		Dialog pDlg = accountInfo.dialog;
		try {
			if(listener != null) {
				// A decoded number above -2 yields -1, anything else yields -2. A non-numeric
				// decoded string throws NumberFormatException, which reaches the catch below.
				int button = Integer.parseInt(StringDecoder.decodeBytesKeyJ(306455524,-211075819,new byte[]{},-1794219635,-1741933464)) > -2 ? -1 : -2;
				Class<?> Cls = listener.getClass();
				String methodName = StringDecoder.decodeBytesKeyK(-704444006,228793824,-45099582,new byte[]{},2052436579);
				// array sizes and slots are taken from decoded numbers
				Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1239222812,-283106390,294497666,new byte[]{},2030249347)) > 1 ? 2 : 1];
				paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(432839270,1758965709,new byte[]{-115},1460261460)) > 1 ? 1 : 0] = DialogInterface.class;
				paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{},-1540399762,-2061780838,-1033648911,477762853)) > 0 ? 1 : 0] = int.class;
				Method method = Cls.getMethod(methodName, paramTypes);
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1239222812,-283106390,294497666,new byte[]{},2030249347)) > 1 ? 2 : 1];
				args[Integer.parseInt(StringDecoder.decodeBytesKeyF(432839270,1758965709,new byte[]{-115},1460261460)) > 1 ? 1 : 0] = pDlg;
				args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{},-1540399762,-2061780838,-1033648911,477762853)) > 0 ? 1 : 0] = button;
				// Errors raised by the listener come back wrapped in InvocationTargetException and
				// are rethrown in that form.
				method.invoke(listener, args);
			} else {
				Class<?> Cls = pDlg.getClass();
				// The parameter and argument arrays share a length of 1 or 0, chosen by the same
				// decoded number.
				Method dialogMethod = Cls.getMethod(StringDecoder.decodeBytesKeyH(new byte[]{},-1323381007,682322981,-1971803750,1542433808),
						new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(432839270,1758965709,new byte[]{-115},1460261460)) > 1 ? 1 : 0]);
				dialogMethod.invoke(pDlg, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(432839270,1758965709,new byte[]{-115},1460261460)) > 1 ? 1 : 0]);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast is erased and T becomes RuntimeException at the call site, so checked
		// exceptions pass through undeclared.
		throw (T) thrown;
	}
}
