/*
 * Gathers every line fed to this Guava LineProcessor into a single list and hands back that same
 * list as the result.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.io.LineProcessor;

import java.util.ArrayList;

public final class LineCollector implements LineProcessor {
    public final int mode;
    public final ArrayList lines;

    @Override
    public boolean processLine(String line) {
        // Both mode values behave the same, here and in getResult: the line is appended unchanged.
        switch (this.mode) {
            case 0:
                this.lines.add(line);
                break;
            default:
                this.lines.add(line);
        }

        // Returning true tells the caller to keep reading, so every line of the input is
        // collected.
        return true;
    }

    @Override
    public Object getResult() {
        switch (this.mode) {
            case 0:
                return this.lines;
            default:
                return this.lines;
        }
    }

    public LineCollector(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.lines = Lists.newArrayList();
                return;
            default:
                this.lines = Lists.newArrayList();
        }
    }
}
