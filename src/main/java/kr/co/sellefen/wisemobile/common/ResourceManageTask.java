/*
 * Runs in the background to prune a site folder against the shared version.xml and then moves that
 * file into the folder. fileCount walks the folder and sorts local file names into resource and
 * template lists. versionXmlParsing reads the server lists, and compareFile strikes each listed
 * name from the local lists. Whatever names remain are deleted on the worker thread. onPostExecute
 * then renames the shared version.xml into the site folder.
 */
package kr.co.sellefen.wisemobile.common;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

public class ResourceManageTask extends AsyncTask<String, String, String> {

    private static final String TAG = "ResourceManageTask";

    private VersionXMLModel mXmlModel;
    /**
     * A scratch flag that fileCount reassigns for each file before using it, so its earlier value
     * never affects how a file is classified.
     */
    private boolean isResource = false;
    /**
     * Entry total, used only for logging. Each listed entry adds one, each resource folder takes
     * one back, and a non-directory path sets it to 1.
     */
    private int mCount = 0;

    /**
     * These lists hold bare file names, not paths. The resource list gets files found below
     * mainDirPath and the template list gets files directly in it.
     */
    private ArrayList<String> mResourceList = new ArrayList<String>();
    private ArrayList<String> mTemplateList = new ArrayList<String>();
    private ArrayList<String> mServerResourceList = new ArrayList<String>();
    private ArrayList<String> mServerTemplateList = new ArrayList<String>();

    String filePathVersionXmlParsing = "";

    //리스트에서 같은 파일 찾기
    private void compareFile(String fileName, boolean isResource) {
        int index;
        if(isResource) {
            if(mResourceList.contains(fileName)) {
                index = mResourceList.indexOf(fileName);
                mResourceList.remove(index);
            }
        }
        else {
            if(mTemplateList.contains(fileName)) {
                index = mTemplateList.indexOf(fileName);
                mTemplateList.remove(index);
            }
        }
    }
    //version xml parsing
    private boolean versionXmlParsing() {

        boolean isSuccess = false;

        try{
            VersionXMLParsing xmlParsing = new VersionXMLParsing();
            filePathVersionXmlParsing = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", "version.xml");

            xmlParsing.xmlPullParsingResponseBody(filePathVersionXmlParsing);
            mXmlModel = xmlParsing.getXmlModel();

            if (mXmlModel != null) {
                isSuccess = true;
            } else {
                isSuccess = false;
                WiseLog.e(TAG, "======== version xml Model null ======");
            }
        }catch (Exception e){
            WiseLog.e(TAG, "Version xml 파싱 에러 - " + e.getMessage());
            WiseLog.e(TAG, "Version xml 파싱 에러 - " + new File(filePathVersionXmlParsing).exists());
            if(new File(filePathVersionXmlParsing).exists()) {
                new File(filePathVersionXmlParsing).delete();
            }
            e.printStackTrace();

            return false;
        }//catch

        return isSuccess;
    }

    @Override
    protected String doInBackground(String... params) {

        if(WMPCommon.isEmpty(params[0])) {
            return null;
        }

        String mainDirPath = params[0];

        // Both arguments are the site folder; the second one tells the recursion which parent
        // folder counts as the template level.
        fileCount(mainDirPath, mainDirPath);
        WiseLog.d(TAG, "resouce cnt = " + mCount);

        if(versionXmlParsing()) {
            mServerResourceList.addAll(mXmlModel.getResourceFile());
            mServerTemplateList.addAll(mXmlModel.getTemplateFile());

            int serverResCnt = mServerResourceList.size();
            int serverTempCnt = mServerTemplateList.size();
            WiseLog.d(TAG, "serverResCnt = "+serverResCnt+" || serverTempCnt = "+serverTempCnt);

            // After these two loops the local lists hold only names the server lists do not
            // mention.
            for(int i=0; i<serverResCnt; i++)
                compareFile(mServerResourceList.get(i), true);

            for(int i=0; i<serverTempCnt; i++)
                compareFile(mServerTemplateList.get(i), false);

            int resDeleteCnt = mResourceList.size();
            int tempDeleteCnt = mTemplateList.size();
            WiseLog.d(TAG, "resDeleteCnt = "+resDeleteCnt+" || tempDeleteCnt = "+tempDeleteCnt);

            for(int i=0; i<resDeleteCnt; i++){
                String delResourcePath = String.format("%s/%s/%s", mainDirPath, "resource", mResourceList.get(i));
                WiseLog.d(TAG, "---- del resource = "+delResourcePath);
                new File(delResourcePath).delete();
            }

            // The site's own version.xml sits directly in mainDirPath, so unless the server
            // template list names it, it is deleted here before onPostExecute moves the new one
            // in.
            for(int i=0; i<tempDeleteCnt; i++){
                String delTemplatePath = String.format("%s/%s", mainDirPath, mTemplateList.get(i));
                WiseLog.d(TAG, "---- del template = "+delTemplatePath);
                new File(delTemplatePath).delete();
            }
        }

        // Returning the folder path, or null when params[0] is empty, tells onPostExecute where to
        // move version.xml.
        return params[0];
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void executor(String path) {
        // From API 11 a plain execute runs tasks one at a time on a single background thread; the
        // thread pool lets this task run alongside others.
        if (Build.VERSION.SDK_INT >= 11) {
            executeOnExecutor(THREAD_POOL_EXECUTOR, path);
        } else {
            execute(path);
        }
    }

    public void fileCount(String path, String mainDirPath) {

        if(path == null || path.isEmpty()) {
            return;
        }

        if (new File(path).isDirectory()) {
            File[] flist = new File(path).listFiles();
            mCount = mCount + flist.length;
            for (File f : flist) {
                // Only a folder named resource is walked. Other subfolders add to mCount, but
                // their files are never listed.
                if (f.isDirectory() && f.getName().equals("resource")) {
                    mCount = mCount - 1;
                    isResource = true;
                    fileCount(f.getAbsolutePath(), mainDirPath);
                }else if (f.isFile() ) {

                    // Example: with mainDirPath /s, /s/index.html goes to the template list, and
                    // /s/resource/a.png goes to the resource list as a.png.
                    if(f.getParent().equals(mainDirPath)){
                        isResource = false;
                    }else{
                        isResource = true;
                    }

                    if(isResource) {
                        mResourceList.add(f.getName());
                    }else{
                        mTemplateList.add(f.getName());
                    }
                }
            }
        } else {
            mCount = 1;
        }
    }

    @Override
    protected void onPostExecute(String path) {

        if(path == null) {
            return;
        }

        String newVersionXml = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", "version.xml");
        File serverFile = new File(newVersionXml);
        // The target keeps the source's name, version.xml, inside the site folder returned by
        // doInBackground.
        File localFile = new File(path, serverFile.getName());

        WiseLog.d(TAG, "======= file name = "+localFile.getPath()+" // "+localFile.exists());

        if(serverFile.exists()) {
            // renameTo reports failure by returning false rather than throwing, so a failed move
            // shows only in this log line.
            boolean isMoved = serverFile.renameTo(localFile);
            WiseLog.d(TAG, "=== Move version xml = " + isMoved + " // " + localFile.getName());
        }
    }
}
