/*
 * Shows a dialog that asks for an optional email address for anonymous commenting and passes the
 * accepted text to an onCommentSubmitListener. An empty entry is forwarded as is, a well-formed
 * address is forwarded, and a malformed one only raises a toast.
 */
package com.velvino.core.ui.comments.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velvino.core.R;

public class CommentsAnonymousDialogFragment extends DialogFragment {

    public LayoutInflater layoutInflater;
    public View dialogView;
    public EditText emailInput;
    public onCommentSubmitListener mListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        layoutInflater = getActivity().getLayoutInflater();
        // The view is inflated with no parent because the dialog builder supplies its container.
        dialogView = layoutInflater.inflate(R.layout.comment_anonymouslogin_dialog, null);

//        initialize the emailInput
        emailInput = dialogView.findViewById(R.id.usermailid);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), R.style.AppCompatAlertDialogStyle)
                .setTitle(getResources().getString(R.string.anonymous_dialog_title));
        builder.setView(dialogView)
                .setPositiveButton(R.string.anonymous_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String userEmailId = emailInput.getText().toString();
                        // An empty field is still submitted, so the listener can receive an empty
                        // string.
                        if (!TextUtils.isEmpty(userEmailId)) {
                            if (Patterns.EMAIL_ADDRESS.matcher(userEmailId).matches()) {
                                mListener.setOnSubmitListener(userEmailId);
                            } else {
                                // For a malformed address the listener is not called.
                                Toast.makeText(getActivity(), R.string.anonymous_enter_validmailid, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            mListener.setOnSubmitListener(userEmailId);
                        }
                        // The dialog closes in every branch, including after the invalid-address
                        // toast.
                        CommentsAnonymousDialogFragment.this.dismiss();
                    }
                });

        builder.setView(dialogView).setNegativeButton(R.string.anonymous_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the dialog without calling the listener.
                dialog.cancel();

            }
        });

        return builder.create();
    }

    /**
     * mListener must be assigned by the host before OK is pressed, because the positive handler
     * calls it without a null check.
     */
    public interface onCommentSubmitListener {
        void setOnSubmitListener(String emailid);
    }
}
