package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.widget.TextView;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.stealien.const_;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class StringFormatUtils {
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 1;

    // ========== 숫자 → 문자열 변환 (0 패딩) ==========

    public static String zeroPadShort(short value, int length) {
        return padShort(value, length, '0', false);
    }

    public static String padShort(short number, int length, char padChar, boolean prefix) {
        try {
            String str = (String) Class.forName(const_.S1(967)).getMethod(const_.S1(968), short.class)
                    .invoke(null, number);
            return padBytes((byte[]) str.getClass().getMethod(const_.S1(969)).invoke(str), length, padChar,
                    prefix);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String zeroPadInt(int value, int length) {
        return padInt(value, length, '0', false);
    }

    public static String padInt(int number, int length, char padChar, boolean prefix) {
        try {
            String str = (String) Class.forName(const_.S1(970)).getMethod(const_.S1(971), int.class)
                    .invoke(null, number);
            return padBytes((byte[]) str.getClass().getMethod(const_.S1(972)).invoke(str), length, padChar,
                    prefix);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String zeroPadFloat(float value, int length) {
        return padFloat(value, length, '0', false);
    }

    public static String padFloat(float number, int length, char padChar, boolean prefix) {
        try {
            String str = (String) Class.forName(const_.S1(973)).getMethod(const_.S1(974), float.class)
                    .invoke(null, number);
            return padBytes((byte[]) str.getClass().getMethod(const_.S1(975)).invoke(str), length, padChar,
                    prefix);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String zeroPadDouble(double value, int length) {
        return padDouble(value, length, '0', false);
    }

    public static String padDouble(double number, int length, char padChar, boolean prefix) {
        try {
            String str = (String) Class.forName(const_.S1(976)).getMethod(const_.S1(977), double.class)
                    .invoke(null, number);
            return padBytes((byte[]) str.getClass().getMethod(const_.S1(978)).invoke(str), length, padChar,
                    prefix);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String padRightBytes(String str, int length) {
        return padString(str, length, ' ', true);
    }

    public static String padRightEncoded(String str, int length, String encoding)
            throws UnsupportedEncodingException {
        return padStringEncoded(str, length, ' ', true, encoding);
    }

    public static String padString(String str, int length, char padChar, boolean alignRight) {
        try {
            byte[] strBytes = null;
            if (str != null) {
                strBytes = (byte[]) str.getClass().getMethod(const_.S1(979)).invoke(str);
            }
            return padBytes(strBytes, length, padChar, alignRight);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String padStringEncoded(String str, int length, char padChar,
            boolean alignRight, String encoding) throws UnsupportedEncodingException {
        try {
            byte[] strBytes = null;
            if (str != null) {
                strBytes = (byte[]) str.getClass().getMethod(const_.S1(980), String.class).invoke(str, encoding);
            }
            return padBytesEncoded(strBytes, length, padChar, alignRight, encoding);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String padBytes(byte[] bytes, int length, char padChar, boolean alignRight) {
        int i = 0;
        byte[] newBytes = new byte[length];
        byte[] byteAlReSeverce = bytes;

        if (byteAlReSeverce == null) {
            while (i < length) {
                newBytes[i] = (byte) padChar;
                i++;
            }
        } else if (alignRight) {
            int j = 0;
            while (j < length) {
                if (j < byteAlReSeverce.length) {
                    newBytes[j] = byteAlReSeverce[i];
                    i++;
                } else {
                    newBytes[j] = (byte) padChar;
                }
                j++;
            }
        } else {
            int j = 0;
            while (i < length) {
                if (i < length - byteAlReSeverce.length) {
                    newBytes[i] = (byte) padChar;
                } else {
                    newBytes[i] = byteAlReSeverce[j];
                    j++;
                }
                i++;
            }
        }
        return new String(newBytes);
    }

    public static String padBytesEncoded(byte[] bytes, int length, char padChar,
            boolean alignRight, String encoding) throws UnsupportedEncodingException {
        int i = 0;
        byte[] newBytes = new byte[length];

        if (bytes == null) {
            while (i < length) {
                newBytes[i] = (byte) padChar;
                i++;
            }
        } else if (alignRight) {
            int j = 0;
            while (j < length) {
                if (j < bytes.length) {
                    newBytes[j] = bytes[i];
                    i++;
                } else {
                    newBytes[j] = (byte) padChar;
                }
                j++;
            }
        } else {
            int j = 0;
            while (i < length) {
                if (i < length - bytes.length) {
                    newBytes[i] = (byte) padChar;
                } else {
                    newBytes[i] = bytes[j];
                    j++;
                }
                i++;
            }
        }
        return new String(newBytes, 0, newBytes.length, encoding);
    }

    public static String truncateBytes(String str, int length) {
        try {
            if (str != null && length > 0) {
                byte[] strByteAlReverse = (byte[]) str.getClass().getMethod(const_.S1(981)).invoke(str);
                if (length >= strByteAlReverse.length) {
                    return str;
                }

                byte[] newBytes = new byte[length];
                int hangulCount = 0;
                for (int i = 0; i < length; i++) {
                    newBytes[i] = strByteAlReverse[i];
                    if (newBytes[i] > 127 || newBytes[i] < 0) {
                        hangulCount++;
                    }
                }
                // 마지막 바이트가 2바이트 문자의 앞쪽 절반이면 잘라낸다
                int validLength;
                if (hangulCount % 2 == 0) {
                    validLength = length;
                } else if (newBytes[length - 1] > 127 || newBytes[length - 1] < 0) {
                    validLength = length - 1;
                } else {
                    validLength = length;
                }
                return new String(newBytes, 0, validLength);
            }
            return "";
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String hexDump(byte[] bData, int offset, int dataSize) {
        try {
            StringBuffer buf = new StringBuffer();
            int rows = (dataSize / 16) + 1;
            String resultMethod = const_.S1(982);
            String bufferMethod = const_.S1(983);
            for (int row = 0; row < rows; row++) {
                int rowOffset = row * 16;
                Class<?> converter = Class.forName(const_.S1(984));
                String converterMethod = const_.S1(985);
                String str = padString(
                        (String) converter.getMethod(converterMethod, int.class).invoke(null, rowOffset), 8, '0',
                        false);
                buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, str);
                buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, ' ');

                for (int col = 0; col < 8; col++) {
                    int idx = (col * 2) + rowOffset;

                    if (idx < dataSize) {
                        String str1 = padString((String) converter.getMethod(converterMethod, int.class)
                                .invoke(null, bData[offset + idx + 0] & 0xFF), 2, '0', false);
                        buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, str1);
                    } else {
                        buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, "00");
                    }

                    if ((idx + 1) < dataSize) {
                        String str1 = padString((String) converter.getMethod(converterMethod, int.class)
                                .invoke(null, bData[offset + idx + 1] & 0xFF), 2, '0', false);
                        buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, str1);
                    } else {
                        buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, "00");
                    }

                    buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, ' ');
                }

                buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, ' ');
                StringBuffer strTok = new StringBuffer();
                for (int charIdx = 0; charIdx < 16; charIdx++) {
                    int idx = charIdx + rowOffset;
                    if (idx < dataSize) {
                        char ch = (char) (bData[offset + idx] & 0xFF);
                        if (ch < ' ') {
                            strTok.getClass().getMethod(bufferMethod, char.class).invoke(strTok, '.');
                        } else {
                            strTok.getClass().getMethod(bufferMethod, char.class).invoke(strTok, ch);
                        }
                    } else {
                        strTok.getClass().getMethod(bufferMethod, char.class).invoke(strTok, '.');
                    }
                }

                String strInfo = (String) strTok.getClass().getMethod(resultMethod).invoke(strTok);
                buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, strInfo);
                buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, '\n');
            }

            buf.getClass().getMethod(bufferMethod, int.class).invoke(buf, dataSize);
            buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, '\n');
            return (String) buf.getClass().getMethod(resultMethod).invoke(buf);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String hexDumpEncoded(byte[] bData, int offset, int dataSize, String encoding)
            throws UnsupportedEncodingException {
        try {
            StringBuffer buf = new StringBuffer();
            int rows = (dataSize / 16) + 1;
            String resultMethod = const_.S1(986);
            String bufferMethod = const_.S1(987);
            for (int row = 0; row < rows; row++) {
                int rowOffset = row * 16;
                Class<?> converter = Class.forName(const_.S1(988));
                String converterMethod = const_.S1(989);
                String str = padString(
                        (String) converter.getMethod(converterMethod, int.class).invoke(null, rowOffset), 8, '0',
                        false);
                buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, str);
                buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, ' ');

                for (int col = 0; col < 8; col++) {
                    int idx = (col * 2) + rowOffset;

                    if (idx < dataSize) {
                        String str1 = padString((String) converter.getMethod(converterMethod, int.class)
                                .invoke(null, bData[offset + idx + 0] & 0xFF), 2, '0', false);
                        buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, str1);
                    } else {
                        buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, "00");
                    }

                    if ((idx + 1) < dataSize) {
                        String str1 = padString((String) converter.getMethod(converterMethod, int.class)
                                .invoke(null, bData[offset + idx + 1] & 0xFF), 2, '0', false);
                        buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, str1);
                    } else {
                        buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, "00");
                    }

                    buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, ' ');
                }

                buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, ' ');
                StringBuffer strTok = new StringBuffer();
                for (int charIdx = 0; charIdx < 16; charIdx++) {
                    int idx = charIdx + rowOffset;
                    if (idx < dataSize) {
                        char ch = (char) (bData[offset + idx] & 0xFF);
                        if (ch < ' ') {
                            strTok.getClass().getMethod(bufferMethod, char.class).invoke(strTok, '.');
                        } else {
                            strTok.getClass().getMethod(bufferMethod, char.class).invoke(strTok, ch);
                        }
                    } else {
                        strTok.getClass().getMethod(bufferMethod, char.class).invoke(strTok, '.');
                    }
                }

                String strInfo = (String) strTok.getClass().getMethod(resultMethod).invoke(strTok);
                byte[] strInfoBytes = (byte[]) strInfo.getClass().getMethod(const_.S1(990), String.class)
                        .invoke(strInfo, const_.S1(991));
                strInfo = new String(strInfoBytes, encoding);
                buf.getClass().getMethod(bufferMethod, String.class).invoke(buf, strInfo);
                buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, '\n');
            }

            buf.getClass().getMethod(bufferMethod, int.class).invoke(buf, dataSize);
            buf.getClass().getMethod(bufferMethod, char.class).invoke(buf, '\n');
            return (String) buf.getClass().getMethod(resultMethod).invoke(buf);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // ========== 타입별 파싱 ==========

    public static Object parseAs(String value, Class clazz) {
        try {
            if (value == null) {
                return null;
            }

            Object retObj = null;

            if (clazz == String.class) {
                String copy = new String(value);
                retObj = (String) copy.getClass().getMethod(const_.S1(992)).invoke(copy);
            } else if (clazz == Short.class) {
                retObj = new Short(value);
            } else if (clazz == Integer.class) {
                retObj = new Integer(value);
            } else if (clazz == Byte.class) {
                retObj = (Byte) Class.forName(const_.S1(993)).getMethod(const_.S1(994), String.class)
                        .invoke(null, value);
            }

            return retObj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String formatPhoneNumber(String phoneNum) {
        try {
            String strRetPhoneNum = phoneNum;

            if (((Integer) phoneNum.getClass().getMethod(const_.S1(995)).invoke(phoneNum)).intValue() == 10) {
                StringBuilder sb = new StringBuilder();
                String partMethod = const_.S1(996);
                String head = (String) phoneNum.getClass().getMethod(partMethod, int.class, int.class)
                        .invoke(phoneNum, 0, 3);
                String builderMethod = const_.S1(997);
                sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, head);
                sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class)
                        .invoke(sb, const_.S1(998));
                String tail = (String) phoneNum.getClass().getMethod(partMethod, int.class).invoke(phoneNum, 3);
                sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, tail);
                strRetPhoneNum = (String) sb.getClass().getMethod(const_.S1(999)).invoke(sb);
            }

            return strRetPhoneNum;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String nullToEmpty(String value) {
        String ret = value;

        if (value == null) {
            ret = "";
        }

        return ret;
    }

    public static int binaryToInt(String binStr) throws Exception {
        int nRetNum = 0;
        int nBase = 1;
        int nBinStrLen = ((Integer) binStr.getClass().getMethod(const_.S1(1000)).invoke(binStr)).intValue();
        for (int i = nBinStrLen - 1; i >= 0; i--) {
            char ch = (Character) binStr.getClass().getMethod(const_.S1(1001), int.class).invoke(binStr, i);
            int nNum = (Integer) Class.forName(const_.S1(1002)).getMethod(const_.S1(1003), char.class)
                    .invoke(null, ch);
            if (nNum == 0 || nNum == 1) {
                nRetNum += nNum * nBase;
                nBase *= 2;
            } else {
                throw new Exception(const_.S1(1004));
            }
        }

        return nRetNum;
    }

    public static String toHexByte(int nNum) throws Exception {
        String strHexNum = "";
        try {
            strHexNum = Integer.toHexString(nNum | 0x100).substring(1).toUpperCase();
        } catch (Exception e) {
            throw new Exception(const_.S1(1005));
        }

        return strHexNum;
    }

    public static String decimalDigitsToHex(String source) throws Exception {
        StringBuffer buf = new StringBuffer();

        try {
            int size = source.length();
            for (int i = 0; i < size; i++) {
                String hex = toHexByte(Integer.parseInt((String) source.subSequence(i, i + 1)));
                buf.append(hex);
            }
        } catch (Exception e) {
            throw new Exception(const_.S1(1007));
        }

        return (String) buf.getClass().getMethod(const_.S1(1006)).invoke(buf);
    }

    // ========== 랜덤 코드 생성 ==========

    public static String generateRandomCode(int length) {
        try {
            int count = length / 9;
            int ostCount = length % 9;
            SecureRandom random = new SecureRandom();

            StringBuffer finalResult = new StringBuffer();

            String bufferMethod = const_.S1(1008);
            String formatMethod = const_.S1(1009);
            String formatClass = const_.S1(1010);
            String randomMethod = const_.S1(1011);
            String lowerSource = const_.S1(1012);
            String upperSource = const_.S1(1013);
            String parseMethod = const_.S1(1014);
            String parseClass = const_.S1(1015);
            String partMethod = const_.S1(1016);
            String textMethod = const_.S1(1017);

            // 9자리씩 범위 안의 난수를 만들어 이어 붙인다
            for (int i = 0; i < count; i++) {
                String upperPart = (String) upperSource.getClass().getMethod(partMethod, int.class, int.class)
                        .invoke(upperSource, 0, 9);
                String upperText = (String) upperPart.getClass().getMethod(textMethod).invoke(upperPart);
                int max = (Integer) Class.forName(parseClass).getMethod(parseMethod, String.class)
                        .invoke(null, upperText);
                String lowerPart = (String) lowerSource.getClass().getMethod(partMethod, int.class, int.class)
                        .invoke(lowerSource, 0, 9);
                String lowerText = (String) lowerPart.getClass().getMethod(textMethod).invoke(lowerPart);
                int min = (Integer) Class.forName(parseClass).getMethod(parseMethod, String.class)
                        .invoke(null, lowerText);

                double randomValue = (Double) random.getClass().getMethod(randomMethod).invoke(random);
                double range = max - min + 1;

                String r = (String) Class.forName(formatClass).getMethod(formatMethod, int.class)
                        .invoke(null, (int) (randomValue * range) + min);
                finalResult.getClass().getMethod(bufferMethod, String.class).invoke(finalResult, r);
            }

            if (ostCount > 0) {
                String upperPart = (String) upperSource.getClass().getMethod(partMethod, int.class, int.class)
                        .invoke(upperSource, 0, ostCount);
                String upperText = (String) upperPart.getClass().getMethod(textMethod).invoke(upperPart);
                int max = (Integer) Class.forName(parseClass).getMethod(parseMethod, String.class)
                        .invoke(null, upperText);
                String lowerPart = (String) lowerSource.getClass().getMethod(partMethod, int.class, int.class)
                        .invoke(lowerSource, 0, ostCount);
                String lowerText = (String) lowerPart.getClass().getMethod(textMethod).invoke(lowerPart);
                int min = (Integer) Class.forName(parseClass).getMethod(parseMethod, String.class)
                        .invoke(null, lowerText);

                double randomValue = (Double) random.getClass().getMethod(randomMethod).invoke(random);
                double range = max - min + 1;

                String r = (String) Class.forName(formatClass).getMethod(formatMethod, int.class)
                        .invoke(null, (int) (randomValue * range) + min);
                finalResult.getClass().getMethod(bufferMethod, String.class).invoke(finalResult, r);
            }

            return (String) finalResult.getClass().getMethod(textMethod).invoke(finalResult);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // ========== 고정폭 패딩 ==========

    public static String padLeft(String str, int n) {
        return padLeftWith(str, n, ' ');
    }

    public static String padLeftWith(String str, int n, char pad) {
        return padToByteLength(str, ALIGN_RIGHT, n, pad);
    }

    public static String padRight(String str, int n) {
        return padRightWith(str, n, ' ');
    }

    public static String padRightWith(String str, int n, char pad) {
        return padToByteLength(str, ALIGN_LEFT, n, pad);
    }

    private static String padToByteLength(String str, int direction, int n, char pad) {
        try {
            StringBuffer val = new StringBuffer();
            if (str == null)
                str = "";

            byte[] bytes = null;
            try {
                bytes = str.trim().getBytes("EUC-KR");
            } catch (Exception ex) {
                ex.getClass().getMethod(const_.S1(1018)).invoke(ex);
            }

            int offset = bytes != null ? bytes.length : 0;
            String bufferMethod = const_.S1(1019);
            if (offset < n) {
                if (direction == ALIGN_LEFT) {
                    val.getClass().getMethod(bufferMethod, String.class).invoke(val, str);
                    for (int k = offset; k < n; k++)
                        val.getClass().getMethod(bufferMethod, char.class).invoke(val, pad);
                } else {
                    for (int k = offset; k < n; k++)
                        val.getClass().getMethod(bufferMethod, char.class).invoke(val, pad);
                    val.getClass().getMethod(bufferMethod, String.class).invoke(val, str);
                }
            } else if (direction == ALIGN_LEFT) {
                String byteString = new String(bytes, 0, n, "EUC-KR");
                val.getClass().getMethod(bufferMethod, String.class).invoke(val, byteString);
            } else {
                String byteString = new String(bytes, offset - n, n, "EUC-KR");
                val.getClass().getMethod(bufferMethod, String.class).invoke(val, byteString);
            }
            return (String) val.getClass().getMethod(const_.S1(1020)).invoke(val);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String encodeUrlEuckr(String data) {
        try {
            try {
                return URLEncoder.encode(data, "euc-kr");
            } catch (UnsupportedEncodingException e) {
                e.getClass().getMethod(const_.S1(1021)).invoke(e);
                return data;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String formatThousands(String val) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat();
            long nVal = ((Integer) Class.forName(const_.S1(1022)).getMethod(const_.S1(1023), String.class)
                    .invoke(null, val)).intValue();
            return (String) decimalFormat.getClass().getMethod(const_.S1(1024), long.class)
                    .invoke(decimalFormat, nVal);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isBlankOrUnmatched(String tailNumber) {
        try {
            boolean blank = true;
            if (tailNumber != null) {
                String cleanMethod = const_.S1(1025);
                String cleaned = (String) tailNumber.getClass().getMethod(cleanMethod).invoke(tailNumber);
                if (((Integer) cleaned.getClass().getMethod(const_.S1(1026)).invoke(cleaned)).intValue() > 0) {
                    String again = (String) tailNumber.getClass().getMethod(cleanMethod).invoke(tailNumber);
                    if (!(Boolean) again.getClass().getMethod(const_.S1(1027), String.class)
                            .invoke(again, const_.S1(1028))) {
                        blank = false;
                    }
                }
            }
            return blank;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * URI 컴포넌트 인코딩 (JavaScript encodeURIComponent 호환)
     */
    public static String encodeUriComponent(String source) {
        String result = source;
        try {
            result = URLEncoder.encode(source, "UTF-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("\\%21", "!")
                    .replaceAll("\\%27", "'")
                    .replaceAll("\\%28", "(")
                    .replaceAll("\\%29", ")")
                    .replaceAll("\\%7E", "~");
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }

    /** The web layer's name for encodeUriComponent (HTTP hands cached content to the page with it). */
    public static String encode(String source) {
        return encodeUriComponent(source);
    }

    /**
     * null → 빈 문자열 변환
     */
    public static String nullToBlank(String src) {
        return src == null ? "" : src;
    }

    /**
     * 앞 12자를 4/2/2/2/2 자리로 나누어 구분 문자열과 함께 이어 붙인다 (12자 미만이면 그대로)
     */
    public static String formatDateTime12(String dt) {
        try {
            if (((Integer) dt.getClass().getMethod(const_.S1(1029)).invoke(dt)).intValue() < 12)
                return dt;

            String partMethod = const_.S1(1030);
            String year = (String) dt.getClass().getMethod(partMethod, int.class, int.class).invoke(dt, 0, 4);
            String month = (String) dt.getClass().getMethod(partMethod, int.class, int.class).invoke(dt, 4, 6);
            String day = (String) dt.getClass().getMethod(partMethod, int.class, int.class).invoke(dt, 6, 8);
            String hour = (String) dt.getClass().getMethod(partMethod, int.class, int.class).invoke(dt, 8, 10);
            String minute = (String) dt.getClass().getMethod(partMethod, int.class, int.class).invoke(dt, 10, 12);

            StringBuilder sb = new StringBuilder();
            String builderMethod = const_.S1(1031);
            sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, year);
            String separator = const_.S1(1032);
            sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, separator);
            sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, month);
            sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, separator);
            sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, day);
            sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class)
                    .invoke(sb, const_.S1(1033));
            sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, hour);
            sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class)
                    .invoke(sb, const_.S1(1034));
            sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, minute);
            return (String) sb.getClass().getMethod(const_.S1(1035)).invoke(sb);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 모든 문자가 검사 조건을 만족하면 true (null 포함)
     */
    public static boolean isDigitsOnly(CharSequence str) {
        try {
            if (str == null)
                return true;
            int len = ((Integer) str.getClass().getMethod(const_.S1(1036)).invoke(str)).intValue();
            for (int i = 0; i < len; ++i) {
                char c = (Character) str.getClass().getMethod(const_.S1(1037), int.class).invoke(str, i);
                if (!(Boolean) Class.forName(const_.S1(1038)).getMethod(const_.S1(1039), char.class)
                        .invoke(null, c)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * JSON 문자열용 특수문자 이스케이프
     */
    public static String escapeJson(String content) {
        try {
            if (content == null)
                return null;
            StringBuffer val = new StringBuffer();
            appendJsonEscaped(content, val);
            return (String) val.getClass().getMethod(const_.S1(1040)).invoke(val);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * JSON 내부 이스케이핑 (내부 구현)
     */
    static void appendJsonEscaped(String content, StringBuffer replaceStr) {
        try {
            String countMethod = const_.S1(1041);
            int max = ((Integer) content.getClass().getMethod(countMethod).invoke(content)).intValue();
            for (int i = 0; i < max; i++) {
                char c = (Character) content.getClass().getMethod(const_.S1(1042), int.class).invoke(content, i);
                String bufferMethod = const_.S1(1043);
                switch (c) {
                    case '"':
                        replaceStr.getClass().getMethod(bufferMethod, String.class)
                                .invoke(replaceStr, const_.S1(1053));
                        break;
                    case '\\':
                        replaceStr.getClass().getMethod(bufferMethod, String.class)
                                .invoke(replaceStr, const_.S1(1051));
                        break;
                    case '/':
                        replaceStr.getClass().getMethod(bufferMethod, String.class)
                                .invoke(replaceStr, const_.S1(1052));
                        break;
                    case '\b':
                        replaceStr.getClass().getMethod(bufferMethod, String.class)
                                .invoke(replaceStr, const_.S1(1050));
                        break;
                    case '\f':
                        replaceStr.getClass().getMethod(bufferMethod, String.class)
                                .invoke(replaceStr, const_.S1(1055));
                        break;
                    case '\n':
                        replaceStr.getClass().getMethod(bufferMethod, String.class)
                                .invoke(replaceStr, const_.S1(1048));
                        break;
                    case '\r':
                        replaceStr.getClass().getMethod(bufferMethod, String.class)
                                .invoke(replaceStr, const_.S1(1054));
                        break;
                    case '\t':
                        replaceStr.getClass().getMethod(bufferMethod, String.class)
                                .invoke(replaceStr, const_.S1(1049));
                        break;
                    default:
                        if ((c >= '\u0000' && c <= '\u001F')
                                || (c >= '\u007F' && c <= '\u009F')
                                || (c >= '\u2000' && c <= '\u20FF')) {
                            String code = (String) Class.forName(const_.S1(1044))
                                    .getMethod(const_.S1(1045), int.class).invoke(null, (int) c);
                            replaceStr.getClass().getMethod(bufferMethod, String.class)
                                    .invoke(replaceStr, const_.S1(1046));
                            // 4자리가 되도록 앞을 '0'으로 채운다
                            for (int k = 0; k < 4
                                    - ((Integer) code.getClass().getMethod(countMethod).invoke(code)).intValue(); k++) {
                                replaceStr.getClass().getMethod(bufferMethod, char.class).invoke(replaceStr, '0');
                            }
                            String converted = (String) code.getClass().getMethod(const_.S1(1047)).invoke(code);
                            replaceStr.getClass().getMethod(bufferMethod, String.class).invoke(replaceStr, converted);
                        } else {
                            replaceStr.getClass().getMethod(bufferMethod, char.class).invoke(replaceStr, c);
                        }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 텍스트에서 URL 추출
     */
    public static List<String> extractUrls(String input) {
        try {
            ArrayList<String> result = new ArrayList<>();
            String[] words = (String[]) input.getClass().getMethod(const_.S1(1056), String.class)
                    .invoke(input, const_.S1(1057));

            Pattern webUrl = Patterns.WEB_URL;
            String localUrlRegex = const_.S1(1060);
            Pattern p = (Pattern) Class.forName(const_.S1(1058)).getMethod(const_.S1(1059), String.class)
                    .invoke(null, localUrlRegex);

            for (String word : words) {
                String matcherMethod = const_.S1(1061);
                Matcher m = (Matcher) p.getClass().getMethod(matcherMethod, CharSequence.class).invoke(p, word);
                String testMethod = const_.S1(1062);
                boolean found = (Boolean) m.getClass().getMethod(testMethod).invoke(m);
                String groupMethod = const_.S1(1063);
                if (found) {
                    String group = (String) m.getClass().getMethod(groupMethod, int.class).invoke(m, 0);
                    String swapMethod = const_.S1(1064);
                    String cleaned = (String) group.getClass().getMethod(swapMethod, String.class, String.class)
                            .invoke(group, "\\.+", "");
                    word = (String) word.getClass().getMethod(swapMethod, String.class, String.class)
                            .invoke(word, localUrlRegex, cleaned);
                }

                m = (Matcher) webUrl.getClass().getMethod(matcherMethod, CharSequence.class).invoke(webUrl, word);
                if ((Boolean) m.getClass().getMethod(testMethod).invoke(m)) {
                    String url = (String) m.getClass().getMethod(groupMethod, int.class).invoke(m, 0);
                    result.getClass().getMethod(const_.S1(1065), Object.class).invoke(result, url);
                }
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 세 가지 조건에 모두 해당하지 않으면 앞에 문자열을 붙인 뒤 Uri로 변환
     */
    public static Uri toHttpUri(String src) {
        try {
            String cleanMethod = const_.S1(1066);
            String cleaned = (String) src.getClass().getMethod(cleanMethod).invoke(src);
            String checkMethod = const_.S1(1067);
            String defaultPrefix = const_.S1(1068);
            if (!(Boolean) cleaned.getClass().getMethod(checkMethod, CharSequence.class)
                    .invoke(cleaned, defaultPrefix)) {
                String cleaned2 = (String) src.getClass().getMethod(cleanMethod).invoke(src);
                if (!(Boolean) cleaned2.getClass().getMethod(checkMethod, CharSequence.class)
                        .invoke(cleaned2, const_.S1(1069))) {
                    String cleaned3 = (String) src.getClass().getMethod(cleanMethod).invoke(src);
                    if (!(Boolean) cleaned3.getClass().getMethod(checkMethod, CharSequence.class)
                            .invoke(cleaned3, const_.S1(1070))) {
                        StringBuilder sb = new StringBuilder();
                        String builderMethod = const_.S1(1071);
                        sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class)
                                .invoke(sb, defaultPrefix);
                        sb = (StringBuilder) sb.getClass().getMethod(builderMethod, String.class).invoke(sb, src);
                        src = (String) sb.getClass().getMethod(const_.S1(1072)).invoke(sb);
                    }
                }
            }

            return (Uri) Class.forName(const_.S1(1073)).getMethod(const_.S1(1074), String.class).invoke(null, src);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 두 구분 문자열 중 해당하는 것의 위치를 구하고, 둘 다 해당하면 작은 값을 돌려준다 (없으면 0)
     */
    public static int indexOfFirstSeparator(String src) {
        try {
            int index = 0;
            String cleanMethod = const_.S1(1075);
            String cleaned = (String) src.getClass().getMethod(cleanMethod).invoke(src);
            String checkMethod = const_.S1(1076);
            String first = const_.S1(1077);
            boolean hasFirst = (Boolean) cleaned.getClass().getMethod(checkMethod, CharSequence.class)
                    .invoke(cleaned, first);
            String positionMethod = const_.S1(1078);
            String second = const_.S1(1079);

            String value = (String) src.getClass().getMethod(cleanMethod).invoke(src);
            if (hasFirst && (Boolean) value.getClass().getMethod(checkMethod, CharSequence.class)
                    .invoke(value, second)) {
                String firstSource = (String) src.getClass().getMethod(cleanMethod).invoke(src);
                int firstIndex = (Integer) firstSource.getClass().getMethod(positionMethod, String.class)
                        .invoke(firstSource, first);
                String secondSource = (String) src.getClass().getMethod(cleanMethod).invoke(src);
                int secondIndex = (Integer) secondSource.getClass().getMethod(positionMethod, String.class)
                        .invoke(secondSource, second);
                if (firstIndex > secondIndex) {
                    index = secondIndex;
                } else {
                    index = firstIndex;
                }
                return index;
            }

            value = (String) src.getClass().getMethod(cleanMethod).invoke(src);
            if ((Boolean) value.getClass().getMethod(checkMethod, CharSequence.class).invoke(value, first)) {
                String source = (String) src.getClass().getMethod(cleanMethod).invoke(src);
                index = (Integer) source.getClass().getMethod(positionMethod, String.class).invoke(source, first);
            } else {
                value = (String) src.getClass().getMethod(cleanMethod).invoke(src);
                if ((Boolean) value.getClass().getMethod(checkMethod, CharSequence.class).invoke(value, second)) {
                    String source = (String) src.getClass().getMethod(cleanMethod).invoke(src);
                    index = (Integer) source.getClass().getMethod(positionMethod, String.class)
                            .invoke(source, second);
                }
            }

            return index;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * JSONArray 중복 검사
     */
    public static boolean hasDuplicates(JSONArray array) {
        try {
            String sizeMethod = const_.S1(1080);
            int size = 0;
            if (array != null) {
                size = ((Integer) array.getClass().getMethod(sizeMethod).invoke(array)).intValue();
            }
            boolean hasDuplicated = false;
            for (int i = 0; i < size - 1; i++) {
                for (int j = i + 1; j < size; j++) {
                    String itemMethod = const_.S1(1081);
                    String v1 = (String) array.getClass().getMethod(itemMethod, int.class).invoke(array, i);
                    String v2 = (String) array.getClass().getMethod(itemMethod, int.class).invoke(array, j);
                    if ((Boolean) Class.forName(const_.S1(1082))
                            .getMethod(const_.S1(1083), CharSequence.class, CharSequence.class)
                            .invoke(null, v1, v2)) {
                        hasDuplicated = true;
                    }
                }
            }
            return hasDuplicated;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * JSONArray → ArrayList 변환
     */
    public static ArrayList<String> jsonArrayToList(JSONArray data) {
        try {
            ArrayList<String> dst = new ArrayList<String>();
            if (data == null)
                return new ArrayList<String>();

            for (int i = 0; i < ((Integer) data.getClass().getMethod(const_.S1(1084)).invoke(data)).intValue(); i++) {
                String id = (String) data.getClass().getMethod(const_.S1(1085), int.class).invoke(data, i);
                dst.getClass().getMethod(const_.S1(1086), Object.class).invoke(dst, id);
            }
            return dst;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * List → JSONArray 변환
     */
    public static JSONArray listToJsonArray(List<String> friendIdLists) {
        try {
            JSONArray dst = new JSONArray();
            if (friendIdLists == null)
                return new JSONArray();

            for (int i = 0; i < ((Integer) friendIdLists.getClass().getMethod(const_.S1(1087))
                    .invoke(friendIdLists)).intValue(); i++) {
                Object friendId = friendIdLists.getClass().getMethod(const_.S1(1088), int.class)
                        .invoke(friendIdLists, i);
                dst.getClass().getMethod(const_.S1(1089), Object.class).invoke(dst, friendId);
            }
            return dst;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 텍스트가 주어진 폭에서 영역 높이를 넘으면 1, 아니면 0
     */
    public static int textFitsView(Context context, String text, float textSize,
            float contentWidth, float contentHeight) {
        try {
            TextView textView = new TextView(context);

            textView.getClass().getMethod(const_.S1(1090), int.class, float.class).invoke(textView, 1, textSize);
            textView.getClass().getMethod(const_.S1(1091), CharSequence.class).invoke(textView, text);

            int lineCount = 0;
            int indexOf = -1;
            String token = const_.S1(1093);
            while (true) {
                int from = indexOf + 1;
                indexOf = (Integer) text.getClass().getMethod(const_.S1(1092), String.class, int.class)
                        .invoke(text, token, from);
                if (indexOf < 0) {
                    break;
                }
                lineCount++;
            }

            String paintMethod = const_.S1(1094);
            TextPaint textPaint = (TextPaint) textView.getClass().getMethod(paintMethod).invoke(textView);
            TextPaint metricsPaint = (TextPaint) textView.getClass().getMethod(paintMethod).invoke(textView);
            String metricsMethod = const_.S1(1095);
            Paint.FontMetrics metrics = (Paint.FontMetrics) metricsPaint.getClass().getMethod(metricsMethod)
                    .invoke(metricsPaint);
            float perCharacterHeight = (Float) textPaint.getClass()
                    .getMethod(metricsMethod, Paint.FontMetrics.class).invoke(textPaint, metrics);

            float perCharagter;
            float totalWidth;
            boolean isSpace = (Boolean) Class.forName(const_.S1(1096))
                    .getMethod(const_.S1(1097), CharSequence.class).invoke(null, text);

            if (!isSpace) {
                String countMethod = const_.S1(1098);
                float[] widths = new float[((Integer) text.getClass().getMethod(countMethod).invoke(text)).intValue()];
                TextPaint widthPaint = (TextPaint) textView.getClass().getMethod(paintMethod).invoke(textView);
                String widthsMethod = const_.S1(1099);
                widthPaint.getClass().getMethod(widthsMethod, String.class, float[].class)
                        .invoke(widthPaint, token, widths);

                perCharagter = 0.0F;
                for (int i = 0; i < widths.length; i++)
                    perCharagter += widths[i];

                widths = new float[((Integer) text.getClass().getMethod(countMethod).invoke(text)).intValue()];
                widthPaint = (TextPaint) textView.getClass().getMethod(paintMethod).invoke(textView);
                widthPaint.getClass().getMethod(widthsMethod, String.class, float[].class)
                        .invoke(widthPaint, text, widths);

                totalWidth = 0.0F;
                for (int i = 0; i < widths.length; i++) {
                    TextPaint extraPaint = (TextPaint) textView.getClass().getMethod(paintMethod).invoke(textView);
                    totalWidth = totalWidth + widths[i]
                            + (Float) extraPaint.getClass().getMethod(const_.S1(1100)).invoke(extraPaint);
                }
            } else {
                totalWidth = 0.0F;
                perCharagter = 0.0F;
            }

            float newContentHeight = ((totalWidth - perCharagter * lineCount) / contentWidth
                    + lineCount) * perCharacterHeight;

            return newContentHeight - contentHeight > 0 ? 1 : 0;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int calculateColumnCount(Context context, TextView textView) {
        try {
            float textSize = CommonUtil.getFixedHeight(
                    CommonUtil.getTextSizeByName(PreferenceStore.getInstance(context).getString(const_.S1(1101))));
            Resources resources = (Resources) context.getClass().getMethod(const_.S1(1102)).invoke(context);
            DisplayMetrics metrics = (DisplayMetrics) resources.getClass().getMethod(const_.S1(1103))
                    .invoke(resources);
            int columnHeight = (int) ((Float) Class.forName(const_.S1(1104))
                    .getMethod(const_.S1(1105), int.class, float.class, DisplayMetrics.class)
                    .invoke(null, 1, textSize, metrics)).floatValue();
            int scrollViewHeight = CommonApplication.getScreenHeight() - columnHeight;

            return scrollViewHeight
                    / ((Integer) textView.getClass().getMethod(const_.S1(1106)).invoke(textView)).intValue();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** The decimal value of text, or 0 when it is empty or not a number. */
    public static int toInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 두 접두어 중 하나로 시작하면 앞 2자를 떼고 16진수로, 아니면 10진수로 파싱 (null이면 0)
     */
    public static int parseIntAuto(String str) {
        try {
            if (str == null)
                return 0;

            String checkMethod = const_.S1(1107);
            int base;
            if (!(Boolean) str.getClass().getMethod(checkMethod, String.class).invoke(str, const_.S1(1108))
                    && !(Boolean) str.getClass().getMethod(checkMethod, String.class).invoke(str, const_.S1(1109))) {
                base = 10;
            } else {
                base = 16;
                str = (String) str.getClass().getMethod(const_.S1(1110), int.class).invoke(str, 2);
            }

            return (Integer) Class.forName(const_.S1(1111)).getMethod(const_.S1(1112), String.class, int.class)
                    .invoke(null, str, base);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 리플렉션 호출에서 나온 예외를 감싸지 않고 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
