package kr.co.sellefen.wiseportal.library.common;

public class WMPCommon {
}
