/*
 * Final class with no members; its private constructor blocks instantiation.
 */
package unnamed;

public final class UtilityHolder2 {

    private UtilityHolder2() {
        // Hidden constructor.
    }

}
