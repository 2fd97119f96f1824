package unnamed;

import com.velvino.core.electionNativee.pojo.CandidateDetailData;

import java.util.List;

/**
 * The winning candidates screen as its presenter sees it: progress, errors and the filtered list.
 */
public class WinningCandidatesContract {

    public interface CandidatesView {
        void showProgress(boolean showProgress);

        void showError(String message);

        void updateAllSeats(List<CandidateDetailData> candidateDetailDataList);
    }
}
