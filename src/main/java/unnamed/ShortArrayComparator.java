package unnamed;

import java.util.Comparator;

/**
 * An enum singleton that compares short arrays lexicographically, element by element.
 */
public enum ShortArrayComparator implements Comparator<short[]> {
    INSTANCE;

    @Override // java.util.Comparator
    public int compare(short[] left, short[] right) {
        int min = Math.min(left.length, right.length);
        for (int i = 0; i < min; i++) {
            // Short.compare is signed, so {1, -5} sorts before {1, 3}.
            int compare = Short.compare(left[i], right[i]);
            if (compare != 0) {
                return compare;
            }
        }
        // If one array is a prefix of the other, the shorter comes first: {1, 2} against {1, 2, 3}
        // gives 2 - 3 = -1.
        return left.length - right.length;
    }

    @Override // java.lang.Enum
    public String toString() {
        return "Shorts.lexicographicalComparator()";
    }

    ShortArrayComparator() {
    }
}
