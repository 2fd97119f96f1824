package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.electionNativee.ui.infographics.pojo.Candidate;

import java.util.ArrayList;
import java.util.List;

/**
 * The age-wise infographic's candidate rows: name, party, constituency and age. The party name
 * takes the colour of the candidate's age band (up to 40, 41 to 60, over 60), the same colours
 * as the bar above the list.
 */
public class CandidateAdapter extends RecyclerView.Adapter<CandidateAdapter.CandidateRowHolder> {

    private final List<Candidate> candidates = new ArrayList<>();
    private String[] colors = new String[0];

    public void setData(List<Candidate> data, String[] colors) {
        candidates.clear();
        if (data != null) {
            candidates.addAll(data);
        }
        this.colors = colors != null ? colors : new String[0];
        notifyDataSetChanged();
    }

    /** The index of the colour of a candidate's group; -1 leaves the default colour. */
    protected int colorIndex(Candidate candidate) {
        try {
            int age = Integer.parseInt(candidate.getAge());
            return age <= 40 ? 0 : age <= 60 ? 1 : 2;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @NonNull
    @Override
    public CandidateRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CandidateRowHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_age_wise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CandidateRowHolder holder, int position) {
        Candidate candidate = candidates.get(position);
        holder.name.setText(orEmpty(candidate.getCandidateName()));
        holder.party.setText(orEmpty(candidate.getParty()));
        holder.constituency.setText(orEmpty(candidate.getConstituencyName()));
        holder.detail.setText(orEmpty(detailOf(candidate)));
        int index = colorIndex(candidate);
        if (index >= 0 && index < colors.length && !TextUtils.isEmpty(colors[index])) {
            try {
                holder.party.setTextColor(Color.parseColor("#" + colors[index].trim()));
            } catch (IllegalArgumentException ignored) {
                // A colour the config spells wrongly leaves the default.
            }
        }
    }

    /** The row's last line: the age here, the education in the education list. */
    protected String detailOf(Candidate candidate) {
        return candidate.getAge();
    }

    @Override
    public int getItemCount() {
        return candidates.size();
    }

    private static String orEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    static class CandidateRowHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView party;
        final TextView constituency;
        final TextView detail;

        CandidateRowHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_candidate_name);
            party = itemView.findViewById(R.id.tv_party_name);
            constituency = itemView.findViewById(R.id.tv_constituency_name);
            detail = itemView.findViewById(R.id.tv_age);
        }
    }
}
