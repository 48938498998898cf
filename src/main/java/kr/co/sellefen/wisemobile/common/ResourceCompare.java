/*
 * Deletes a site's downloaded files that changed between two version.xml descriptions, then starts
 * a cleanup task. startCompare starts two VersionXmlTask runs, one on the site's own version.xml
 * and one on the shared version.xml under /wisemobile, each reporting back to onComplete. mCount
 * counts the results still expected. The second result triggers a key-by-key diff of the resource
 * and template maps. Each key that is not equal in both models has its file deleted.
 * ResourceManageTask is then run on the site folder.
 */
package kr.co.sellefen.wisemobile.common;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

public class ResourceCompare implements OnCompleteListener {
	private final static String TAG = "ResourceCompare";
	
	/**
	 * Holds the first parsed model to arrive in onComplete; it is only read once the second model
	 * arrives.
	 */
	private VersionXMLModel mFirstVersionXml;
	private VersionXMLModel mSecondVersionXml;
	
	/**
	 * Counts the callbacks still expected. startCompare sets it to 2 and each onComplete
	 * decrements it, so 1 marks the first arrival and 0 the second.
	 */
	private int mCount = 0;
	
	private String mSiteDir;
	
	@Override
	public void onComplete(VersionXMLModel xmlModel) {
		
		mCount--;
		if (mCount == 1) {
			mFirstVersionXml = xmlModel;
		} else {
			mSecondVersionXml = xmlModel;
			
			String resourceDir = String.format("%s%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", mSiteDir, "resource");
			String templateDir = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", mSiteDir);
			
			// Three copies are needed because the loop drains shared keys from secondResMap and
			// deleteResMap. What remains in deleteResMap then exists only in the first model, and
			// what remains in secondResMap exists only in the second.
			HashMap<String, String> firstResMap = new HashMap<String, String>();
			HashMap<String, String> secondResMap = new HashMap<String, String>();
			HashMap<String, String> deleteResMap = new HashMap<String, String>();
			
			firstResMap.putAll(mFirstVersionXml.getResourceMap());
			secondResMap.putAll(mSecondVersionXml.getResourceMap());
			deleteResMap.putAll(mFirstVersionXml.getResourceMap());
			
			Iterator<String> resIterator = firstResMap.keySet().iterator();
			String resKey = "";
			while (resIterator.hasNext()) {
				resKey = resIterator.next();
				
				// Example: first {a:1,b:1,c:1} and second {a:1,b:2,d:1}. Here b is deleted, c is
				// deleted by the next loop and d by the one after, so only a's file is kept.
				if (secondResMap.containsKey(resKey)) {
					String firstVal = firstResMap.get(resKey);
					String secondVal = secondResMap.get(resKey);
					if (!firstVal.equals(secondVal)) {
						// 삭제.
						String deletePath = String.format("%s%s/%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", mSiteDir, "resource", resKey);
						WiseLog.v(TAG, "version different delete = " + deletePath);
						File delFile = new File(deletePath);
						// isInside compares canonical paths, so a key such as ../x that resolves
						// outside the resource folder is skipped instead of deleted.
						if (delFile.exists() && isInside(resourceDir, delFile)) {
							delFile.delete();
						}
					}
					// Shared keys are removed whether or not their values matched, which leaves
					// only one-sided keys for the two loops below.
					secondResMap.remove(resKey);
					deleteResMap.remove(resKey);
				}
			}
			
			Iterator<String> deleteResIterator = deleteResMap.keySet().iterator();
			Iterator<String> secondResIterator = secondResMap.keySet().iterator();
			
			String deleteResKey = "";
			String secondResKey = "";
			while (deleteResIterator.hasNext()) {
				deleteResKey = deleteResIterator.next();
				String deletePath = String.format("%s%s/%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", mSiteDir, "resource", deleteResKey);
				WiseLog.v(TAG, "delete = " + deletePath);
				File delFile = new File(deletePath);
				if (delFile.exists() && isInside(resourceDir, delFile)) {
					delFile.delete();
				}
			}
			
			// Keys found only in the second model are deleted as well, so only keys with equal
			// values in both models keep their files.
			while (secondResIterator.hasNext()) {
				secondResKey = secondResIterator.next();
				String deletePath = String.format("%s%s/%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", mSiteDir, "resource", secondResKey);
				WiseLog.v(TAG, "delete = " + deletePath);
				File delFile = new File(deletePath);
				if (delFile.exists() && isInside(resourceDir, delFile)) {
					delFile.delete();
				}
			}
			
			// template
			HashMap<String, String> firstTempMap = new HashMap<String, String>();
			HashMap<String, String> secondTempMap = new HashMap<String, String>();
			HashMap<String, String> deleteTempMap = new HashMap<String, String>();
			
			// Templates go through the same three-way diff, but their files sit directly in the
			// site folder and are checked against templateDir.
			firstTempMap.putAll(mFirstVersionXml.getTemplateMap());
			secondTempMap.putAll(mSecondVersionXml.getTemplateMap());
			deleteTempMap.putAll(mFirstVersionXml.getTemplateMap());
			
			Iterator<String> tempIterator = firstTempMap.keySet().iterator();
			String tempKey = "";
			while (tempIterator.hasNext()) {
				tempKey = tempIterator.next();
				
				if (secondTempMap.containsKey(tempKey)) {
					String firstVal = firstTempMap.get(tempKey);
					String secondVal = secondTempMap.get(tempKey);
					if (!firstVal.equals(secondVal)) {
						// 삭제.
						String deletePath = String.format("%s%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", mSiteDir, tempKey);
						WiseLog.v(TAG, "version different delete = " + deletePath);
						File delFile = new File(deletePath);
						if (delFile.exists() && isInside(templateDir, delFile)) {
							delFile.delete();
						}
					}
					secondTempMap.remove(tempKey);
					deleteTempMap.remove(tempKey);
				}
			}
			
			Iterator<String> deleteTempIterator = deleteTempMap.keySet().iterator();
			Iterator<String> secondTempIterator = secondTempMap.keySet().iterator();
			
			String deleteTempKey = "";
			String secondTempKey = "";
			while (deleteTempIterator.hasNext()) {
				deleteTempKey = deleteTempIterator.next();
				String deletePath = String.format("%s%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", mSiteDir, deleteTempKey);
				WiseLog.v(TAG, "delete = " + deletePath);
				File delFile = new File(deletePath);
				if (delFile.exists() && isInside(templateDir, delFile)) {
					delFile.delete();
				}
			}
			
			while (secondTempIterator.hasNext()) {
				secondTempKey = secondTempIterator.next();
				String deletePath = String.format("%s%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", mSiteDir, secondTempKey);
				WiseLog.v(TAG, "delete = " + deletePath);
				File delFile = new File(deletePath);
				if (delFile.exists() && isInside(templateDir, delFile)) {
					delFile.delete();
				}
			}
			
			String newVersionXml = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", "version.xml");
			
			WiseLog.e(TAG, "newVersionXml222 = " + newVersionXml);
			
			
			// Passes the site folder to ResourceManageTask, which deletes local files the shared
			// version.xml no longer lists and then moves that file into the folder.
			String execPath = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", mSiteDir);
			ResourceManageTask task = new ResourceManageTask();
			task.executor(execPath);
		}
	}
	
	/**
	 * Returns true only when the file's canonical path lies strictly below baseDir. Appending the
	 * separator rejects baseDir itself and siblings such as resource2, and any IOException counts
	 * as outside.
	 */
	private static boolean isInside(String baseDir, File file) {
		try {
			String base = new File(baseDir).getCanonicalPath();
			String target = file.getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * An empty siteDir returns before any field is set.
	 */
	public void startCompare(String siteDir) {
		if (WMCommonUtil.isEmpty(siteDir)) {
			return;
		}
		
		mSiteDir = siteDir;
		
		String oldVersionXml = String.format("%s%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", siteDir, "version.xml");
		String newVersionXml = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", "version.xml");
		WiseLog.e(TAG, "oldVersionXml = " + oldVersionXml);
		WiseLog.e(TAG, "newVersionXml = " + newVersionXml);
		VersionXmlTask task = new VersionXmlTask(ResourceCompare.this, "old", mSiteDir);
		task.execute(oldVersionXml);
		
		task = new VersionXmlTask(ResourceCompare.this, "new", mSiteDir);
		task.execute(newVersionXml);
		
		// mCount is set only after both tasks have been started, and onComplete relies on it being
		// 2 when the first result comes in.
		mCount = 2;
	}
}
