package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.ChatMessageData2;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;
import com.solnoren.liivtalk.base.view.CustomWebView;

public class UsimCommandListener1 implements CommandListener {
    final UsimManager$4 owner;

    UsimCommandListener1(UsimManager$4 outer) {
        this.owner = outer;
    }

    @Override
    public void onCommand(ChatMessageData2 chatMsgData) {
        UsimManager$4 usimManager4 = this.owner;
        usimManager4.mUsimAppletManager.requestWithPayload(StringDecoder.decodeBytesKeyH(new byte[]{}, 2018462835, -758611054, 26180616, 640673798), chatMsgData.body.params.payload, chatMsgData.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        UsimManager$4 usimManager4 = this.owner;
        usimManager4.mUsimAppletManager.close();
        UsimManager$4 usimManager42 = this.owner;
        CustomWebView webViewPlus = usimManager42.usimManager.mWebView;
        UsimManager$4 usimManager43 = this.owner;
        WebBridgeHelper.loadErrorCallback(webViewPlus, usimManager43.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_FAIL, StringDecoder.decodeBytesKeyJ(-1542551220, 405169577, new byte[]{}, -1470246537, -1317292541));
    }
}
