package com.velvino.core.electionNative.minidtype;

/**
 * A tap on the mini D-type card's party row; the card's host opens the full results.
 */
public interface OnClickListener {
    void onClick();
}
