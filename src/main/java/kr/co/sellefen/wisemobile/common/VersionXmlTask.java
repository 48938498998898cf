/*
 * Parses a version XML file on a background thread and hands the resulting model to a listener on
 * the UI thread. executor starts the task with the path as its single parameter, doInBackground
 * passes it to versionXmlParsing, which stores the model in mXmlModel, and onPostExecute reads
 * that shared field. When parsing throws, Version picks the cleanup: "old" removes the whole
 * site-code folder, anything else deletes just the file.
 */
package kr.co.sellefen.wisemobile.common;

import android.os.AsyncTask;
import android.os.Build;

import java.io.File;

import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

public class VersionXmlTask extends AsyncTask<String, String, String> {
	
	private static final String TAG = ResourceManageTask.class.getSimpleName();
	private OnCompleteListener listener;
	private VersionXMLModel mXmlModel;
	private String Version;
	private String siteCode;
	
	public VersionXmlTask(OnCompleteListener listener, String Version, String siteCode) {
		super();
		this.listener = listener;
		this.Version = Version;
		this.siteCode = siteCode;
	}
	
	
	/**
	 * Returns true only when the parser yields a non-null model. doInBackground ignores this
	 * result, so callers learn of failure only because onComplete is never called.
	 */
	private boolean versionXmlParsing(String filePath) {
		try {
			VersionXMLParsing versionXMLParsing = new VersionXMLParsing();
			versionXMLParsing.xmlPullParsingResponseBody(filePath);
			mXmlModel = versionXMLParsing.getXmlModel();
			WiseLog.e(TAG, "filePath " + filePath);
			if (mXmlModel != null) {
				return true;
			} else {
				WiseLog.e( TAG, "======== version xml Model null ====== filePath " + filePath);
				return false;
			}
		} catch (Exception e) {
			WiseLog.e(TAG, "Version xml 파싱 에러 - " + e.getMessage());
			WiseLog.e(TAG, "Version xml 파싱 에러 - " + new File(filePath).exists());
			if (Version.equals("old")) {
				// Builds STORAGE_PAHT + "/wisemobile" + "/" + siteCode; for siteCode "A1" that is
				// STORAGE_PAHT/wisemobile/A1.
				String siteCodePath = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", siteCode);
				WiseLog.e(TAG, "siteCodePath " + siteCodePath);
				File deleteFolder = new File(siteCodePath);
				if (deleteFolder.exists()) {
					WiseLog.e( TAG, "Version 이미지 삭제 DeleteRecursive ");
					WMPCommon.DeleteRecursive(deleteFolder);
				}
			} else {
				if (new File(filePath).exists()) {
					new File(filePath).delete();
				}
			}
			e.printStackTrace();
		}
		return false;
	}

	@Override
	protected String doInBackground(String... params) {
		// An empty path leaves mXmlModel null, so onPostExecute makes no callback.
		if (WMCommonUtil.isEmpty(params[0])) {
			return null;
		};
		versionXmlParsing(params[0]);
		return null;
	}
	
	public void executor(String path) {
        // executeOnExecutor does not exist below API 11; from 11 on, the thread pool lets this
        // task run alongside other AsyncTasks instead of queueing behind them.
        if (Build.VERSION.SDK_INT >= 11)
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{path});
        else
            execute(new String[]{path});
    }
	
	
	@Override
	protected void onPostExecute(String value) {
		// No callback is made when parsing failed or the listener is null.
		if (listener != null) {
			if (mXmlModel != null) {
				listener.onComplete(mXmlModel);
			}
		}
	}

}
