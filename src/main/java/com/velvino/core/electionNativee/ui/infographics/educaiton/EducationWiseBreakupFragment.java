/*
 * Fetches a list of candidates from a URL and shows them as a stacked bar chart, with one bar per
 * party and one segment per education level. The download callback caches the list and calls
 * buildBars. buildBars groups and counts candidates, sorts the bars by total, and folds everything
 * past the top three into an "Others" bar when there are more than four. Six legend rows each flip
 * a boolean filter flag. The click then reruns buildBars on the cached list, which also refreshes
 * the rows' opacity. onCreate must run before onViewCreated, because the colors array it fills is
 * indexed while the view is set up.
 */
package com.velvino.core.electionNativee.ui.infographics.educaiton;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;
import com.velvino.core.electionNativee.ui.infographics.callback.OnBarStackItemSelectedListener;
import com.velvino.core.electionNativee.ui.infographics.customview.BarStackView;
import com.velvino.core.electionNativee.ui.infographics.customview.FlowLayout;
import com.velvino.core.electionNativee.ui.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNativee.ui.infographics.pojo.Bar;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;
import com.velvino.core.electionNativee.ui.infographics.pojo.EducationLevel;
import com.velvino.core.electionNativee.ui.infographics.pojo.StackItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Acts as the click listener for all six legend rows; onClick tells them apart by view id.
 */
public class EducationWiseBreakupFragment extends Fragment implements View.OnClickListener{
    private String dataURL;
    private String statusColors;
    /**
     * Six hex color strings without a leading '#'. Index 0 colors the doctorate row, and the index
     * rises down to 5 for the below-class-X row, as wired in onViewCreated.
     */
    private String[] colors;
    private FlowLayout flowLayout;
    private LinearLayout llDoctorate,llPostGraduate,llGraduate,llClassXII,llClassX,llBelowClassX;
    private View vBelowClassX,vClassX,vClassXII,vGraduates,vPostGraduates,vDoctorates;
    private BarStackView barStackView;
    /**
     * Rebuilt from scratch on every buildBars call, so it only ever holds bars for the latest
     * filter state.
     */
    private ArrayList<Bar> bars;
    /**
     * Stays null until the download succeeds; every filter toggle rebuilds the chart from this
     * cached list instead of fetching again.
     */
    private ArrayList<Candidate> candidates;
    /**
     * Each flag is true while its education level is counted. onClick flips them, buildBars reads
     * them to filter, and updateFilterAlpha reads them to dim the legend rows.
     */
    private boolean isDoctorate = true;
    private boolean isPostGraduate = true;
    private boolean isGraduate = true;
    private boolean isClass12 = true;
    private boolean isClass10 = true;
    private boolean isClass8 = true;


