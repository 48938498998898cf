/*
 * Process-wide singleton that parses and formats phone numbers with libphonenumber. Its default
 * region is the SIM's country, or Korea when the SIM reports none. The helper is built on the
 * first getInstance call, and its constructor reads the SIM country into countryCode. Korean
 * numbers (country code 82) are handled apart from others: digits-only national form for the
 * device number and formatNationalNumber, and national display form for calls only when the SIM is
 * also Korean. Each method catches parse errors and falls back to null, zero, an empty string or
 * the unchanged input.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.stealien.const_;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class PhoneNumberHelper implements PatternConstants {
    /**
     * Field initializers run in order before the constructor body, so context must be ready here
     * before phoneUtil and telephonyManager use it.
     */
    final Context context = CommonApplication.getAppContext();

    // Regular Expression
    Pattern phonePattern = Pattern.compile(const_.S1(2262));

    // Getting reference to libphonenumber's PhoneNumberUtil class
    final PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(context);

    // Getting reference to TelephonyManager class
    final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(const_.S1(2263));

    // Storing carrier's country ISO
    final String countryCode;

    // Implement the Singleton Pattern
    public static class InstanceHolder {
        /**
         * The holder class loads only on the first getInstance call, and JVM class initialization
         * makes sure the helper is built once.
         */
        private static final PhoneNumberHelper instance = new PhoneNumberHelper();

        private InstanceHolder() {}
    }

    public static PhoneNumberHelper getInstance() {
        return InstanceHolder.instance;
    }

    private PhoneNumberHelper() {
        // Getting carrier's country ISO in capital letter
        String countryIso;
        // Region codes in libphonenumber are upper case, so the SIM ISO is upper-cased to match
        // them.
        if(telephonyManager != null) countryIso = telephonyManager.getSimCountryIso().toUpperCase();
        else countryIso = Locale.KOREA.getCountry();
        // An empty SIM ISO falls back to "KR".
        countryCode = TextUtils.isEmpty(countryIso) ? Locale.KOREA.getCountry() : countryIso;
        Timber.d(const_.S1(2264) + countryCode);
    }

    public Matcher matcher(String phone) {
        return phonePattern.matcher(phone);
    }

    public int parseCountryCode(String phone) {
        try {
            // "ZZ" is libphonenumber's unknown region, so only numbers written with a leading +
            // and a country code parse. For example "+82 10 1234 5678" gives 82, and a number
            // without + gives 0.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phone, "ZZ");
            return numberProto.getCountryCode();
        } catch(NumberParseException e) {
            return 0;
        }
    }

    @Nullable
    public String formatNationalNumber(String phone) {
        // The pattern is compiled on each call and is applied only to Korean numbers.
        final Pattern nationalNumberPattern = Pattern.compile(const_.S1(2265));

        String number = null;
        try {
            // With "KR" as the default region, a number without + is read as Korean.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phone, Locale.KOREA.getCountry());
            Timber.d("getNumber origin " + phone);
            Timber.d("country code " + numberProto.getCountryCode());

            // For Korea, "+82 10-1234-5678" becomes national "010-1234-5678" and then
            // "01012345678". That result must match the pattern in full, or the method returns
            // null.
            if(numberProto.getCountryCode() == 82) {
                // Korea
                number = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                        .replaceAll("\\D", "");
                Matcher matcher = nationalNumberPattern.matcher(number);
                if (matcher.matches() == false) {
                    number = null;
                }
            } else {
                // Otherwise
                number = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
            }
            Timber.d("getNumber " + number);
        } catch(final NumberParseException e) {
            number = null;
        }
        return number;
    }

    public String formatCallNumber(String number) {
        // Null or empty input gives "" without parsing.
        if(TextUtils.isEmpty(number)) {
            return "";
        }
        String newNumber = number;
        try {
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(number, Locale.KOREA.getCountry());
            if(numberProto.getCountryCode() == 82) {
                // A number that is not a valid Korean number is returned as the caller gave it.
                if(!phoneUtil.isValidNumberForRegion(numberProto, Locale.KOREA.getCountry())) {
                    newNumber = number;
                } else if(Locale.KOREA.getCountry().equals(countryCode)) {
                    newNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                } else {
                    newNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                }
            } else {
                newNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            }
            Timber.d("tranformCallNumber " + newNumber);
        } catch(Exception e) {
            // ignore
        }
        // If any exception is thrown, newNumber still holds the input.
        return newNumber;
    }

    /**
     * Returns the phone number of this device. Korean numbers are returned as national digits only,
     * other numbers in E.164 format.
     *
     * @return A phone number in user's mobile, if a phone number was not detected,
     * this method will return an empty string value instead.
     */
    @SuppressLint("MissingPermission")
    public String getMyPhoneNumber2() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Without the permission the method returns "" before TelephonyManager is touched.
        if(!PermissionHelper.checkSelfPermissionCompat(context, const_.S1(2266))) {
            return "";
        }

        String phone = "";
        try {
            if(telephonyManager != null) {
                phone = telephonyManager.getLine1Number();
                // getLine1Number can be null or empty when the SIM does not expose a number, and
                // both cases give "".
                if(TextUtils.isEmpty(phone)) {
                    phone = "";
                    Timber.d("getMyPhoneNumber(origin): not detected");
                    return phone;
                }
                Timber.d("getMyPhoneNumber(origin): " + phone);
                // Parsed with the SIM country as the default region, so a local number is read in
                // that country's numbering.
                Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phone, countryCode);
                if(numberProto.getCountryCode() == 82) {
                    phone = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                    phone = phone.replaceAll("\\D", "");
                } else {
                    phone = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
                }
                Timber.d("getMyPhoneNumber(transform): " + phone);
            }
        } catch(final Exception e) {
            Timber.e(e.getMessage());
        }
        // If parsing failed, phone still holds the raw line number, which is returned unformatted.
        return phone;
    }

    public String getInternationalNumber(String phone) {
        try {
            // On a parse failure the input is returned unchanged, and otherwise the result is
            // E.164 read against the SIM country.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phone, countryCode);
            phone = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164);
            Timber.d("getInternationalNumber " + phone);
        } catch(NumberParseException e) {
        }
        return phone;
    }

    public String getNationalNumber(String phone) {
        try {
            // Same fallback as getInternationalNumber, but the result is in national display
            // format.
            Phonenumber.PhoneNumber numberProto = phoneUtil.parse(phone, countryCode);
            Timber.d("country has " + numberProto.hasCountryCode());
            Timber.d("country code " + numberProto.getCountryCode());
            phone = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            Timber.d("nationalNumber " + phone);
        } catch(NumberParseException e) {
        }
        return phone;
    }
}
