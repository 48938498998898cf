/*
 * Holds an ID card reading: three images as JPEG bytes, and text fields only as Base64 ciphertext
 * from CryptoUtil. The constructor compresses the images and encrypts name, registration number
 * and issue date; the setters encrypt the optional fields. Each text getter decrypts on demand and
 * keeps, one character at a time, only the characters matching a per-field regex. The registration
 * number and issue date getters also validate the result and can return null. A field that was
 * never set or failed to encrypt reads back as an empty string, except the issue date, which then
 * fails its check.
 */
package kr.co.evronor.lib.magic.idreader.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.evronor.lib.magic.idreader.crypto.CryptoUtil;
import kr.co.evronor.lib.magic.idreader.utils.log.DLog;

public class IDReaderResult {

    /**
     * Card images are forced to exactly 1220 x 768 whatever their source aspect ratio; the face
     * image keeps its size.
     */
    private final int cardImageWidth = 1220;
    private final int cardImageHeight = 768;

    private byte[]  cardOriginImageData; //카드 원본 이미지
    private byte[]  cardImageData; //crop card image
    private byte[]  faceImageData; //face Image

    private String  name; //이름
    private String regisNum; //주민등록번호
    private int     idType; //ID Type
    private String issueData; //주민등록증 발급일자

    private String secureCode; //보안코드
    private String licenseNum; //면허번호
    private String pubOffice;
    private String subOffice;

    /**
     * The Context lets CryptoUtil create the key. Both card bitmaps are recycled here, so the
     * caller must not draw them afterwards; the face bitmap stays usable.
     */
    public IDReaderResult(Context context, Bitmap cardOriginBitmap, Bitmap cardBitmap, Bitmap faceImage, int idType, String name, String regisNum, String issueData) {
        setImageData(cardOriginBitmap, cardBitmap, faceImage);

        this.idType  = idType;
        // A failed encryption stores null, which the getter later sees as a null plaintext.
        this.name    = CryptoUtil.encrypt(context, name);
        this.regisNum = CryptoUtil.encrypt(context, regisNum);
        this.issueData = CryptoUtil.encrypt(context, issueData);
    }

    /**
     * Needs at least three dot-separated parts, with month 1–12 and day 1–31; the year is
     * unchecked. "2015.03.27" passes and "2015.13.01" fails. An empty string splits into one part
     * and fails, and an empty middle part, as in "2015..27", makes parseInt throw
     * NumberFormatException.
     */
    private boolean dateCheck(String date) {
        DLog.d("date : " + date);
        boolean result = true;

        // split takes a regex, so the dot must be escaped or it would match every character.
        String[] dates = date.split("\\.");
        for(int i = 0; i < dates.length; i++) {
            DLog.d("dates[" + i + "] = " + dates[i]);
        }

        if (dates.length < 3) {
            DLog.d("return 1");
            result = false;

            return result;
        }

        int month = Integer.parseInt(dates[1]);
        int day = Integer.parseInt(dates[2]);
        DLog.d("month : " + month + ", day : " + day);
        if (month <= 0 || month > 12) result = false;
        if (day   <= 0 || day   > 31) result = false;

        if (!result) DLog.d("return 2");

        return result;
    }

    /**
     * Scales card images without filtering and stores all three images as JPEG at quality 100;
     * getters decode new Bitmaps from these bytes.
     */
    private void setImageData(Bitmap cardOriginBitmap, Bitmap cardBitmap, Bitmap faceImage) {

        //카드 원본 이미지
        Bitmap newFrontBitmap = Bitmap.createScaledBitmap(cardOriginBitmap, cardImageWidth, cardImageHeight, false);
        cardOriginBitmap.recycle();

        ByteArrayOutputStream outStream0 = new ByteArrayOutputStream();
        newFrontBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream0);
        cardOriginImageData = outStream0.toByteArray();

        // card image
        Bitmap newCardBitmap = Bitmap.createScaledBitmap(cardBitmap, cardImageWidth, cardImageHeight, false);
        cardBitmap.recycle();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        newCardBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        cardImageData = byteArrayOutputStream.toByteArray();

