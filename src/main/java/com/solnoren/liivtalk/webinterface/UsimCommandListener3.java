package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.ChatMessageData2;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;
import com.solnoren.liivtalk.base.view.CustomWebView;

public class UsimCommandListener3 implements CommandListener {
    final UsimManager$4 owner;

    UsimCommandListener3(UsimManager$4 outer) {
        this.owner = outer;
    }

    @Override
    public void onCommand(ChatMessageData2 chatMsgData) {
        UsimManager$4 usimManager4 = this.owner;
        usimManager4.mUsimAppletManager.requestWithData(StringDecoder.decodeBytesKeyB(736682329, new byte[]{}, 1314131874), chatMsgData.body.params.data, chatMsgData.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        UsimManager$4 usimManager4 = this.owner;
        usimManager4.mUsimAppletManager.close();
        UsimManager$4 usimManager42 = this.owner;
        CustomWebView webViewPlus = usimManager42.usimManager.mWebView;
        UsimManager$4 usimManager43 = this.owner;
        WebBridgeHelper.loadErrorCallback(webViewPlus, usimManager43.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_ERROR, WebBridgeHelper.combinePair(cmdName, uclName));
    }
}
