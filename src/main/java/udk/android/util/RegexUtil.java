package udk.android.util;

import java.util.regex.Pattern;

/** Regular-expression helpers. */
public class RegexUtil {

    /** True when regex matches somewhere in value. */
    public static boolean testInclude(String value, String regex) {
        return value != null && Pattern.compile(regex).matcher(value).find();
    }
}
