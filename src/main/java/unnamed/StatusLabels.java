/*
 * Maps seven numeric type codes to label strings from const_.S1, with one fallback label for any
 * other code. For example, describeCode(21) returns const_.S1(2245) and describeCode(5) returns
 * const_.S1(2247).
 */
package unnamed;

import com.stealien.const_;

public class StatusLabels {
    public static final int TYPE_TWELVE = 12;
    public static final int TYPE_ELEVEN = 11;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THIRTY_ONE = 31;
    public static final int TYPE_TWENTY_ONE = 21;
    public static final int TYPE_TWENTY_TWO = 22;

    public static String describeCode(int i) {
        // The comparisons use literal numbers, not the constants above, so changing a constant
        // does not change which label its code gets.
        return i == 12 ? const_.S1(2240) : i == 11 ? const_.S1(2241) : i == 0 ? const_.S1(2242) : i == 1 ? const_.S1(2243) : i == 31 ? const_.S1(2244) : i == 21 ? const_.S1(2245) : i == 22 ? const_.S1(2246) : const_.S1(2247);
    }
}
