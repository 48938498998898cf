package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.ChatMessageData2;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;
import com.solnoren.liivtalk.base.view.CustomWebView;

public class UsimCommandListener5 implements CommandListener {
    final UsimManager$4 owner;

    UsimCommandListener5(UsimManager$4 outer) {
        this.owner = outer;
    }

    @Override
    public void onCommand(ChatMessageData2 chatMsgData) {
        UsimManager$4 usimManager4 = this.owner;
        usimManager4.mUsimAppletManager.requestWithValue(StringDecoder.decodeBytesKeyL(-2127811559, 1074955339, -941342960, 976547980, new byte[]{}), chatMsgData.body.params.value, chatMsgData.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        UsimManager$4 usimManager4 = this.owner;
        usimManager4.mUsimAppletManager.close();
        UsimManager$4 usimManager42 = this.owner;
        CustomWebView webViewPlus = usimManager42.usimManager.mWebView;
        UsimManager$4 usimManager43 = this.owner;
        WebBridgeHelper.loadErrorCallback(webViewPlus, usimManager43.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_FAIL, StringDecoder.decodeBytesKeyK(-1499096521, 1217352895, -1030922702, new byte[]{}, 75687885));
    }
}
