/*
 * Adapts a List, held by reference and not copied, to IndexTable; get answers an out-of-range
 * index with an empty string instead of throwing.
 */
package unnamed;

import java.util.List;

public class ListDataSource<T> implements IndexTable {

    private List<T> items;

    public ListDataSource(List<T> items) {
        this.items = items;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object get(int i) {
        if (i < 0 || i >= items.size()) {
            return "";
        }
        return items.get(i);
    }

    @Override
    public int indexOf(Object object) {
        return items.indexOf(object);
    }

}
