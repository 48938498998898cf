/*
 * Handles a successful pending dynamic-link lookup for Intro and keeps one value from the deep
 * link. It logs an opening message, then, when the data and its Uri are non-null, logs a string
 * read from the Uri and walks a Set of strings taken from it. For the first entry equal to a
 * decoded key, it reads a String from the Uri with that entry as argument and saves it through
 * AppTracker. Every call on the link data, Uri, set, iterator and strings is made by reflection
 * with decoded method names. Any failure is rethrown unchanged, which also skips the closing log.
 */
package com.solnoren.liivtalk.view;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.Iterator;
import java.util.Set;

import unnamed.AppTracker;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class IntroDynamicLinkSuccessListener implements OnSuccessListener<PendingDynamicLinkData> {
    
    final Intro intro;

    IntroDynamicLinkSuccessListener(Intro intro) { 
      this.intro = intro;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) { 
        try {
            
            // Same tag as the closing log at the end of the try block, so the two messages bracket
            // the handling.
            LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyC( -1836121463, -421878128, new byte[] {  }), StringDecoder.decodeBytesKeyJ( -572443158, -1562764997, new byte[] {  }, -1708402551, -1789524651));

            // Null data skips straight to the closing log without touching AppTracker.
            if (pendingDynamicLinkData != null) {
                // Both arrays get length 1 or 0 from the same decoded number and are never filled,
                // so they only describe a call without arguments when that length is 0.
                Uri deepLink = (Uri)( pendingDynamicLinkData.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyD( new byte[] {  }, 1691965899, 822689734, -148308106), new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ?1: 0 ])
                    .invoke(pendingDynamicLinkData, new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ?1: 0 ]) );

                // A null Uri is treated like missing data: no values are read and only the closing
                // log follows.
                if (deepLink != null) {
                    LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyE( 1419519748, new byte[] {  }, 607810973, -707496863), 
                        (String)(
                            deepLink.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE( -75878841, new byte[] {  }, -1923293633, -82160287) , new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ?1: 0 ]).invoke(deepLink, new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ?1: 0 ])
                        ));

                    // Unchecked cast: the elements are not checked here, only later when each one
                    // is cast to String inside the loop.
                    Set<String> queries = (Set<String>)
                        deepLink.getClass().getMethod(StringDecoder.decodeBytesKeyJ( 1246659979, -854134018, new byte[] {  }, 937130381, -651741138), new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ?1: 0 ]).invoke(deepLink, new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ?1: 0 ]);

                    // Iteration only starts when the Integer returned by this decoded method on
                    // the set is positive; otherwise the block is skipped.
                    if ((Integer)( queries.getClass().getMethod(StringDecoder.decodeBytesKeyK( -1456914991, -1132788977, 337632169, new byte[] {  }, -711211441), new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ?1: 0 ]).invoke(queries, new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ?1: 0 ]) ) > 0) {
                        // The argument array uses the reversed ternary form, but both forms
                        // produce the same length for the same decoded number.
                        Iterator it =
                            (Iterator)( queries.getClass().getMethod(StringDecoder.decodeBytesKeyD( new byte[] {  }, 692553906, 893655332, 211954262), new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ?1: 0 ]).invoke(queries, new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyE( 394108901, new byte[] {  }, -1221010618, 1469616466) ) > 1 ? 1 :0 ]));
                        // These lookups pass no parameter types, so they match methods without
                        // arguments on the iterator's runtime class.
                        while ((Boolean) it.getClass().getMethod(StringDecoder.decodeBytesKeyI( -1672874789, new byte[] {  }, -1900905883, 731188817, -1929325418)).invoke(it)) {
                            String key = (String)(
                                it.getClass().getMethod(StringDecoder.decodeBytesKeyE( 1472078911, new byte[] {  }, 1978938789, -703193604)).invoke(it)
                            );
                            // The wanted key is decoded again on every pass and compared with the
                            // current entry through a reflective call that takes an Object.
                            String wantedKey = StringDecoder.decodeBytesKeyF( -1354476304, 621298983, new byte[] {  }, -163219277);

                            // Only the first matching query parameter is saved
                            if ((Boolean) wantedKey.getClass().getMethod(StringDecoder.decodeBytesKeyJ( -1301224245, 1951457523, new byte[] {  }, -1595191648, -1282594153), Object.class).invoke(wantedKey, key)) {
                                // The matching entry itself is the single String argument, so the
                                // saved value is whatever the Uri returns for that entry, passed
                                // to saveValue unchanged.
                                String paramValue = (String) (deepLink.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyL( -27896965, -984740569, 850719007, 2042820917, new byte[] {  }), String.class)
                                    .invoke(deepLink, key));
                                AppTracker.getInstance().saveValue(paramValue);
                                // Leaving at the first match means later entries, even equal ones,
                                // are never read.
                                break;
                            }
                  
                        }
              
                    }
                }
          
            }
        
            LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyC( -1836121463, -421878128, new byte[] {  }), StringDecoder.decodeBytesKeyJ( 475395313, -936608051, new byte[] {  }, -1485478393, -1419595382));

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
