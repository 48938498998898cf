/*
 * Checked exception whose message is the given interface name followed by a fixed decoded suffix.
 */
package com.solnoren.liivtalk.base.webinterface;

import unnamed.StringDecoder;

public class NoServiceFoundException extends Exception {

	public NoServiceFoundException (String interfaceName) {
		super(interfaceName + StringDecoder.decodeIntIntIntIntBytes(1860724999, 402339469, -1880594163, -374638327, new byte[]{}));
	}
	
}
