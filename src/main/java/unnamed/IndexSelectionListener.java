/*
 * Notifies a listener of the item chosen, identified by its integer index.
 */
package unnamed;

public interface IndexSelectionListener {
    void onItemSelected(int index);
}
