/*
 * Table that maps a RegexNodeType's ordinal to a fixed label from 1 to 19, so a switch on the
 * label still works if the enum's constants are reordered. The static initializer fills it once,
 * and any slot left unset holds 0, which matches no label.
 */
package unnamed;

// Maps RegexNodeType constants to the case labels used when switching on them
public abstract class RegexNodeTypeSwitchMap {
    /**
     * The array is sized from values() when the class loads, giving one slot per constant present
     * at runtime. For example, CAPTURE's slot receives 12 wherever CAPTURE falls in the enum
     * order.
     */
    public static final int[] $SwitchMap$unnamed$RegexNodeType = new int[RegexNodeType.values().length];

    static {
        // Each assignment has its own try block, so a constant missing at runtime throws
        // NoSuchFieldError and skips only that slot while the rest are still filled.
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.STAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.PLUS.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.QUEST.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.REPEAT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.NO_MATCH.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.EMPTY_MATCH.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.CONCAT.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.ALTERNATE.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Labels follow the order of these blocks, not the enum's own ordinals; here LITERAL
            // gets 9.
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.LITERAL.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.ANY_CHAR_NOT_NL.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.ANY_CHAR.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.CAPTURE.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.BEGIN_TEXT.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.END_TEXT.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.BEGIN_LINE.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.END_LINE.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.WORD_BOUNDARY.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.NO_WORD_BOUNDARY.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // CHAR_CLASS gets the highest label, 19. A constant added to the enum stays 0 here
            // until a block is added for it.
            $SwitchMap$unnamed$RegexNodeType[RegexNodeType.CHAR_CLASS.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
    }
}
