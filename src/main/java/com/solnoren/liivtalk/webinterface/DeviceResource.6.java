package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.view.HandMainActivity;

import java.io.File;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class DeviceResource extends WebinterfaceBase {
	public static final String TAG;
	private String mCallbackId = StringDecoder.decodeBytesKeyH(new byte[0], 490782532, -211050018, 1747415872, 1830530471);
	
	/**
	 * Rename File instance.
	 * 
	 * @param origin File
	 * @param target File
	 * @return Result
	 */
	private boolean rename(final File origin, final File target) {
		try {
			File resolved = (File) origin.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[] {
					
			}, 836362005, -581005405, 1860010398, -536857074), new Class[0]).invoke(origin, new Object[0]);
			if (((Boolean) resolved.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {
					
			}, -1721396772, 1276353985), new Class[0]).invoke(resolved, new Object[0]))
					&& ((Boolean) origin.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[] {
				
			}, -1721396772, 1276353985), new Class[0]).invoke(origin, new Object[0]))
					&& ((Boolean) origin.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[] {
				
			}, -204030994, -788056608, -821112409), new Class[] { File.class }).invoke(origin, new Object[] { target }))) {
				return true;
			}
			
			return false;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
	/**
	 * Request screen capture.
	 * 
	 * @param data Request data
	 * @param strCallbackName Callback function name 
	 * @throws Exception
	 */
	private void requestScreenCapture(final Bundle data, final String strCallbackName) throws Exception {
		String strTargetURI = (String) data.getClass().getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[] {
				
		}, -2007303382), new Class[] { String.class }).invoke(data, new Object[] { StringDecoder.decodeBytesKeyH(new byte[] {
				
		}, -2043398464, 967627299, 527344462, 1018411937) });
		String strAppName = (String) data.getClass().getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[] {
		
		}, -2007303382), new Class[] { String.class }).invoke(data, new Object[] { StringDecoder.decodeBytesKeyA(new byte[] {
				
		}, -1128422160, 423111735) });
		
		String strResult;
		if (!(Boolean) StringDecoder.decodeBytesKeyW(1770314615, 1021538501, new byte[] {
				
		}, 696161394, 1700447156).getClass().getMethod(StringDecoder.decodeBytesKeyI(-2093771779, new byte[] {
				
		}, -1170461379, 583509622, 1135178809), new Class[] { String.class }).invoke(StringDecoder.decodeBytesKeyW(1770314615, 1021538501, new byte[] {
				
		}, 696161394, 1700447156), strTargetURI) && !(Boolean) StringDecoder.decodeBytesKeyD(new byte[] {
				
		}, -1645251880, -1044331495, 193898641).getClass().getMethod(StringDecoder.decodeBytesKeyI(-2093771779, new byte[] {
				
		}, -1170461379, 583509622, 1135178809), new Class[] { String.class }).invoke(StringDecoder.decodeBytesKeyD(new byte[] {
				
		}, -1645251880, -1044331495, 193898641), strTargetURI)) {
			
			// Only a matching target URI is handled here
			if (!(Boolean) StringDecoder.decodeBytesKeyC(858205009, 592508664, new byte[] {
			
			}).getClass().getMethod(StringDecoder.decodeBytesKeyI(-2093771779, new byte[] {
			
			}, -1170461379, 583509622, 1135178809), new Class[] { String.class }).invoke(StringDecoder.decodeBytesKeyC(858205009, 592508664, new byte[] {
			
			}), strTargetURI)) {
				return;
			}
			
			/**
			 * Result data.
			 */
			boolean isInstalled = ((HandMainActivity) this.mHostActivity).isAppInstalled(strAppName);
			JSONObject resultData = new JSONObject();
			resultData = (JSONObject) resultData.getClass().getMethod(StringDecoder.decodeBytesKeyK(-855825594, 1835288553, 482617213, new byte[] {
					
			}, -2036662348), new Class[] { String.class, Object.class }).invoke(resultData, StringDecoder.decodeBytesKeyA(new byte[] {
					
			}, -1128422160, 423111735), strAppName);
	
			/**
			 * Call back script.
			 */
			if (!isInstalled) {
				StringBuilder errorBuilder = new StringBuilder();
				errorBuilder = (StringBuilder) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
						
				}, -846496286, 1192801014), new Class[] { String.class }).invoke(errorBuilder, StringDecoder.decodeBytesKeyS(-1570958951, -689236334, new byte[] {
						
				}, 911007300));
				errorBuilder = (StringBuilder) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
						
				}, -846496286, 1192801014), new Class[] { String.class }).invoke(errorBuilder, 
						new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, 0).toErrorCallbackString(this.mCallbackId));
				strResult = (String) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
						
				})).invoke(errorBuilder);
				
				this.mWebView.loadUrl(strResult);
				return;
			}
	
			// Build the success callback script.
			StringBuilder scriptBuilder = new StringBuilder();
			scriptBuilder = (StringBuilder) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(scriptBuilder, StringDecoder.decodeBytesKeyS(-1570958951, -689236334, new byte[] {
				
			}, 911007300));
			scriptBuilder = (StringBuilder) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(scriptBuilder, 
					new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultData).toSuccessCallbackString(strCallbackName));
			strResult = (String) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
				
			})).invoke(scriptBuilder);
	
			StringBuilder logBuilder = new StringBuilder();
			logBuilder = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
					
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(logBuilder, StringDecoder.decodeBytesKeyA(new byte[] {
					
			}, 2050128015, -1372033729));
			logBuilder = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
					
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(logBuilder, strResult);
			LogHelper.logDebugWithTag(TAG, (String) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
					
			})).invoke(logBuilder));
	
			// Load script
			this.mWebView.loadUrl(strResult);
		} else {
			/**
			 * Result data.
			 */
			boolean isValid = ((HandMainActivity) this.mHostActivity).canOpenUrl(strAppName, strTargetURI);
			JSONObject resultData = new JSONObject();
			resultData = (JSONObject) resultData.getClass().getMethod(StringDecoder.decodeBytesKeyK(-855825594, 1835288553, 482617213, new byte[] {
			
			}, -2036662348), new Class[] { String.class, Object.class }).invoke(resultData, StringDecoder.decodeBytesKeyA(new byte[] {
			
			}, -1128422160, 423111735), strAppName);
	
			/**
			 * Call back script.
			 */
			if (!isValid) {
				StringBuilder errorBuilder = new StringBuilder();
				errorBuilder = (StringBuilder) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
					
				}, -846496286, 1192801014), new Class[] { String.class }).invoke(errorBuilder, StringDecoder.decodeBytesKeyS(-1570958951, -689236334, new byte[] {
					
				}, 911007300));
				errorBuilder = (StringBuilder) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
					
				}, -846496286, 1192801014), new Class[] { String.class }).invoke(errorBuilder, 
						new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, 0).toErrorCallbackString(this.mCallbackId));
				strResult = (String) errorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
					
				})).invoke(errorBuilder);
				
				this.mWebView.loadUrl(strResult);
				return;
			}
				
			// Build the success callback script.
			StringBuilder scriptBuilder = new StringBuilder();
			scriptBuilder = (StringBuilder) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(scriptBuilder, StringDecoder.decodeBytesKeyS(-1570958951, -689236334, new byte[] {
				
			}, 911007300));
			scriptBuilder = (StringBuilder) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(scriptBuilder, 
					new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultData).toSuccessCallbackString(strCallbackName));
			strResult = (String) scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
					
			})).invoke(scriptBuilder);
	
			StringBuilder logBuilder = new StringBuilder();
			logBuilder = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(logBuilder, StringDecoder.decodeBytesKeyS(1526748103, -269123324, new byte[] {
				
			}, -468978539));
			logBuilder = (StringBuilder) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1160670210, 481202323, new byte[] {
				
			}, -846496286, 1192801014), new Class[] { String.class }).invoke(logBuilder, strResult);
			LogHelper.logDebugWithTag(TAG, (String) logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[] {
				
			})).invoke(logBuilder));
	
			// Load script
			this.mWebView.loadUrl(strResult);
		}
	}
}
