/*
 * Wraps one V3MobilePlusCtl obtained for a Context and calls its methods through reflection, with
 * method names, array sizes and argument slots computed from StringDecoder results. A static
 * pendingArgument carries the string passed to registerAndQuery into later calls:
 * OnInstallCompleted, registerAndQuery, initialize and isRunning all read it as their String
 * argument. registerAndQuery and initialize both hand the singleton to ctl as its
 * V3MobilePlusResultListener, so ctl's callbacks, such as OnInstallCompleted, arrive back in this
 * object. The constructor is private, so every caller goes through getInstance first.
 */
package unnamed;

import android.content.Context;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusResultListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * V3 Mobile Plus 를 관리하기 위한 Class
 * V3MobilePlusCtl 객체의 함수들을 Reflection을 통해서 호출한다.
 */
public class V3MobilePlusManager implements V3MobilePlusResultListener {
	private Context context;
	/**
	 * Set once, under the class lock in getInstance; later calls return the same object even when
	 * given a different Context.
	 */
	private static V3MobilePlusManager instance = null;
	private V3MobilePlusCtl ctl = null;
	/**
	 * Shared by every call: registerAndQuery replaces it, and the other ctl calls read it as their
	 * String argument.
	 */
	public static String pendingArgument = StringDecoder.decodeBytesKeyA(new byte[]{}, 171639170, 1321316738);
	
	/**
	 * 외부 생성자를 막기 위한 private 생성자
	 * @param context 안드로이드 Context
	 */
	private V3MobilePlusManager(Context context) {
		super();
		this.context = context;
		// ctl is fetched once here, and each method copies this.ctl into a local before using it.
		ctl = V3MobilePlusCtl.getInstance(this.context);
	}
	
	/**
	 * V3MobilePlusManager의 유일한(Singleton) instance를 생성하여 반환한다.
	 * @param context 안드로이드 Context
	 * @return 하나만 존재하는 V3MobilePlusManager 객체
	 */
	public static V3MobilePlusManager getInstance(Context context) {
		synchronized (V3MobilePlusManager.class) {
			if(instance == null) {
				instance = new V3MobilePlusManager(context);
			}
		}
		return instance;
	}
	
