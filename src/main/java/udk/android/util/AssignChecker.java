package udk.android.util;

import java.util.Collection;
import java.util.Map;

/** Null and emptiness checks for strings, collections, maps and arrays. */
public class AssignChecker {

    /** True when the value is not null and, for a string, collection, map or array, not empty. */
    public static boolean isAssigned(Object value) {
        return !isEmpty(value);
    }

    /** True when the value is null or an empty string, collection, map or array. */
    public static boolean isEmpty(Object value) {
        if (value == null) return true;
        if (value instanceof CharSequence) return ((CharSequence) value).length() == 0;
        if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
        if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }

    /** True when value equals one of the candidates; null candidates give false. */
    public static boolean inSilently(Object value, Object[] candidates) {
        if (candidates == null) return false;
        for (Object candidate : candidates) {
            if (value == null ? candidate == null : value.equals(candidate)) return true;
        }
        return false;
    }
}
