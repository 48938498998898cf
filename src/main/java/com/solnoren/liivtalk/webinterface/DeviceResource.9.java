package com.solnoren.liivtalk.webinterface;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.File;
import java.lang.reflect.Method;

import unnamed.DeviceInfo;
import unnamed.HybridFragment;
import unnamed.StringDecoder;

/**
 * 
 * 장치 리소스에 접근한다.
 *
 */
public class DeviceResource extends WebinterfaceBase {

    /**
     * 토스트 메시지 보이기
     */
    private void showToastMsg(Bundle argBundle, String callbackId) {
        try {
            String messageKey = StringDecoder.decodeBytesKeyP(1925042990, 1418207183, new byte[0]);
            Class bundleClass = argBundle.getClass();
            String bundleMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802,
                    new byte[0], -2007303382);
            Class[] bundleParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            bundleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = bundleClass.getMethod(bundleMethodName, bundleParamTypes);
            Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            bundleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = messageKey;
            String toastMessage = (String) bundleMethod.invoke(argBundle, bundleArgs);
            CommonActivity commonActivity = mHybridFragment.getCommonActivity();
            int duration = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1
                    : 0;
            Class<?> factoryClass = Class.forName(StringDecoder.decodeBytesKeyG(418495834, -2023425345, 1429427883,
                    new byte[0]));
            String factoryName = StringDecoder.decodeBytesKeyF(-1203650106, -730853671, new byte[0], -610403453);
            Class[] factoryParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-52105610, 2105202998, 767081389, new byte[0],
                    -816016532)) > 4 ? 4 : 3];
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = Context.class;
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802, -1762609362)) > 0 ? 1 : 0] = CharSequence.class;
            factoryParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(628494517, 1590537842, -247331505, -5132173, new byte[0])) > 3 ? 3 : 2] = int.class;
            Method factoryMethod = factoryClass.getMethod(factoryName, factoryParamTypes);
            Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-52105610, 2105202998, 767081389, new byte[0],
                    -816016532)) <= 2 ? 2 : 3];
            factoryArgs[0] = commonActivity;
            factoryArgs[1] = toastMessage;
            factoryArgs[2] = duration;
            Toast toast = (Toast) factoryMethod.invoke(null, factoryArgs);
            toast.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1284857660, -1214636302, 1157180873, 206290522, new byte[0]))
                    .invoke(toast);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * 사진 촬영
     * @param argBundle
     * @param callbackId 
     */
    private void takePhoto(Bundle argBundle, String callbackId) {
        try {
            Intent intent = new Intent(StringDecoder.decodeBytesKeyG(1005253298, 1611969138, -88755197,
                    new byte[0]));
            StringBuilder path = new StringBuilder();
            File parentDir = mHostActivity.getExternalCacheDir();
            String parentPath = (String) parentDir.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD(-1046597194, new byte[0], 1381917809,
                    115280391, -1306037134),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0])
                    .invoke(parentDir,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0]);
            Class pathClass = path.getClass();
            String appendName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[0], -846496286, 1192801014);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = pathClass.getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = parentPath;
            StringBuilder path1 = (StringBuilder) appendMethod.invoke(path, appendArgs);
            String subDirName = StringDecoder.decodeBytesKeyB(-1967399596, new byte[0], -2088162292);
            Class pathClass1 = path1.getClass();
            String appendName1 = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[0], -846496286, 1192801014);
            Class[] appendTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod1 = pathClass1.getMethod(appendName1, appendTypes1);
            Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendArgs1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = subDirName;
            StringBuilder path2 = (StringBuilder) appendMethod1.invoke(path1, appendArgs1);
            String photoPath = (String) path2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyP(1531636815, -607914386, new byte[0]))
                    .invoke(path2);

            File photoFolder = new File(photoPath);
            if (!(Boolean) photoFolder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyN(new byte[0], -1721396772, 1276353985)).invoke(photoFolder)) {
                ((Boolean) photoFolder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-179466898, 27437749, new byte[0], 213131933))
                        .invoke(photoFolder)).booleanValue();
            }

            String paramKey = StringDecoder.decodeBytesKeyN(new byte[0], -1128422160, 423111735);
            String paramValue = (String) argBundle.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802,
                    new byte[0], -2007303382), String.class)
                    .invoke(argBundle, paramKey);
            mHybridFragment.setPhotoParam(paramValue);

            File capturedFile = new File(photoPath,
                    StringDecoder.decodeBytesKeyD(1723556489,
                    new byte[0],
                    -750953884, 720076324, -1392962947));
            Uri capturedUri = (Uri) Class.forName(StringDecoder.decodeBytesKeyB(208125122,
                    new byte[0], 1001786545))
                    .getMethod(StringDecoder.decodeBytesKeyF(-1386084135, 1450997838, new byte[0],
                    -1356552198), File.class).invoke(null, capturedFile);
            mHybridFragment.setImageUri(capturedUri);
            mHybridFragment.setUserCallbackId(callbackId);

            String extraKey = StringDecoder.decodeBytesKeyP(-1121491971, -751844736, new byte[0]);
            Intent resultIntent = (Intent) intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1398942966, new byte[0], 1380824358),
                    String.class, Parcelable.class).invoke(intent, extraKey, capturedUri);
            CommonActivity hostActivity = this.mHostActivity;
            HybridFragment hybridFragment = this.mHybridFragment;
            hostActivity.startActivityForResult(intent, 600);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    private void usimCheck(String callbackId) {
        try {
            boolean isAvailable = DeviceInfo.isSimReady(mHostActivity);
            StringBuilder callbackUrl = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[0],
                    911007300);
            Class urlClass = callbackUrl.getClass();
            String appendName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[0], -846496286, 1192801014);
            int one = 1;
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = urlClass.getMethod(appendName, appendTypes);
            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = prefix;
            StringBuilder callbackUrl1 = (StringBuilder) appendMethod.invoke(callbackUrl, appendArgs);
            // 결과 상태는 항상 OK 이며, SIM 상태에 따라 값만 달라진다.
            String resultString = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                    isAvailable ? StringDecoder.decodeBytesKeyB(-896386671, new byte[0], 1342986708)
                    : StringDecoder.decodeBytesKeyJ(-418053893, -605368264, new byte[0], 1883279072, 54140310))
                    .toSuccessCallbackString(callbackId);
            Class urlClass1 = callbackUrl1.getClass();
            String appendName1 = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[0], -846496286, 1192801014);
            Class[] appendTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod1 = urlClass1.getMethod(appendName1, appendTypes1);
            Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[0], -2123470802,
                    -1762609362)) > 0 ? 1 : 0];
            appendArgs1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1 ? 1 : 0] = resultString;
            StringBuilder callbackUrl2 = (StringBuilder) appendMethod1.invoke(callbackUrl1, appendArgs1);
            String url = (String) callbackUrl2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyP(1531636815, -607914386, new byte[0]),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0])
                    .invoke(callbackUrl2,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    <= 1 ? 0 : one]);
            mWebView.loadUrl(url);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }
    
    /**
     * 폴더 안의 파일을 삭제 한다. 
     * @param filePath
     */
    public void deleteTempFiles(String filePath) {
        try {
            if (filePath == null) {
                return;
            }

            File file = new File(filePath);
            File[] childFileArr = (File[]) file.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyQ(new byte[0], 1350290748, 355735702,
                    1201511100),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0])
                    .invoke(file,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625))
                    > 1 ? 1 : 0]);
            if (childFileArr != null) {
                int length = childFileArr.length;
                int i;
                if (Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456, -1481911625)) > 1) {
                    i = 1;
                } else {
                    i = 0;
                }
                for (; i < length; i++) {
                    File childFile = childFileArr[i];
                    ((Boolean) childFile.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyP(858205009, 592508664, new byte[0]),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456,
                            -1481911625)) > 1 ? 1 : 0])
                            .invoke(childFile,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[0], -66515456,
                            -1481911625)) > 1 ? 1 : 0])).booleanValue();
                }
            }
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }
}
