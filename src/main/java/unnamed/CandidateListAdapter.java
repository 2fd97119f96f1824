package unnamed;

import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;
import com.velvino.core.electionNativee.ui.infographics.pojo.EducationLevel;

import java.util.List;

/**
 * The education infographic's candidate rows: as the age-wise rows, with the education on the
 * last line and the party coloured by education level (Doctorate first, as the pie's colours).
 */
public class CandidateListAdapter extends CandidateAdapter {

    public void setCandidates(List<Candidate> candidates, String[] colors) {
        setData(candidates, colors);
    }

    @Override
    protected int colorIndex(Candidate candidate) {
        EducationLevel[] levels = EducationLevel.values();
        for (int i = 0; i < levels.length; i++) {
            if (levels[i].getValue().equalsIgnoreCase(candidate.getEducation())) {
                return i;
            }
        }
        return levels.length - 1;
    }

    @Override
    protected String detailOf(Candidate candidate) {
        return candidate.getEducation();
    }
}
