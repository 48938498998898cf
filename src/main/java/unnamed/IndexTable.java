/*
 * Read-only indexed lookup: size, element at a position, and position of an element.
 */
package unnamed;

public interface IndexTable<T> {
    int size();

    T get(int i);

    int indexOf(T t);
}
