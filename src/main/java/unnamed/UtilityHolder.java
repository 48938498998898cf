/*
 * Final class with no members; its private constructor blocks any instance.
 */
package unnamed;

public final class UtilityHolder {

	/**
	 * Prevents instantiation.
	 */
	private UtilityHolder() {
	}

}