    /**
     * Packs four strings into the fragment's arguments so they survive recreation; onCreate only
     * reads back data_url and status_color_inner.
     */
    public static EducationWiseBreakupFragment newInstance(String itemType, String dataLink, String colorsCode, String listOfSponsor) {
        Bundle args = new Bundle();
        args.putString("item_type", itemType);
        args.putString("data_url", dataLink);
        args.putString("status_color_inner", colorsCode);
        args.putString("sponsors", listOfSponsor);
        EducationWiseBreakupFragment fragment = new EducationWiseBreakupFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.dataURL = getArguments().getString("data_url");
            this.statusColors = getArguments().getString("status_color_inner");
        }
        // The caller's palette is used only when it splits on commas into exactly six parts. For
        // example, "a,b,c" yields three parts and falls back to the built-in six, so colors always
        // has length 6 for the index lookups that follow.
        if(!TextUtils.isEmpty(statusColors)&&statusColors.contains(",")&&statusColors.split(",").length==6){
            colors=statusColors.split(",");
        }else {
            // Fallback palette, ordered by the same index-to-level mapping that onViewCreated
            // uses.
            colors =new String[6];
            colors[0]="50B432";
            colors[1]="6A0888";
            colors[2]="24CBE5";
            colors[3]="D358F7";
            colors[4]="FE2E64";
            colors[5]="ED561B";
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_education_wise_breakup, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         flowLayout = (FlowLayout) view.findViewById(R.id.flow_layout);

        // For each level, the swatch view gets a rounded background from its palette slot, and the
        // row becomes a click target that onClick toggles on.
        vBelowClassX=view.findViewById(R.id.background_below_x);
        vBelowClassX.setBackground(createRoundedBackground(colors[5]));
        llBelowClassX=(LinearLayout)view.findViewById(R.id.ll_below_class_x);
        llBelowClassX.setOnClickListener(this);
        vClassX=view.findViewById(R.id.background_class_x);
        vClassX.setBackground(createRoundedBackground(colors[4]));
        llClassX=(LinearLayout)view.findViewById(R.id.ll_class_x);
        llClassX.setOnClickListener(this);
        vClassXII=view.findViewById(R.id.background_class_xii);
        vClassXII.setBackground(createRoundedBackground(colors[3]));
        llClassXII=(LinearLayout)view.findViewById(R.id.ll_class_xii);
        llClassXII.setOnClickListener(this);
        vGraduates=view.findViewById(R.id.background_graduates);
        vGraduates.setBackground(createRoundedBackground(colors[2]));
        llGraduate=(LinearLayout)view.findViewById(R.id.ll_graduate);
        llGraduate.setOnClickListener(this);
        vPostGraduates=view.findViewById(R.id.background_post_graduates);
        vPostGraduates.setBackground(createRoundedBackground(colors[1]));
        llPostGraduate=(LinearLayout)view.findViewById(R.id.ll_post_graduate);
        llPostGraduate.setOnClickListener(this);
        vDoctorates=view.findViewById(R.id.background_doctorate);
        vDoctorates.setBackground(createRoundedBackground(colors[0]));
        llDoctorate=(LinearLayout)view.findViewById(R.id.ll_doctorate);
        llDoctorate.setOnClickListener(this);
        barStackView = (BarStackView) view.findViewById(R.id.bar_stack_chart_view);
        // Passes the same six-entry palette to the chart so segment colors match the legend
        // swatches.
        barStackView.setEducationColors(colors);

        // A tapped segment sends the bar label and the segment's label to the parent, but only
        // when the parent is an EducationContainerFragment; otherwise the tap does nothing.
        barStackView.setOnBarStackItemSelectedListener(new OnBarStackItemSelectedListener() {
            @Override
            public void onSelected(String label, StackItem item) {
                if(getParentFragment()!=null && getParentFragment() instanceof EducationContainerFragment){
                    ((EducationContainerFragment)getParentFragment()).openEducationCandidatesListFragment(label,item.getLabel());
                }
            }
        });


        CommonDataManager commonDataManager = new CommonDataManager();
        // The request runs asynchronously. Until onSuccess fires, candidates is null and any
        // legend click only flips its flag, because buildBars returns early on null.
        commonDataManager.getCandidates(dataURL, true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(ArrayList<Candidate> response) {
                candidates = response;
                buildBars(candidates);
            }

            @Override
            public void onFailure(Throwable t) {
                // The fragment may already be detached when the callback arrives; getContext() is
                // then null and the toast is skipped.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Unable to load data", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Adds up every segment count to get the bar's height. For example, {GRADUATES=3, CLASS_10=2}
     * gives 5, and an empty map gives 0.
     */
    private int sumCounts(TreeMap<EducationLevel, Integer> stackItems) {
        int totalHeight = 0;
        for (Map.Entry<EducationLevel, Integer> pair : stackItems.entrySet()) {
            int height = pair.getValue();
            totalHeight = totalHeight + height;
        }
        return totalHeight;
    }
    private void buildBars(ArrayList<Candidate> candidates) {
        // Returning here also skips updateFilterAlpha, so the row opacity only catches up once
        // data is present and a rebuild completes.
        if (candidates == null || candidates.size() == 0) {
            return;
        }
        // A TreeSet gives each distinct party name once, in sorted case-sensitive order.
        // Candidates with a null or empty party never produce a bar of their own.
        TreeSet<String> treeSet = new TreeSet<>();
        for (Candidate current : candidates) {
            if (!TextUtils.isEmpty(current.getParty())) {
                treeSet.add(current.getParty());
            }
        }
        bars = new ArrayList<>();
        // The map is keyed by EducationLevel ordinal, so segments always come out in the enum's
        // declaration order, whatever order the candidates arrive in.
        TreeMap<EducationLevel, Integer> stackItems = new TreeMap<>(new Comparator<EducationLevel>() {
            @Override
            public int compare(EducationLevel o1, EducationLevel o2) {
                return compareByOrdinal(o1, o2);
            }

            public int compareByOrdinal(EducationLevel first, EducationLevel second) {
                return first.ordinal() - second.ordinal();
            }

        });
        // One Bar per party; the single stackItems map is cleared and refilled for each party
        // instead of being reallocated.
        for (String key : treeSet) {
            Bar bar = new Bar();
            bar.setLabel(key);
            stackItems.clear();
            for (Candidate candidate : candidates) {
                // Matching ignores case, so each bar counts every candidate whose party equals the
                // key in a case-insensitive compare.
                if (!candidate.getParty().equalsIgnoreCase(key)) {
                    continue;
                }
                // This else-if chain puts each candidate in at most one level. When a level's flag
                // is false its branch fails, and since no later branch matches the same strings,
                // that candidate goes uncounted. Education values outside every list are never
                // counted either, so a bar's height can be smaller than the party's candidate
                // count.
                if (isGraduate &&( candidate.getEducation().equalsIgnoreCase("graduate")
                        ||candidate.getEducation().equalsIgnoreCase("graduates")
                        ||candidate.getEducation().equalsIgnoreCase("graduate_professional")
                        ||candidate.getEducation().equalsIgnoreCase("graduate professional"))) {
                    // First sighting of a level stores 1, and later sightings add 1 to the stored
                    // count.
                    if (!stackItems.containsKey(EducationLevel.GRADUATES)) {
                        stackItems.put(EducationLevel.GRADUATES, 1);
                    } else {
                        stackItems.put(EducationLevel.GRADUATES, stackItems.get(EducationLevel.GRADUATES) + 1);
                    }
                }
                else if (isPostGraduate &&( candidate.getEducation().equalsIgnoreCase("post_graduate")
                        ||candidate.getEducation().equalsIgnoreCase("post graduate")
                        ||candidate.getEducation().equalsIgnoreCase("post_graduates")
                        ||candidate.getEducation().equalsIgnoreCase("post graduates"))) {
                    if (!stackItems.containsKey(EducationLevel.POST_GRADUATES)) {
                        stackItems.put(EducationLevel.POST_GRADUATES, 1);
                    } else {
                        stackItems.put(EducationLevel.POST_GRADUATES, stackItems.get(EducationLevel.POST_GRADUATES) + 1);
                    }
                }
                else if (isDoctorate &&( candidate.getEducation().equalsIgnoreCase("doctorate"))) {
                    if (!stackItems.containsKey(EducationLevel.DOCTORATE)) {
                        stackItems.put(EducationLevel.DOCTORATE, 1);
                    } else {
                        stackItems.put(EducationLevel.DOCTORATE, stackItems.get(EducationLevel.DOCTORATE) + 1);
                    }
                }
                else if (isClass12 &&( candidate.getEducation().equalsIgnoreCase("class 12")
                        ||candidate.getEducation().equalsIgnoreCase("class 12th")
                        ||candidate.getEducation().equalsIgnoreCase("class xii")
                        ||candidate.getEducation().equalsIgnoreCase("class xiith"))) {
                    if (!stackItems.containsKey(EducationLevel.CLASS_12)) {
                        stackItems.put(EducationLevel.CLASS_12, 1);
                    } else {
                        stackItems.put(EducationLevel.CLASS_12, stackItems.get(EducationLevel.CLASS_12) + 1);
                    }
                }
                else if (isClass10 &&( candidate.getEducation().equalsIgnoreCase("class x")
                        ||candidate.getEducation().equalsIgnoreCase("class xth")
                        ||candidate.getEducation().equalsIgnoreCase("class 10")
                        ||candidate.getEducation().equalsIgnoreCase("class 10th"))) {
                    if (!stackItems.containsKey(EducationLevel.CLASS_10)) {
                        stackItems.put(EducationLevel.CLASS_10, 1);
                    } else {
                        stackItems.put(EducationLevel.CLASS_10, stackItems.get(EducationLevel.CLASS_10) + 1);
                    }
                }
                else if (isClass8 &&( candidate.getEducation().equalsIgnoreCase("illiterate")
                        ||candidate.getEducation().equalsIgnoreCase("class v")
                        ||candidate.getEducation().equalsIgnoreCase("others")
                        ||candidate.getEducation().equalsIgnoreCase("literate")
                        ||candidate.getEducation().equalsIgnoreCase("class viii")
                        ||candidate.getEducation().equalsIgnoreCase("class viiith")
                        ||candidate.getEducation().equalsIgnoreCase("class 8")
                        ||candidate.getEducation().equalsIgnoreCase("")
                        ||candidate.getEducation().equalsIgnoreCase("class 8th"))) {
                    if (!stackItems.containsKey(EducationLevel.CLASS_8)) {
                        stackItems.put(EducationLevel.CLASS_8, 1);
                    } else {
                        stackItems.put(EducationLevel.CLASS_8, stackItems.get(EducationLevel.CLASS_8) + 1);
                    }
                }
            }
            // Converts the ordered map into StackItems, using each level's getValue() as the
            // segment label, so the list keeps ordinal order.
            ArrayList<StackItem> data = new ArrayList();
            for (Map.Entry<EducationLevel,Integer> segment : stackItems.entrySet()) {
                data.add(new StackItem(segment.getKey().getValue(), segment.getValue()));
            }
            bar.setData(data);
            // Height is the sum of counted segments only, so turning a level off shrinks every bar
            // by that level's count.
            bar.setHeight(sumCounts(stackItems));
            bars.add(bar);
        }
// Sorting the bars
        Collections.sort(bars, new Comparator<Bar>() {
            @Override
            public int compare(Bar o1, Bar o2) {
                return compareByHeight(o1, o2);
            }

            // Sorts in descending order of height. With first at 5 and second at 9, it returns 4,
            // so the taller bar comes first. Collections.sort is stable, so equal heights keep
            // their alphabetical party order.
            public int compareByHeight(Bar first, Bar second) {
                return second.getHeight() - first.getHeight();
            }

        });
        // With five or more bars, the chart shows the top three plus one merged bar; exactly four
        // bars are all shown. For example, six parties give bars 0–2 as they are, and bars 3–5
        // merged into "Others".
        if (bars.size() > 4) {
            ArrayList<Bar> firstThreeBars = new ArrayList<>();
            // Copies the first three references into a new list, so the later additions do not
            // touch bars.
            firstThreeBars.addAll(bars.subList(0, 3));

            // Another ordinal-ordered map, so the merged bar stacks its segments in the same order
            // as the party bars.
            TreeMap<EducationLevel, Integer> tempStackItems = new TreeMap<>(new Comparator<EducationLevel>() {
                @Override
                public int compare(EducationLevel o1, EducationLevel o2) {
                    return compareByOrdinal(o1, o2);
                }

                public int compareByOrdinal(EducationLevel first, EducationLevel second) {
                    return first.ordinal() - second.ordinal();
                }

            });
            StringBuilder sb = new StringBuilder();

            // The merged bar is counted again from the raw candidates, under the same filters, for
            // every party at index 3 and beyond, instead of adding up the existing bars' segments.
            for (int i = 3; i < bars.size(); i++) {
                for (Candidate candidate : candidates) {
                    if (!candidate.getParty().equalsIgnoreCase(bars.get(i).getLabel())) {
                        continue;
                    }
                    // The party name is appended once per matching candidate, before the education
                    // test. A party with three candidates therefore appears three times: parties A
                    // (2 candidates) and B (1) give "A|A|B|".
                    sb.append(candidate.getParty()).append("|");
                    if (isGraduate &&( candidate.getEducation().equalsIgnoreCase("graduate")
                            ||candidate.getEducation().equalsIgnoreCase("graduates")
                            ||candidate.getEducation().equalsIgnoreCase("graduate_professional")
                            ||candidate.getEducation().equalsIgnoreCase("graduate professional"))) {
                        if (!tempStackItems.containsKey(EducationLevel.GRADUATES)) {
                            tempStackItems.put(EducationLevel.GRADUATES, 1);
                        } else {
                            tempStackItems.put(EducationLevel.GRADUATES, tempStackItems.get(EducationLevel.GRADUATES) + 1);
                        }
                    }
                    else if (isPostGraduate &&( candidate.getEducation().equalsIgnoreCase("post_graduate")
                            ||candidate.getEducation().equalsIgnoreCase("post graduate")
                            ||candidate.getEducation().equalsIgnoreCase("post_graduates")
                            ||candidate.getEducation().equalsIgnoreCase("post graduates"))) {
                        if (!tempStackItems.containsKey(EducationLevel.POST_GRADUATES)) {
                            tempStackItems.put(EducationLevel.POST_GRADUATES, 1);
                        } else {
                            tempStackItems.put(EducationLevel.POST_GRADUATES, tempStackItems.get(EducationLevel.POST_GRADUATES) + 1);
                        }
                    }
                    else if (isDoctorate &&( candidate.getEducation().equalsIgnoreCase("doctorate"))) {
                        if (!tempStackItems.containsKey(EducationLevel.DOCTORATE)) {
                            tempStackItems.put(EducationLevel.DOCTORATE, 1);
                        } else {
                            tempStackItems.put(EducationLevel.DOCTORATE, tempStackItems.get(EducationLevel.DOCTORATE) + 1);
                        }
                    }
                    else if (isClass12 &&( candidate.getEducation().equalsIgnoreCase("class 12")
                            ||candidate.getEducation().equalsIgnoreCase("class 12th")
                            ||candidate.getEducation().equalsIgnoreCase("class xii")
                            ||candidate.getEducation().equalsIgnoreCase("class xiith"))) {
                        if (!tempStackItems.containsKey(EducationLevel.CLASS_12)) {
                            tempStackItems.put(EducationLevel.CLASS_12, 1);
                        } else {
                            tempStackItems.put(EducationLevel.CLASS_12, tempStackItems.get(EducationLevel.CLASS_12) + 1);
                        }
                    }
                    else if (isClass10 &&( candidate.getEducation().equalsIgnoreCase("class x")
                            ||candidate.getEducation().equalsIgnoreCase("class xth")
                            ||candidate.getEducation().equalsIgnoreCase("class 10")
                            ||candidate.getEducation().equalsIgnoreCase("class 10th"))) {
                        if (!tempStackItems.containsKey(EducationLevel.CLASS_10)) {
                            tempStackItems.put(EducationLevel.CLASS_10, 1);
                        } else {
                            tempStackItems.put(EducationLevel.CLASS_10, tempStackItems.get(EducationLevel.CLASS_10) + 1);
                        }
                    }
                    else if (isClass8 &&( candidate.getEducation().equalsIgnoreCase("illiterate")
                            ||candidate.getEducation().equalsIgnoreCase("class v")
                            ||candidate.getEducation().equalsIgnoreCase("others")
                            ||candidate.getEducation().equalsIgnoreCase("literate")
                            ||candidate.getEducation().equalsIgnoreCase("class viii")
                            ||candidate.getEducation().equalsIgnoreCase("class viiith")
                            ||candidate.getEducation().equalsIgnoreCase("class 8")
                            ||candidate.getEducation().equalsIgnoreCase("")
                            ||candidate.getEducation().equalsIgnoreCase("class 8th"))) {
                        if (!tempStackItems.containsKey(EducationLevel.CLASS_8)) {
                            tempStackItems.put(EducationLevel.CLASS_8, 1);
                        } else {
                            tempStackItems.put(EducationLevel.CLASS_8, tempStackItems.get(EducationLevel.CLASS_8) + 1);
                        }
                    }
                }
            }

            // Builds the merged bar's segments in ordinal order, just like the party bars.
            ArrayList<StackItem> otherData = new ArrayList<>();
            for (Map.Entry<EducationLevel,Integer> segment : tempStackItems.entrySet()) {
                otherData.add(new StackItem(segment.getKey().getValue(),segment.getValue()));
            }

            Bar lastBar = new Bar();
            // The label is the literal "Others:" followed by the pipe-joined names collected
            // above.
            lastBar.setLabel("Others:" + sb.toString());
            // Height is the total across all folded parties, so the "Others" bar can end up taller
            // than the three bars kept ahead of it.
            lastBar.setHeight(sumCounts(tempStackItems));
            lastBar.setData(otherData);
            firstThreeBars.add(lastBar);
            // Both branches pass the same palette and then the chosen bar list to the chart with
            // the same flag; only the list differs.
            barStackView.setAgeColors(colors);
            barStackView.setData(firstThreeBars, true);
        }
        else {
            barStackView.setAgeColors(colors);
            barStackView.setData(bars, true);
        }

        // Runs after every successful rebuild, so the row opacity always matches the flags that
        // the bars were built with.
        updateFilterAlpha();
    }
    /**
     * Enabled levels draw at full opacity and disabled ones at 0.2; the rows stay clickable either
     * way so a level can be turned back on.
     */
    private void updateFilterAlpha(){
        if(isClass8){
            llBelowClassX.setAlpha(1.0f);
        }else {
            llBelowClassX.setAlpha(0.2f);
        }
        if(isClass10){
            llClassX.setAlpha(1.0f);
        }else {
            llClassX.setAlpha(0.2f);
        }
        if(isClass12){
            llClassXII.setAlpha(1.0f);
        }else {
            llClassXII.setAlpha(0.2f);
        }
        if(isGraduate){
            llGraduate.setAlpha(1.0f);
        }else {
            llGraduate.setAlpha(0.2f);
        }
        if(isPostGraduate){
            llPostGraduate.setAlpha(1.0f);
        }else {
            llPostGraduate.setAlpha(0.2f);
        }
        if(isDoctorate){
            llDoctorate.setAlpha(1.0f);
        }else {
            llDoctorate.setAlpha(0.2f);
        }
    }
    @Override
    public void onClick(View v) {
        // Each legend row inverts its own flag and rebuilds from the cached candidates. Clicking
        // the same row twice returns the chart to its previous state.
        switch (v.getId())
        {
            case R.id.ll_below_class_x:
                isClass8=!isClass8;
                buildBars(candidates);
                break;
            case R.id.ll_class_x:
                isClass10=!isClass10;
                buildBars(candidates);
                break;
            case R.id.ll_class_xii:
                isClass12=!isClass12;
                buildBars(candidates);
                break;
            case R.id.ll_graduate:
                isGraduate=!isGraduate;
                buildBars(candidates);
                break;
            case R.id.ll_post_graduate:
                isPostGraduate=!isPostGraduate;
                buildBars(candidates);
                break;
            case R.id.ll_doctorate:
                isDoctorate=!isDoctorate;
                buildBars(candidates);
                break;
        }

    }
    /**
     * Builds a rounded rectangle with a radius of 10 px on every corner (eight values, an x and a
     * y radius per corner) and no inner hole. The fill color comes from the hex string with '#'
     * put in front, and Color.parseColor throws IllegalArgumentException if the result is not a
     * valid color. For example, " 6A0888" with a leading space, taken from a caller palette after
     * the split, would throw.
     */
    private ShapeDrawable createRoundedBackground(String color)
    {
        float[] outerR = new float[] { 10, 10, 10, 10, 10, 10, 10, 10 };
        RoundRectShape rr = new RoundRectShape(outerR, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(Color.parseColor("#"+color));
        return drawable;
    }
}
