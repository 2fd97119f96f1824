package unnamed;

public final class WindowedScanner extends CharSequenceScanner {
    // Boundaries fall every 4000 characters; -1 once the next one is past the end.
    @Override
    public final int nextBoundary(int pos) {
        // A boundary exactly at length() also counts as past the end.
        if (pos + 0xFA0 < sequence.length()) {
            return pos + 0xFA0;
        } else {
            return -1;
        }
    }

    @Override
    public final int boundaryEnd(int end) {
        // Returns end unchanged.
        return end;
    }

    public WindowedScanner(CharSequence sequence){
        super(sequence);
    }
}
