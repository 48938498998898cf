package unnamed;

/**
 * Notified with the index of the item the user selected.
 */
public interface SelectionListener2 {
    void onItemSelected(int index);
}
