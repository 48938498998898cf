/*
 * Keeps one shared instance that holds a string identifier. generateUuid gets a UUID from a static
 * method called by reflection, then stores the String returned by a reflectively called method on
 * that UUID. getInstance builds and fills the instance on the first call. On later calls it can
 * regenerate the value on the same instance rather than replacing it.
 */
package unnamed;

import java.util.UUID;

/**
 * <pre>
 * UUID를 생성 및 관리한다.
 * </pre>
 */
public class DeviceUuid {
	private static final String EMPTY = "";
	
	private String uuid;

	private void generateUuid() {
		try {
			UUID uuidValue = (UUID) Class.forName(StringDecoder.decodeBytesKeyI(-1419625855, new byte[]{}, 1513624302, 1655027147, -1794740628))
					.getMethod(StringDecoder.decodeArrayFirst(new byte[]{}, 188221720, 2129836452), new Class[Integer.parseInt(StringDecoder.decodeArrayFirstFourKeys(new byte[]{41}, 407756986, -1435045851, -1890147192, -1726625222)) > 1 ? 1 : 0])
					.invoke(null, new Object[Integer.parseInt(StringDecoder.decodeArrayFirstFourKeys(new byte[]{41}, 407756986, -1435045851, -1890147192, -1726625222)) > 1 ? 1 : 0]);
			uuid = (String) uuidValue.getClass()
					.getMethod(StringDecoder.decodeArrayFirst(new byte[]{}, 2136579317, -889032962), new Class[Integer.parseInt(StringDecoder.decodeArrayFirstFourKeys(new byte[]{41}, 407756986, -1435045851, -1890147192, -1726625222)) > 1 ? 1 : 0])
					.invoke(uuidValue, new Object[Integer.parseInt(StringDecoder.decodeArrayFirstFourKeys(new byte[]{41}, 407756986, -1435045851, -1890147192, -1726625222)) <= 1 ? 0 : 1]);
		} catch (Throwable t) {
			// Any failure, including a reflection error, leaves unchanged as an unchecked throw,
			// so callers see the original exception type.
			throw rethrow(t);
		}
	}

	private static DeviceUuid instance = null;
	public static DeviceUuid getInstance() { return getInstance(Integer.parseInt(StringDecoder.decodeArrayFirstFourKeys(new byte[]{41}, 407756986, -1435045851, -1890147192, -1726625222)) > 1); }
	public static DeviceUuid getInstance(boolean isBeNew) {
		if (instance != null) {
			// When isBeNew is true, uuid is overwritten in place, so every holder of this instance
			// sees the new value.
			if (isBeNew) {
				DeviceUuid uuid = instance;
				uuid.generateUuid();
			}
			return instance;
		}
		instance = new DeviceUuid();
		instance.generateUuid();
		return instance;
	}

	public String getUuid() {
		return uuid;
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
