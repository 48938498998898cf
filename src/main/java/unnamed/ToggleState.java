/*
 * Mutable holder for one boolean flag, read and written directly.
 */
package unnamed;

public class ToggleState {
    public boolean enabled;
}
