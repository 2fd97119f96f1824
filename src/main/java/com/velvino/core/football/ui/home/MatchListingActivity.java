/*
 * Hosts the match list screen: it makes the layout's toolbar the action bar, reads the "type"
 * string extra from the launching intent and replaces the contents of the R.id.home container with
 * a MatchListingFragment built from that value.
 */
package com.velvino.core.football.ui.home;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvino.core.R;

public class MatchListingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_listing);

        Toolbar mToolbar= (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // A missing extra gives null, which is handed to the fragment unchanged.
        String type=getIntent().getStringExtra("type");

        MatchListingFragment mFragment=   MatchListingFragment.newInstance(type,"");
        FragmentManager mFragMngr=getSupportFragmentManager();
        FragmentTransaction mTransaction= mFragMngr.beginTransaction();
        mTransaction.replace(R.id.home, mFragment).commit();

    }
}
