package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvivio.antivirus.DroidxRooting;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

final class NFilterCharConfirmClickListener
implements View.OnClickListener {
    private static final byte[] STRING_DATA = new byte[]{126, 4, 119, 53, 4, 11, -8, -5, -6, -4, 4, 8, 7, -9, 7, -13, 12, 4, 11, -8, -5, 41, -41, 11, 15, -17, -19, 4, 84, -26, 0, 26, -10, 35, -28, 11, -8, -5, 42, -29, -19, 19, 57, -76, 2, -3, 16, 60, 9, -80, 4, 11, -8, -5, 41, -41, 11, 15, -17, -19, 4, 84, -26, 0, 26, -10, 35, -28, 11, -8, -5, 42, -29, -19, 19, 57, -62, 5, -11, -7, 14, 60, 9, -80, 4, 11, -8, -5, 41, -41, 11, 15, -17, -19, 4, 84, -26, 0, 26, 4, 11, -8, -5, -6, -4, 4, -9, 3, 4, -9, -6, 15, -9, 11, -1, 3, -19, 19, -10, 35, -28, 11, -8, -5, 42, -29, -19, 19, 65, -26, 0, 26, -4, 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -44, -5, -6, 15, -9, -6, 55, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -9, 11, -1, 3, -19, 19, 65, -26, 0, 26, -9, 11, -1, 3, -19, 19, 13, -12, 8, -4, 4, 84, -26, 0, 26, -9, 11, 31, -29, -19, 19, 65, -26, 0, 26, 4, 11, -8, -5, 26, -17, -19, 4, 40, -25, -9, 7, -13, 12, 72, -26, 0, 26, 1, 43, -41, 3, 6, -8, 67, -46, -19, 4, -18, 87, -86, 77, 9, -30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -17, 8, 0, -12, 21, 3, -19, 19, 4, 11, -8, -5, 32, -33, -3, 5, 12, -11, 24, -36, 4, 4, 11, -8, -5, -6, -4, 4, 8, 7, -9, 7, -13, 12, 72, -26, 0, 26, -4, -14, 14, -9, 11, -1, 3, -19, 19, 8, -35, -3, -8, 15, -13, 47, -37, 7, -17, 82, -78, 8, 18, -27, -1, 66, -49, -16, 4, 12, -3, -18, 6};
    private static int stringSeed = 76;
    private NFilterChar host;

    NFilterCharConfirmClickListener(NFilterChar host) {
        this.host = host;
    }

    // Builds a string from the running differences stored in STRING_DATA
    private static String decodeString(int n, int n2, int n3) {
        byte[] byArray = STRING_DATA;
        int n4 = 116 - n2;
        int n5 = 38 - n;
        int n6 = n3 + 4;
        byte[] byArray2 = new byte[n5];
        int n7 = -1;
        int n8 = n5 + (-1);
        do {
            byArray2[++n7] = (byte)n4;
            if (n7 == n8) {
                String string = new String(byArray2, 0);
                return string.intern();
            }
            byte by = byArray[n6];
            ++n6;
            n4 -= (int)by;
        } while (true);
    }

    @Override
    public final void onClick(View view) {
        String tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
        byte[] byArray = STRING_DATA;
        NFilterLOG.i(tag, NFilterCharConfirmClickListener.decodeString(byArray[1], byArray[77], stringSeed | 144));
        tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
        StringBuilder stringBuilder = new StringBuilder(NFilterCharConfirmClickListener.decodeString(STRING_DATA[41], STRING_DATA[1], 202));
        stringBuilder.append(this.host.plainLength);
        NFilterLOG.i(tag, stringBuilder.toString());
        if (this.host.rootingCheck) {
            new DroidxRooting(this.host).rooting(false);
        }
        if (this.host.plainLength > 0) {
            Intent intent;
            if (this.host.plainNormalData != null) {
                intent = this.host.intent;
                byArray = STRING_DATA;
                byte by = byArray[275];
                byte by2 = byArray[1];
                intent.putExtra(NFilterCharConfirmClickListener.decodeString(by, by2, by2 | 257), new String(NFilterUtils.getInstance().decrypt(this.host.plainText)));
            }
            tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
            stringBuilder = new StringBuilder(NFilterCharConfirmClickListener.decodeString(STRING_DATA[275] - 1, STRING_DATA[5], 114));
            stringBuilder.append(this.host.plainDataFlag);
            NFilterLOG.i(tag, stringBuilder.toString());
            if (this.host.plainDataFlag) {
                tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
                stringBuilder = new StringBuilder(NFilterCharConfirmClickListener.decodeString(STRING_DATA[1], STRING_DATA[5], -STRING_DATA[34]));
                stringBuilder.append(this.host.plainText);
                NFilterLOG.i(tag, stringBuilder.toString());
                intent = this.host.intent;
                byArray = STRING_DATA;
                int by = -byArray[239];
                byte by3 = byArray[1];
                intent.putExtra(NFilterCharConfirmClickListener.decodeString(by, by3, by3 | 91), this.host.plainText);
            } else {
                tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
                stringBuilder = new StringBuilder(NFilterCharConfirmClickListener.decodeString(STRING_DATA[107], STRING_DATA[5], STRING_DATA[47] + 1));
                stringBuilder.append(this.host.plainText);
                NFilterLOG.i(tag, stringBuilder.toString());
            }
            this.host.intent.putExtra(NFilterCharConfirmClickListener.decodeString(STRING_DATA[198], STRING_DATA[24], 177), this.host.encData);
            this.host.intent.putExtra(NFilterCharConfirmClickListener.decodeString(-STRING_DATA[34], STRING_DATA[41], 291), this.host.aesEncData);
            this.host.intent.putExtra(NFilterCharConfirmClickListener.decodeString(-STRING_DATA[215], -STRING_DATA[25], 102), this.host.clientEncData);
            tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
            stringBuilder = new StringBuilder(NFilterCharConfirmClickListener.decodeString(-STRING_DATA[318], STRING_DATA[24], 192));
            stringBuilder.append(this.host.encData);
            NFilterLOG.i(tag, stringBuilder.toString());
            this.host.intent.putExtra(NFilterCharConfirmClickListener.decodeString(STRING_DATA[275], STRING_DATA[1], STRING_DATA[30]), this.host.plainLength);
            this.host.intent.putExtra(NFilterCharConfirmClickListener.decodeString(-STRING_DATA[39], STRING_DATA[46], STRING_DATA[46] | 237), this.host.dummyData);
            this.host.intent.putExtra(NFilterCharConfirmClickListener.decodeString(STRING_DATA[33], STRING_DATA[30], STRING_DATA[30] | 128), this.host.extraText);
            tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
            stringBuilder = new StringBuilder(NFilterCharConfirmClickListener.decodeString(STRING_DATA[198], STRING_DATA[30], STRING_DATA[30] | 186));
            stringBuilder.append(this.host.extraText);
            NFilterLOG.i(tag, stringBuilder.toString());
            if (this.host.fieldName != null) {
                intent = this.host.intent;
                byte by = STRING_DATA[33];
                byArray = STRING_DATA;
                intent.putExtra(NFilterCharConfirmClickListener.decodeString(by - 1, byArray[228], byArray[228] | 177), new String(this.host.fieldName));
            }
            this.host.setResult(Activity.RESULT_OK, this.host.intent);
            tag = NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]);
            NFilterLOG.i(tag, NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]));
            tag = NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]);
            NFilterLOG.i(tag, NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]));
            tag = NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]);
            NFilterLOG.i(tag, NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]));
            tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
            NFilterLOG.i(tag, NFilterCharConfirmClickListener.decodeString(STRING_DATA[30], STRING_DATA[156], 130));
            tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
            stringBuilder = new StringBuilder(NFilterCharConfirmClickListener.decodeString(-STRING_DATA[318], STRING_DATA[24], 167));
            stringBuilder.append(this.host.intent.getStringExtra(NFilterCharConfirmClickListener.decodeString(STRING_DATA[198], STRING_DATA[24], 177)));
            NFilterLOG.i(tag, stringBuilder.toString());
            tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
            stringBuilder = new StringBuilder(NFilterCharConfirmClickListener.decodeString(STRING_DATA[261] + 1, STRING_DATA[1], STRING_DATA[187]));
            stringBuilder.append(this.host.intent.getStringExtra(NFilterCharConfirmClickListener.decodeString(-STRING_DATA[239], STRING_DATA[1], STRING_DATA[1] | 91)));
            NFilterLOG.i(tag, stringBuilder.toString());
            tag = NFilterCharConfirmClickListener.decodeString(STRING_DATA[187], stringSeed >>> 1, 300);
            stringBuilder = new StringBuilder(NFilterCharConfirmClickListener.decodeString(STRING_DATA[261] - 1, STRING_DATA[1], 274));
            stringBuilder.append(this.host.intent.getIntExtra(NFilterCharConfirmClickListener.decodeString(STRING_DATA[275], STRING_DATA[1], STRING_DATA[30]), 0));
            NFilterLOG.i(tag, stringBuilder.toString());
            tag = NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]);
            NFilterLOG.i(tag, NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]));
            tag = NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]);
            NFilterLOG.i(tag, NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]));
            tag = NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]);
            NFilterLOG.i(tag, NFilterCharConfirmClickListener.decodeString(-STRING_DATA[311], STRING_DATA[28], STRING_DATA[30]));
            this.host.handler.removeMessages(100);
            this.host.finish();
        }
    }
}
