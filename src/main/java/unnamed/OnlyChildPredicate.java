/*
 * Selector predicate for only-child and only-of-type. It counts the children of the node's parent
 * that pass a name filter, the node itself included, and matches when the count is exactly one.
 */
package unnamed;

import java.util.Iterator;

public final class OnlyChildPredicate implements NodeMatcher {
    private boolean isOfType;
    private String nodeName;

    public OnlyChildPredicate(boolean isOfType, String nodeName) {
        this.isOfType = isOfType;
        this.nodeName = nodeName;
    }

    @Override
    public final boolean matches(SelectorContext context, TreeNode node) {
        String name;

        // For only-of-type with no name given, the node's own name is the filter; otherwise
        // nodeName is used as given, and a null filter counts every sibling.
        if (isOfType && nodeName == null) {
            name = node.m();
        } else {
            name = nodeName;
        }

        ContainerNode parent = node.b;
        int siblingCount = 0;

        if(parent != null) {
            Iterator siblings = parent.getChildren().iterator();
            while (true) {
                if (siblings.hasNext()) {
                    ChildNode t = (TreeNode) siblings.next();

                    // Example: a p node whose parent holds p, span, p counts 2 under only-of-type,
                    // so it does not match.
                    if (name == null || t.m().equals(name)) {
                        siblingCount++;
                    }
                } else {
                    break;
                }
            }
        } else {
            // A node without a parent counts as the only one and always matches.
            siblingCount = 1;
        }

        return siblingCount == 1;
    }

    @Override
    public final String toString() {
        return isOfType ? CanvasUtils.o("only-of-type <", nodeName, ">") : "only-child";
    }
}
