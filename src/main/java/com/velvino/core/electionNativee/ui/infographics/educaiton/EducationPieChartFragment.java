/*
 * Shows a pie chart of how many candidates fall into each education level. onCreate picks a
 * six-colour palette, either from the "status_color" argument or from built-in defaults.
 * onViewCreated gives that palette to the chart, then fetches candidates from the "data_url"
 * argument through CommonDataManager. The success callback reports the candidate count to the
 * parent EducationContainerFragment, tallies each education string into a count per
 * EducationLevel, and passes those counts and their sum to the chart. onCreate must run before
 * onViewCreated, because both colors and dataUrl are set there.
 */
package com.velvino.core.electionNativee.ui.infographics.educaiton;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.infographics.callback.ListCallback;
import com.velvino.core.electionNativee.ui.infographics.customview.EducationPieChart;
import com.velvino.core.electionNativee.ui.infographics.datamanager.CommonDataManager;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;
import com.velvino.core.electionNativee.ui.infographics.pojo.EducationLevel;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class EducationPieChartFragment extends Fragment {

    private EducationPieChart educationPieChart;

    /**
     * Both fields are read from the arguments bundle in onCreate and stay null when the fragment
     * has no arguments.
     */
    private String dataUrl, statusColor;

    private CommonDataManager commonDataManager;

    /**
     * After onCreate this always holds exactly six entries, one per slice colour.
     */
    private String[] colors;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_education_pie_chart, container, false);
    }

    /**
     * Values are stored in the arguments bundle rather than in fields, so the framework can
     * restore them if it recreates the fragment.
     */
    public static EducationPieChartFragment newInstance(final String title, final String dataUrl, final String statusColor, final String sponsors) {
        EducationPieChartFragment fragment = new EducationPieChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("item_type", title);
        bundle.putString("data_url", dataUrl);
        bundle.putString("status_color", statusColor);
        bundle.putString("sponsors", sponsors);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            dataUrl = getArguments().getString("data_url", null);
            statusColor = getArguments().getString("status_color", null);
        }

        // A custom palette is used only if it splits into exactly six parts. For example,
        // "a,b,c,d,e,f" gives six colours, while five or seven parts fall back to the defaults.
        // String.split drops trailing empty strings, so "a,b,c,d,e," counts as five parts and also
        // falls back.
        if(!TextUtils.isEmpty(statusColor) && statusColor.contains(",") && statusColor.split(",").length == 6) {
            colors = statusColor.split(",");
        } else {
            colors = new String[6];
            colors[0] = "50B432";
            colors[1] = "6A0888";
            colors[2] = "24CBE5";
            colors[3] = "D358F7";
            colors[4] = "FE2E64";
            colors[5] = "ED561B";
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        educationPieChart = (EducationPieChart) view.findViewById(R.id.education_pie_chart);
        // The palette is set before the data load starts, so the chart already has its colours
        // when the asynchronous result arrives.
        educationPieChart.setColors(colors);
        loadCandidateData();
    }

    /**
     * Adds up the per-level counts, and an empty map gives 0. The sum covers only candidates whose
     * education matched a known level, so it can be smaller than the fetched list.
     */
    private int sumValues(TreeMap<EducationLevel, Integer> map) {
        int count = 0;
        for(Map.Entry<EducationLevel, Integer> entry : map.entrySet()) {
            count += entry.getValue();
        }
        return count;
    }

    private void loadCandidateData() {
        // The manager is created lazily and reused if the data is loaded again.
        if(commonDataManager == null) {
            commonDataManager = new CommonDataManager();
        }
        commonDataManager.getCandidates(dataUrl, true, new ListCallback<Candidate>() {
            @Override
            public void onSuccess(ArrayList<Candidate> result) {
                // With a null or empty result the method returns early, and the chart receives no
                // data.
                if(result == null || result.size() == 0)
                    return;

                // The parent must be an EducationContainerFragment. Otherwise nothing is reported
                // or drawn, even when candidates were fetched.
                if(getParentFragment() == null || !(getParentFragment() instanceof EducationContainerFragment))
                    return;

                ((EducationContainerFragment) getParentFragment()).setTotalCandidates(result.size());
                // Enum keys in a TreeMap are ordered by their declaration order, so slices follow
                // the EducationLevel order whatever order the candidates arrive in.
                TreeMap<EducationLevel, Integer> data = new TreeMap<>();
                for(Candidate candidate : result) {

                    // Matching is case-insensitive against fixed spellings only. A value outside
                    // these lists, such as "class 9", falls through every branch and is not
                    // counted.
                    if(candidate.getEducation().equalsIgnoreCase("graduate")
                            || candidate.getEducation().equalsIgnoreCase("graduates")
                            || candidate.getEducation().equalsIgnoreCase("graduate_professional")
                            || candidate.getEducation().equalsIgnoreCase("graduate professional")) {
                        if(!data.containsKey(EducationLevel.GRADUATES)) {
                            data.put(EducationLevel.GRADUATES, 1);
                        } else {
                            // Each further match adds one to the existing count. For example,
                            // three candidates listed as "Graduate" leave GRADUATES at 3.
                            data.put(EducationLevel.GRADUATES, data.get(EducationLevel.GRADUATES) + 1);
                        }
                    } else if(candidate.getEducation().equalsIgnoreCase("post_graduate")
                            || candidate.getEducation().equalsIgnoreCase("post graduate")
                            || candidate.getEducation().equalsIgnoreCase("post_graduates")
                            || candidate.getEducation().equalsIgnoreCase("post graduates")) {
                        if(!data.containsKey(EducationLevel.POST_GRADUATES)) {
                            data.put(EducationLevel.POST_GRADUATES, 1);
                        } else {
                            data.put(EducationLevel.POST_GRADUATES, data.get(EducationLevel.POST_GRADUATES) + 1);
                        }
                    } else if(candidate.getEducation().equalsIgnoreCase("doctorate")) {
                        if(!data.containsKey(EducationLevel.DOCTORATE)) {
                            data.put(EducationLevel.DOCTORATE, 1);
                        } else {
                            data.put(EducationLevel.DOCTORATE, data.get(EducationLevel.DOCTORATE) + 1);
                        }
                    } else if(candidate.getEducation().equalsIgnoreCase("class 12")
                            || candidate.getEducation().equalsIgnoreCase("class 12th")
                            || candidate.getEducation().equalsIgnoreCase("class xii")
                            || candidate.getEducation().equalsIgnoreCase("class xiith")) {
                        if(!data.containsKey(EducationLevel.CLASS_12)) {
                            data.put(EducationLevel.CLASS_12, 1);
                        } else {
                            data.put(EducationLevel.CLASS_12, data.get(EducationLevel.CLASS_12) + 1);
                        }
                    } else if(candidate.getEducation().equalsIgnoreCase("class x")
                            || candidate.getEducation().equalsIgnoreCase("class xth")
                            || candidate.getEducation().equalsIgnoreCase("class 10")
                            || candidate.getEducation().equalsIgnoreCase("class 10th")) {
                        if(!data.containsKey(EducationLevel.CLASS_10)) {
                            data.put(EducationLevel.CLASS_10, 1);
                        } else {
                            data.put(EducationLevel.CLASS_10, data.get(EducationLevel.CLASS_10) + 1);
                        }
                    } else if(candidate.getEducation().equalsIgnoreCase("class viii")
                            || candidate.getEducation().equalsIgnoreCase("class viiith")
                            || candidate.getEducation().equalsIgnoreCase("class 8")
                            || candidate.getEducation().equalsIgnoreCase("class 8th")) {
                        if(!data.containsKey(EducationLevel.CLASS_8)) {
                            data.put(EducationLevel.CLASS_8, 1);
                        } else {
                            data.put(EducationLevel.CLASS_8, data.get(EducationLevel.CLASS_8) + 1);
                        }
                    }
                }
                // The total counts only matched candidates. For example, 10 fetched candidates
                // with 2 unrecognised education values give setTotalCandidates(10) but a chart
                // total of 8.
                final int total = sumValues(data);
                educationPieChart.setData(data, total, true);
            }

            // A failed fetch is ignored, so the chart stays without data and the parent's total is
            // not updated.
            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

}
