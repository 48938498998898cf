package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.ChatMessageData2;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;
import com.solnoren.liivtalk.base.view.CustomWebView;

public class UsimCommandListener2 implements CommandListener {
    final UsimManager$4 owner;

    UsimCommandListener2(UsimManager$4 outer) {
        this.owner = outer;
    }

    @Override
    public void onCommand(ChatMessageData2 chatMsgData) {
        UsimManager$4 usimManager4 = this.owner;
        usimManager4.mUsimAppletManager.request(StringDecoder.decodeBytesKeyH(new byte[]{}, 2006177101, -1184925864, 714268840, -1472777088), chatMsgData.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        UsimManager$4 usimManager4 = this.owner;
        usimManager4.mUsimAppletManager.close();
        UsimManager$4 usimManager42 = this.owner;
        CustomWebView webViewPlus = usimManager42.usimManager.mWebView;
        UsimManager$4 usimManager43 = this.owner;
        WebBridgeHelper.loadErrorCallback(webViewPlus, usimManager43.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_FAIL, StringDecoder.decodeBytesKeyF(804197671, -1368012195, new byte[]{}, 837277679));
    }
}
