/*
 * Holds a left and a right child Node for tree nodes with two children, while subclasses set the
 * weight rules. The static checks compare one node's weight against another node's minimum left or
 * right weight. toDebugString renders the left side indented by depth.
 */
package unnamed;

import com.stealien.const_;

public abstract class BinaryNode extends Node {
    protected Node left;
    protected Node right;

    public BinaryNode(Node left, Node right) {
        this.left = left;
        this.right = right;
    }

    /**
     * True when node2's weight is below node1's minimum left weight. With a SplitNode as node1,
     * whose minimum is 10, a node2 of weight 7 gives true.
     */
    public static boolean isLeftLighter(Node node1, Node node2) {
        return node2.getWeight() < node1.getMinLeftWeight();
    }

    public static boolean isRightLighter(Node node1, Node node2) {
        return node2.getWeight() < node1.getMinRightWeight();
    }

    public Node getLeft() {
        return left;
    }

    public Node getRight() {
        return right;
    }

    /**
     * Adds one indent unit per level, then the class name. A BinaryNode on the left recurses with
     * indent + 1, and a leaf on the left prints its weight.
     */
    public final String toDebugString(int indent) {
        String spaces = "";
        for (int i = 0; i < indent; i++)
            spaces += const_.S1(2281);

        String dump = spaces + const_.S1(2282) + getClass().getSimpleName();
        String separator = const_.S1(2283);
        if(left == null) {
            dump += separator + spaces + const_.S1(2284);
        } else if(left instanceof BinaryNode) {
            dump += separator + ((BinaryNode) left).toDebugString(indent + 1);
        } else {
            dump += separator + spaces + const_.S1(2285) + left.getWeight();
        }
        return dump;
    }
}
