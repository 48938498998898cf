package kr.co.sellefen.wiseportal.library.service;

public class BaseService extends android.app.Service {
}
