/*
 * Logs a failed dynamic-link lookup for Intro as a debug message under a tag from StringDecoder.
 * The message is built on a fresh StringBuilder entirely through reflection. Two methods found by
 * decoded names, one taking a String and one taking an Object, are invoked in turn with a decoded
 * prefix and then the exception. A third method turns the result into the String handed to
 * LogHelper. Any exception from the lookups, invocations or casts reaches the catch and is
 * rethrown unchanged, so nothing is logged in that case.
 */
package com.solnoren.liivtalk.view;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import java.lang.reflect.Method;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class IntroDynamicLinkFailureListener implements OnFailureListener {
    
    final Intro intro;

    IntroDynamicLinkFailureListener(Intro intro) { 
      this.intro = intro;
    }

    @Override
    public void onFailure(@NonNull Exception e) { 
        try {
            // The tag is decoded before any reflection and is only used in the final LogHelper
            // call.
            String tag = StringDecoder.decodeBytesKeyG( -1794821006, -934165206, -1383755219, new byte[] {  } );
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyK( -1417522381, 543669519, -37135310, new byte[] {  }, 1435064238);

            String methodName = StringDecoder.decodeBytesKeyH( new byte[] {  }, -2124048444, 1960299873, 1589644150, 1857436586);
            // The array length (1 or 0) comes from one decoded number, and the index written on
            // the next line (1 or 0) from another. The lookup only gets this far with length 1 and
            // index 0; any other mix throws ArrayIndexOutOfBoundsException into the catch.
            Class[] paramTypes = new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyC( 303908066, 296750254, new byte[] { -43 }) ) > 0 ?1: 0 ];
            paramTypes[ Integer.parseInt(StringDecoder.decodeBytesKeyF( -427764089, 106163446, new byte[] { 118 }, 1476221590) ) > 1 ?1: 0 ] = String.class;
            // getMethod searches only public methods of the builder's runtime class, so the
            // decoded name must name a public method with exactly this parameter list, or
            // NoSuchMethodException is thrown.
            Method method = builder.getClass().getMethod(methodName, paramTypes);
            Object[] args = new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyC( 303908066, 296750254, new byte[] { -43 }) ) > 0 ?1: 0 ];
            args[ Integer.parseInt(StringDecoder.decodeBytesKeyF( -427764089, 106163446, new byte[] { 118 }, 1476221590) ) > 1 ?1: 0 ] = prefix;
            // The cast needs the invoked method to return a StringBuilder; the next step looks up
            // its method on that returned object, not on the original builder.
            StringBuilder withPrefix = (StringBuilder) method.invoke(builder, args);

            // Same decoded name as the first lookup, but the parameter type set below is Object,
            // so a different overload is matched, and it is called with the exception itself.
            String methodName2 = StringDecoder.decodeBytesKeyH( new byte[] {  }, -2124048444, 1960299873, 1589644150, 1857436586);
            Class[] paramTypes2 = new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyC( 303908066, 296750254, new byte[] { -43 }) ) > 0 ?1: 0 ];
            paramTypes2[ Integer.parseInt(StringDecoder.decodeBytesKeyF( -427764089, 106163446, new byte[] { 118 }, 1476221590) ) > 1 ?1: 0 ] = Object.class;
            Method method2 = withPrefix.getClass().getMethod(methodName2, paramTypes2);
            Object[] args2 = new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyC( 303908066, 296750254, new byte[] { -43 }) ) > 0 ?1: 0 ];
            args2[ Integer.parseInt(StringDecoder.decodeBytesKeyF( -427764089, 106163446, new byte[] { 118 }, 1476221590) ) > 1 ?1: 0 ] = e;
            StringBuilder withError = (StringBuilder) method2.invoke(withPrefix, args2);

            // The parameter-type and argument arrays here are never filled, so they describe a
            // call without arguments only when the decoded number makes their length 0. The
            // returned value must be a String for the cast.
            String msg = (String) withError.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL( -1906492936, 198560584, -1716024974, 1353371217, new byte[] {  }),
                            new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyF( -427764089, 106163446, new byte[] { 118 }, 1476221590) ) > 1 ?1: 0 ])
                    .invoke(withError,
                            new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyF( -427764089, 106163446, new byte[] { 118 }, 1476221590) ) <= 1 ? 0 : 1 ]);
            LogHelper.logDebugWithTag(tag, msg);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions need no
        // declaration and the original object is thrown as is. The RuntimeException return type
        // lets callers write throw rethrow(t), though the method never returns.
        throw (T) thrown;
    }

}
