/*
 * Reacts to the result of a selection shown by Intro, sharing Intro's v3Ready flag with
 * IntroInputDialogClickListener. onCancel may first run a static check, loaded by reflection, on
 * the device's line-1 number when ReflectiveConfig.sdkFlagHigh is true. If that check returns
 * true, the input dialog is shown and its click handler finishes the ready step later. Otherwise
 * onCancel sets v3Ready and calls proceedIfReady itself. onSelected picks a message by comparing
 * the selected name with up to three decoded strings, then shows an alert whose button goes to
 * IntroPermissionSettingsListener with the same name.
 */
package com.solnoren.liivtalk.view;

import android.os.Build;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;

import unnamed.DeviceInfo;
import unnamed.ReflectiveConfig;
import unnamed.SelectionListener;
import unnamed.StringDecoder;

public class IntroPermissionListener implements SelectionListener {
    
    final Intro intro;

    IntroPermissionListener(Intro intro) { 
      this.intro = intro;
    }

    @Override
    public void onCancel() { 
        try {
            // When the flag is false, the number check and dialog are skipped and the ready step
            // below runs at once.
            boolean shouldHandleSIM = ReflectiveConfig.sdkFlagHigh;

            if (shouldHandleSIM) {
                String line1Number = DeviceInfo.getLine1Number(intro);
                // The class and method names are decoded at run time; the method must be public
                // and take one CharSequence.
                Class<?> permCheckerClass = Class.forName(StringDecoder.decodeBytesKeyF( 1502977938, -528113239, new byte[] {  }, -1174804748));
                String checkMethodName = StringDecoder.decodeBytesKeyJ( -1633527921, 1821988568, new byte[] {  }, 118188783, 1957198925);
                Class[] paramTypes = new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyL( -1409129902, 556101581, -329395512, -685877273, new byte[] {  }) ) > 0 ?1: 0 ];
                paramTypes[ Integer.parseInt(StringDecoder.decodeBytesKeyJ( 1875697413, -836180481, new byte[] {  }, -1695384226, 1045441927) ) > 1 ?1: 0 ] = CharSequence.class;
                Method checkSMSMethod = permCheckerClass.getMethod(checkMethodName, paramTypes);

                Object[] args = new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyL( -1409129902, 556101581, -329395512, -685877273, new byte[] {  }) ) > 0 ?1: 0 ];
                args[ Integer.parseInt(StringDecoder.decodeBytesKeyJ( 1875697413, -836180481, new byte[] {  }, -1695384226, 1045441927) ) > 1 ?1: 0 ] = line1Number;
                // The receiver is null, so the method must be static. A null Boolean result would
                // throw NullPointerException on unboxing.
                boolean shouldWarnSIM = (Boolean) checkSMSMethod.invoke(null, args);

                if (shouldWarnSIM) {
                    intro.showInputDialog(new IntroInputDialogClickListener(this));
                    // Returning here leaves v3Ready untouched; IntroInputDialogClickListener sets
                    // it when its button is clicked.
                    return;
                }
              
            }

            // Same guard as in the dialog click handler: the flag is written and proceedIfReady
            // called only when the current value differs.
            if (intro.v3Ready != ( Integer.parseInt(StringDecoder.decodeBytesKeyL( -1409129902, 556101581, -329395512, -685877273, new byte[] {  }) ) > 0 )) {
                boolean readyFlag = Integer.parseInt(StringDecoder.decodeBytesKeyL( -1409129902, 556101581, -329395512, -685877273, new byte[] {  }) ) > 0 ? true : false;
                intro.v3Ready = readyFlag;
                intro.proceedIfReady();
            }

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void onSelected(final String pkgName) { 
        try {
            // Default message, chosen between two resources by a decoded comparison. It is kept
            // when pkgName is null or none of the comparisons below match.
            String msg = intro.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK( 1950961154, -2075319188, 95636237, new byte[] {  }, -1994966250) ) > 2131755914 ? R.string.permission_request_denied: R.string.permission_need_phone_access_setting );

            // A null name skips every comparison, but it is still passed on to the settings
            // listener.
            if (pkgName != null) {
              
                // The first candidate string depends on the platform: one decoded value above API
                // level 29, another at 29 or below.
                String permissionType = Build.VERSION.SDK_INT > 29 ? StringDecoder.decodeBytesKeyI( 584541135, new byte[] {  }, 1391450976, 1314977699, 1397821892) : StringDecoder.decodeBytesKeyC( 1031895232, 220058940, new byte[] {  });
                String equalsName = StringDecoder.decodeBytesKeyL( -1387070129, 1103712652, 1874446328, -601417084, new byte[] {  });
                Class[] paramTypes = new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyL( -1409129902, 556101581, -329395512, -685877273, new byte[] {  }) ) > 0 ?1: 0 ];
                paramTypes[ Integer.parseInt(StringDecoder.decodeBytesKeyJ( 1875697413, -836180481, new byte[] {  }, -1695384226, 1045441927) ) > 1 ?1: 0 ] = Object.class;
                // The comparison goes through a method with an Object parameter, found by a
                // decoded name on the name's runtime class. It is checked in order against up to
                // three candidates, and the first match decides.
                Method equalsMethod = pkgName.getClass().getMethod(equalsName, paramTypes);
                Object[] args = new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyL( -1409129902, 556101581, -329395512, -685877273, new byte[] {  }) ) > 0 ?1: 0 ];
                args[ Integer.parseInt(StringDecoder.decodeBytesKeyJ( 1875697413, -836180481, new byte[] {  }, -1695384226, 1045441927) ) > 1 ?1: 0 ] = permissionType;
                boolean perm = (Boolean) equalsMethod.invoke(pkgName, args);

                if (perm) {
                    // On a first-candidate match, the message is again one of the same two
                    // resources, chosen by a decoded comparison.
                    msg = intro.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK( 1809236252, 700792792, 1954649353, new byte[] {  }, -1056372187) ) <= 2131755915 ? R.string.permission_need_phone_access_setting: R.string.permission_request_denied);
                } else {
                    String contactPerm = StringDecoder.decodeBytesKeyK( -225143982, 1846526189, 436767216, new byte[] {  }, -2018628516);
                    String equalsName2 = StringDecoder.decodeBytesKeyL( -1387070129, 1103712652, 1874446328, -601417084, new byte[] {  });
                    Class[] paramTypes2 = new Class[ Integer.parseInt(StringDecoder.decodeBytesKeyL( -1409129902, 556101581, -329395512, -685877273, new byte[] {  }) ) > 0 ?1: 0 ];
                    paramTypes2[ Integer.parseInt(StringDecoder.decodeBytesKeyJ( 1875697413, -836180481, new byte[] {  }, -1695384226, 1045441927) ) > 1 ?1: 0 ] = Object.class;
                    Method equalsMethod2 = pkgName.getClass().getMethod(equalsName2, paramTypes2);
                    Object[] args2 = new Object[ Integer.parseInt(StringDecoder.decodeBytesKeyL( -1409129902, 556101581, -329395512, -685877273, new byte[] {  }) ) > 0 ?1: 0 ];
                    args2[ Integer.parseInt(StringDecoder.decodeBytesKeyJ( 1875697413, -836180481, new byte[] {  }, -1695384226, 1045441927) ) > 1 ?1: 0 ] = contactPerm;
                    boolean perm2 = (Boolean) equalsMethod2.invoke(pkgName, args2);

                    if (perm2) {
                        // The second and third candidates both lead to the contact-access message.
                        msg = intro.getString(R.string.permission_need_contact_access_setting);
                    } else {
                        String storagePerm = StringDecoder.decodeBytesKeyC( -2062795082, -2026355977, new byte[] {  });
                        // Here getMethod and invoke take their single parameter type and argument
                        // directly as varargs instead of through built arrays.
                        boolean perm3 = (Boolean) (pkgName.getClass())
                            .getMethod(StringDecoder.decodeBytesKeyL( -1387070129, 1103712652, 1874446328, -601417084, new byte[] {  }), 
                            Object.class)
                            .invoke(pkgName, storagePerm);

                        if (perm3) {
                            msg = intro.getString(R.string.permission_need_contact_access_setting);
                        }
                    }
                }
            }

            String okLabel = intro.getString(R.string.confirm);
            // The alert is shown on every path through onSelected, with the confirm string as its
            // button label.
            intro.showAlertDialog(msg, okLabel, new IntroPermissionSettingsListener(this, pkgName));

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions from the reflective calls without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
