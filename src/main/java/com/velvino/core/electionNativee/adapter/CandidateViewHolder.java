/*
 * View holder for one candidate row. It finds the name, party and vote text views once, then fills
 * them from CandidateData and shows "-" for any blank value.
 */
package com.velvino.core.electionNativee.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.velvino.core.R;
import com.velvino.core.electionNativee.pojo.CandidateData;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public class CandidateViewHolder extends RecyclerView.ViewHolder {
    private RobotoRegularTextView name, party, vote;

    public CandidateViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.id_tv_name);
        party = itemView.findViewById(R.id.id_tv_party);
        vote = itemView.findViewById(R.id.id_tv_vote);
    }

    public void bindData(CandidateData candidateData) {
        name.setText(TextUtils.isEmpty(candidateData.getCdnm()) ? "-" : candidateData.getCdnm());
        party.setText(TextUtils.isEmpty(candidateData.getP()) ? "-" : candidateData.getP());
        // Votes are shown through ApplicationUtils.numberFormatter; a blank formatted result or a
        // raw value of "0" shows "-" instead, so "0" gives "-".
        vote.setText(TextUtils.isEmpty(ApplicationUtils.numberFormatter(candidateData.getVt()))
                || candidateData.getVt().equalsIgnoreCase("0") ? "-" : ApplicationUtils.numberFormatter(candidateData.getVt()));
    }
}
