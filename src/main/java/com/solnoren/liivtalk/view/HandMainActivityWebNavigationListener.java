package com.solnoren.liivtalk.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import java.lang.reflect.Method;

import unnamed.BaseWebFragment;
import unnamed.HybridWebFragment;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class HandMainActivityWebNavigationListener
implements BaseWebFragment.NavigationListener {
    final HandMainActivity activity;

    HandMainActivityWebNavigationListener(HandMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigate(BaseWebFragment fragment, String pageId, boolean isInitial, String state) {
        try {
            LogHelper.logInfoWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyB(-1793084493, new byte[]{}, -1883346949));
            LogHelper.logTiming(this.activity.context, StringDecoder.decodeBytesKeyL(1202988922, -1087318425, -282925685, -1320994559, new byte[]{}));
            // Until the activity is ready, the navigation is handed back to it for later.
            if (!this.activity.isReady()) {
                this.activity.queueNavigation(this, fragment, pageId, isInitial, state);
                return;
            }
            int i = 0;
            if (isInitial) {
                if (this.activity.pageIndicator != null) {
                    this.activity.pageIndicator.setActive(Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0);
                }
                Handler handler = new Handler();
                HandMainActivityIntentExtrasRunnable task = new HandMainActivityIntentExtrasRunnable(this);
                Class clazz = handler.getClass();
                String methodName = StringDecoder.decodeBytesKeyF(-1082048156, 108159365, new byte[]{}, 1867663947);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : 0] = Runnable.class;
                Method method = clazz.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : i] = task;
                ((Boolean) method.invoke(handler, args)).booleanValue();
                return;
            }
            this.activity.resetPageState();
            String currentPageId = fragment.getCurrentPageId();
            LogHelper.logTiming(this.activity.context, StringDecoder.decodeBytesKeyL(1591433663, -400554448, -1881082616, -1916293614, new byte[]{}));
            HandMainActivity target = this.activity;
            target.onMenuAction(currentPageId, target.isSkipAuthFlag(), null);
            if (this.activity.ignoreNextPage) {
                this.activity.ignoreNextPage = Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? true : i != 0;
                return;
            }
            if (this.activity.mainFragment != null) {
                this.activity.mainFragment.setCurrentPageId(currentPageId);
            }
            this.activity.onPageChanged(fragment, currentPageId, state);
        }
        catch (Throwable throwable) {
            throw HandMainActivityWebNavigationListener.sneakyThrow(throwable);
        }
    }

    @Override
    public void onPageStarted(WebView webView) {
        try {
            byte[] keyBytes = new byte[1];
            int i = 0;
            keyBytes[0] = 36;
            int value = Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, keyBytes, -802805344)) > 1 ? 1 : 0;
            Class viewClass = webView.getClass();
            String viewMethodName = StringDecoder.decodeBytesKeyF(-351279904, 1034542940, new byte[]{}, 840110648);
            Class[] viewParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0 ? 1 : 0];
            viewParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : 0] = int.class;
            Method viewMethod = viewClass.getMethod(viewMethodName, viewParamTypes);
            Object[] viewArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0 ? 1 : 0];
            viewArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : 0] = value;
            viewMethod.invoke(webView, viewArgs);
            // The background change runs on a handler after 500 ms.
            Handler handler = new Handler();
            HandMainActivityContentBackgroundRunnable task = new HandMainActivityContentBackgroundRunnable(this);
            Class handlerClass = handler.getClass();
            String handlerMethodName = StringDecoder.decodeBytesKeyK(-49363213, 319881951, -882225031, new byte[]{}, -180707025);
            Class[] handlerParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(217852011, -1640909489, new byte[]{67})) > 1 ? 2 : 1];
            handlerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : 0] = Runnable.class;
            handlerParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0 ? 1 : 0] = long.class;
            Method handlerMethod = handlerClass.getMethod(handlerMethodName, handlerParamTypes);
            Object[] handlerArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(217852011, -1640909489, new byte[]{67})) > 1 ? 2 : 1];
            handlerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : i] = task;
            handlerArgs[1] = 500L;
            ((Boolean) handlerMethod.invoke(handler, handlerArgs)).booleanValue();
        }
        catch (Throwable throwable) {
            throw HandMainActivityWebNavigationListener.sneakyThrow(throwable);
        }
    }

    @Override
    public void onPageFinished(WebView webView) {
        try {
            int value = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-93015816, -633582100, new byte[]{77}, 1697503282, 356364900)) > 3 ? 4 : 3;
            Class viewClass = webView.getClass();
            String viewMethodName = StringDecoder.decodeBytesKeyF(-351279904, 1034542940, new byte[]{}, 840110648);
            Class[] viewParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0 ? 1 : 0];
            viewParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : 0] = int.class;
            Method viewMethod = viewClass.getMethod(viewMethodName, viewParamTypes);
            Object[] viewArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0 ? 1 : 0];
            viewArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : 0] = value;
            viewMethod.invoke(webView, viewArgs);
            LogHelper.logInfoWithTag(HandMainActivity.TAG, StringDecoder.decodeBytesKeyB(944807954, new byte[]{}, 1188013372));
            LogHelper.logTiming(this.activity.context, StringDecoder.decodeBytesKeyN(new byte[]{}, 2123554734, 234019650));
            Intent intent = this.activity.getIntent();
            Bundle bundle = (Bundle) intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-185688460, -779482931, 1549027277, 615919350, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : 0])
                    .invoke(intent,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : 0]);
            if (bundle != null) {
                String checkKey = StringDecoder.decodeBytesKeyB(1539801417, new byte[]{}, 1790035299);
                Class bundleClass = bundle.getClass();
                String checkMethodName = StringDecoder.decodeBytesKeyB(-119376892, new byte[]{}, -115273290);
                Class[] checkParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0 ? 1 : 0];
                checkParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1969205981, 607420711, new byte[]{}, -802805344)) > 1 ? 1 : 0] = String.class;
                Method checkMethod = bundleClass.getMethod(checkMethodName, checkParamTypes);
                Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-722130459, new byte[]{-36}, 1446339906, 1291947939)) > 0 ? 1 : 0];
                checkArgs[0] = checkKey;
                if ((Boolean) checkMethod.invoke(bundle, checkArgs)) {
                    String valueKey = StringDecoder.decodeBytesKeyB(1539801417, new byte[]{}, 1790035299);
                    String bundleValue = (String) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(1310178326, new byte[]{}, -516464370, -1658066112, 614266570), String.class)
                            .invoke(bundle, valueKey);
                    HybridWebFragment hybridWebFragment = this.activity.hybridFragment;
                    String pageKey = StringDecoder.decodeBytesKeyG(-1464265521, 866135352, -1428264086, new byte[]{});
                    hybridWebFragment.loadPage((String) bundle.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(1310178326, new byte[]{}, -516464370, -1658066112, 614266570), String.class)
                            .invoke(bundle, pageKey), bundleValue, true, null, bundle);
                }
            }
        }
        catch (Throwable throwable) {
            throw HandMainActivityWebNavigationListener.sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
