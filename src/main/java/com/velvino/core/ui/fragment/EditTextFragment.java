/*
 * Hosts a search box above a child SearchGridFragment and turns keyboard submissions into grid
 * queries. onCreateView inflates the layout, finds the EditText and the child grid, then attaches
 * two listeners. The editor-action listener hides the keyboard, logs analytics and hands the typed
 * query plus the stored search URL to the grid. The text watcher resets the grid once the box is
 * emptied. Instances are meant to be built through newInstance, which packs the title and tab
 * model into the argument bundle.
 */
package com.velvino.core.ui.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.model.HorizantalTabsModel;
import com.velvino.core.utils.Constant;
import com.velvino.core.utils.NdtvTvPreference;

import timber.log.Timber;

public class EditTextFragment extends Fragment
{

    private static final String TAG = "EditTextFragment";

    /**
     * Argument key under which newInstance stores the title string.
     */
    private static final String ARG_PARAM1 = "title";

    /**
     * Argument key under which newInstance stores the serialized HorizantalTabsModel.
     */
    private static final String ARG_PARAM2 = "HorizantalTab";

    /**
     * Child grid looked up in onCreateView; it can stay null if the lookup finds nothing, so each
     * use below checks it first.
     */
    private SearchGridFragment mSearchGridFragment;

    private String mTitle;

    private EditText mEditText;

    private View rootView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title            title name.
     * @param horizantalTabsModel HorizantalTabsModel.
     * @return A new instance of fragment EditTextFragment.
     */
    public static EditTextFragment newInstance(String title,
                                               HorizantalTabsModel horizantalTabsModel)
    {
        EditTextFragment fragment = new EditTextFragment();

        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        // The model must be Serializable to go into the bundle; the framework keeps arguments
        // across fragment recreation.
        args.putSerializable(ARG_PARAM2, horizantalTabsModel);
        fragment.setArguments(args);
        Timber.d("Fragment created ");
        return fragment;
    }

    /**
     * Empty public constructor, because the framework recreates fragments reflectively; parameters
     * must travel through setArguments instead.
     */
    public EditTextFragment()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        extractarguments();
    }

    private void extractarguments()
    {
        getArguments();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible)
    {
        super.setMenuVisibility(menuVisible);
        // These visibility callbacks only log and change no state.
        if(menuVisible)
        {
            Timber.d("edittext Visisble clicked ***************** :setMenuVisibility");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser)
        {
            Timber.d("edittext Visisble clicked ***************** setUserVisibleHint:%s", mEditText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        Timber.d("edittext onCreateView clicked ***************** :onCreateView" + container);
        // A root kept from an earlier onCreateView is detached from its old parent before a
        // freshly inflated layout replaces it in rootView.
        if(rootView != null)
        {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if(parent != null)
                parent.removeView(rootView);
        }
        // If inflation throws InflateException, the error is only logged, and mEditText and
        // mSearchGridFragment keep what they held before (null on a first call); listeners are
        // attached only when an EditText exists.
        try
        {
            rootView = inflater.inflate(R.layout.fragment_searchedit, container, false);
            mEditText = (EditText) rootView.findViewById(R.id.searchedittext);
            mSearchGridFragment = (SearchGridFragment) getChildFragmentManager()
                    .findFragmentById(R.id.main_searchgrid_fragment);
        }
        catch (InflateException e)
        {
            Timber.d("edittext onCreateView clicked ***************** :onCreateView" + e);
        }
        if(mEditText != null)
        {
            mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                {
                    // Search, done, next, none and unspecified all count as a submit, so any of
                    // these keyboard buttons runs the query; every other action id returns false
                    // and gets default handling.
                    if(actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_NONE ||
                            actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
                    {
                        Timber.d("onEditorAction true%s", actionId);
                        InputMethodManager mgr = (InputMethodManager) getActivity()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden even for an empty box; an empty query then sends
                        // nothing to analytics or the grid, but the action is still consumed by
                        // returning true.
                        mgr.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                        if(!TextUtils.isEmpty(v.getText().toString()))
                        {
                            GAHandler.getInstance(getActivity()).SendEvent(Constant.GA_SEARCH_SCREEN_NAME, "Submit", v.getText().toString(), System.currentTimeMillis());
                            GTMHandler.pushScreenEvent(getActivity(), Constant.GA_SEARCH_SCREEN_NAME, "Submit", v.getText()
                                    .toString(), System.currentTimeMillis());
                            // The base URL comes from preferences with an empty default, so an
                            // unset key reaches setupRowAdapter as an empty URL next to the query.
                            String mSearchUrl = NdtvTvPreference.getInstance()
                                    .getStringValue(Constant.SEARCH_URL, "");
                            if(mSearchGridFragment != null)
                                mSearchGridFragment.setupRowAdapter(mSearchUrl, v.getText()
                                        .toString());
                        }
                        return true;
                    }
                    return false;
                }
            });
            mEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                              int after)
                {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before,
                                          int count)
                {

                }

                @Override
                public void afterTextChanged(Editable editable)
                {
                    // Only a fully cleared box reacts here, for example deleting the last letter
                    // of a query. It calls setupRowAdapter with an empty URL and query; partial
                    // edits change nothing until the next submit.
                    if(TextUtils.isEmpty(editable.toString()))
                    {
                        if(mSearchGridFragment != null)
                            mSearchGridFragment.setupRowAdapter("", "");
                    }
                }
            });
        }
        // Returns the new root, or after a failed inflation the earlier root (null on a first
        // failure).
        return rootView;
    }
}
