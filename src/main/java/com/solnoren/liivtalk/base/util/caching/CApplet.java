/*
 * Integer constants for an access mode (private 0, shared 1) and for a write mode (append -1,
 * truncate -2).
 */
package com.solnoren.liivtalk.base.util.caching;

public class CApplet {

	//-- AppletProp Mode
	public static final int PRIVATE_ACCESS	= 0x00000000;
	public static final int SHARED_ACCESS	= 0x00000001;
	
	//-- MemoMode
	public static final int WRITE_APPEND	= -1;
	public static final int WRITE_TRUNC		= -2;
}
