/*
 * Declares the callbacks that a constituency screen supplies to its presenter: errors, progress,
 * the option lists for filtering by status, party and region, and the filtered constituency list.
 */
package com.velvino.core.electionNativee.ui;

import com.velvino.core.electionNativee.pojo.ConstituencyData;

import java.util.ArrayList;
import java.util.List;

public class ConstituencyContract {

    interface ConstituencyView {

        void showError(String message);

        void showProgress(boolean show);

        void onFilterByStausParametersAvailable(ArrayList<String> sentinel);

        void onFilterByPartyParametersAvailable(ArrayList<String> parties);

        void onFilterByRegionParametersAvailable(ArrayList<String> regions);

        void updateConstituencyList(List<ConstituencyData> constituencyData);

    }
}
