package com.solnoren.liivtalk.webinterface;

import java.lang.reflect.InvocationTargetException;

import unnamed.ApiConstants;
import unnamed.CommandMessageData;
import unnamed.CommandListener;
import unnamed.StringDecoder;
import unnamed.WebBridgeHelper;
import com.solnoren.liivtalk.base.view.CustomWebView;

public class UsimManagerTransmitCommandListener implements CommandListener {
    final UsimManagerAppletResponseListener owner;

    UsimManagerTransmitCommandListener(UsimManagerAppletResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCommand(CommandMessageData message) {
        this.owner.mUsimAppletManager.transmitData(StringDecoder.decodeBytesKeyF(-1688173127, 1718971622, new byte[]{}, -1934792466), message.body.params.data, message.body.params.target);
    }

    @Override
    public void onNamedCommand(String cmdName, String uclName) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.owner.mUsimAppletManager.close();
        CustomWebView webViewPlus = this.owner.usimManager.mWebView;
        WebBridgeHelper.loadErrorCallback(webViewPlus, this.owner.usimManager.mCallBackId, ApiConstants.ApiEndpoint.RESULT_FAIL, StringDecoder.decodeBytesKeyI(-1512737425, new byte[]{}, 1141598357, 1222081174, -1928812048));
    }
}
