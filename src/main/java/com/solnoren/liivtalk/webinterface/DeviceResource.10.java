package com.solnoren.liivtalk.webinterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.WebActionHandler;
import unnamed.CommonUtil;

public class DeviceResource extends WebinterfaceBase {

    public static final String TAG;

    @Override
    public void execute(String action, JSONObject params, String callbackId)
            throws NoServiceFoundException {
        try {
            try {
                Bundle bundle = CachingUtil.decodeUrl(URLDecoder.decode(
                        params.getString(StringDecoder.decodeBytesKeyL(-1321316358, -1747172985, 285154934, -104763278, new byte[]{})),
                        StringDecoder.decodeBytesKeyF(-1559963248, -916377916, new byte[]{}, 284581584)));

                // actions are dispatched on the hash of their name
                switch (action.hashCode()) {
                    case -2018084921: {
                        String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] =
                                StringDecoder.decodeBytesKeyL(-6229429, -707522929, -1273403042, -1644977565, new byte[]{});
                        if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                            getAddressBook(action, bundle, callbackId);
                        }
                        break;
                    }

                    case -1836073419:
                        shareTextMsg(bundle, callbackId);
                        break;

                    case -1463478677: {
                        String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[]{})) > 3 ? 3 : 2];
                        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] =
                                StringDecoder.decodeBytesKeyJ(942512340, 1575683349, new byte[]{}, -2077291597, 1315367613);
                        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] =
                                StringDecoder.decodeBytesKeyG(1321323418, 279743378, 97691316, new byte[]{});
                        if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                            exportSchedule(bundle, callbackId);
                        }
                        break;
                    }

                    case -1390387353:
                        moveToDeviceNfcSeeting(bundle, callbackId);
                        break;

                    case -1039370862:
                        getNonUserAddress(bundle, callbackId);
                        break;

                    case -788388728:
                        showNotification(bundle, callbackId);
                        break;

                    case -581030794: {
                        String accountType = bundle.getString(StringDecoder.decodeBytesKeyH(new byte[]{}, -2043398464, 967627299, 527344462, 1018411937));
                        if (StringDecoder.decodeBytesKeyG(-380676769, -1171686651, 735670767, new byte[]{}).equals(accountType)) {
                            String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
                            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] =
                                    StringDecoder.decodeBytesKeyI(-2104640775, new byte[]{}, 290593094, 1206362894, 1093693954);
                            if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                                chooseLibrary(bundle, callbackId);
                            }
                            break;
                        }
                        if (StringDecoder.decodeBytesKeyC(127234836, new byte[]{}, 1536345806).equals(accountType)) {
                            String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[]{})) > 1 ? 2 : 1];
                            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] =
                                    StringDecoder.decodeBytesKeyF(-1769945490, -2113493837, new byte[]{}, 2113236300);
                            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] =
                                    StringDecoder.decodeBytesKeyI(-2104640775, new byte[]{}, 290593094, 1206362894, 1093693954);
                            if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                                takePhoto(bundle, callbackId);
                            }
                            break;
                        }
                        if (StringDecoder.decodeBytesKeyK(-1109988512, -324002284, 1544206337, new byte[]{}, -1018333870).equals(accountType)) {
                            photoCheck(bundle, callbackId);
                            break;
                        }
                        if (StringDecoder.decodeBytesKeyJ(-673706568, -1566361920, new byte[]{}, 459901325, -998969500).equals(accountType)) {
                            photoDelete(bundle, callbackId);
                            break;
                        }
                        if (!StringDecoder.decodeBytesKeyJ(1477222662, -1310988264, new byte[]{}, 880146314, -1080954708).equals(accountType)) {
                            throw new NoServiceFoundException(action);
                        }
                        photoRename(bundle, callbackId);
                        break;
                    }

                    case -574791194:
                        usimCheck(callbackId);
                        break;

                    case -500216940:
                        scanAppVersionCheck(callbackId);
                        break;

                    case -287505307:
                        showYearWithNativePicker(bundle, callbackId);
                        break;

                    case -258280100: {
                        String[] permissions = {};
                        if (new WebActionHandler(mHostActivity, permissions).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                            importSchedule(bundle, callbackId);
                        }
                        break;
                    }

                    case 134366823:
                        shareCapture(bundle, callbackId);
                        break;

                    case 231163435:
                        clipboardCopy(bundle, callbackId);
                        break;

                    case 566799047:
                        getNFCSettings(bundle, callbackId);
                        break;

                    case 635399334:
                        CommonUtil.runAction(CommonApplication.getAppContext(),
                                bundle.getString(StringDecoder.decodeLeadingBytes(new byte[]{}, 1307657934, -523337422)),
                                bundle.getString(StringDecoder.decodeBytesKeyL(-1275042546, -573656943, -672358880, 176669844, new byte[]{})),
                                bundle.getString(StringDecoder.decodeBytesKeyD(new byte[]{}, -1884466386, -1047014528, 1200882342)),
                                bundle.getString(StringDecoder.decodeBytesKeyL(-1321316358, -1747172985, 285154934, -104763278, new byte[]{})),
                                false);
                        break;

                    case 922170146:
                        showNativePicker(bundle, callbackId);
                        break;

                    case 1361555735:
                        friendListSync(bundle, callbackId);
                        break;

                    case 1816883778:
                        showNativeButtonPicker(bundle, callbackId);
                        break;

                    case 1934200122:
                        requestScreenCapture(bundle, callbackId);
                        break;

                    case 2065991159:
                        showToastMsg(bundle, callbackId);
                        break;

                    default:
                        throw new NoServiceFoundException(action);
                }

            } catch (Exception e) {
                if (e instanceof NoServiceFoundException) {
                    throw (NoServiceFoundException) e;
                }
                LogHelper.logError(TAG,
                        (String) e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 540195809, 277244993, -1996394869))
                                .invoke(e), e);
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixed = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(builder, prefix);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                StringBuilder completed = (StringBuilder) prefixed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixed, errorCallback);
                String url = (String) completed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyP(1531636815, -607914386, new byte[]{}))
                        .invoke(completed);
                mWebView.loadUrl(url);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public void friendListSync(Bundle bundle, String callbackId) {
        ContactManager.getInstance().asyncContactList(mHostActivity, 0L, callbackId,
                Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0,
                Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1);
    }

    /**
     * Returns the version name of the scan app found among the installed packages.
     */
    public String getOneScanVersion() {
        try {
            PackageManager pm = mHostActivity.getPackageManager();
            int flags = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0;
            Class pmClass = pm.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(-339856420, new byte[]{}, 1551034255, 1394072894);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = int.class;
            Method method = pmClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = flags;
            List appStatus = (List) method.invoke(pm, args);

            Iterator iter = (Iterator) appStatus.getClass().getMethod(
                    StringDecoder.decodeBytesKeyJ(-987451765, -933507519, new byte[]{}, 1636222520, 568841588),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])
                    .invoke(appStatus,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0]);

            while ((Boolean) iter.getClass().getMethod(
                    StringDecoder.decodeBytesKeyF(-1171566658, 487523484, new byte[]{}, -1127965181),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])
                    .invoke(iter,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])) {
                PackageInfo packageInfo = (PackageInfo) iter.getClass().getMethod(
                        StringDecoder.decodeBytesKeyK(574946035, 922236632, -1613585717, new byte[]{}, -198314515),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])
                        .invoke(iter);
                String packageName = packageInfo.packageName;
                String converted = (String) packageName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(430519449, 2076681882, -2018944684, 1889725057, new byte[]{}))
                        .invoke(packageName);
                String target = StringDecoder.decodeBytesKeyF(-2075865820, -288292838, new byte[]{}, -1495882926);
                if ((Boolean) converted.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1366306819, 234675072, new byte[]{}, -1531214089), String.class)
                        .invoke(converted, target)) {
                    return packageInfo.versionName;
                }
            }

            return StringDecoder.decodeBytesKeyH(new byte[0], 490782532, -211050018, 1747415872, 1830530471);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean isRemainHashMap() {
        return Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1;
    }

    public void scanAppVersionCheck(String callbackId) {
        try {
            String oneScanVersion = getOneScanVersion();
            JSONObject oneScanVersionJsonObj = new JSONObject();
            try {
                oneScanVersionJsonObj.put(StringDecoder.decodeBytesKeyP(-423071283, -1136247386, new byte[]{}), oneScanVersion);
            } catch (JSONException e) {
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyG(-1591428333, -1115159747, -875541720, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0])
                        .invoke(e,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0]);
            }
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
            Class builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = builderClass.getMethod(appendName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = prefix;
            StringBuilder prefixed = (StringBuilder) appendMethod.invoke(builder, args);

            String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK, oneScanVersionJsonObj).toSuccessCallbackString(callbackId);
            Class prefixedClass = prefixed.getClass();
            String appendName2 = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class[] paramTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method appendMethod2 = prefixedClass.getMethod(appendName2, paramTypes2);
            Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            args2[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = successCallback;
            StringBuilder completed = (StringBuilder) appendMethod2.invoke(prefixed, args2);

            String url = (String) completed.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyP(1531636815, -607914386, new byte[]{}))
                    .invoke(completed);
            mWebView.loadUrl(url);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
