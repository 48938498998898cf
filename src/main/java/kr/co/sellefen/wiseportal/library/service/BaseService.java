package kr.co.sellefen.wiseportal.library.service;

import android.app.Service;

/**
 * Common superclass of the library's services (WMCenterService, WMService, WMUpdateService,
 * WMResourceCheckService).
 */
public abstract class BaseService extends Service {
}
