package unnamed;

/** Told which row of a list dialog the user picked. */
public interface ListSelectCallback {
    void onItemSelected(int position);
}
