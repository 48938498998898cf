/*
 * A final class with no instances; its private constructor blocks instantiation.
 */
package unnamed;

public final class Util {

    private Util() {
    }

}
