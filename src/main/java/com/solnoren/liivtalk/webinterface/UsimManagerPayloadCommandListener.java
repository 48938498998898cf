package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.CommandMessageData;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;
import com.solnoren.liivtalk.base.view.CustomWebView;

public class UsimManagerPayloadCommandListener implements CommandListener {
    final UsimManagerAppletResponseListener owner;

    UsimManagerPayloadCommandListener(UsimManagerAppletResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCommand(CommandMessageData message) {
        this.owner.mUsimAppletManager.requestWithPayload(StringDecoder.decodeBytesKeyH(new byte[]{}, 2018462835, -758611054, 26180616, 640673798), message.body.params.payload, message.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.owner.mUsimAppletManager.close();
        CustomWebView webViewPlus = this.owner.usimManager.mWebView;
        WebBridgeHelper.loadErrorCallback(webViewPlus, this.owner.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_FAIL, StringDecoder.decodeBytesKeyJ(-1542551220, 405169577, new byte[]{}, -1470246537, -1317292541));
    }
}
