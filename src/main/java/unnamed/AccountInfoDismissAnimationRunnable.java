package unnamed;

import android.graphics.drawable.AnimationDrawable;

import java.lang.reflect.Method;

public class AccountInfoDismissAnimationRunnable implements Runnable {

	final AccountInfo accountInfo;

	final AnimationDrawable animationEmptyRefresh;

	AccountInfoDismissAnimationRunnable(AccountInfo accountInfo, AnimationDrawable animationEmptyRefresh) {
		this.accountInfo = accountInfo;
		this.animationEmptyRefresh = animationEmptyRefresh;
	}

	@Override
	public void run() {
		try{
			Method drawableMethod = animationEmptyRefresh.getClass().getMethod(StringDecoder.decodeBytesKeyI(-523076946,new byte[]{},1337212812,1271211667,1921373614),
					new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1967768312,new byte[]{87},769816730,-1013525895)) > 1 ? 1 : 0]);
			drawableMethod.invoke(animationEmptyRefresh, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1967768312,new byte[]{87},769816730,-1013525895)) <= 1 ? 0 : 1]);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
