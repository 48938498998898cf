/*
 * Callback that reports a selection as a menu id, a child id and a subtitle id.
 */
package unnamed;

public interface OnSelectionListener
{
    public void onSelected(int menuId, int childId, int subTitleId);
}
