/*
 * Callback contract for page, query, clear and item-selection events.
 */
package unnamed;

public interface SearchCallback {
    void onPageChanged(int position);

    void onQueryChanged(CharSequence query);

    void onSearchCleared();

    void onItemSelected(int position);
}
