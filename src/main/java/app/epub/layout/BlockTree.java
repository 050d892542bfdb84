package app.epub.layout;

import app.reader.style.BorderedElement;

import java.util.ArrayList;

/**
 * The styled blocks of a page in document order (siblings chained through BlockNode.next).
 */
public class BlockTree extends ArrayList<BlockNode> {

    private interface Visitor {
        void visit(BlockNode node);
    }

    private void forEachNode(Visitor visitor) {
        for (int i = 0; i < size(); i++) {
            for (BlockNode node = get(i); node != null; node = node.next) {
                visitor.visit(node);
            }
        }
    }

    /**
     * Innermost block containing position, or null.
     */
    public BlockNode searchNode(final ElementBuffer position) {
        final BlockNode[] found = new BlockNode[1];
        forEachNode(node -> {
            if (node.contains(position)
                    && (found[0] == null || found[0].start.compareTo(node.start) <= 0)) {
                found[0] = node;
            }
        });
        return found[0];
    }

    /**
     * Block that starts exactly at position (its style element), or null.
     */
    public BlockNode searchNodeByStyleElementCursor(final ElementBuffer position) {
        final BlockNode[] found = new BlockNode[1];
        forEachNode(node -> {
            if (node.start.compareTo(position) == 0) {
                found[0] = node;
            }
        });
        return found[0];
    }

    /**
     * Latest block whose box has nodeId.
     */
    public BlockNode getRightNode(final int nodeId) {
        final BlockNode[] found = new BlockNode[1];
        forEachNode(node -> {
            if (node.box instanceof BorderedElement && ((BorderedElement) node.box).getNodeId() == nodeId) {
                found[0] = node;
            }
        });
        return found[0];
    }
}
