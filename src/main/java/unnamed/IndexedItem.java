/*
 * Pairs the inherited enabled flag with a position; the no-argument form is disabled with position
 * -1.
 */
package unnamed;

public class IndexedItem extends ToggleState {
    private int position;

    public IndexedItem() {
        this.enabled = false;
        this.position = -1;
    }

    public IndexedItem(int position) {
        this.enabled = true;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
