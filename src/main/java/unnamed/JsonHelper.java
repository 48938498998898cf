/*
 * Static helpers that read values from nested org.json objects, fetch a JSON document over HTTP,
 * and turn string maps and lists of them into JSON. The path readers start at a root and, for each
 * key in turn, use reflection to call a one-String-parameter method on the current object, casting
 * the result to JSONObject. The last key's result is cast to the requested type instead. Failures
 * are unwrapped from InvocationTargetException and passed to rethrow, so callers see the original
 * exception even when it is checked.
 */
package unnamed;

import com.stealien.const_;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

	/**
	 * Walks one level per key. With no keys, the root itself is returned, and a step whose result
	 * is not a JSONObject fails with ClassCastException.
	 */
	public static JSONObject getNestedObject(JSONObject root, String... keys) throws JSONException {
		try {
			JSONObject result = root;
			for (String key : keys) {
				result = (JSONObject) result.getClass().getMethod(const_.S1(2054), String.class).invoke(result, key);
			}
			return result;
		} catch (Throwable t) {
			// Failures raised inside a reflective call arrive wrapped in InvocationTargetException
			// and are unwrapped, so the original exception is rethrown.
			throw rethrow(t instanceof InvocationTargetException && t.getCause() != null ? t.getCause() : t);
		}
	}
	
	/**
	 * Does the same walk as getNestedObject, but the keys come from path. A reflective call on
	 * path with a constant String argument turns it into a String[], and a null path fails with
	 * NullPointerException before any lookup.
	 */
	public static JSONObject getNestedObjectByDotPath(JSONObject root, String path) throws JSONException {
		try {
			JSONObject result = root;
			for (String key : (String[]) path.getClass().getMethod(const_.S1(2055), String.class).invoke(path, const_.S1(2056))) {
				result = (JSONObject) result.getClass().getMethod(const_.S1(2057), String.class).invoke(result, key);
			}
			return result;
		} catch (Throwable t) {
			throw rethrow(t instanceof InvocationTargetException && t.getCause() != null ? t.getCause() : t);
		}
	}
	
	/**
	 * Every key except the last descends one object level, and the last key's result is cast to
	 * JSONArray. For keys (a, b, c), a and b are walked and c names the array. An empty keys array
	 * makes keys[-1] throw ArrayIndexOutOfBoundsException.
	 */
	public static JSONArray getNestedArray(JSONObject root, String... keys) throws JSONException {
		try {
			JSONObject result = root;
			for (int i = 0; i < keys.length - 1; i++) {
				result = (JSONObject) result.getClass().getMethod(const_.S1(2058), String.class).invoke(result, keys[i]);
			}
			return (JSONArray) result.getClass().getMethod(const_.S1(2059), String.class).invoke(result, keys[keys.length - 1]);
		} catch (Throwable t) {
			throw rethrow(t instanceof InvocationTargetException && t.getCause() != null ? t.getCause() : t);
		}
	}
	
	public static JSONArray getNestedArrayByDotPath(JSONObject root, String path) throws JSONException {
		try {
			JSONObject result = root;
			String[] keys = (String[]) path.getClass().getMethod(const_.S1(2060), String.class).invoke(path, const_.S1(2061));
			for (int i = 0; i < keys.length - 1; i++) {
				result = (JSONObject) result.getClass().getMethod(const_.S1(2062), String.class).invoke(result, keys[i]);
			}
			return (JSONArray) result.getClass().getMethod(const_.S1(2063), String.class).invoke(result, keys[keys.length - 1]);
		} catch (Throwable t) {
			throw rethrow(t instanceof InvocationTargetException && t.getCause() != null ? t.getCause() : t);
		}
	}
	
	public static String[] getNestedStringArray(JSONObject root, String path) throws JSONException {
		try {
			JSONObject result = root;
			String[] keys = (String[]) path.getClass().getMethod(const_.S1(2064), String.class).invoke(path, const_.S1(2065));
			for (int i = 0; i < keys.length - 1; i++) {
				result = (JSONObject) result.getClass().getMethod(const_.S1(2066), String.class).invoke(result, keys[i]);
			}
			JSONArray array = (JSONArray) result.getClass().getMethod(const_.S1(2067), String.class).invoke(result, keys[keys.length - 1]);
			// The length comes from a zero-argument reflective call cast to Integer. Each slot is
			// then filled by an int-parameter call cast to String, so a non-String element raises
			// ClassCastException.
			String[] stringArray = new String[((Integer) array.getClass().getMethod(const_.S1(2068)).invoke(array)).intValue()];
			for (int i = 0; i < stringArray.length; i++) {
				stringArray[i] = (String) array.getClass().getMethod(const_.S1(2069), int.class).invoke(array, i);
			}
			return stringArray;
		} catch (Throwable t) {
			throw rethrow(t instanceof InvocationTargetException && t.getCause() != null ? t.getCause() : t);
		}
	}
	
	/**
	 * A JSONException from getString, such as for an absent name, yields null. A found string is
	 * passed through a zero-argument reflective call, and that result is returned.
	 */
	public static String getStringOrNull(JSONObject json, String name) {
		try {
			try {
				String value = json.getString(name);
				return (String) value.getClass().getMethod(const_.S1(2070)).invoke(value);
			}
			catch (JSONException e) {
				return null;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	/**
	 * org.json's getBoolean throws JSONException when the name is missing or the value is not a
	 * boolean, and both cases become false.
	 */
	public static boolean getBooleanOrFalse(JSONObject json, String name) {
		try {
			return json.getBoolean(name);
		}
		catch (JSONException e) {
			return false;
		}
	}
	
	/**
	 * Missing or non-numeric values become 0, so a caller cannot tell them apart from a stored
	 * zero.
	 */
	public static int getIntOrZero(JSONObject json, String name) {
		try {
			return json.getInt(name);
		}
		catch (JSONException e) {
			return 0;
		}
	}
	
	/**
	 * Performs a blocking GET, reads the body as UTF-8 line by line, and parses it as a single
	 * JSON object.
	 */
	public static JSONObject fetchJson(String url) {
		JSONObject jsonObject = null;
		InputStream is = null;
		HttpClient httpClient = new DefaultHttpClient();
		BufferedReader reader = null;
		StringBuilder builder;

		HttpGet http = new HttpGet(url);
		try {
			HttpResponse response = httpClient.execute(http);
			HttpEntity entity = response.getEntity();
			is = entity.getContent();
			reader = new BufferedReader(new InputStreamReader(is,
					"utf-8"));
			builder = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine strips line breaks, so one newline is added back per line, which JSON
				// treats as whitespace.
				builder.append(line + "\n");
			}
			String jsonString = builder.toString();
			jsonObject = new JSONObject(jsonString);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			LogHelper.logInfo("Error parsing data " + e.toString());
		} finally {
			// Close failures are swallowed so they cannot replace the result.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					// ignore
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
		return jsonObject;
	}
	
	/**
	 * Each map entry becomes one name/value pair. A put that throws JSONException is handled by a
	 * zero-argument reflective call on the exception, and the loop continues with the next entry.
	 */
	public static JSONObject toJsonObject(HashMap<String, String> map) {
		try {
			JSONObject jsonResult = new JSONObject();
			// Iteration runs through reflection: a call on map yields a Set, another yields its
			// Iterator, and the loop runs while a Boolean call on it is true.
			Set<?> entries = (Set<?>) map.getClass().getMethod(const_.S1(2071)).invoke(map);
			for (Iterator<?> it = (Iterator<?>) entries.getClass().getMethod(const_.S1(2072)).invoke(entries);
					(Boolean) it.getClass().getMethod(const_.S1(2073)).invoke(it); ) {
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.getClass().getMethod(const_.S1(2074)).invoke(it);
				String key = (String) entry.getClass().getMethod(const_.S1(2075)).invoke(entry);
				Object value = entry.getClass().getMethod(const_.S1(2076)).invoke(entry);
				try {
					jsonResult.put(key, value);
				} catch (JSONException e) {
					e.getClass().getMethod(const_.S1(2077)).invoke(e);
				}
			}
			return jsonResult;
		} catch (Throwable t) {
			throw rethrow(t);
		}
		
	}
	
	/**
	 * Converts each map with toJsonObject in iterator order and hands it to a one-Object-parameter
	 * method on the array.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray toJsonArray(ArrayList<HashMap<String, String>> list) {
		try {
			JSONArray jsonArray = new JSONArray();
			for (Iterator<?> it = (Iterator<?>) list.getClass().getMethod(const_.S1(2078)).invoke(list);
					(Boolean) it.getClass().getMethod(const_.S1(2079)).invoke(it); ) {
				HashMap<String, String> next = (HashMap<String, String>) it.getClass().getMethod(const_.S1(2080)).invoke(it);
				jsonArray.getClass().getMethod(const_.S1(2081), Object.class).invoke(jsonArray, toJsonObject(next));
			}
			return jsonArray;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
	
	// Throws the given throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
