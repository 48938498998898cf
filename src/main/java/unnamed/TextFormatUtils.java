/*
 * Static text helpers for an input filter, date and number formatting, phone, card and
 * device-number masking, asset reading, clipboard copy and validation. Most separators, masks,
 * patterns and defaults come from const_.S1 lookups, so their characters are not visible here;
 * these comments speak of positions and lengths instead. digitsOnly is the shared cleanup step for
 * the number helpers. formatPhone is reused by maskLastFour and maskHead, formatMobile by
 * isValidPhone, and formatThousands by formatCountWithThousands. Many helpers return their input
 * unchanged when its length falls outside the cases they format.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Patterns;

import com.stealien.const_;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {
    private static final String TAG = "eky";

    /**
     * Under the InputFilter contract, returning "" rejects the inserted text and returning null
     * keeps it as typed. The lookup pattern must match the whole source sequence, and it is
     * compiled again on every call.
     */
    public static InputFilter INPUT_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                int dend) {
            Pattern pattern = Pattern.compile(const_.S1(1288));
            Matcher matcher = pattern.matcher(source);
            if (!matcher.matches()) {
                return "";
            }
            return null;

        }
    };

    public static String nonBlankOrEmpty(String value) {
        // Only null, one lookup string, or whitespace-only text collapse to ""; any other value
        // comes back untrimmed.
        if (value == null || value.equals(const_.S1(1289)) || value.trim().length() == 0) {
            return "";
        }

        return value;
    }

    public static String currentTimestamp() {
        Time today = new Time();
        today.setToNow();

        // All six format calls read the single instant set by setToNow, so the joined fields
        // cannot straddle a clock change.
        return today.format(const_.S1(1290)) + today.format(const_.S1(1291))
                + today.format(const_.S1(1292)) + today.format(const_.S1(1293))
                + today.format(const_.S1(1294)) + today.format(const_.S1(1295));
    }

    /**
     * 숫자 문자열에 뒤에서부터 세 자리마다 구분자를 삽입
     */
    public static String groupThousands(String numStr) {
        if (TextUtils.isEmpty(numStr)) {
            return "";
        }

        String result = "";
        String checkNumStr = "";
        int count = 0;
        // Walks from the last character to the first, prepending each one. After every third
        // character it prepends the separator, unless checkNumStr shows the whole input has been
        // consumed. For "1234567" this yields 1, sep, 234, sep, 567, and for "123456" no leading
        // separator appears.
        for (int i = 0; i < numStr.length(); i++) {
            result = numStr.substring(numStr.length() - 1 - i, numStr.length() - i) + result;
            checkNumStr = numStr.substring(numStr.length() - 1 - i, numStr.length() - i)+ checkNumStr;
            count++;
            if (count == 3 && numStr.length() != checkNumStr.length()){
                result = const_.S1(1296) + result;
                count = 0;
            }
        }

        return result;
    }

    /**
     * 8자리, 12자리, 14자리 값을 구분자가 들어간 날짜(시간) 형식으로 변경
     */
    public static String formatDigitsWithSeparators(String value) {
        if(value == null){
            return "";
        }
        String resultVal = value.trim();
        String extraMark = const_.S1(1297);
        String dateTimeSeparator = const_.S1(1298);
        String dateSeparator = const_.S1(1299);
        // Lengths are tested on the trimmed input before the three marks are removed, so the
        // slices assume those marks are absent. If removal shortens the value, substring throws
        // StringIndexOutOfBoundsException. Any length other than 8, 12 or 14 returns the trimmed
        // input.
        if (resultVal != null && resultVal.length() == 8) {
            value = resultVal.replace(extraMark, "");
            value = value.replace(dateSeparator, "");
            value = value.replace(dateTimeSeparator, "");

            resultVal = value.substring(0, 4) + dateSeparator + value.substring(4, 6) + dateSeparator
                    + value.substring(6, 8);
        } else if (resultVal != null && resultVal.length() == 12) {
            value = resultVal.replace(extraMark, "");
            value = value.replace(dateSeparator, "");
            value = value.replace(dateTimeSeparator, "");

            // 12 characters give the 4-2-2 date layout, then dateTimeSeparator, 2 characters, the
            // S1(1300) string and 2 more. The 14 case appends one more such pair.
            resultVal = value.substring(0, 4) + dateSeparator + value.substring(4, 6) + dateSeparator
                    + value.substring(6, 8) + dateTimeSeparator + value.substring(8, 10)+const_.S1(1300)+value.substring(10, 12);
        } else if (resultVal != null && resultVal.length() == 14) {
            value = resultVal.replace(extraMark, "");
            value = value.replace(dateSeparator, "");
            value = value.replace(dateTimeSeparator, "");

            resultVal = value.substring(0, 4) + dateSeparator + value.substring(4, 6) + dateSeparator
                    + value.substring(6, 8) + dateTimeSeparator + value.substring(8, 10)+const_.S1(1300)+value.substring(10, 12)+const_.S1(1300)+value.substring(12, 14);
        }
        return resultVal;
    }

    /**
     * 8자리 이상의 날짜 문자열에서 구분자를 정리해 년, 월, 일 사이에 구분자를 넣어 반환
     */
    public static String formatDateCode(String str) {
        if (str == null && "".equals(str)) {
            return "";
        }

        // A null input reaches digitsOnly, which maps it to "", so null comes back as "". Inputs
        // shorter than 8 return this digitsOnly result instead of a formatted date.
        String result = digitsOnly(str);

        // The length test runs before the three strings are removed, so the 4-2-2 slices need at
        // least 8 characters left after removal. Anything past the eighth is dropped.
        if (str != null && str.length() >= 8) {
            str = str.replace(const_.S1(1301), "");
            String separator = const_.S1(1302);
            str = str.replace(separator, "").replace(const_.S1(1303), "");
            return str.substring(0, 4) + separator + str.substring(4, 6) + separator + str.substring(6, 8);
        }

        if (result != null) {
            return result;
        }

        return "";
    }

    /**
     * YYYYMMdd 형식에서 년과 월만 구분자로 이어 반환
     */
    public static String formatShortDate(String str) {
        String result = "";

        // Inputs shorter than 8 give "". Otherwise only the first 6 characters left after removal
        // are used, as 4, separator, 2.
        if (str != null && str.length() >= 8) {
            str = str.replace(const_.S1(1304), "");
            String separator = const_.S1(1305);
            str = str.replace(separator, "").replace(const_.S1(1306), "");
            result = str.substring(0, 4) + separator + str.substring(4, 6);
        }

        return result;

    }

    /**
     * 4자리 값을 월과 일로 나눠 구분자로 이어 반환
     */
    public static String formatMonthDay(String str) {
        String result = "";

        // Only inputs of exactly 4 characters are split, and the check comes before the removals.
        // "0315" becomes "03", the S1(1310) string, "15". Any other length gives "".
        if (str != null && str.length() == 4) {
            str = str.replace(const_.S1(1307), "").replace(const_.S1(1308), "").replace(const_.S1(1309), "");
            String month = str.substring(0, 2);
            String day = str.substring(2, 4);

            result = month + const_.S1(1310) + day;
        }

        return result;
    }

    /**
     * 6자리 날짜를 yy, MM, dd 사이에 구분자를 넣어 반환
     */
    public static String formatSixDigitDate(String str) {
        if (str == null) {
            return "";
        }

        // Unlike the other date helpers, cleanup happens before the length test, including removal
        // of the separator itself, so an already separated value is rebuilt. A cleaned value of
        // any length other than 6 is returned without separators.
        str = str.trim();
        str = str.replace(const_.S1(1311), "");
        str = str.replace(const_.S1(1312), "");
        str = str.replace(const_.S1(1313), "");

        String separator = const_.S1(1314);
        str = str.replace(separator, "");

        if (str.length() == 6) {
            return str.substring(0, 2) + separator + str.substring(2, 4) + separator + str.substring(4, 6);
        }

        return str;
    }

    /**
     * 두 문자열이 대소문자 구분 없이 같으면 첫 번째를, 다르면 둘을 이어서 반환
     */
    public static String joinIfDifferent(String first, String second) {
        String result = "";

        // Values equal ignoring case return first. A null first always gives "", and a null second
        // with a non-null first gives first. Two different values are joined with one marker between
        // them and another after them.
        if (!(first != null && first.equalsIgnoreCase(second))) {
            if (first != null && second != null) {
                result = first + const_.S1(1315) + second + const_.S1(1316);
            } else if (second == null && first != null) {
                result = first;
            }
        } else {
            result = first;
        }

        return result;
    }

    /**
     * assets폴더의 텍스트파일읽기
     */
    public static String readAssetText(Context context, String url) {
        BufferedReader in = null;
        StringBuilder data = new StringBuilder();
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open(url),
                    "UTF-8"));
            String str;
            // Each line gets a "\n", including the last, so a non-empty file's text ends with a
            // newline. On IOException the method returns whatever was appended before the failure,
            // possibly "".
            while ((str = in.readLine()) != null) {
                data.append(str+"\n");
            }
            in.close();
        } catch (IOException e) {
        }

        return data.toString();
    }

    /**
     * 앞 4자리와 끝 3~4자리만 남기고 가운데를 마스크 문자열로 대체한다.
     */
    public static String maskImei(String imei) {
        String mask = const_.S1(1317);
        String separator = const_.S1(1318);

        if (imei == null) {
            return "";
        }

        // The length check is on the raw value, and only the 15- and 16-character cases are masked
        // below.
        if (imei.length() < 15) {
            return imei;
        }

        try {
            String first = imei.substring(0, 4);
            String last = null;

            // 15자리와 16자리를 처리
            if (imei.length() == 15) {
                last = imei.substring(12, 15);
            } else if (imei.length() == 16) {
                last = imei.substring(12, 16);
            }

            imei = first + separator + mask + separator + mask + separator + last;
        } catch (Exception e) {
        }

        return imei;
    }

    /**
     * 4자리 묶음으로 문자열을 리턴
     */
    public static String groupByFour(String snNumberOrig) {
        if (snNumberOrig == null) {
            return "";
        }

        // The 15-character minimum is checked before existing separators are removed.
        if (snNumberOrig.length() < 15) {
            return snNumberOrig;
        }

        String separator = const_.S1(1319);
        snNumberOrig = snNumberOrig.replace(separator, "");

        StringBuffer strBuff = new StringBuffer();
        int dashPos = 1;
        try {
            for (int i = 0; i < snNumberOrig.length(); i++) {
                strBuff.append(snNumberOrig.charAt(i));
                // 4자리마다 구분자 삽입
                if (i == (4 * dashPos) - 1) {
                    strBuff.append(separator);
                    dashPos++;
                }
            }
        } catch (Exception e) {
        }

        return strBuff.toString();
    }

    /**
     * 단순히 "-"대시만 삭제
     */
    public static String removeDashes(String imeiNumberOrig) {
        String imeiNumber = "";

        if (imeiNumberOrig == null) {
            return "";
        }

        // Values shorter than 15 characters, counted with their dashes, come back with the dashes
        // intact.
        if (imeiNumberOrig.length() < 15) {
            return imeiNumberOrig;
        }

        try {
            imeiNumber = imeiNumberOrig.replace("-", "");

        } catch (Exception e) {
        }

        return imeiNumber;
    }

    /**
     * 전화번호 형식으로 바꾼 뒤 끝 4자리를 마스크 문자열로 대체
     */
    public static String maskLastFour(String telNumberOrig) {
        if (null == telNumberOrig) {
            return "";
        }

        if (telNumberOrig.length() < 10) {
            return telNumberOrig;
        }

        // formatPhone cleans the value with digitsOnly and may add separators. The last four
        // characters of its output are replaced whatever shape it has.
        telNumberOrig = formatPhone(telNumberOrig);

        StringBuilder builder = new StringBuilder(telNumberOrig);
        builder.replace(builder.length() - 4, builder.length(), const_.S1(1320));
        telNumberOrig = builder.toString();

        return telNumberOrig;
    }

    /**
     * 14자리 또는 16자리 번호를 4자리씩 구분자로 나눠 반환
     */
    public static String formatCardNumber(String cardNumberOrig) {
        if (null == cardNumberOrig) {
            return "";
        }

        if (cardNumberOrig.length() < 14) {
            return cardNumberOrig;
        }

        String separator = const_.S1(1321);

        // Only an untrimmed length of 14 or 16 is reformatted, into 4-4-4-2 or 4-4-4-4 groups.
        // Trimming happens after the check. If trimming shortens the value, substring throws
        // before the assignment completes, and the catch returns the original input.
        if (cardNumberOrig.length() == 14) {
            try {
                String newCardNumber = cardNumberOrig.trim();
                cardNumberOrig = newCardNumber.substring(0, 4) + separator + newCardNumber.substring(4, 8) + separator + newCardNumber.substring(8, 12)
                        + separator + newCardNumber.substring(12, 14);
                return cardNumberOrig;
            } catch (Exception e) {
                return cardNumberOrig;
            }
        } else if (cardNumberOrig.length() == 16) {
            try {
                String newCardNumber = cardNumberOrig.trim();
                cardNumberOrig = newCardNumber.substring(0, 4) + separator + newCardNumber.substring(4, 8) + separator + newCardNumber.substring(8, 12)
                        + separator + newCardNumber.substring(12, 16);
                return cardNumberOrig;
            } catch (Exception e) {
                return cardNumberOrig;
            }
        } else {
            return cardNumberOrig;
        }

    }

    /**
     * 20자리 이상의 긴 번호를 4자리씩 구분자로 나눠 반환
     */
    public static String formatLongCode(String cardNumberOrig) {
        String separator = const_.S1(1322);

        if (null == cardNumberOrig) {
            return "";
        }

        if (cardNumberOrig.length() < 20) {
            return cardNumberOrig;
        }

        try {

            String result = cardNumberOrig.trim();

            // The five slices need at least 21 characters after trimming. With fewer, substring
            // throws, the catch leaves the input untouched, and it is returned as is. Characters
            // after the 21st are dropped.
            cardNumberOrig = result.substring(0, 4) + separator + result.substring(4, 8) + separator
                    + result.substring(8, 12) + separator + result.substring(12, 16) + separator + result.substring(16, 21);
        } catch (Exception e) {
        }

        return cardNumberOrig;
    }

    /**
     * 입력된 숫자만을 추출해 쉼표(3자리수)로 출력 숫자를 쉼표형태의 문자로 변경한다.
     */
    public static String formatThousands(String realNumber) {
        String defaultValue = const_.S1(1323);

        try {
            String result = digitsOnly(realNumber.replace(",", ""));

            // Commas are removed before digitsOnly, and an empty result parses the lookup default
            // instead. %,d groups by the default locale. Any exception, such as a null input or
            // too many digits for a long, returns the default unformatted.
            return String.format("%,d", Long.valueOf(Long.parseLong("".equals(result) ? defaultValue : result)));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * 건수와 천 단위 구분된 건수를 이어 반환
     */
    public static String formatCountWithThousands(int count) {

        String num = null;

        // The raw count comes first, then the same count grouped by formatThousands, between two
        // lookup strings.
        num = count + const_.S1(1324);
        num += formatThousands("" + count);
        num += const_.S1(1325);

        return num;

    }

    /**
     * 세 가지 정규식 치환을 차례로 적용한다.
     */
    public static String stripMarkup(String str) {

        if (str == null) {
            return null;
        } else if (str.length() == 0) {
            return "";
        }

        // The three replacements run in this order, each on the previous output, so a later
        // pattern sees text an earlier one rewrote.
        String pattern = const_.S1(1326);
        Pattern regEx = Pattern.compile(pattern);
        Matcher matcher = regEx.matcher(str);

        str = matcher.replaceAll(const_.S1(1327));
        pattern = const_.S1(1328);
        regEx = Pattern.compile(pattern);
        matcher = regEx.matcher(str);

        str = matcher.replaceAll(const_.S1(1329));
        pattern = const_.S1(1330);
        regEx = Pattern.compile(pattern);
        matcher = regEx.matcher(str);

        str = matcher.replaceAll("");

        return str;
    }

    /**
     * 입력된 문자열에서 숫자만 추출해 long형으로 숫자를 리턴, 비어 있으면 기본값을 사용
     */
    public static Long parseLongValue(String str) {
        String result = digitsOnly(str);

        // The default is used only when digitsOnly leaves nothing, and a null input takes that
        // path too. A non-empty result that Long.parseLong rejects throws NumberFormatException.
        return Long.parseLong("".equals(result) ? const_.S1(1331) : result);
    }

    /**
     * 문자열 중 숫자만을 뽑아낸다.
     */
    public static String digitsOnly(String str) {
        // Removes every match of a lookup regex. Null is treated as "", so the result is never
        // null.
        return (str == null ? "" : str).replaceAll(const_.S1(1332), "");
    }

    /**
     * 값이 없으면 기본값으로 대체한 뒤 정수로 변환
     */
    public static int parseIntOrDefault(String str) {

        // The default applies only when the input itself is null or empty. Input that digitsOnly
        // reduces to "" reaches Integer.parseInt and throws NumberFormatException.
        if (str == null || "".equals(str)) {
            str = const_.S1(1333);
        }

        str = digitsOnly(str);

        return Integer.parseInt(str);
    }

    /**
     * 숫자만 남긴 10~11자리 번호를 3-3-4 또는 3-4-4 자리로 구분자를 넣어 반환
     */
    public static String formatPhone(String phoneNumberOrig) {
        if (null == phoneNumberOrig) {
            return "";
        } else {
            phoneNumberOrig = digitsOnly(phoneNumberOrig);
        }

        if (phoneNumberOrig != null && phoneNumberOrig.length() >= 3) {
            // Only a cleaned length of 10 or 11 is formatted. A value with the S1(1334) prefix
            // first has its first two characters replaced by the S1(1335) string. One of five
            // prefixes is then required before splitting 3-3-rest at 10 characters, or 3-4-rest
            // when longer than 8. Other values come back cleaned but unseparated.
            if (phoneNumberOrig.length() == 10 || phoneNumberOrig.length() == 11) {
                if (phoneNumberOrig.startsWith(const_.S1(1334))) {
                    phoneNumberOrig = phoneNumberOrig.substring(2);
                    phoneNumberOrig = const_.S1(1335) + phoneNumberOrig;
                }

                if (phoneNumberOrig.startsWith(const_.S1(1336)) || phoneNumberOrig.startsWith(const_.S1(1337))
                        || phoneNumberOrig.startsWith(const_.S1(1338)) || phoneNumberOrig.startsWith(const_.S1(1339))
                        || phoneNumberOrig.startsWith(const_.S1(1340))) {
                    String separator = const_.S1(1341);
                    if (phoneNumberOrig.length() == 10) {
                        phoneNumberOrig = phoneNumberOrig.substring(0, 3) + separator + phoneNumberOrig.substring(3, 6) + separator + phoneNumberOrig.substring(6);
                    } else if (phoneNumberOrig.length() > 8) {
                        phoneNumberOrig = phoneNumberOrig.substring(0, 3) + separator + phoneNumberOrig.substring(3, 7) + separator + phoneNumberOrig.substring(7);
                    }
                }
            }
        }

        return phoneNumberOrig;
    }

    /**
     * formatPhone과 같고, 8자리 번호는 4-4 자리로 나눠 반환
     */
    public static String formatMobile(String telNumberOrig) {
        if (null == telNumberOrig) {
            return "";
        } else {
            telNumberOrig = digitsOnly(telNumberOrig);
        }

        if (telNumberOrig != null && telNumberOrig.length() >= 3) {
            String separator = const_.S1(1342);
            if (telNumberOrig.length() == 10 || telNumberOrig.length() == 11) {
                if (telNumberOrig.startsWith(const_.S1(1343))) {
                    telNumberOrig = telNumberOrig.substring(2);
                    telNumberOrig = const_.S1(1344) + telNumberOrig;
                }

                if (telNumberOrig.startsWith(const_.S1(1345)) || telNumberOrig.startsWith(const_.S1(1346))
                        || telNumberOrig.startsWith(const_.S1(1347)) || telNumberOrig.startsWith(const_.S1(1348))
                        || telNumberOrig.startsWith(const_.S1(1349))) {
                    if (telNumberOrig.length() == 10) {
                        telNumberOrig = telNumberOrig.substring(0, 3) + separator + telNumberOrig.substring(3, 6)
                                + separator + telNumberOrig.substring(6);
                    } else if (telNumberOrig.length() > 8) {
                        telNumberOrig = telNumberOrig.substring(0, 3) + separator + telNumberOrig.substring(3, 7)
                                + separator + telNumberOrig.substring(7);
                    }
                }
            } else if (telNumberOrig.length() == 8) {
                // The 8-character case has no prefix test and splits 4-4. Other lengths and
                // unmatched prefixes return the cleaned value.
                telNumberOrig = telNumberOrig.substring(0, 4) + separator + telNumberOrig.substring(4, 8);
            }
        }

        return telNumberOrig;
    }

    /**
     * 번호 앞자리에 따라 2-3-4, 2-4-4, 3-3-4, 3-4-4 또는 4-4 자리로 구분자를 넣어 반환
     */
    public static String formatPhoneGrouping(String telNumberOrig) {
        if (null == telNumberOrig) {
            return "";
        } else {
            telNumberOrig = digitsOnly(telNumberOrig);
        }

        String separator = const_.S1(1350);

        if (telNumberOrig != null && telNumberOrig.length() >= 3) {
            if (telNumberOrig.length() == 10 || telNumberOrig.length() == 11) {

                if (telNumberOrig.startsWith(const_.S1(1351))) {
                    telNumberOrig = telNumberOrig.substring(2);
                    telNumberOrig = const_.S1(1352) + telNumberOrig;
                }

                // After the same prefix rewrite as formatPhone, a value not starting with the
                // S1(1353) string is split 3-3-4 at 10 characters or 3-4-4 at 11. One that does
                // start with it is split 2-3-4 at 9 or 2-4-4 at 10, so its leading group is two
                // characters.
                if (!telNumberOrig.startsWith(const_.S1(1353))) {
                    if (telNumberOrig.length() == 10) {
                        telNumberOrig = telNumberOrig.substring(0, 3) + separator + telNumberOrig.substring(3, 6)
                                + separator + telNumberOrig.substring(6, 10);

                        return telNumberOrig;
                    }

                    if (telNumberOrig.length() == 11) {
                        telNumberOrig = telNumberOrig.substring(0, 3) + separator + telNumberOrig.substring(3, 7)
                                + separator + telNumberOrig.substring(7, 11);

                        return telNumberOrig;
                    }
                } else {
                    if (telNumberOrig.length() == 9) {
                        telNumberOrig = telNumberOrig.substring(0, 2) + separator + telNumberOrig.substring(2, 5)
                                + separator + telNumberOrig.substring(5, 9);

                        return telNumberOrig;
                    }

                    if (telNumberOrig.length() == 10) {
                        telNumberOrig = telNumberOrig.substring(0, 2) + separator + telNumberOrig.substring(2, 6)
                                + separator + telNumberOrig.substring(6, 10);

                        return telNumberOrig;
                    }
                }
            } else if (telNumberOrig.length() == 8) {
                telNumberOrig = telNumberOrig.substring(0, 4) + separator + telNumberOrig.substring(4, 8);

                return telNumberOrig;
            }
        }

        return telNumberOrig;
    }

    /**
     * 문자열 앞쪽을 입력된 자리수만큼 padding으로 채움
     * 
     * @param original
     *            원본 문자열
     * @param padding
     *            채우고자 하는 문자
     * @param length
     *            목표로 하는 전체 길이
     * @return 원본 문자열이 비어 있으면 padding을 length번 이어서 반환
     */
    public static String padLeft(String original, String padding, int length) {
        StringBuilder builder = new StringBuilder();

        if (original != null && original.length() > 0) {
            // A negative gap adds nothing, so a longer original is returned whole, never cut.
            // padding is appended gap times whatever its own length; padLeft("7", "0", 3) gives
            // "007".
            int gap = length - original.length();
            for (int i = 0; i < gap; i++) {
                builder.append(padding);
            }

            builder.append(original);
        } else {
            for (int i = 0; i < length; i++) {
                builder.append(padding);
            }
        }

        return builder.toString();
    }

    /**
     * 문자열 뒤쪽을 입력된 자리수만큼 padding으로 채움
     * 
     * @param original
     *            원본 문자열
     * @param padding
     *            채우고자 하는 문자
     * @param length
     *            목표로 하는 전체 길이
     * @return 원본 문자열이 비어 있으면 padding을 length번 이어서 반환
     */
    public static String padRight(String original, String padding, int length) {
        StringBuilder builder = new StringBuilder();

        if (original != null && original.length() > 0) {
            // Same gap rule as padLeft, with the original inserted before the padding;
            // padRight("ab", " ", 4) gives "ab  ".
            int gap = length - original.length();
            for (int i = 0; i < gap; i++) {
                builder.append(padding);
            }
            builder.insert(0, original);
        } else {
            for (int i = 0; i < length; i++) {
                builder.append(padding);
            }
        }

        return builder.toString();
    }

    /**
     * URL 유효 검증
     */
    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            // The URL constructor only parses and opens no connection. This checks syntax and a
            // known protocol, not reachability.
            new URL(url);
            return true;
        } catch (MalformedURLException e) {
            return false;
        }
    }

    // 클립보드에 복사하기
    public static void copyToClipboard(Context context, String string) {
        // The input must be non-null, since replace is called on it first. The service name comes
        // from a lookup string and must resolve to the clipboard service for the cast to succeed.
        string = string.replace(const_.S1(1354), "");
        string = string.replace(const_.S1(1355), "");

        ClipboardManager clipBoard = (ClipboardManager) context.getSystemService(const_.S1(1356));
        ClipData clip = ClipData.newPlainText(const_.S1(1357), string);
        clipBoard.setPrimaryClip(clip);
    }

    /**
     * 7번째와 9번째 문자 뒤에 구분자를 넣어 반환
     */
    public static String formatSegmentedNumber(String snNumberOrig) {
        if (snNumberOrig == null) {
            return "";
        }

        if (snNumberOrig.length() < 14) {
            return snNumberOrig;
        }

        // The 14-character minimum is tested on the untrimmed value, before separators are
        // removed.
        snNumberOrig = snNumberOrig.trim();

        String separator = const_.S1(1358);
        snNumberOrig = snNumberOrig.replace(separator, "");

        StringBuffer strBuff = new StringBuffer();
        try {
            for (int i = 0; i < snNumberOrig.length(); i++) {
                strBuff.append(snNumberOrig.charAt(i));
                // A separator follows index 6 and index 8, so "12345678901234" becomes 1234567,
                // 89, 01234 joined by it.
                if (i == 6) {
                    strBuff.append(separator);
                }

                if (i == 8) {
                    strBuff.append(separator);
                }
            }
        } catch (Exception e) {
        }

        return strBuff.toString();

    }

    /**
     * 첫 글자 이후를 마스크 문자열로 대체
     */
    public static String maskAllButFirst(String text){
    	
    	String nameString = null;
    	if(TextUtils.isEmpty(text)) return "";
    	
    	StringBuilder name = new StringBuilder(text);
    	
    	// A one-character text leaves nameString empty, so the loop does not run and the text is
    	// returned unchanged. Otherwise each pass rewrites from position i with the mask string,
    	// keeping the first character.
    	if(!TextUtils.isEmpty(text)){
    		nameString = text.substring(1);
    		
    		int nameStrLength = nameString.length();
    		for (int i = 1; i<= nameStrLength; i++) {
    			if (i == nameStrLength) {
    				name.replace(i, nameStrLength+1, const_.S1(1359));
				} else {
					name.replace(i, nameStrLength, const_.S1(1359));
				}
			}
    	}
    	
    	return name.toString();
    }
    
    /**
     * 전화번호 마스킹 처리
     */
    public static String maskPhone(String text){
    	
    	if(TextUtils.isEmpty(text)) return "";
    	
    	// 구분자를 제거
    	String delmiter = const_.S1(1360);
    	String plainNumber = text.replace(delmiter, "");

    	String regEx = const_.S1(1361);
    	Pattern phoneNumberPattern = Pattern.compile(regEx);
    	Matcher matcher = phoneNumberPattern.matcher(plainNumber);
    	
    	// The lookup pattern must define at least two groups. If it does not match, the cleaned
    	// length is not 10 or 11, or no listed prefix fits, the number is returned without
    	// delimiters and unmasked. When masking happens, String.replace covers every occurrence of
    	// group 2's text in the formatted number.
    	if (matcher.find() == true) {
			String phoneString1 = matcher.group(1);
			String phoneString2 = matcher.group(2);
			
			char[] mask1 = new char[phoneString1.length()];
			char[] mask2 = new char[phoneString2.length()];
			Arrays.fill(mask1, '*');
			Arrays.fill(mask2, '*');

			if (plainNumber.length() == 10 || plainNumber.length() == 11) {
				if (plainNumber.startsWith(const_.S1(1362))) {
					plainNumber = plainNumber.substring(2);
					plainNumber = const_.S1(1363) + plainNumber;
				}
				
				if (plainNumber.startsWith(const_.S1(1364)) || plainNumber.startsWith(const_.S1(1365))
						|| plainNumber.startsWith(const_.S1(1366)) || plainNumber.startsWith(const_.S1(1367))
						|| plainNumber.startsWith(const_.S1(1368))) {
					if (plainNumber.length() == 10) {
						plainNumber = plainNumber.substring(0, 3) + delmiter + plainNumber.substring(3, 6)
								+ delmiter + plainNumber.substring(6);
					} else if (plainNumber.length() > 8) {
						plainNumber = plainNumber.substring(0, 3) + delmiter + plainNumber.substring(3, 7)
								+ delmiter + plainNumber.substring(7);
					}
					
					// 정규식 두 번째 그룹을 '*'로 가림
					plainNumber = plainNumber.replace(phoneString2, String.valueOf(mask2));
					
				}
			}
			
			
		}
    	
    	return plainNumber;
    }
    
    /**
     * 끝 5자리를 마스크 문자열로 대체
     */
    public static String maskTail(String cardNum) {
    	
    	if(TextUtils.isEmpty(cardNum)) return "";
    	cardNum = cardNum.trim();
    	StringBuilder name = new StringBuilder(cardNum);
    	// Trimmed input must have at least five characters. With fewer, the start index is
    	// negative and replace throws StringIndexOutOfBoundsException.
    	name.replace(name.length()-5, name.length(), const_.S1(1369));
    	return name.toString();
    }
    
    /**
     * 끝 5자리를 제외한 앞부분을 마스크 문자열로 대체한 뒤 전화번호 형식으로 변환
     */
    public static String maskHead(String num) {
    	
    	if(num == null) return "";
    	StringBuilder name = new StringBuilder(num);
    	// Everything but the last five characters becomes the mask string, then formatPhone runs
    	// digitsOnly on the result, so whether the mask survives depends on that pattern. Input
    	// shorter than five characters makes replace throw.
    	name.replace(0, name.length()-5, const_.S1(1370));
    	return formatPhone(name.toString());
    }

	public static boolean isValidEmail(CharSequence target) {
	     if (TextUtils.isEmpty(target)) {
	         return false;
	     } else {
	         // The whole sequence must match Android's Patterns.EMAIL_ADDRESS; a partial match
	         // fails.
	         return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	     }
	 }

	public static boolean isValidPhone(CharSequence target) {
		if (TextUtils.isEmpty(target)) {
		
			return false;
		} else {
			
			// 구분자 유무와 상관없이 모두 제거한 뒤 길이로 판단
			String phoneNum = formatMobile(target.toString());
			
			phoneNum = phoneNum.replace(const_.S1(1371), "");
			phoneNum = phoneNum.replace(const_.S1(1372), "");
		
			int length = phoneNum.length();
			
			// A value starting with the S1(1373) string is valid only at exactly 11 characters.
			// Every other value passes at 10 or 11.
			if (phoneNum.startsWith(const_.S1(1373))) {
				if (length != 11) {
					return false;
				}
			} 

			if (length == 10 || length == 11) {
				return true;
			} else {
				return false;
			}
		}
	}
    
}
