/*
 * Sends a form-encoded POST to the application's server on a background thread and turns the reply
 * into a BridgeParam for a caller's callback. requestWithParam runs fetchJson inside an AsyncTask,
 * showing a non-cancelable progress bar before the work and hiding it after. fetchJson builds the
 * form from device, version and stored-preference values, posts it through CookieHttpClient,
 * parses the body as JSON and hands it to checkResponse, which throws when the reply carries the
 * error marker. One shared instance holds the activity used for context, strings and the progress
 * bar, and every getInstance call rebinds it.
 */
package unnamed;

import android.accounts.NetworkErrorException;
import android.os.AsyncTask;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ServerRequester {

	public static final String TAG = "";

	/**
	 * Created on the first getInstance call and reused by every later one.
	 */
	private static ServerRequester instance;

	/**
	 * Replaced by each getInstance call. Running tasks read this field when they touch the UI, so
	 * they use whichever activity was bound last.
	 */
	CommonActivity activity = null;

	private void setActivity(CommonActivity activity) {// private
		this.activity = activity;
	}

	/**
	 * Both branches bind the given activity before returning. The only difference is that the
	 * instance is created when none exists yet.
	 */
	public static ServerRequester getInstance(CommonActivity activity) {
		if (instance != null) {
			ServerRequester requester = instance;
			requester.setActivity(activity);
			return requester;
		}
		instance = new ServerRequester();
		ServerRequester requester = instance;
		requester.setActivity(activity);
		return requester;
	}

	// 응답 코드 체크
	public void checkResponse(String body, JSONObject json)
			throws Exception {

		// The method returns normally only when this field does not match the marker, with case
		// ignored. A missing field yields optString's default instead of throwing.
		String nonce = json.optString(
				EncodedStrings.decodeFourthBytes(178708255, 2138702828, -1858683170, new byte[]{}));
		if (!EncodedStrings.decodeFourthBytesFourKeys(1936515582, 1690802812, 1313528892, new byte[]{}, -412716387)
				.equalsIgnoreCase(nonce)) {
			return;
		}

		// From here on the method always throws. The code and message come from an object two
		// levels deep, and getJSONObject or getString throws JSONException if a level or field is
		// absent.
		JSONObject jdata = json.getJSONObject(
				EncodedStrings.decodeSecondBytesThreeKeys(-1348574481, new byte[]{}, 1689521540, -213203605))
				.getJSONObject(EncodedStrings.decodeThirdBytesThreeKeys(-837340737, 1390602233, new byte[]{}, 119999385));
		String code = jdata.getString(EncodedStrings.decodeFourthBytesFourKeys(-10101648, 736652187, 2127577598,
				new byte[]{}, -1732749431)).trim();
		String msg = jdata.getString(EncodedStrings.decodeSecondBytes(1458658106, new byte[]{}, -868655057)).trim();
		// ApiException, which carries the raw body and the nested object, is chosen when the
		// message ends with one marker or the code contains any of three others. Every other case
		// becomes a ReasonedException with the message and code.
		if ((msg != null && msg.trim().endsWith(
				EncodedStrings.decodeFourthBytesFourKeys(-1283718467, -459575245, 1648831896, new byte[]{}, 1705529048)))
				|| (code != null && code.trim()
						.contains(EncodedStrings.decodeFourthBytes(807834792, -350753809, -350192994, new byte[]{})))
				|| (code != null && code.trim()
						.contains(EncodedStrings.decodeFourthBytes(1475171644, 2012111001, -160720096, new byte[]{})))
				|| (code != null && code.trim()
						.contains(EncodedStrings.decodeSecondBytes(637223365, new byte[]{}, -502613686)))) {
			throw new ApiException(body, jdata);
		} else {
			throw new ReasonedException(msg, code);
		}
	}

	public JSONObject fetchJson(String url) throws Exception {
		// 요청 파라메터 작성
		String post = null;
		// Any failure inside this block, whether building the parameters, formatting the endpoint
		// or doing the HTTP exchange, is replaced by a NetworkErrorException with a localized
		// message.
		try {
			HashMap<String, String> param = new HashMap<String, String>();
			param.put(EncodedStrings.decodeThirdBytesFourKeys(783874009, -179997878, new byte[]{}, -1135934813, 888808897),
					DeviceInfo.getSettingsLowerCase(activity));
			param.put(EncodedStrings.decodeLeadingBytes(new byte[]{}, -1375273342, -1878650899),
					DeviceInfo.getSettingsLowerCase(activity));
			param.put(EncodedStrings.decodeFourthBytesFourKeys(1177193382, 761330185, -970868080, new byte[]{}, -486474843),
					EncodedStrings.decodeSecondBytesThreeKeys(-826273888, new byte[]{}, -973015008, 1228994249));
			param.put(EncodedStrings.decodeLeadingBytesFourKeys(new byte[]{}, 1661633472, -988344689, -1815048270, 1260843862),
					DeviceInfo.getVersionName(activity));
			// Sends the last notice index stored in PreferenceStore with each request.
			param.put(EncodedStrings.decodeSecondBytesFourKeys(67850740, new byte[]{}, -1234192341, -573554688, 1201335899),
					PreferenceStore.getInstance(activity).getValue(
							PreferenceStore.VoiceKeyType.LAST_NOTICE_INDEX));
			param.put(EncodedStrings.decodeFourthBytesFourKeys(-886886240, -1133398404, -722265443, new byte[]{}, -127609081),
					EncodedStrings.decodeThirdBytes(-714486863, -1827304483, new byte[]{}));
			param.put(EncodedStrings.decodeFourthBytesFourKeys(145068377, -1039457904, 590679071, new byte[]{}, 1450043836),
					EncodedStrings.decodeThirdBytesFourKeys(1410934136, -361557798, new byte[]{}, -1111552689, -1711039621));
			// UrlParamUtil turns the map into name/value pairs for the form body. HashMap gives
			// the pairs no fixed order.
			List<BasicNameValuePair> form = UrlParamUtil
					.mapToPairs(param);

			String rest = String.format(EncodedStrings.decodeThirdBytes(-1096779576, -471701062, new byte[]{}),
					activity.getCommonApplication().getServerUrl(),
					EncodedStrings.decodeFourthBytesFourKeys(735416354, 300667645, -284072831, new byte[]{}, -1848831527));

			// The handler reads the whole response entity into one string, using the named charset
			// as the default.
			post = CookieHttpClient.getInstance(this.activity).executePost(rest, form, new ResponseHandler<String>() {

				@Override
				public String handleResponse(HttpResponse response)
						throws ClientProtocolException, IOException {
					String entityUtils = EntityUtils.toString(response.getEntity(),
							EncodedStrings.decodeLeadingBytes(new byte[]{}, 1520763545, 623286933));

					return entityUtils;
				}
			});
		} catch (Exception e) {
			throw new NetworkErrorException(this.activity.getString(R.string.network_error_1));
		}

		// A null body, or one equal to a fixed sentinel string, is rejected before JSON parsing.
		if (post == null || EncodedStrings.decodeLeadingBytesFourKeys(new byte[0], 155484987, -303392659, 217985743, 1868304351).equals(post)) {
			throw new RuntimeException(
					EncodedStrings.decodeThirdBytes(-1912308337, -1738800390, new byte[]{}));
		}

		JSONObject jsonObject = new JSONObject(post);
		checkResponse(post, jsonObject);

		// Reads a field from the same nested object that checkResponse used. If the field is
		// missing, getString throws.
		String code = JsonHelper.getNestedObject(jsonObject,
				EncodedStrings.decodeSecondBytesThreeKeys(-1348574481, new byte[]{}, 1689521540, -213203605),
				EncodedStrings.decodeThirdBytesThreeKeys(-837340737, 1390602233, new byte[]{}, 119999385))
				.getString(EncodedStrings.decodeSecondBytes(66038449, new byte[]{}, 1082440561));
		if (code == null
				|| EncodedStrings.decodeLeadingBytesFourKeys(new byte[0], 155484987, -303392659, 217985743, 1868304351).equals(code)) {
			throw new RuntimeException(
					EncodedStrings.decodeFourthBytesFourKeys(-1811912378, -523030124, 1056175685, new byte[]{}, -1574344413));
		}

		return jsonObject;
	}

	public interface ResultCallback {
		/** 메시지 처리시 개발자가 구현해야할 메소드 */
		void onResult(BridgeParam param);
	}

	public void request(final ResultCallback callback) {
		// Delegates with a null parameter.
		requestWithParam(callback, null);
	}

	public void requestWithParam(final ResultCallback callback, final String param) {
		new AsyncTask<Void,Void,BridgeParam>(){
			@Override
			protected BridgeParam doInBackground(Void... params) {
				JSONObject jdata = null;
				// Each catch maps a failure to an unsuccessful BridgeParam. ReasonedException
				// supplies its reason and message, ApiException its looked-up values, and any
				// other exception its message.
				try {
					jdata = fetchJson(param);
				} catch (ReasonedException re) {
					return new BridgeParam(false, re.getReason(),
							re.getMessage());
				} catch (ApiException ae) {
					return new BridgeParam(false, ae.lookupValue(),
							ae.lookupFallbackValue());
				} catch (Exception e) {
					e.printStackTrace();
					return new BridgeParam(false,
							EncodedStrings.decodeLeadingBytesThreeKeys(new byte[0], 118047507, -737475483, 1088906335),
							e.getMessage());
				}
				// Success carries the whole parsed object, with the same second value as the
				// generic failure branch.
				return new BridgeParam(true,
						EncodedStrings.decodeLeadingBytesThreeKeys(new byte[0], 118047507, -737475483, 1088906335),
						jdata);
			}

			@Override
			protected void onPreExecute() {
				LogHelper.logDebugWithTag(TAG,
						EncodedStrings.decodeLeadingBytesThreeKeys(new byte[]{}, -872983660, 11439210, -1219239771));
				// Runs on the UI thread before the background work starts. The user cannot dismiss
				// the bar.
				activity.showProgressBarNotCancelable();
			}

			@Override
			protected void onPostExecute(BridgeParam result) {
				// Hides the bar first, so the callback runs on the UI thread with the bar already
				// gone.
				activity.hideProgressBar();
				callback.onResult(result);
			}

		}.execute();
	}
}