        // face image
        ByteArrayOutputStream outStream1 = new ByteArrayOutputStream();
        faceImage.compress(Bitmap.CompressFormat.JPEG, 100, outStream1);
        faceImageData = outStream1.toByteArray();
    }

    /**
     * Removes dashes, needs 13 digits, weights the first 12 by 2–9 then 2–5, and compares (11 -
     * sum % 11) % 10 with the last digit. For 1234561234567 the sum is 206, 206 % 11 = 8 and (11 -
     * 8) % 10 = 3, which is not 7, so it fails. Other characters would make parseInt throw, but
     * getRegisNum passes only digits and dashes.
     */
    private boolean ssnCheck(String texNum) {
        String taxNum = texNum.replace("-", "");

        if (taxNum.length() != 13) return false;

        int[] check = {2, 3, 4, 5, 6, 7, 8, 9, 2, 3, 4, 5};
        int[] source = new int[13];
        for (int i = 0; i < source.length; i++) {
            source[i] = Integer.parseInt(taxNum.substring(i, i + 1));
        }
        int sum = 0;
        for (int i = 0; i < check.length; i++) {
            sum += source[i] * check[i];
        }
        // Because of the final % 10, remainder 0 needs check digit 1 and remainder 1 needs 0.
        return ((11 - sum % 11) % 10 == source[12]);
    }

    /**
     * Each call decodes a fresh Bitmap, so the caller may recycle it without affecting later
     * calls.
     */
    public Bitmap getCardBitmap() {
        return BitmapFactory.decodeByteArray(cardImageData, 0, cardImageData.length);
    }

    public Bitmap getCardOriginBitmap() {
        return BitmapFactory.decodeByteArray(cardOriginImageData, 0, cardOriginImageData.length);
    }

    public Bitmap getFaceBitmap() {
        return BitmapFactory.decodeByteArray(faceImageData, 0, faceImageData.length);
    }

    public int getIdType() {
        return idType;
    }

    /**
     * Dashes become dots for dateCheck, so "2015-03-27" yields "2015.03.27". Dots themselves fail
     * the filter, so a plaintext "2015.03.27" collapses to "20150327" and returns null.
     */
    public String getIssueData() {

        String origin = CryptoUtil.decrypt(this.issueData);
        DLog.d("original issueData : " + origin);

        StringBuilder result = new StringBuilder();
        if (origin != null) {
            for (int i = 0; i < origin.length(); i++) {
                String origin_str = origin.substring(i, i + 1);

                String regEx = "[0-9-]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(origin_str);

                if (m.find()) {
                    result.append(m.group());
                }
            }

            result = new StringBuilder(result.toString().replaceAll("-", "."));
        }
        DLog.d("changed issueData : " + result);

        // Also runs when decryption gave null; the empty text then fails and null is returned.
        if (!dateCheck(result.toString())) {
            DLog.d("dateCheck : false");
            return null;
        }
        DLog.d("dateCheck : true");

        return result.toString();
    }

    /**
     * Keeps Hangul, digits and dashes; returns an empty string, never null, when decryption gives
     * nothing.
     */
    public String getLicenseNum() {

        String origin = CryptoUtil.decrypt(licenseNum);
        DLog.d("original licenseNum : " + origin);

        StringBuilder result = new StringBuilder();
        if (origin != null) {
            for (int i = 0; i < origin.length(); i++) {
                String origin_str = origin.substring(i, i + 1);

                String regEx = "[ㄱ-ㅎ가-힣0-9-]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(origin_str);

                if (m.find()) {
                    result.append(m.group());

                    DLog.d("changed licenseNum : " + result);
                }
            }
        }
        return result.toString();
    }

    /**
     * Keeps only Hangul, dropping spaces, Latin letters and digits; the while loop matches at most
     * once, since each matcher sees one character.
     */
    public String getName() {

        String origin = CryptoUtil.decrypt(this.name);
        DLog.d("original name : " + origin);

        StringBuilder result = new StringBuilder();
        if (origin != null) {
            for (int i = 0; i < origin.length(); i++) {
                String origin_str = origin.substring(i, i + 1);

                String regEx = "[ㄱ-ㅎ가-힣]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(origin_str);

                while (m.find()) {
                    result.append(m.group());

                    DLog.d("changed name : " + result);
                }
            }
        }
        return result.toString();
    }

    /**
     * Same Hangul-only filter as getName.
     */
    public String getPubOffice() {

        String origin = CryptoUtil.decrypt(pubOffice);
        DLog.d("origin pubOffice : " + origin);

        StringBuilder result = new StringBuilder();
        if (origin != null) {
            for (int i = 0; i < origin.length(); i++) {
                String origin_str = origin.substring(i, i + 1);

                String regEx = "[ㄱ-ㅎ가-힣]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(origin_str);

                while (m.find()) {
                    result.append(m.group());
                    DLog.d("changed pubOffice : " + result);
                }
            }
        }
        return result.toString();
    }

    /**
     * Keeps only digits and dashes; the checksum runs on that filtered text. Returns null on a
     * failed check and an empty string when decryption yields null.
     */
    public String getRegisNum() {

        String origin = CryptoUtil.decrypt(regisNum);
        DLog.d("original regisNum : " + origin);

        StringBuilder result = new StringBuilder();
        if (origin != null) {
            for (int i = 0; i < origin.length(); i++) {
                String origin_str = origin.substring(i, i + 1);

                String regEx = "[0-9-]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(origin_str);

                if (m.find()) {
                    result.append(m.group());

                    DLog.d("changed regisNum : " + result);
                }
            }

            // A passing value keeps its dashes: "123456-1234563" has the weighted sum 206 and
            // check digit 3, so it is returned unchanged.
            if (!ssnCheck(result.toString())) {
                DLog.d("ssnCheck : false");
                return null;
            }
            DLog.d("ssnCheck : true");
        }

        return result.toString();
    }

    /**
     * Keeps uppercase Latin letters and digits; lowercase letters, spaces and dashes are dropped.
     */
    public String getSecurCode() {

        String origin = CryptoUtil.decrypt(secureCode);
        DLog.d("original secureCode : " + origin);

        StringBuilder result = new StringBuilder();
        if (origin != null) {
            for (int i = 0; i < origin.length(); i++) {
                String origin_str = origin.substring(i, i + 1);

                String regEx = "[A-Z0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(origin_str);

                if (m.find()) {
                    result.append(m.group());

                    DLog.d("changed secureCode : " + result);
                }
            }
        }
        return result.toString();
    }

    /**
     * Filtered to Hangul only, like getPubOffice.
     */
    public String getSubOffice() {

        String origin = CryptoUtil.decrypt(subOffice);
        DLog.d("original subOffice : " + origin);

        StringBuilder result = new StringBuilder();
        if (origin != null) {
            for (int i = 0; i < origin.length(); i++) {
                String origin_str = origin.substring(i, i + 1);

                String regEx = "[ㄱ-ㅎ가-힣]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(origin_str);

                while (m.find()) {
                    result.append(m.group());

                    DLog.d("changed subOffice : " + result);
                }
            }
        }
        return result.toString();
    }

    /**
     * Encrypts at once and stores only the ciphertext. A null value throws NullPointerException
     * from encrypt, and a failed encryption leaves the field null, which reads back as an empty
     * string.
     */
    public void setLicenseNum(Context context, String licenseNum) {
        this.licenseNum = CryptoUtil.encrypt(context, licenseNum);
    }

    public void setPubOffice(Context context, String pubOffice) {
        this.pubOffice = CryptoUtil.encrypt(context, pubOffice);
    }

    public void setSecureCode(Context context, String secureCode) {
        this.secureCode = CryptoUtil.encrypt(context, secureCode);
    }

    public void setSubOffice(Context context, String subOffice) {
        this.subOffice = CryptoUtil.encrypt(context, subOffice);
    }
}
