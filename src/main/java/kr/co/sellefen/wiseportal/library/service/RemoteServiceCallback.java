package kr.co.sellefen.wiseportal.library.service;

public interface RemoteServiceCallback {
}
