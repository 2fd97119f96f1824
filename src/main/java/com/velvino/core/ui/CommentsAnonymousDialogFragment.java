/*
 * Shows a dialog asking for an optional email address before a comment is posted, and reports the
 * entry through onCommentSubmitListener. onCreateDialog inflates the form; the positive button
 * reads, checks and passes on the text, while the negative button only cancels.
 */
package com.velvino.core.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.velvino.core.R;

public class CommentsAnonymousDialogFragment extends DialogFragment {

    LayoutInflater inflater;
    View dialogView;
    EditText userMailId;
    /**
     * Receives the submitted address; nothing in this class assigns it, so it must be set before
     * the positive button is pressed.
     */
    onCommentSubmitListener mListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        inflater = getActivity().getLayoutInflater();
        dialogView = inflater.inflate(R.layout.comment_anonymouslogin_dialog, null);
        userMailId = (EditText) dialogView.findViewById(R.id.usermailid);


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.anonymous_dialog_title);
        builder.setView(dialogView)
                .setPositiveButton(R.string.anonymous_dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        String emailId = userMailId.getText().toString();

                        // Empty input reaches the listener unchanged, so an empty string means no
                        // address; non-empty input reaches it only if it matches the platform
                        // email pattern, otherwise only a toast is shown.
                        if (!TextUtils.isEmpty(emailId)) {
                            if (Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {

                                mListener.setOnSubmitListener(emailId);
                            } else {
                                Toast.makeText(getActivity(), R.string.anonymous_enter_validmailid, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            mListener.setOnSubmitListener(emailId);
                        }
                        // Runs on every path, so an invalid address also closes the dialog right
                        // after the toast.
                        dismiss();
                    }
                });

        builder.setView(dialogView)
                .setNegativeButton(R.string.anonymous_dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        return builder.create();

    }

    interface onCommentSubmitListener {
        public void setOnSubmitListener(String emailId);
    }


}
