/*
 * Matches a tree node by one of three tests picked by kind: 0 accepts any node except a container
 * with children, 1 accepts nodes without a parent, and any other value accepts only the context's
 * target.
 */
package unnamed;

public final class NodeMatcher2 implements NodeMatcher {
    public final int kind;

    public NodeMatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean matches(SelectorContext selectorContext, TreeNode treeNode) {
        int kind = this.kind;
        if (kind == 0) {
            // Only a container that has children fails to match
            return !(treeNode instanceof ContainerNode && ((ContainerNode) treeNode).getChildren().size() != 0);
        }
        if (kind == 1) {
            return treeNode.parent == null;
        }
        // A null context never matches, whatever the node.
        return selectorContext != null && treeNode == selectorContext.target;
    }

    @Override
    public final String toString() {
        int kind = this.kind;
        if (kind == 0) return "empty";
        if (kind == 1) return "root";
        return "target";
    }
}
