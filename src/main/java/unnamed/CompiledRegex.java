/*
 * Holds a compiled pattern program and matches it against text input, reusing matcher states from
 * a shared pool. The constructor scans the start of the program once to record anchor flags.
 * matchInput wraps the input as a char or byte sequence and borrows a MatcherState, or makes a new
 * one when the pool is empty. It runs the match, returns the state to the pool and copies the
 * group offsets out on success. clearMatchers empties the pool, so later matches build fresh
 * states.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

public final class CompiledRegex {
    /**
     * Pool of idle matcher states; every access to it is synchronized on this instance.
     */
    private final Queue<MatcherState> machine;
    public final String pattern;
    public final CompiledProgram program;
    public final int flags;
    public int groupCount;
    public Map<String, Integer> namedGroups;
    public String label;
    public byte[] encodedPattern;
    /**
     * Flags OR-ed together from opcode 4 entries at the program start, or -1 once opcode 5 is
     * reached there.
     */
    public final int anchors;
    public final boolean caseInsensitive;

    public CompiledRegex(String pattern, CompiledProgram program, int flags, boolean caseInsensitive) {
        this.machine = new ArrayDeque();
        this.pattern = pattern;
        this.program = program;
        this.flags = flags;

        // Follow the program from its start: opcodes 3 and 7 are skipped, opcode 4 adds its flags,
        // opcode 5 marks the anchors as -1 and any other opcode stops the walk.
        int pc = program.start;
        int anchors = 0;
        while (true) {
            ElementBuffer element = program.instructions[pc];
            int op = element.op;
            if (op != 3) {
                if (op != 4) {
                    if (op == 5) {
                        anchors = -1;
                        break;
                    }
                    if (op != 7) {
                        break;
                    }
                } else {
                    // For example two opcode 4 entries with args 1 and 2, before any stopping
                    // opcode, give anchors 3.
                    anchors |= element.arg;
                }
            }
            pc = element.next;
        }

        this.anchors = anchors;
        this.caseInsensitive = caseInsensitive;
    }

    /**
     * Returns false without matching when subexprCount exceeds inputLen. On success the whole
     * matched array is copied into groups when groups is non-null, so groups must be at least that
     * long.
     */
    public final boolean matchInput(ContentData input, int subexprCount, int inputLen, int options, int[] groups, int groupsLen) {
        if (subexprCount > inputLen) {
            return false;
        } else {
            InputSequence inputSeq;
            if (input.getEncoding() == TextEncoding.UTF_16) {
                CharSequence cs = input.getChars();
                inputSeq = new InputSequence(inputLen, cs);
            } else {
                byte[] ba = input.getBytes();
                inputSeq = new InputSequence(ba, inputLen);
            }

            int maxGroup = groupsLen * 2;
            MatcherState matcher;
            synchronized (this) {
                if (this.machine.isEmpty()) {
                    matcher = new MatcherState(this);
                } else {
                    matcher = this.machine.remove();
                }
            }

            // Only taking and returning the state is locked, so matches on different threads run
            // at the same time, each with its own state.
            matcher.prepare(maxGroup);
            int[] matched = null;
            if (matcher.match(inputSeq, subexprCount, options)) {
                matched = matcher.getGroups();
            }

            // The state goes back to the pool whether or not the match succeeded.
            synchronized (this) {
                this.machine.add(matcher);
            }

            if (matched != null) {
                if (groups != null) {
                    System.arraycopy(matched, 0, groups, 0, matched.length);
                }

                return true;
            } else {
                return false;
            }
        }
    }

    public final void clearMatchers() {
        synchronized (this) {
            this.machine.clear();
        }
    }

    @Override
    public final String toString() {
        return this.pattern;
    }
}
