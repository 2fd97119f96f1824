/*
 * Inflates the home layout and keeps references to the view pager and tab layout it contains,
 * looked up in initViews, which onCreateView calls before returning the view. The fragment also
 * declares itself a ViewPager page-change listener with callbacks that do nothing.
 */
package com.velvino.core.electionNativee.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.NdtvViewPager;

import java.util.ArrayList;

public class CandidateListing extends BaseFragment implements ViewPager.OnPageChangeListener{

  private NdtvViewPager ndtvViewPager;
  private TabLayout tabLayout;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private ArrayList<Fragment> fragmentsList = new ArrayList<>();

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself; passing the container only lets its layout params apply.
    View view=inflater.inflate(R.layout.fragment_home,container,false);
    initViews(view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

  }

  private void initViews(View view) {

    // If the layout has no view with this id, the field stays null; if the view is of another
    // type, the cast throws a ClassCastException.
    ndtvViewPager= (NdtvViewPager) view.findViewById(R.id.view_pager);

    tabLayout= (TabLayout) view.findViewById(R.id.sliding_tab);

  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }



}
