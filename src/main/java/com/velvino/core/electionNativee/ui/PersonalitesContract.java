/*
 * Declares the presenter and view pair for the candidates screen. The view attaches itself, asks
 * for candidates by region and receives a candidate list with a total string. Filter options
 * arrive through the two view callbacks, and chosen values go back through getFilterData.
 */
package com.velvino.core.electionNativee.ui;

import com.velvino.core.electionNativee.pojo.CandidateDetailData;

import java.util.ArrayList;
import java.util.List;

public class PersonalitesContract {

    public interface PersonalitesPresenter{

        void attachView(PersonalitesView view);
        void detachView();

        void getPersonalitiesByRegion(String region);
        void setTotalRequiredResult(int totalRequiredResult);
        void enableAutoUpdate();
        void cleanUp();
         /**
          * The results come back through onFilterByStausParametersAvailable and
          * onFilterByPartyParametersAvailable.
          */
         void getFilterParameterByStatus();
        void getFilterParametersByParty();
        void getFilterData(List<String> personalitiesByParty, List<String> personalitiesByStatus);
        void clearAlFilters();
    }
    public interface PersonalitesView{
        void updatePersonalitesData(ArrayList<CandidateDetailData> candidateDetailData, String totalCandidates);
        void showError(String Error);
        void showProgress(boolean isLoading);
         void onFilterByStausParametersAvailable(ArrayList<String> personalitiesByStatus);
        void onFilterByPartyParametersAvailable(ArrayList<String> personalitiesByParty);
    }
}
