/*
 * Sorts a triple of counts into one of four kinds, then derives a ratio and display labels from
 * that kind. The factories and of() all go through a private constructor, which turns the kind
 * into KIND_INVALID when any stored count is negative. getRatio, getKindName and both label
 * methods then branch on the resulting kind.
 */
package unnamed;

import com.stealien.const_;

public class Classification implements LabelProvider {

    /**
     * KIND_INVALID is Integer.MIN_VALUE, so it cannot collide with the other three kinds, which
     * are 0, -1 and 1.
     */
    public static final int
            KIND_INVALID   = 0x80000000,
            KIND_ZERO      = 0x00000000,
            KIND_MINUS_ONE = 0xFFFFFFFF,
            KIND_ONE       = 0x00000001;

    private int kind;
    private int countA;
    private int countB;
    private int countC;
    private int countD;

    private Classification(
            int kind,
            int countA,
            int countB,
            int countC,
            int countD
    ) {
        this.kind = kind;
        this.countA = countA;
        this.countB = countB;
        this.countC = countC;
        this.countD = countD;
        // The check runs after the fields are set, so an invalid instance still keeps its counts
        // for the secondary label.
        if (countA < 0 || countB < 0 || countC < 0 || countD < 0)
            this.kind = KIND_INVALID;
    }

    public static Classification empty() {
        return new Classification(KIND_ZERO, 0, 0, 0, 0);
    }

    public static Classification negative() {
        return new Classification(KIND_MINUS_ONE, 0, 0, 0, 0);
    }

    public static Classification positive() {
        return new Classification(KIND_ONE, 0, 0, 0, 0);
    }

    /**
     * countC is derived, not passed in. With A=10, B=3, D=2 neither equality holds, so
     * C=10-(3+2)=5 and the kind is KIND_ONE. With A=3, B=2, D=2, C becomes -1 and the constructor
     * marks the instance invalid. The A==B test runs first, so A=B=D picks KIND_ZERO.
     */
    public static Classification of(int countA, int countB, int countD) {
        int kind, countC;
        if (countA == countB) {
            kind = KIND_ZERO;
            countC = countD = 0;
        } else if (countA == countD) {
            kind = KIND_MINUS_ONE;
            countB = countC = 0;
        } else {
            kind = KIND_ONE;
            countC = countA - (countB + countD);
        }
        return new Classification(kind, countA, countB, countC, countD);
    }

    public int getKind() { return kind; }
    public int getCountA() { return countA; }
    public int getCountB() { return countB; }
    public int getCountC() { return countC; }
    public int getCountD() { return countD; }

    public float getRatio() {
        switch (kind) {
            case KIND_ZERO: return 1;
            case KIND_MINUS_ONE: return 0;
            case KIND_ONE:
                // positive() has countA 0 and lands here, so this guard keeps it from dividing by
                // zero.
                if (countA == 0)
                    return 7.f / 10;
                return 1- countD / (countA * 1.f);
            default:
                return 0;
        }
    }

    public String getKindName() {
        switch (kind) {
            case KIND_ONE: return const_.S1(963);
            case KIND_ZERO: return const_.S1(964);
            case KIND_MINUS_ONE: return const_.S1(965);
            default:
                return const_.S1(962);
        }
    }

    @Override
    public String getPrimaryLabel() {
        return getKindName();
    }

    @Override
    public String getSecondaryLabel() {
        return String.format(const_.S1(966),
                getKindName(), countA, countB, countC, countD);
    }
}
