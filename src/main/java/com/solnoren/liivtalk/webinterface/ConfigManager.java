package com.solnoren.liivtalk.webinterface;

import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;

import org.json.JSONObject;

/**
 * The configuration command group of the JavaScript bridge. WebinterfaceMapApp registers it, but no
 * command of it is named anywhere in the app, so every action is answered as an unknown service.
 */
public class ConfigManager extends WebinterfaceBase {

    @Override
    public void execute(String action, JSONObject param, String callbackCode) throws NoServiceFoundException {
        throw new NoServiceFoundException(action);
    }

    @Override
    public boolean isRemainHashMap() {
        return false;
    }
}
