/*
 * Runs the negative-button click for the dialog that AccountInfo holds. With a listener, it finds
 * a public method on the listener's class by reflection and invokes it with the dialog and -2. The
 * method's name comes from StringDecoder, and its parameter types are built from DialogInterface
 * and int. With no listener, it instead invokes a method, also named by StringDecoder, on the
 * dialog itself. Any failure, including a missing method or a bad parsed number, is rethrown
 * unchecked.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import java.lang.reflect.Method;

public class AccountInfoNegativeClickListener implements View.OnClickListener {

	final AccountInfo accountInfo;

	final DialogInterface.OnClickListener listener;

	AccountInfoNegativeClickListener(AccountInfo accountInfo, DialogInterface.OnClickListener listener) {
		this.accountInfo = accountInfo;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// The dialog is read when the click happens, so it is whatever AccountInfo holds at that
		// moment.
		Dialog pDlg = accountInfo.dialog;
		try {
			if(listener != null) {
				Class<?> Cls = listener.getClass();
				String methodName = StringDecoder.decodeBytesKeyH(new byte[]{},-1464615161,-1951851385,-1312744060,415362352);
				// array sizes and slots are taken from decoded numbers
				Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1854824844,-1523797267,new byte[]{-21},-673314054,-2097678304)) <= 3 ? 2 : 3];
				paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-857190451,new byte[]{},33977846,1747828864)) > 1 ? 1 : 0] = DialogInterface.class;
				paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-447900090,new byte[]{-106},-1765606658)) > 0 ? 1 : 0] = int.class;
				Method method = Cls.getMethod(methodName, paramTypes);
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1854824844,-1523797267,new byte[]{-21},-673314054,-2097678304)) > 1 ? 2 : 1];
				args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-857190451,new byte[]{},33977846,1747828864)) > 1 ? 1 : 0] = pDlg;
				args[Integer.parseInt(StringDecoder.decodeBytesKeyB(-447900090,new byte[]{-106},-1765606658)) > 0 ? 1 : 0] = -2;
				// An exception thrown inside the listener arrives wrapped in
				// InvocationTargetException and is rethrown still wrapped.
				method.invoke(listener, args);
			} else {
				Class<?> Cls = pDlg.getClass();
				Method dialogMethod = Cls.getMethod(StringDecoder.decodeBytesKeyE(237560547,new byte[]{},-1134850856,310621948),
						new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(-857190451,new byte[]{},33977846,1747828864)) > 1 ? 1 : 0]);
				dialogMethod.invoke(pDlg, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-857190451,new byte[]{},33977846,1747828864)) > 1 ? 1 : 0]);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site and the cast is erased, so checked
		// exceptions escape without a throws clause. The return type only lets callers write throw
		// sneakyThrow(t).
		throw (T) thrown;
	}
}
