/*
 * Supplies two text labels, a primary one and a secondary one.
 */
package unnamed;

public interface LabelProvider {
    String getPrimaryLabel();
    String getSecondaryLabel();
}
