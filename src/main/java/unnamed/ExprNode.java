/*
 * Holds up to four Item operands and a kind code fixed by the constructor that built it, and
 * renders them as text in toString. For kinds one to four the text always ends with fourth's
 * label, and second and third appear only in the larger kinds. first is kept and exposed through
 * getFirst but never used in the rendering. For kinds three and four, third is first run through
 * NumberDecoder, and when the decode succeeds its position is printed with thousands grouping in
 * place of third's label.
 */
package unnamed;

import com.stealien.const_;

public class ExprNode extends ToggleState {
    private Item first;
    private Item second;
    private Item third;
    private Item fourth;
    /**
     * Set once by the constructor and never changed; it selects the branch in toString.
     */
    private int kind;
    public static final int KIND_NONE = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;

    /**
     * A one-item node is KIND_NONE and clears the inherited enabled flag; toString returns a fixed
     * string for it.
     */
    public ExprNode(Item item) {
        first = item;
        kind = KIND_NONE;
        this.enabled = false;
    }

    /**
     * Two items fill first and fourth, leaving second and third null.
     */
    public ExprNode(Item item, Item item2) {
        first = item;
        fourth = item2;
        kind = KIND_ONE;
        this.enabled = true;
    }

    public ExprNode(Item item, Item item2, Item item3) {
        first = item;
        second = item2;
        fourth = item3;
        kind = KIND_TWO;
        this.enabled = true;
    }

    /**
     * A null item2 gives KIND_FOUR, whose rendering never reads second.
     */
    public ExprNode(Item item, Item item2, Item item3, Item item4) {
        first = item;
        second = item2;
        third = item3;
        fourth = item4;
        kind = item2 != null ? KIND_THREE : KIND_FOUR;
        this.enabled = true;
    }

    public Item getSecond() {
        return second;
    }

    public Item getFirst() {
        return first;
    }

    public Item getThird() {
        return third;
    }

    public Item getFourth() {
        return fourth;
    }

    public int getKind() {
        return kind;
    }

    @Override
    public String toString() {
        StringBuilder sb;
        String format;
        String punctKey;
        String formattedNumber;
        switch (kind) {
            case KIND_ONE:
                sb = new StringBuilder();
                sb.append(const_.S1(1381));
                format = fourth.getLabel();
                break;
            case KIND_TWO:
                sb = new StringBuilder();
                sb.append(const_.S1(1377));
                sb.append(second.getLabel());
                sb.append(const_.S1(1376));
                format = fourth.getLabel();
                break;
            case KIND_THREE:
                punctKey = const_.S1(1379);
                IndexedItem decodedItem = new NumberDecoder().decodeNumber(third);
                // After a successful decode the position is printed with thousands grouping and
                // the case ends here. Otherwise control continues below the if and prints third's
                // label with a different closing string.
                if (decodedItem.enabled) {
                    sb = new StringBuilder();
                    sb.append(const_.S1(1377));
                    sb.append(second.getLabel());
                    sb.append(punctKey);
                    formattedNumber = TextFormatUtils.formatCountWithThousands(decodedItem.getPosition());
                    sb.append(formattedNumber);
                    sb.append(const_.S1(1376));

                    format = fourth.getLabel();
                    break;
                } else {
                    sb = new StringBuilder();
                    sb.append(const_.S1(1377));
                    sb.append(second.getLabel());
                }
                // Reached only from the failed-decode branch of KIND_THREE.
                sb.append(punctKey);
                sb.append(third.getLabel());
                sb.append(const_.S1(1378));
                format = fourth.getLabel();
                break;
            case KIND_FOUR:
                punctKey = const_.S1(1379);
                IndexedItem annotation = new NumberDecoder().decodeNumber(third);
                // Makes the same choice as KIND_THREE, but without the opening string and second's
                // label.
                if (annotation.enabled) {
                    sb = new StringBuilder();
                    sb.append(punctKey);
                    formattedNumber = TextFormatUtils.formatCountWithThousands(annotation.getPosition());
                    sb.append(formattedNumber);
                    sb.append(const_.S1(1376));

                    format = fourth.getLabel();
                } else {
                    sb = new StringBuilder();
                    sb.append(punctKey);
                    sb.append(third.getLabel());
                    sb.append(const_.S1(1378));
                    format = fourth.getLabel();
                }
                break;
            default:
                // KIND_NONE and any unknown kind return a fixed string without touching the items.
                return const_.S1(1380);
        }
        sb.append(format);
        return sb.toString();
    }
}
