package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.ChatMessageData2;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;

public class UsimCommandListener3 implements CommandListener {
    final UsimManager4 owner;

    UsimCommandListener3(UsimManager4 outer) {
        this.owner = outer;
    }

    @Override
    public void onCommand(ChatMessageData2 chatMsgData) {
        UsimManager4 usimManager4 = this.owner;
        usimManager4.usimAppletManager.requestWithData(StringDecoder.decodeBytesKeyB(736682329, new byte[]{}, 1314131874), chatMsgData.body.params.data, chatMsgData.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        UsimManager4 usimManager4 = this.owner;
        usimManager4.usimAppletManager.close();
        UsimManager4 usimManager42 = this.owner;
        WebViewPlus webViewPlus = usimManager42.usimManager.mWebView;
        UsimManager4 usimManager43 = this.owner;
        WebBridgeHelper.loadErrorCallback(webViewPlus, usimManager43.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_ERROR, WebBridgeHelper.combinePair(cmdName, uclName));
    }
}
