package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.CommandMessageData;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;
import com.solnoren.liivtalk.base.view.CustomWebView;

public class UsimManagerDataCommandListener implements CommandListener {
    final UsimManagerAppletResponseListener owner;

    UsimManagerDataCommandListener(UsimManagerAppletResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCommand(CommandMessageData message) {
        this.owner.mUsimAppletManager.requestWithData(StringDecoder.decodeBytesKeyB(736682329, new byte[]{}, 1314131874), message.body.params.data, message.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.owner.mUsimAppletManager.close();
        CustomWebView webViewPlus = this.owner.usimManager.mWebView;
        WebBridgeHelper.loadErrorCallback(webViewPlus, this.owner.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_ERROR, WebBridgeHelper.combinePair(cmdName, uclName));
    }
}
