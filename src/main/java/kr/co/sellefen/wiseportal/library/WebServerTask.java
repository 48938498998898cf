package kr.co.sellefen.wiseportal.library;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;

/**
 * Downloads one file of the site server (site info, version.xml) over HTTPS and reports to the
 * listener: onSuccess(SUCCESS, code) or onFail(FAIL, code), code being the caller's request
 * code. Without a target folder the file goes to "<storage>/wisemobile"; the file keeps the
 * last part of the URL as its name.
 */
public class WebServerTask extends AsyncTask<String, String, Boolean> {

	private static final String TAG = "WebServerTask";
	public static final int SUCCESS = 10;
	public static final int FAIL = -1;

	private final OnDownLoadListener listener;
	private int requestCode;

	public WebServerTask(OnDownLoadListener listener) {
		this.listener = listener;
	}

	public AsyncTask<String, String, Boolean> executor(String url, String code) {
		return executor(url, code, WMConst.STORAGE_PAHT + File.separator + "wisemobile");
	}

	public AsyncTask<String, String, Boolean> executor(String url, String code, String path) {
		return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, code, path);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String url = params[0];
		try {
			requestCode = Integer.parseInt(params[1]);
		} catch (NumberFormatException e) {
			requestCode = 0;
		}
		File dir = new File(params[2]);
		String name = url.substring(url.lastIndexOf('/') + 1);
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				WiseLog.e(TAG, url + " => " + conn.getResponseCode());
				return false;
			}
			if (!dir.isDirectory() && !dir.mkdirs()) {
				WiseLog.e(TAG, "cannot create " + dir);
				return false;
			}
			File target = new File(dir, name);
			File temp = new File(dir, name + ".part");
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(temp);
			try {
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			return temp.renameTo(target);
		} catch (IOException e) {
			WiseLog.e(TAG, url + " " + e.getMessage());
			return false;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		if (listener == null) {
			return;
		}
		if (result != null && result) {
			listener.onSuccess(SUCCESS, requestCode);
		} else {
			listener.onFail(FAIL, requestCode);
		}
	}
}
