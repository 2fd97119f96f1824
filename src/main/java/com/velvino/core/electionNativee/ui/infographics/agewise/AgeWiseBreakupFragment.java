/*
 * Shows a stacked bar per party for a candidate list loaded from a URL, counting candidates in
 * three age bands. onCreate settles the band colours. onViewCreated wires the BarStackView,
 * forwards taps to a parent AgeWiseContainerFragment and starts the load. The success callback
 * builds bars only for the "age-wise" item type. Bars are sorted tallest first, and when there are
 * more than four, the fourth onward are merged into one "Others" bar. The result is posted through
 * a Handler so the view is updated on the thread that ran onCreate.
 */
package com.velvino.core.electionNativee.ui.infographics.agewise;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.infographics.base.BaseExtendedInfographicsFragment;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;
import com.velvino.core.electionNativee.ui.infographics.callback.OnBarStackItemSelectedListener;
import com.velvino.core.electionNativee.ui.infographics.customview.BarStackView;
import com.velvino.core.electionNativee.ui.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNativee.ui.infographics.pojo.AgeLevel;
import com.velvino.core.electionNativee.ui.infographics.pojo.Bar;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;
import com.velvino.core.electionNativee.ui.infographics.pojo.StackItem;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class AgeWiseBreakupFragment extends BaseExtendedInfographicsFragment {


    private final String TAG = getClass().getSimpleName();
    public final String TYPE_AGE = "age-wise";
    private BarStackView barStackView;
    private Handler mHandler;
    private ArrayList<Candidate> candidateList;
    private ArrayList<Bar> bars;
    /**
     * Three hex colour strings passed to setAgeColors, set in onCreate before the view is created.
     */
    private String colors[];

    /**
     * Puts the inputs in the arguments bundle, which Android keeps when it re-creates the
     * fragment.
     */
    @NonNull
    public static AgeWiseBreakupFragment newInstance(String dataURL,String type, String colors) {
        AgeWiseBreakupFragment f = new AgeWiseBreakupFragment();

        Bundle args = new Bundle();
        args.putString("data_url", dataURL);
        args.putString("item_type", type);
        args.putString("status_color", colors);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created on the main thread during onCreate, so posts from buildBars reach the view on
        // that thread whatever thread runs the load callback.
        mHandler = new Handler();
        // Needs exactly three comma-separated parts; "a,b" or a blank value falls back to the
        // three default hex colours.
        if (!TextUtils.isEmpty(getStatusColor()) && getStatusColor().contains(",") && getStatusColor().split(",").length == 3) {
            colors = getStatusColor().split(",");
        } else {
            colors = new String[3];
            colors[0] = "2f7ed8";
            colors[1] = "0d233a";
            colors[2] = "8bbc21";
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bar_stack_chart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        barStackView = (BarStackView) view.findViewById(R.id.bar_stack_chart_view);
        barStackView.setAgeColors(colors);
        barStackView.setOnBarStackItemSelectedListener(new OnBarStackItemSelectedListener() {
            @Override
            public void onSelected(String head, StackItem item) {
                // Taps are dropped when the fragment is not hosted inside an
                // AgeWiseContainerFragment.
                if (getParentFragment() != null && getParentFragment() instanceof AgeWiseContainerFragment) {
                    ((AgeWiseContainerFragment) getParentFragment()).onBarStackItemSelected(head, item);
                }
            }
        });
        CommonDataManager manager = new CommonDataManager();
        manager.getCandidates(getDataURL(), true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(ArrayList<Candidate> itemList) {
                candidateList = itemList;
                // The list is kept for every item type, but bars are built only for "age-wise".
                if (getItemType().equals(TYPE_AGE)) {
                    buildBars(candidateList);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure only a log line is written, so the chart stays empty.
                LogUtils.LOGD(TAG, "Error: " + t.getMessage());
            }
        });

    }

    private void buildBars(ArrayList<Candidate> candidateList) {
        if (candidateList != null && candidateList.size() != 0) {
            // The TreeSet gives one bar per distinct party name, in natural string order; blank
            // party names get no bar.
            TreeSet<String> parties = new TreeSet<>();
            for (Candidate candidate : candidateList) {
                if (!TextUtils.isEmpty(candidate.getParty())) {
                    parties.add(candidate.getParty());
                }
            }
            int sum;
            bars = new ArrayList<>();
             // Orders keys by AgeLevel declaration order, so each bar lists its bands in the same
             // order however candidates arrive. The map is reused and cleared for every party.
             TreeMap<AgeLevel, Integer> ageCountMap = new TreeMap<>(new Comparator<AgeLevel>() {
                public int compare(AgeLevel l1, AgeLevel l2) {
                    return l1.ordinal() - l2.ordinal();
                }

            });
            for (String party : parties) {
                Bar bar = new Bar();
                bar.setLabel(party);
                ageCountMap.clear();
                for (Candidate candidate : candidateList) {
                    // Matching ignores case, so names the set kept apart only by case each count
                    // the candidates of both spellings.
                    if (party.equalsIgnoreCase(candidate.getParty())) {
                        if (!TextUtils.isEmpty(candidate.getAge())) {
                            // Throws NumberFormatException for a non-numeric age; blank ages are
                            // skipped and add to no band.
                            int age = Integer.parseInt(candidate.getAge());
                            // Example: 65 goes to OVER60, 60 and 41 go to BETWEEN41TO60, and 40 or
                            // any lower age, including under 25, goes to BETWEEN25TO40.
                            if (age > 60) {
                                if (ageCountMap.containsKey(AgeLevel.OVER60)) {
                                    ageCountMap.put(AgeLevel.OVER60, ageCountMap.get(AgeLevel.OVER60) + 1);
                                } else {
                                    ageCountMap.put(AgeLevel.OVER60, 1);
                                }
                            } else if (age > 40 && age <= 60) {
                                if (ageCountMap.containsKey(AgeLevel.BETWEEN41TO60)) {
                                    ageCountMap.put(AgeLevel.BETWEEN41TO60, ageCountMap.get(AgeLevel.BETWEEN41TO60) + 1);
                                } else {
                                    ageCountMap.put(AgeLevel.BETWEEN41TO60, 1);
                                }
                            } else if (age <= 40) {
                                if (ageCountMap.containsKey(AgeLevel.BETWEEN25TO40)) {
                                    ageCountMap.put(AgeLevel.BETWEEN25TO40, ageCountMap.get(AgeLevel.BETWEEN25TO40) + 1);
                                } else {
                                    ageCountMap.put(AgeLevel.BETWEEN25TO40, 1);
                                }
                            }
                        }
                    }
                }
                // Turns the counts into stack items in band order, each labelled with the level's
                // getValue().
                ArrayList<StackItem> dataList = new ArrayList<>();
                for (Map.Entry<AgeLevel, Integer> entry : ageCountMap.entrySet()) {
                    dataList.add(new StackItem(entry.getKey().getValue(), entry.getValue()));
                }
                bar.setData(dataList);
                // Height is the number of the party's candidates that have an age. A party whose
                // candidates all lack one gets height 0 and no stack items.
                sum = sumCounts(ageCountMap);
                bar.setHeight(sum);
                bars.add(bar);
            }
            // Tallest first; the sort is stable, so equal heights keep the alphabetical order from
            // the set.
            Collections.sort(bars, new Comparator<Bar>() {
                @Override
                public int compare(Bar o1, Bar o2) {
                    return o2.getHeight() - o1.getHeight();
                }
            });
            // Example: six bars become the three tallest plus one Others bar built from the other
            // three; exactly four bars are shown unchanged.
            if (bars.size() > 4) {
                final ArrayList<Bar> bars1 = new ArrayList<>();
                // Copies the top three into a new list, so bars itself is not changed when the
                // Others bar is added.
                bars1.addAll(bars.subList(0, 3));
                TreeMap<AgeLevel, Integer> ageCountMap1 = new TreeMap<>(new Comparator<AgeLevel>() {
                    public int compare(AgeLevel l1, AgeLevel l2) {
                        return l1.ordinal() - l2.ordinal();
                    }

                });
                StringBuilder label = new StringBuilder();
                // Recounts the merged parties from the candidates rather than adding up their
                // bars, using the same band rules.
                for (int i = 3; i < bars.size(); i++) {
                    for (Candidate candidate : candidateList) {
                        if (bars.get(i).getLabel().equalsIgnoreCase(candidate.getParty())) {
                            if (!TextUtils.isEmpty(candidate.getAge())) {
                                // Appended once per candidate with an age, so two such candidates
                                // of X and one of Y give "Others:X|X|Y|".
                                label.append(candidate.getParty()).append("|");
                                int age = Integer.parseInt(candidate.getAge());
                                if (age > 60) {
                                    if (ageCountMap1.containsKey(AgeLevel.OVER60)) {
                                        ageCountMap1.put(AgeLevel.OVER60, ageCountMap1.get(AgeLevel.OVER60) + 1);
                                    } else {
                                        ageCountMap1.put(AgeLevel.OVER60, 1);
                                    }
                                } else if (age > 40 && age <= 60) {
                                    if (ageCountMap1.containsKey(AgeLevel.BETWEEN41TO60)) {
                                        ageCountMap1.put(AgeLevel.BETWEEN41TO60, ageCountMap1.get(AgeLevel.BETWEEN41TO60) + 1);
                                    } else {
                                        ageCountMap1.put(AgeLevel.BETWEEN41TO60, 1);
                                    }
                                } else if (age <= 40) {
                                    if (ageCountMap1.containsKey(AgeLevel.BETWEEN25TO40)) {
                                        ageCountMap1.put(AgeLevel.BETWEEN25TO40, ageCountMap1.get(AgeLevel.BETWEEN25TO40) + 1);
                                    } else {
                                        ageCountMap1.put(AgeLevel.BETWEEN25TO40, 1);
                                    }
                                }
                            }
                        }
                    }
                }
                ArrayList<StackItem> dataList1 = new ArrayList<>();
                for (Map.Entry<AgeLevel, Integer> entry : ageCountMap1.entrySet()) {
                    dataList1.add(new StackItem(entry.getKey().getValue(), entry.getValue()));
                }
                Bar bar1 = new Bar();
                bar1.setLabel("Others:" + label.toString());
                sum = sumCounts(ageCountMap1);
                bar1.setHeight(sum);
                bar1.setData(dataList1);
                bars1.add(bar1);
                // Posted so the view is changed on the Handler's thread; the colours are set again
                // before the bars.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        barStackView.setAgeColors(colors);
                        barStackView.setData(bars1, true);
                    }
                });
            } else {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        barStackView.setAgeColors(colors);
                        barStackView.setData(bars, true);
                    }
                });
            }
        }
    }

    /**
     * Adds the band counts; a null or empty map gives 0.
     */
    private int sumCounts(TreeMap<AgeLevel, Integer> ageCountMap) {
        int totalCount = 0;
        if (ageCountMap != null && ageCountMap.size() != 0) {
            for (Map.Entry<AgeLevel, Integer> entry : ageCountMap.entrySet()) {
                totalCount = totalCount + entry.getValue();
            }
        }
        return totalCount;
    }
}
