/*
 * Opens an alert through NFilterAlert.wifiCreate. It fills a string map with the two integers
 * given at construction and with fixed text values, then hands the map over. Each key and each
 * non-integer value is rebuilt at call time by decodeString from the STRING_DATA table. The
 * per-call arguments choose the length, the read offset and the first character.
 */
package com.melvivio.nfilter;

import android.view.View;

import com.melvivio.nfilter.util.NFilterAlert;

import java.util.HashMap;
import java.util.Map;

final class NFilterCharWifiAlertClickListener
implements View.OnClickListener {
    private static final short[] STRING_DATA = new short[]{0, -128, -79, -101, 82, -1514, -1499, -1523, -1510, -1505, 3801, 2555, -6552, -3584, 17756, -1457, -1494, -1547, -1477, -1585, -17756, 21, 13199, -17636, 265, -4676, -1523, -1501, -1520, -1519, -1523, -1488, -1522, -1506, -1513, -1555, -1517, -1525, -1516, -1494, -1558, -1517, -5317, -1516};
    private static int stringSeed = 128;
    private NFilterChar host;
    /**
     * Kept as given and stored in the map as decimal strings.
     */
    private final int first;
    private final int second;

    NFilterCharWifiAlertClickListener(NFilterChar host, int first, int second) {
        this.host = host;
        this.first = first;
        this.second = second;
    }

    // Builds a string from the running differences stored in STRING_DATA
    private static String decodeString(int n, int n2, int n3) {
        // The result has n + 2 chars, and the first char is n3 + 99. Since n4 is incremented
        // before each read, the first table entry read is index 43 - n2.
        int n4 = 42 - n2;
        int n5 = n3 + 99;
        short[] sArray = STRING_DATA;
        int n6 = n + 2;
        char[] cArray = new char[n6];
        int n7 = -1;
        int n8 = n6 + (-1);
        do {
            ++n7;
            ++n4;
            cArray[n7] = (char)n5;
            if (n7 == n8) {
                String string = new String(cArray);
                return string.intern();
            }
            // Each step adds the table entry plus 1512. The char cast keeps only the low 16 bits,
            // so sums outside the char range wrap.
            n5 = n5 + (int)sArray[n4] + 1512;
        } while (true);
    }

    @Override
    public final void onClick(View view) {
        // The alert is built from the host activity and its packageName field.
        NFilterAlert alert = new NFilterAlert(this.host, this.host.packageName);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(NFilterCharWifiAlertClickListener.decodeString(6, 13, 9), String.valueOf(this.first));
        hashMap.put(NFilterCharWifiAlertClickListener.decodeString(4, 6, 19), String.valueOf(this.second));
        // stringSeed is a non-final static, so changing it changes the first char of this value
        // and of the two values below.
        hashMap.put(NFilterCharWifiAlertClickListener.decodeString(3, 17, 17), NFilterCharWifiAlertClickListener.decodeString(14, 33, stringSeed | 43805));
        short[] sArray = STRING_DATA;
        // STRING_DATA[0] is 0, so this key is decodeString(0, 0, 12). Editing that entry shifts
        // every call that reads it.
        hashMap.put(NFilterCharWifiAlertClickListener.decodeString(sArray[0], sArray[0], sArray[0] | 12), NFilterCharWifiAlertClickListener.decodeString(STRING_DATA[0], STRING_DATA[0] + 1, stringSeed | 54642));
        hashMap.put(NFilterCharWifiAlertClickListener.decodeString(4, 38, STRING_DATA[0]), NFilterCharWifiAlertClickListener.decodeString(STRING_DATA[0], STRING_DATA[0] | 18, stringSeed | 52485));
        alert.wifiCreate(hashMap);
    }
}
