package unnamed;

import android.graphics.drawable.AnimationDrawable;

import java.lang.reflect.Method;

public class AccountInfoRefreshAnimationRunnable implements Runnable {

	final AccountInfo accountInfo;

	final AnimationDrawable animationEmptyRefresh;

	AccountInfoRefreshAnimationRunnable(AccountInfo accountInfo, AnimationDrawable animationEmptyRefresh) {
		this.accountInfo = accountInfo;
		this.animationEmptyRefresh = animationEmptyRefresh;
	}

	@Override
	public void run() {
		try {
			Method drawableMethod = animationEmptyRefresh.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{},141206226,1863617892,1367856514,-532425680),
					new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1585957847,-1773361072,819420326,-696372018,new byte[]{-95})) > 1 ? 1 : 0]);
			drawableMethod.invoke(animationEmptyRefresh, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1585957847,-1773361072,819420326,-696372018,new byte[]{-95})) <= 1 ? 0 : 1]);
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
