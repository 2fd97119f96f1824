/*
 * Mutable accumulator for text styling that snapshots its current values into a Compose SpanStyle.
 * The constructor starts every attribute as unspecified or null, and setters overwrite single
 * attributes in any order. toSpanStyle may be called repeatedly, and each call builds a new
 * SpanStyle from the values at that moment. Font family and locale list have no setter here, so
 * they stay null.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.unit.TextUnit;

import org.jetbrains.annotations.Nullable;

public final class SpanStyleBuilder {
    /**
     * Color and TextUnit values are kept in their packed long form, as Compose's inline classes
     * store them.
     */
    private long color;
    private long fontSize;
    @Nullable
    private FontWeight fontWeight;
    @Nullable
    private FontStyle fontStyle;
    @Nullable
    private FontSynthesis fontSynthesis;
    @Nullable
    private FontFamily fontFamily;
    @Nullable
    private String fontFeatureSettings;
    private long letterSpacing;
    @Nullable
    private BaselineShift baselineShift;
    @Nullable
    private TextGeometricTransform textGeometricTransform;
    @Nullable
    private LocaleList localeList;
    private long background;
    @Nullable
    private TextDecoration textDecoration;
    @Nullable
    private Shadow shadow;

    public SpanStyleBuilder() {
        // Color.Unspecified for foreground and background, and TextUnit.Unspecified for size and
        // letter spacing, let SpanStyle tell unset attributes apart from real values such as black
        // or a zero size.
        Color.Companion companion = Color.Companion;
        long unspecified_0d7_KjU = companion.getUnspecified_0d7_KjU();
        TextUnit.Companion companion2 = TextUnit.Companion;
        long unspecified_XSAIIZE = companion2.getUnspecified_XSAIIZE();
        long unspecified_XSAIIZE2 = companion2.getUnspecified_XSAIIZE();
        long unspecified_0d7_KjU2 = companion.getUnspecified_0d7_KjU();
        this.color = unspecified_0d7_KjU;
        this.fontSize = unspecified_XSAIIZE;
        this.fontWeight = null;
        this.fontStyle = null;
        this.fontSynthesis = null;
        this.fontFamily = null;
        this.fontFeatureSettings = null;
        this.letterSpacing = unspecified_XSAIIZE2;
        this.baselineShift = null;
        this.textGeometricTransform = null;
        this.localeList = null;
        this.background = unspecified_0d7_KjU2;
        this.textDecoration = null;
        this.shadow = null;
    }

    public final void setBackground(long background) {
        this.background = background;
    }

    public final void setBaselineShift(BaselineShift baselineShift) {
        this.baselineShift = baselineShift;
    }

    public final void setColor(long color) {
        this.color = color;
    }

    public final void setFontFeatureSettings(String fontFeatureSettings) {
        this.fontFeatureSettings = fontFeatureSettings;
    }

    /**
     * Setters store values as given without checks, so passing null or an Unspecified value
     * returns that attribute to its unset state.
     */
    public final void setFontSize(long fontSize) {
        this.fontSize = fontSize;
    }

    public final void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    public final void setFontSynthesis(FontSynthesis fontSynthesis) {
        this.fontSynthesis = fontSynthesis;
    }

    public final void setFontWeight(FontWeight fontWeight) {
        this.fontWeight = fontWeight;
    }

    public final void setLetterSpacing(long letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public final void setShadow(Shadow shadow) {
        this.shadow = shadow;
    }

    public final void setTextDecoration(TextDecoration textDecoration) {
        this.textDecoration = textDecoration;
    }

    public final void setTextGeometricTransform(TextGeometricTransform textGeometricTransform) {
        this.textGeometricTransform = textGeometricTransform;
    }

    public final SpanStyle toSpanStyle() {
        // The fourteen attributes are passed in order through Kotlin's default-argument
        // constructor. The mask 49152 sets bits 14 and 15, so the two nulls after shadow are
        // ignored and those parameters take SpanStyle's defaults. The last null is the marker
        // argument.
        return new SpanStyle(this.color, this.fontSize, this.fontWeight, this.fontStyle, this.fontSynthesis, this.fontFamily, this.fontFeatureSettings, this.letterSpacing, this.baselineShift, this.textGeometricTransform, this.localeList, this.background, this.textDecoration, this.shadow, null, null, 49152, null);
    }
}
