/*
 * Builds the web interface class map. The constructor calls the inherited addClassMap once per
 * listed class, so a single new instance holds every registration, and the constructor does
 * nothing else.
 */
package com.solnoren.liivtalk.webinterface;

import com.solnoren.liivtalk.base.webinterface.WebinterfaceMapBase;

import java.lang.reflect.InvocationTargetException;

public class WebinterfaceMapApp extends WebinterfaceMapBase {
    /**
     * The reflection exceptions declared here come from addClassMap. One failing registration
     * aborts construction, leaving no usable instance.
     */
    public WebinterfaceMapApp() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Registration follows source order, one class per call.
        this.addClassMap(ConfigManager.class);
        this.addClassMap(AppInfoManager.class);
        this.addClassMap(AppManager.class);
        this.addClassMap(CertManager.class);
        this.addClassMap(ConfigManager.class);
        this.addClassMap(SecureKeypad.class);
        this.addClassMap(SNSManager.class);
        this.addClassMap(SystemInfoManager.class);
        this.addClassMap(UIControls.class);
        this.addClassMap(UserPreference.class);
        this.addClassMap(GeoLocation.class);
        this.addClassMap(ContactsManager.class);
        this.addClassMap(DeviceResource.class);
        this.addClassMap(ShareSNS.class);
        this.addClassMap(CashBee.class);
        this.addClassMap(ETCManager.class);
        this.addClassMap(LiivNavigate.class);
        this.addClassMap(Secure.class);
        this.addClassMap(FidoManager.class);
        this.addClassMap(FidoManagerInApp.class);
        this.addClassMap(SettingAppLockInfo.class);
        this.addClassMap(PushSetting.class);
        this.addClassMap(NBManager.class);
        this.addClassMap(SmartArs.class);
        this.addClassMap(NoteMessageManager.class);
        this.addClassMap(MessageBackupRestore.class);
        this.addClassMap(AuthItemManager.class);
        this.addClassMap(Navigator.class);
        this.addClassMap(TrackerManager.class);
        // UsimManager is the last class registered, and its responses are handled by
        // UsimManagerAppletResponseListener.
        this.addClassMap(UsimManager.class);
    }
}
