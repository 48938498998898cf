/*
 * Final class whose only constructor is private, so other classes cannot instantiate or subclass
 * it.
 */
package unnamed;

public final class NoInstances {
    private NoInstances() {}
}
