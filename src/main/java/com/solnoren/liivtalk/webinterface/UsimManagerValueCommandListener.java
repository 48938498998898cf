package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.CommandMessageData;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;
import com.solnoren.liivtalk.base.view.CustomWebView;

public class UsimManagerValueCommandListener implements CommandListener {
    final UsimManagerAppletResponseListener owner;

    UsimManagerValueCommandListener(UsimManagerAppletResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCommand(CommandMessageData message) {
        this.owner.mUsimAppletManager.requestWithValue(StringDecoder.decodeBytesKeyL(-2127811559, 1074955339, -941342960, 976547980, new byte[]{}), message.body.params.value, message.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.owner.mUsimAppletManager.close();
        CustomWebView webViewPlus = this.owner.usimManager.mWebView;
        WebBridgeHelper.loadErrorCallback(webViewPlus, this.owner.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_FAIL, StringDecoder.decodeBytesKeyK(-1499096521, 1217352895, -1030922702, new byte[]{}, 75687885));
    }
}
