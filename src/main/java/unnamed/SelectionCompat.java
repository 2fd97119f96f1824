/*
 * Static factories around the AccessibilityNodeInfo Selection and SelectionPosition constructors,
 * so a selection can be built from two positions made here; the init and release hooks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class SelectionCompat {
    public static AccessibilityNodeInfo.Selection newSelection(AccessibilityNodeInfo.SelectionPosition start, AccessibilityNodeInfo.SelectionPosition end) {
        return new AccessibilityNodeInfo.Selection(start, end);
    }

    /**
     * Takes the position before the view, the reverse of the constructor's argument order.
     */
    public static AccessibilityNodeInfo.SelectionPosition newSelectionPosition(int selectionPosition, View textView) {
        return new AccessibilityNodeInfo.SelectionPosition(textView, selectionPosition);
    }

    public static AccessibilityNodeInfo.SelectionPosition newSelectionPositionInRange(View textView, int start, int end) {
        return new AccessibilityNodeInfo.SelectionPosition(textView, start, end);
    }

    public static AccessibilityNodeInfo.SelectionPosition newNodeSelectionPosition(AccessibilityNodeInfo nodeInfo, int virtualViewId) {
        return new AccessibilityNodeInfo.SelectionPosition(nodeInfo, virtualViewId);
    }

    /**
     * Empty, so calling it before or after the factories changes nothing.
     */
    public static void initSelectionSupport() {}

    public static void releaseSelectionSupport() {}
}
