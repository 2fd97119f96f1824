/*
 * Builds a table from the image library's corner-type enum to fixed case numbers 1 to 15, filled
 * once when the class is first loaded. Callers index it with a CornerType's ordinal and switch on
 * the stored number rather than on the enum, so the case numbers stay the same even if the enum's
 * order changes.
 */
package com.velvino.core.utils.transformaation;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Abstract and holding only static state; it is used through the table, not through instances.
 */
public abstract class RoundedCornersCornerTypeMap {

    // Maps each CornerType ordinal to its case index in switches over the corner type.
    public static final int[] CORNER_TYPE_CASES = new int[RoundedCornersTransformation.CornerType.values().length];

    static {
        // The array is sized from the enum's values() count at load time, so every ordinal has a
        // slot. Each assignment sits in its own try: a constant that the library lacks at run time
        // throws NoSuchFieldError and is skipped, while the remaining entries are still filled. A
        // slot that is never assigned keeps 0, which matches no case.
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.TOP_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.TOP_RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.BOTTOM_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.BOTTOM_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.BOTTOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.LEFT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.RIGHT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_LEFT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            CORNER_TYPE_CASES[RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_RIGHT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }
}
