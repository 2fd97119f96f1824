package unnamed;

public final class StackFrameFinder implements StackLocator {
    // Returns the index of the first frame after the frames of the given class, searching from index 3; -1 if none.
    public static final int indexAfterCaller(StackTraceElement[] elements, Class type) {
        String name = type.getName();
        boolean seen = false;
        // Frames 0 to 2 are never checked; with matching frames at 4 and 5 the result is 6.
        for (int index = 3; index < elements.length; index++) {
            if (elements[index].getClassName().equals(name)) {
                seen = true;
            } else if (seen) {
                return index;
            }
        }
        return -1;
    }
}
