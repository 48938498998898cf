package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.CommandMessageData;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;
import com.solnoren.liivtalk.base.view.CustomWebView;

public class UsimManagerTargetCommandListener implements CommandListener {
    final UsimManagerAppletResponseListener owner;

    UsimManagerTargetCommandListener(UsimManagerAppletResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCommand(CommandMessageData message) {
        this.owner.mUsimAppletManager.request(StringDecoder.decodeBytesKeyH(new byte[]{}, 2006177101, -1184925864, 714268840, -1472777088), message.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.owner.mUsimAppletManager.close();
        CustomWebView webViewPlus = this.owner.usimManager.mWebView;
        WebBridgeHelper.loadErrorCallback(webViewPlus, this.owner.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_FAIL, StringDecoder.decodeBytesKeyF(804197671, -1368012195, new byte[]{}, 837277679));
    }
}
