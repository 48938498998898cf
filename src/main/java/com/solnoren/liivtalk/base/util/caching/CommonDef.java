package com.solnoren.liivtalk.base.util.caching;

public interface CommonDef {

	public final static int NONE = -1;

	// 공백 String 재활용을 위한 Static 선언
	public final static String constStrBlank = new String();

}
