package unnamed;

import android.graphics.drawable.AnimationDrawable;

import java.lang.reflect.Method;

public class AccountInfo$5 implements Runnable {

	final AccountInfo this$0;

	final AnimationDrawable val$animationEmptyRefresh;

	AccountInfo$5(AccountInfo this$0, AnimationDrawable animationDrawable) {
		this.this$0 = this$0;
		this.val$animationEmptyRefresh = animationDrawable;
	}

	@Override
	public void run() {
		try{
			AnimationDrawable obj = val$animationEmptyRefresh;
			Method drawableMethod = obj.getClass().getMethod(StringDecoder.decodeBytesKeyI(-523076946,new byte[]{},1337212812,1271211667,1921373614),
					new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1967768312,new byte[]{87},769816730,-1013525895)) > 1 ? 1 : 0]);
			drawableMethod.invoke(obj, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1967768312,new byte[]{87},769816730,-1013525895)) <= 1 ? 0 : 1]);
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
