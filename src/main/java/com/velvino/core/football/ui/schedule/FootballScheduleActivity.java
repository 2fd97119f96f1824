/*
 * Builds a football match schedule screen from intent extras and the app configuration, and hosts
 * a FootballMatchScheduleFragment under the tag "SCHEDULE_FRAGMENT". onCreate must call
 * loadIntentData before initViews, because initViews reads mNavigation and leaugeCode to decide
 * the toolbar header. When the navigation entry holds more than one football section, the header
 * is a league Spinner whose rows come from spinnerItems; otherwise it is a plain "Matches" label.
 * A spinner pick made after a real touch sends that row's league code to the fragment's updateList
 * and logs an analytics tap event.
 */
package com.velvino.core.football.ui.schedule;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.FragmentHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootballScheduleActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

    private int mSectionPosition;
    /**
     * Index of the navigation entry to load. It stays 0 when the intent has no extras, so entry 0
     * is then looked up.
     */
    private int mNavigationPositiom;
    private Navigation mNavigation;
    private String leaugeCode;
    private String type;
    private String title;
    private String webUrl;
    /**
     * Set only by onTouch and never cleared. It keeps onItemSelected from acting on selections
     * made in code, such as setSelection in initViews or the spinner's first layout.
     */
    public boolean hasUserTouched;
    /**
     * One map per spinner row, with keys "title" and "league". List positions equal spinner
     * positions, and the adapter is handed this same list.
     */
    public List<HashMap<String,String>> spinnerItems = new ArrayList<HashMap<String, String>>();

    /**
     * Returns the "navigation_position" extra, or -1 when there is no intent or the extra is
     * absent.
     */
    @Override
    public int getNavigationPos() {
        if (getIntent()!=null && -1 != getIntent().getIntExtra("navigation_position", -1)) {
            return getIntent().getIntExtra("navigation_position", -1);
        }else{
            return -1;
        }
    }

    /**
     * Returns the "section_position" extra, or -1 when there is no intent or the extra is absent.
     */
    public int getNavigationSectionPos() {
        if (getIntent()!=null && -1 != getIntent().getIntExtra("section_position", -1)) {
            return getIntent().getIntExtra("section_position", -1);
        }else {
            return -1;
        }
    }


    @Override
    public  void initViews(){
        super.initViews();
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Copy of the navigation's sections. It stays empty when mNavigation or its section list
        // is null, which leaves the count at 0.
        List<Section> footbalSections = new ArrayList<>();
        int footballLeaguesCount = 0;
        if (mNavigation != null) {
            if (mNavigation.getSections() != null) {
                footbalSections.addAll(mNavigation.getSections());
            }

            // Counts sections of type "football-home" or "football", ignoring case. Only a count
            // above one earns a league picker.
            for (int i = 0; i < footbalSections.size(); i++) {
                if (footbalSections.get(i).type.equalsIgnoreCase("football-home") || footbalSections.get(i).type.equalsIgnoreCase("football")) {
                    footballLeaguesCount++;
                }
            }

        }

        if(footballLeaguesCount>1) {

            int defaultSelected = 0;
            // index counts only football sections, so it matches the spinner row position rather
            // than the section position. For example, sections [news, football with no league,
            // football "epl"] with leaugeCode "EPL" give rows ["All Leagues", epl] and
            // defaultSelected 1. When nothing matches, the first row stays selected.
            int index = 0;
            for (int i = 0; i < footbalSections.size(); i++) {
                if (footbalSections.get(i).type.equalsIgnoreCase("football-home") || footbalSections.get(i).type.equalsIgnoreCase("football")) {
                    if (!TextUtils.isEmpty(footbalSections.get(i).league)) {
                        HashMap<String, String> sMap = new HashMap<String, String>();
                        sMap.put("title", footbalSections.get(i).getTitle());
                        sMap.put("league", footbalSections.get(i).league);
                        spinnerItems.add(sMap);
                        if(leaugeCode.equalsIgnoreCase(footbalSections.get(i).league)){
                            defaultSelected = index;
                        }
                    } else{
                        HashMap<String,String> sMap =new HashMap<String,String>();
                        sMap.put("title","All Leagues");
                        sMap.put("league","0");
                        spinnerItems.add(sMap);
                    }
                    index++;
                }

            }

            MyCustomAdapter adapter = new MyCustomAdapter(this, R.layout.spinner_dropdown_item, spinnerItems);
            LayoutInflater inflater1 = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            View v1 = inflater1.inflate(R.layout.spinner_layout, null);
            Spinner spinner =  v1.findViewById(R.id.spinner);
            spinner.setAdapter(adapter);
            ((Toolbar) findViewById(R.id.toolbar)).addView(spinner, 0);
            // The selection is set before the touch and selection listeners are attached, and
            // hasUserTouched is still false, so this preselection never triggers a list update or
            // an analytics event.
            spinner.setSelection(defaultSelected);
            spinner.setOnTouchListener(this);
            spinner.setOnItemSelectedListener(this);
        } else{
            // With one football section or none, a static "Matches" label takes the spinner's
            // place at the front of the toolbar.
            LayoutInflater inflater1 = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            View v1 = inflater1.inflate(R.layout.text_layout, null);
            TextView textSpinner =  v1.findViewById(R.id.text);
            textSpinner.setText("Matches");
            ((Toolbar) findViewById(R.id.toolbar)).addView(textSpinner, 0);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up R.id.toolbar in it.
        setContentView(R.layout.activity_home);
        loadIntentData();
        initViews();
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        enableBackButton(true);
        showScheduleFragment();
        // Without the "selected_bottom_nav_pos" extra (value -1), no bottom tab is highlighted and
        // mHandleTabChange is set; otherwise the given tab is selected.
        int selPos = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
        if (selPos == -1) {
            unselectBototmMenuTab();
            mHandleTabChange = true;
        }else{
            selectBottomBarItem(selPos);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Only user-driven picks reach here. The row's league code, "0" for All Leagues, reloads
        // the fragment's list when the fragment exists, and the event is logged either way.
        if(hasUserTouched){
            FootballMatchScheduleFragment fragment = (FootballMatchScheduleFragment) getSupportFragmentManager().findFragmentByTag("SCHEDULE_FRAGMENT");
            if(fragment!=null){
                fragment.updateList(spinnerItems.get(position).get("league"));
            }
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(this, "Schedule", "Select", spinnerItems.get(position).get("league"), "", "", "");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Returns false so the touch still reaches the spinner and opens its dropdown. Its only job is
     * to arm hasUserTouched.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        hasUserTouched = true;
        return false;
    }


    /**
     * Spinner adapter that shows each map's "title" both in the closed spinner and in dropdown
     * rows, using spinner_dropdown_item for both. It builds a new row view on every call.
     */
    public class MyCustomAdapter extends ArrayAdapter<HashMap<String,String>> {

        public List<HashMap<String,String>> items= new ArrayList<HashMap<String, String>>();

        public MyCustomAdapter(Context context, int textViewResourceId, List<HashMap<String,String>> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }
        public View getCustomView(int position, View v, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View dropDownView = inflater.inflate(R.layout.spinner_dropdown_item, parent, false);
            TextView tvName= dropDownView.findViewById(R.id.text1);
            tvName.setText(items.get(position).get("title"));
            return dropDownView;
        }
    }



    /**
     * If the schedule fragment already exists, it is refreshed and then detached and re-attached
     * so its view is rebuilt, and the method returns early. Otherwise a new instance is placed in
     * R.id.container and the navigation index is updated, which happens only on this path.
     */
    public final void showScheduleFragment() {
        if( getSupportFragmentManager()!=null)
        if( getSupportFragmentManager().findFragmentByTag("SCHEDULE_FRAGMENT")!=null){
            FootballMatchScheduleFragment fragment = (FootballMatchScheduleFragment) getSupportFragmentManager().findFragmentByTag("SCHEDULE_FRAGMENT");
            fragment.refresh();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.detach(fragment);
            ft.attach(fragment);
            // commit throws IllegalStateException once the activity state has been saved, so the
            // transaction is retried with commitAllowingStateLoss instead.
            try {
                ft.commit();
            } catch (IllegalStateException e) {
                ft.commitAllowingStateLoss();
            }
            return;
        }
        FragmentHelper.replaceFragmentWithTag(this, R.id.container, FootballMatchScheduleFragment.newInstance(type,leaugeCode, title, webUrl), "SCHEDULE_FRAGMENT");
        updateNavigationIndex(getNavigationPos());
    }

    public final void loadIntentData() {

        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
            title = getIntent().getStringExtra("title");
            webUrl = getIntent().getStringExtra("web_url");
            // A missing or empty "web_url" extra falls back to the configuration's default web
            // URL.
            if (TextUtils.isEmpty(webUrl)) {
                webUrl = ConfigManager.getInstance().getDefaultWebUrl();
            }
            leaugeCode = getIntent().getStringExtra("@league");
            // Bundle.getInt yields 0 when a key is missing, unlike the -1 default used by
            // getNavigationPos.
            mNavigationPositiom = getIntent().getExtras().getInt("navigation_position");
            mSectionPosition = getIntent().getExtras().getInt("section_position");
        }

        if (ConfigManager.getInstance() != null) {
            mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPositiom);
        }
    }

}
