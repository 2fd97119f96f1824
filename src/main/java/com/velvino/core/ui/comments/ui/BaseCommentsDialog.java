package com.velvino.core.ui.comments.ui;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the comments sheet. Its comment box is shared with the comment lists of the sheet's
 * pages, which post its text.
 */
public class BaseCommentsDialog extends DialogFragment {
    public static EditText commentEditText;
}
