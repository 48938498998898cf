/*
 * Tree node with a weight and minimum left and right weights.
 */
package unnamed;

public abstract class Node {
    public abstract int getWeight();
    protected abstract int getMinLeftWeight();
    protected abstract int getMinRightWeight();
}
