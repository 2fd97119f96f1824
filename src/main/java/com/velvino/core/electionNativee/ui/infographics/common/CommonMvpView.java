/*
 * View contract through which the presenter delivers the filtered candidate list to display.
 */
package com.velvino.core.electionNativee.ui.infographics.common;

import com.velvino.core.electionNativee.ui.infographics.base.MvpView;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;

import java.util.ArrayList;

public interface CommonMvpView extends MvpView {
    void updateCandidates(ArrayList<Candidate> candidates);
}
