/*
 * Dialog for choosing how to post a comment. A signed-out user sees a list of login accounts; a
 * signed-in user can continue as that user, post anonymously, or sign out. Account login and
 * comment posting are handed to the host BaseActivity, and each of those actions closes the
 * dialog. Sign-out goes through a per-provider helper that calls back onUserSingedOut, which
 * switches the same inflated view, held in mView, back to the login list. Dismissal is reported to
 * an optional OnDialogueDismissListner.
 */
package com.velvino.core.ui.dialogue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;

import com.velvino.core.R;
import com.velvino.core.share.CommentApp;
import com.velvino.core.share.FacebookHelper;
import com.velvino.core.share.GooglePlusHelper;
import com.velvino.core.share.TwitterHelper;
import com.velvino.core.share.ui.CustomLoginAdapter;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.comments.util.CommentUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.NdtvListView;

public class LoginDialogueFragment extends AppCompatDialogFragment implements BaseFragment.onSingedOutListener {

    /**
     * Recreated every time the login options are shown.
     */
    public CustomLoginAdapter mLoginadapter;
    public NdtvListView mListView;
    public LinearLayout mLoggedInView;

    /**
     * Optional and may stay null; onDismiss checks it before use.
     */
    public OnDialogueDismissListner mDialogueDismissListner;

    public interface OnDialogueDismissListner {
        public void onDialogueDismiss();
    }

    public final void dismissDialog() {
        this.dismiss();
    }

    /**
     * Also stores the list and logged-in containers in fields, so onUserSingedOut and
     * showLoggedInView can toggle them later.
     */
    public final void initView(View layout) {
        mListView = (NdtvListView) layout.findViewById(R.id.options_list);
        mLoggedInView = layout.findViewById(R.id.logged_in_view);
        if (!CommentUtil.isUserLoggedIn(getActivity())) {
            showLoginOptions(layout);
        } else {
            showLoggedInView(layout);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // mView is kept so onUserSingedOut can rebuild the login options in the same layout.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_share_popup, null, false);
        initView(mView);
        // requestFeature must be called before setContentView, because the window rejects feature
        // requests once content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mView);
        // 90% of the screen width, for example 1080 px gives 972 px; the height wraps the content.
        int width = (int) (ApplicationUtils.getScreenWidth(getActivity()) * 0.90);

        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss, so the listener is told only once the dialog has closed.
        if (mDialogueDismissListner != null) {
            mDialogueDismissListner.onDialogueDismiss();
        }
    }

    public View mView;

    @Override
    public void onUserSingedOut() {
        // The view is changed only when the host is a BaseActivity; otherwise the logged-in view
        // stays in place.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideEditTextIfVisible();
            mListView.setVisibility(View.VISIBLE);
            mLoggedInView.setVisibility(View.GONE);
            showLoginOptions(mView);
        }
    }

    public void setOnDismissListner(OnDialogueDismissListner listener) {
        mDialogueDismissListner = listener;
    }

    public final void showLoginOptions(View layout) {

        mLoginadapter = new CustomLoginAdapter(getActivity(), CommentUtil.getCustomShareList(getContext()), new BaseFragment.onLoginItemClickListner() {
            @Override
            public void onLoginItemClicked(View view, CommentApp appInfo) {
                // Only clicks on the login_pop_up view start a login; clicks on other views in the
                // row are ignored.
                if (view.getId() == R.id.login_pop_up) {
                    startAccountLogin(appInfo);
                }

            }
        });
        // The list and container are found again in the given layout, so this works whether it is
        // called from initView or from onUserSingedOut.
        ListView listView = (NdtvListView) layout.findViewById(R.id.options_list);
        LinearLayout loggedInView = layout.findViewById(R.id.logged_in_view);
        listView.setAdapter(mLoginadapter);
        loggedInView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public final void showLoggedInView(View view) {
        mListView.setVisibility(View.GONE);
        mLoggedInView.setVisibility(View.VISIBLE);
        LinearLayout layPost = view.findViewById(R.id.continue_logged_in_user);
        LinearLayout layPostAsAnonymous = view.findViewById(R.id.post_anonymous);
        LinearLayout laySignOut = view.findViewById(R.id.sign_out);

        // The stored account's userName and packageName drive both the greeting and the provider
        // icon.
        final CommentApp commentApp = CommentUtil.getCustomAppInfo(getActivity());
        TextView textView = view.findViewById(R.id.username);
        ImageView logoImageView = view.findViewById(R.id.app_icon);
        bindUserInfo(textView, logoImageView, commentApp.userName, commentApp.packageName);

        layPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPostComment(commentApp);
            }
        });

        layPostAsAnonymous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anonymous posting uses the same login path as a normal account, with anonymous
                // account data.
                startAccountLogin(CommentUtil.getAnonymousData(getContext()));
                dismissDialog();
            }
        });

        laySignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signOutApp(commentApp);
            }
        });

    }

    public final void startAccountLogin(CommentApp appInfo) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).launchAccountLogin(appInfo);
        }
        // The dialog is dismissed even when the host is not a BaseActivity and nothing was
        // launched.
        dismissDialog();
    }

    public final void bindUserInfo(TextView textView, ImageView logoImageView, String usserName, String packageName) {
        textView.setText(getString(R.string.continue_as) + " " + usserName);
        // Facebook and Twitter packages get their own icons; any other package, including Google,
        // falls back to the Google icon.
        if (packageName.equalsIgnoreCase("com.facebook.katana")) {
            logoImageView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_facebook_logo_wrapper));
        } else if (packageName.equalsIgnoreCase("com.twitter.android")) {
            logoImageView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_twitter_logo_wrapper));
        } else {
            logoImageView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_google_logo_wrapper));
        }
    }

    public final void startPostComment(CommentApp appInfo) {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).launchPostComment(appInfo);
        }
        dismissDialog();
    }

    // The sign-out helpers get this fragment as listener, so onUserSingedOut shows the login options again
    public final void signOutApp(CommentApp appInfo) {
        // A package name that matches none of the three providers does nothing, and the dialog
        // stays open.
        if ("com.google.android.apps.plus".equalsIgnoreCase(appInfo.packageName)) {
            GooglePlusHelper.getInstance(getActivity()).signOut(this, getContext());

        } else if ("com.facebook.katana".equalsIgnoreCase(appInfo.packageName)) {
            FacebookHelper.getInstance().singnOut(this);
        } else if ("com.twitter.android".equalsIgnoreCase(appInfo.packageName)) {
            TwitterHelper.getInstance().singOut(this);
        }
    }
}