	/**
	 * V3 Mobile Plus 설치가 완료되면 호출되는 콜백 함수
	 * V3MobilePlusCtl의 함수를 reflection을 통해서 다시 한 번 호출한다.
	 * 발생한 예외는 그대로 다시 던진다.
	 */
	@Override
	public void OnInstallCompleted() {
		try {
			V3MobilePlusCtl ctl = this.ctl;
			// When ctl is null the callback does nothing.
			if (ctl != null) {
				int flag = Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1 : 0;
				String argument = pendingArgument;
				Class clazz = ctl.getClass();
				String methodName = StringDecoder.decodeBytesI(-1096439745,
						new byte[]{},
						440929754, -943760024, -824088439);
				// Array lengths and the slot for each type or value are chosen by comparing
				// integers parsed from StringDecoder output, so the int and String positions in
				// parameterTypes and args must stay paired, or getMethod and invoke will not line
				// up.
				Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesC(500711735, -1550883240, new byte[]{})) > 1 ? 2 : 1];
				parameterTypes[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0] = int.class;
				parameterTypes[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1 : 0] = String.class;
				Method mthd = clazz.getMethod(methodName, parameterTypes);
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesC(500711735, -1550883240, new byte[]{})) > 1 ? 2 : 1];
				args[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0] = flag;
				args[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) <= 0 ? 0 : 1] = argument;
				((Integer) mthd.invoke(ctl, args)).intValue();
			}
		} catch (Throwable thrown) {
			// Any failure, reflection exceptions included, is rethrown unchanged without being
			// declared, because this listener method cannot declare checked exceptions.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * 사용하지 않는 콜백함수
	 */
	@Override
	public void OnPatchState(boolean bResult) {
	}
	
	/**
	 * 사용하지 않는 콜 백 함수
	 * V3 Mobile Plus가 시작되면 이 콜백함수가 호출된다.
	 */
	@Override
	public void OnV3MobilePlusStarted() {
	}

	/**
	 * 결과 리스너(V3MobilePlusResultListener)를 인자로 받는 V3MobilePlusCtl의 함수를 호출한 뒤,
	 * 주어진 인자를 저장하고 그 인자로 V3MobilePlusCtl의 함수를 reflection을 통해서 호출한다.
	 * @param knoxtoken 호출에 전달할 인자
	 * @return 호출 결과값, ctl이 없으면 실패값
	 */
	public int registerAndQuery(String knoxtoken) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The parsed value is discarded, but the parse still throws NumberFormatException if the
		// decoded text is not an integer.
		Integer.parseInt(StringDecoder.decodeBytesL(341052068, 2140379189, -1100647883, 1445455998, new byte[]{-32, 104}));
		V3MobilePlusCtl ctl = this.ctl;
		int success = 0;
		// Without ctl the method returns early with -1 or 0, depending on the parsed value, and
		// pendingArgument keeps its previous value.
		if (ctl == null) {
			return Integer.parseInt(StringDecoder.decodeBytesL(341052068, 2140379189, -1100647883, 1445455998, new byte[]{-32, 104})) <= 0
					? -1 : success;
		}
		// Stored before either call, so the listener callbacks and the query below both see the
		// new value.
		pendingArgument = knoxtoken;
		// The singleton, read from the static field, is what gets registered as the result
		// listener.
		V3MobilePlusManager listener = instance;
		Class clazz = ctl.getClass();
		String methodName = StringDecoder.decodeBytesF(1250352290, 403544814,
				new byte[]{}, 1795741773);
		Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1 : 0];
		parameterTypes[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0] = V3MobilePlusResultListener.class;
		Method method = clazz.getMethod(methodName, parameterTypes);
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1
				: 0];
		args[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0] = listener;
		method.invoke(ctl, args);

		// The second step repeats the int-and-String call also made by OnInstallCompleted, and its
		// Integer result becomes the return value.
		V3MobilePlusCtl queryCtl = this.ctl;
		int flag = Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1 : 0;
		String argument = pendingArgument;
		Class queryClazz = queryCtl.getClass();
		String queryName = StringDecoder.decodeBytesI(-1096439745,
				new byte[]{}, 440929754,
				-943760024, -824088439);
		Class[] queryTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesC(500711735, -1550883240, new byte[]{})) > 1 ? 2 : 1];
		queryTypes[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0] = int.class;
		queryTypes[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1 : 0] = String.class;
		return (Integer) queryClazz.getMethod(queryName, queryTypes).invoke(queryCtl, flag, argument);
	}

	/**
	 * V3MobilePlusCtl의 인자 없는 함수를 reflection을 통해서 호출한다.
	 */
	public void start() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Unlike the other methods there is no null check here, so start requires getInstance to
		// have produced a non-null ctl.
		V3MobilePlusCtl ctl = this.ctl;
		((Integer) ctl.getClass()
				.getMethod(StringDecoder.decodeBytesO(-2012552049,
				new byte[]{}, -410112877),
				new Class[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0])
				.invoke(ctl,
				new Object[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) <= 1 ? 0 : 1]))
				.intValue();
	}
	
	/**
	 * V3 Mobile Plus 서비스 초기화 함수이다.
	 * 저장된 인자로 V3MobilePlusCtl의 함수를 reflection을 통해서 호출한 뒤,
	 * 이 객체를 결과 리스너로 넘긴다.
	 * @return 초기화 결과값, ctl이 없으면 실패값
	 */
	public int initialize() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Default returned when ctl is null: -1 or -2, depending on the parsed value.
		int result = Integer.parseInt(StringDecoder.decodeBytesL(341052068, 2140379189, -1100647883, 1445455998, new byte[]{-32, 104})) > -2
				? -1 : -2;
		V3MobilePlusCtl ctl = this.ctl;
		if(ctl != null) {
			// Here flag is 2 or 3, whereas OnInstallCompleted and registerAndQuery send 0 or 1 in
			// the same int slot.
			int flag = Integer.parseInt(StringDecoder.decodeBytesC(500711735, -1550883240, new byte[]{})) > 3 ? 3 : 2;
			String argument = pendingArgument;
			Class clazz = ctl.getClass();
			String initName = StringDecoder.decodeBytesI(-1096439745,
					new byte[]{},
					440929754, -943760024, -824088439);
			Class[] initTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesC(500711735, -1550883240, new byte[]{})) <= 3 ? 2 : 3];
			initTypes[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0] = int.class;
			initTypes[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1 : 0] = String.class;
			Method v3init = clazz.getMethod(initName, initTypes);
			Object[] initArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesC(500711735, -1550883240, new byte[]{})) > 1 ? 2 : 1];
			initArgs[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0] = flag;
			initArgs[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1 : 0] = argument;
			// This Integer is what initialize returns; the listener registration that follows does
			// not change it.
			result = (Integer) v3init.invoke(ctl, initArgs);

			V3MobilePlusCtl regCtl = this.ctl;
			Class regClazz = regCtl.getClass();
			String regName = StringDecoder.decodeBytesC(-170485374, 279829810,
					new byte[]{});
			Class[] regTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1
					: 0];
			regTypes[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0] = V3MobilePlusResultListener.class;
			// this is passed directly as the listener, so ctl's callbacks reach this manager once
			// initialize has run.
			regClazz.getMethod(regName, regTypes).invoke(regCtl, this);
		}
		return result;
	}

	/**
	 * V3 Mobile Plus 서비스가 구동중인지 아닌지를 확인하는 함수
	 * @return 동작 여부를 반환한다.
	 */
	public boolean isRunning() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		int one = 1;
		Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695));
		V3MobilePlusCtl ctl = this.ctl;
		if (ctl == null) {
			// With no ctl the answer is false unless the parsed value exceeds 1, in which case it
			// is true.
			return Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) <= 1 ? false : one != 0;
		}
		String argument = pendingArgument;
		Class clazz = ctl.getClass();
		String methodName = StringDecoder.decodeBytesJ(1717770150, -1009805560,
				new byte[]{}, 769879051,
				-790943453);
		Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1 : 0];
		parameterTypes[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) > 1 ? 1 : 0] = String.class;
		Method method = clazz.getMethod(methodName, parameterTypes);
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesWithThreeKeys(1866719590, new byte[]{-6}, 798849668, -612800738)) > 0 ? 1
				: 0];
		args[Integer.parseInt(StringDecoder.decodeBytesF(-287355002, -198751819, new byte[]{}, -1057316695)) <= 1 ? 0 : one] = argument;
		// The reflected method receives pendingArgument alone, and its Boolean result is unboxed
		// as the answer.
		return (Boolean) method.invoke(ctl, args);
	}

	/**
	 * 검사 예외를 선언 없이 그대로 다시 던진다.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable is thrown as is; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
