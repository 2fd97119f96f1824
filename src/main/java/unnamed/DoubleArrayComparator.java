/*
 * Singleton comparator that orders double arrays element by element using Double.compare.
 */
package unnamed;

import java.util.Comparator;

public enum DoubleArrayComparator implements Comparator<double[]> {
    INSTANCE;

    @Override // java.util.Comparator
    public int compare(double[] dArr, double[] dArr2) {
        int iMin = Math.min(dArr.length, dArr2.length);
        for (int i = 0; i < iMin; i++) {
            int iCompare = Double.compare(dArr[i], dArr2[i]);
            if (iCompare != 0) {
                return iCompare;
            }
        }
        // When the shared prefix is equal, the shorter array sorts first: {1.0} against {1.0, 2.0}
        // gives 1 - 2 = -1.
        return dArr.length - dArr2.length;
    }

    @Override // java.lang.Enum
    public String toString() {
        return "Doubles.lexicographicalComparator()";
    }
}
