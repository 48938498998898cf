package unnamed;

/** Told which item a picker list has scrolled to. */
public interface OnItemChangeListener {
    void onItemChanged(Object item, int position);
}
