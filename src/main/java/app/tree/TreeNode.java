/*
 * Builds a tree whose nodes attach themselves to a parent when constructed, either at the end or
 * at a given child position. Each node keeps its depth and a subtree size that counts itself and
 * all its descendants. insertChild adds the inserted child's size to every ancestor, so the sizes
 * stay right as long as children are only added that way. Iteration is depth-first pre-order from
 * its starting node, with an optional depth cutoff.
 */
package app.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class TreeNode<T extends TreeNode<T>> implements Iterable<T> {
    public final int depth;
    public final T parent;
    public ArrayList<T> children;
    public int subtreeSize = 1;

    /**
     * Depth-first pre-order traversal that does not descend into nodes at or beyond {@code maxDepth}.
     */
    public class TreeIterator implements Iterator<T> {
        public final LinkedList<Integer> stack = new LinkedList<Integer>();
        public final int maxDepth;
        public T current = (T)TreeNode.this;

        public TreeIterator(int depthLimit) {
            maxDepth = depthLimit;
        }

        public boolean hasNext() {
            return current != null;
        }

        public T next() {
            T result = current;
            // The cutoff compares absolute depth, not depth relative to the starting node; a limit
            // of 3 yields depth-3 nodes but not their children.
            if (result.hasChildren() && result.depth < maxDepth) {
                current = result.children.get(0);
                stack.add(0);
            } else {
                T node = result;
                while (!stack.isEmpty()) {
                    int currentIndex = stack.removeLast() + 1;
                    node = (T)node.parent;
                    if (node.children.size() > currentIndex) {
                        current = node.children.get(currentIndex);
                        stack.add(currentIndex);
                        break;
                    }
                }
                // The stack empties only when no node below the start has a later sibling, which
                // ends the walk without leaving the start's subtree.
                if (stack.isEmpty()) {
                    current = null;
                }
            }
            return result;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public TreeNode() {
        this(null);
    }

    public TreeNode(T p) {
        this(p, (p != null) ? p.getChildren().size() : 0);
    }

    public TreeNode(T p, int position) {
        // Valid positions run from 0 to the current child count; with two children, position 3
        // throws.
        if (p == null || position >= 0 && position <= p.getChildren().size()) {
            parent = p;
            if (p != null) {
                depth = p.depth + 1;
                p.insertChild((T)this, position);
            } else {
                depth = 0;
            }
        } else {
            throw new IndexOutOfBoundsException("`position` value equals " + position + " but must be in range [0; " + p.getChildren().size() + "]");
        }
    }

    public final int getSubtreeSize() {
        return subtreeSize;
    }

    public final boolean hasChildren() {
        return children != null;
    }

    public final List<T> getChildren() {
        final List<T> list = children;
        return (list != null) ? list : Collections.<T>emptyList();
    }

    /**
     * Inserts the child at the given position, shifting the following children right,
     * and adds its subtree size to this node and all its ancestors.
     */
    public void insertChild(T child, int position) {
        if (children == null) {
            children = new ArrayList<T>();
        }
        final int size = child.getSubtreeSize();
        final int len = children.size();
        for (int i = position; i < len; i++) {
            // Each set returns the displaced child, which moves one slot right; inserting x at 1
            // into [a, b, c] gives [a, x, b, c] once the last child is appended.
            child = children.set(i, child);
        }
        children.add(child);
        T parent = (T)this;
        while (parent != null) {
            parent.subtreeSize += size;
            parent = parent.parent;
        }
    }

    public final TreeIterator iterator() {
        return new TreeIterator(Integer.MAX_VALUE);
    }
}
