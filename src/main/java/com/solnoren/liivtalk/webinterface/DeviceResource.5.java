package com.solnoren.liivtalk.webinterface;
import android.content.Intent;
import android.os.Bundle;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;

/**
 * WebInterface의 Device Resource용 API 구현
 */

public class DeviceResource extends WebinterfaceBase {
    public static final String TAG;

    private static boolean isWithinDirectory(String directory, String path) throws IOException {
        String base = new File(directory == null || directory.isEmpty() ? "." : directory).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    private void moveToDeviceNfcSeeting(Bundle args, String callbackId) {
        Intent viewIntent = new Intent(StringDecoder.decodeBytesKeyF(-1439024381, -376866370, new byte[]{}, -2090236999));
        mHostActivity.startActivity(viewIntent);
    }

    private void photoCheck(Bundle args, String callbackId) throws JSONException {
        try {
            final String FILE_NAME_KEY = StringDecoder.decodeBytesKeyB(-840616746, new byte[]{}, 1509052351);
            Class<?> argsClass = args.getClass();
            String bundleMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
            Class<?>[] bundleParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = argsClass.getMethod(bundleMethodName, bundleParamTypes);
            Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_NAME_KEY;
            String fileKey = (String) bundleMethod.invoke(args, bundleArgs);

            String firstText = StringDecoder.decodeWithLeadingKey(-2043018285, new byte[]{84}, -2114089857, 789022795);
            String secondText = StringDecoder.decodeBytesKeyH(new byte[0], 490782532, -211050018, 1747415872, 1830530471);
            Class<?> keyClass = fileKey.getClass();
            String keyMethodName = StringDecoder.decodeBytesKeyJ(-1726647166, 1256347660, new byte[]{}, -89922349, 152273250);
            Class<?>[] keyParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[]{-81})) > 1 ? 2 : 1];
            keyParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = CharSequence.class;
            keyParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] = CharSequence.class;
            Method keyMethod = keyClass.getMethod(keyMethodName, keyParamTypes);
            Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(628494517, 1590537842, -247331505, -5132173, new byte[]{-81})) > 3 ? 3 : 2];
            keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = firstText;
            keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0] = secondText;
            String keyValString = (String) keyMethod.invoke(fileKey, keyArgs);

            JSONArray jsonArray = new JSONArray(keyValString);
            JSONArray returnArray = new JSONArray();
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String nextValue= jsonArray.getString(i);
                    JSONObject localJson = new JSONObject();

                    if(isWithinDirectory(StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268), StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268) + nextValue)
                            && CachingUtil.CheckFileExists(StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268) + nextValue)){
                        localJson.put(StringDecoder.decodeBytesKeyA(new byte[]{}, -1128422160, 423111735), nextValue);
                    } else {
                        localJson.put(StringDecoder.decodeBytesKeyA(new byte[]{}, -1128422160, 423111735), StringDecoder.decodeBytesKeyH(new byte[0], 490782532, -211050018, 1747415872, 1830530471));
                    }

                    returnArray.put(localJson);
                }

                JSONObject returnBodyJson = new JSONObject(StringDecoder.decodeBytesKeyF(-207389195, 864318783, new byte[]{}, 1440524642) + returnArray + StringDecoder.decodeBytesKeyH(new byte[]{-31}, 397072257, -1486364877, -1483073918, -69359346));

                WebinterfaceResult result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, returnBodyJson);

                String script = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300) + result.toSuccessCallbackString(callbackId);

                LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyF(1848398774, -263598097, new byte[]{}, 1174321008) + script);

                mWebView.loadUrl(script);
            } catch (JSONException exception) {
                exception.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyG(-1591428333, -1115159747, -875541720, new byte[]{}))
                        .invoke(exception);
                LogHelper.logError(TAG, (String) exception.getClass()
                        .getMethod(StringDecoder.decodeWithTrailingKeys(new byte[]{}, 540195809, 277244993, -1996394869))
                        .invoke(exception), exception);

                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, errorCallback);
                String script = (String) callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);

                mWebView.loadUrl(script);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void photoDelete(Bundle args, String callbackId){
        try {
            final String FILE_NAME_KEY = StringDecoder.decodeBytesKeyA(new byte[]{}, -1128422160, 423111735);
            Class<?> argsClass = args.getClass();
            String bundleMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
            Class<?>[] bundleParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = argsClass.getMethod(bundleMethodName, bundleParamTypes);
            Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_NAME_KEY;
            String fileName = (String) bundleMethod.invoke(args, bundleArgs);

            StringBuilder pathBuilder = new StringBuilder();
            final String FILE_SAVE_PATH = StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268);
            Class<?> pathBuilderClass = pathBuilder.getClass();
            String builderMethodName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class<?>[] builderParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method builderMethod = pathBuilderClass.getMethod(builderMethodName, builderParamTypes);
            Object[] builderArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            builderArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_SAVE_PATH;
            StringBuilder directoryBuilder = (StringBuilder) builderMethod.invoke(pathBuilder, builderArgs);
            Class<?> directoryBuilderClass = directoryBuilder.getClass();
            String nameMethodName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class<?>[] nameParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            nameParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            StringBuilder fileBuilder = (StringBuilder) directoryBuilderClass.getMethod(nameMethodName, nameParamTypes).invoke(directoryBuilder, fileName);

            Object result;
            if (isWithinDirectory(FILE_SAVE_PATH, FILE_SAVE_PATH + fileName) && CachingUtil.CheckFileExists((String) fileBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                    .invoke(fileBuilder))) {
                StringBuilder deleteBuilder = new StringBuilder();
                String savePath = StringDecoder.decodeBytesKeyJ(-1518680589, 1709275890, new byte[]{}, -1737024091, -231304268);
                StringBuilder deleteDirectoryBuilder = (StringBuilder) deleteBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(deleteBuilder, savePath);
                StringBuilder deletePathBuilder = (StringBuilder) deleteDirectoryBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(deleteDirectoryBuilder, fileName);
                CachingUtil.DeleteDataFile((String) deletePathBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(deletePathBuilder));

                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, successCallback);
                result = callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);
            } else {
                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, errorCallback);
                result = callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);
            }

            mWebView.loadUrl((String) result);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void photoRename(Bundle args, String callbackId){
        try {
            final String FILE_NAME_KEY = StringDecoder.decodeBytesKeyA(new byte[]{}, -1128422160, 423111735);
            Class<?> argsClass = args.getClass();
            String bundleMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
            Class<?>[] bundleParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = argsClass.getMethod(bundleMethodName, bundleParamTypes);
            Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            bundleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_NAME_KEY;
            String fileName = (String) bundleMethod.invoke(args, bundleArgs);

            final String FILE_RENAME_KEY = StringDecoder.decodeBytesKeyG(557924915, -1370599819, 503644159, new byte[]{});
            Class<?> renameArgsClass = args.getClass();
            String renameMethodName = StringDecoder.decodeBytesKeyK(-719514919, 739389299, 1134306802, new byte[]{}, -2007303382);
            Class<?>[] renameParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            renameParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            Method renameMethod = renameArgsClass.getMethod(renameMethodName, renameParamTypes);
            Object[] renameArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            renameArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = FILE_RENAME_KEY;
            String newFileName = (String) renameMethod.invoke(args, renameArgs);

            // Path of the existing file
            StringBuilder savedBuilder = new StringBuilder();
            String filesDirectoryName = CachingUtil.getFilesDirectoryName(mHostActivity);
            Class<?> savedBuilderClass = savedBuilder.getClass();
            String builderMethodName = StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014);
            Class<?>[] builderParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1831789397, -992584869, new byte[]{}, -2123470802, -1762609362)) > 0 ? 1 : 0];
            builderParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-641606652, -156222467, new byte[]{}, -66515456, -1481911625)) > 1 ? 1 : 0] = String.class;
            StringBuilder savedDirectoryBuilder = (StringBuilder) savedBuilderClass.getMethod(builderMethodName, builderParamTypes).invoke(savedBuilder, filesDirectoryName);
            String savedSeparator = StringDecoder.decodeBytesKeyG(373081385, 1504492236, -1197522120, new byte[]{});
            StringBuilder savedSeparatorBuilder = (StringBuilder) savedDirectoryBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(savedDirectoryBuilder, savedSeparator);
            StringBuilder savedPathBuilder = (StringBuilder) savedSeparatorBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(savedSeparatorBuilder, fileName);
            String savedPath = (String) savedPathBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                    .invoke(savedPathBuilder);
            File savedFile = new File(savedPath);

            // Path of the renamed file
            StringBuilder workingBuilder = new StringBuilder();
            String workingDirectoryName = CachingUtil.getFilesDirectoryName(mHostActivity);
            StringBuilder workingDirectoryBuilder = (StringBuilder) workingBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(workingBuilder, workingDirectoryName);
            String workingSeparator = StringDecoder.decodeBytesKeyG(373081385, 1504492236, -1197522120, new byte[]{});
            StringBuilder workingSeparatorBuilder = (StringBuilder) workingDirectoryBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(workingDirectoryBuilder, workingSeparator);
            StringBuilder workingPathBuilder = (StringBuilder) workingSeparatorBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                    .invoke(workingSeparatorBuilder, newFileName);
            String workingPath = (String) workingPathBuilder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                    .invoke(workingPathBuilder);

            Object result;
            if (isWithinDirectory(filesDirectoryName, savedPath)
                    && isWithinDirectory(workingDirectoryName, workingPath)
                    && rename(savedFile, new File(workingPath))) {
                LogHelper.logDebug(StringDecoder.decodeBytesKeyG(-1409312917, -2139809654, -68181091, new byte[]{}));
                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String successCallback = new WebinterfaceResult(WebinterfaceResult.$Status.OK).toSuccessCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, successCallback);
                result = callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);
            } else {
                LogHelper.logDebug(StringDecoder.decodeBytesKeyG(-915702607, -1923651842, -1518991308, new byte[]{}));
                StringBuilder scriptBuilder = new StringBuilder();
                String SCRIPT_FUNCTION = StringDecoder.decodeBytesKeyF(-1570958951, -689236334, new byte[]{}, 911007300);
                StringBuilder prefixedBuilder = (StringBuilder) scriptBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(scriptBuilder, SCRIPT_FUNCTION);
                String errorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR).toErrorCallbackString(callbackId);
                StringBuilder callbackBuilder = (StringBuilder) prefixedBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-1160670210, 481202323, new byte[]{}, -846496286, 1192801014), String.class)
                        .invoke(prefixedBuilder, errorCallback);
                result = callbackBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(1531636815, -607914386, new byte[]{}))
                        .invoke(callbackBuilder);
            }

            mWebView.loadUrl((String) result);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
