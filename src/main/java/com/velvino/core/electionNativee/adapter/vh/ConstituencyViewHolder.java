/*
 * Fills one constituency row of an election results list from a ConstituencyData object and the
 * section config. The constructor looks up every text view once, and bindData runs for each
 * position, so each bind overwrites the texts it sets. The last-election label comes from
 * ConfigManager's section for the given election and section ids, and is kept in a field of this
 * holder.
 */
package com.velvino.core.electionNativee.adapter.vh;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNativee.pojo.ConstituencyData;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public class ConstituencyViewHolder extends RecyclerView.ViewHolder{
    private RobotoRegularTextView tv_name;
    private TextView tv_party;
    private TextView tv_votes;

    private RobotoRegularTextView tv_r3c1;
    private RobotoRegularTextView tv_r3c2;
    private RobotoRegularTextView tv_r3c3;

    private RobotoRegularTextView tv_r4c1;
    private RobotoRegularTextView tv_r4c2;
    private RobotoRegularTextView tv_r4c3;

    private RobotoRegularTextView tv_r5c1;
    private RobotoRegularTextView tv_r5c2;
    private RobotoRegularTextView tv_r5c3;

    /**
     * Holds the section's last-election year between binds. When getSection returns null, the
     * value from an earlier bind on this holder is reused, and a fixed label is shown if none was
     * ever found.
     */
    private String lastElectionYr;
    public ConstituencyViewHolder(View itemView) {
        super(itemView);

        tv_name = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_name);
        tv_party = (TextView)itemView.findViewById(R.id.id_tv_party);
        tv_votes = (TextView)itemView.findViewById(R.id.id_tv_votes);

        tv_r3c1 = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_r3c1);
        tv_r3c2 = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_r3c2);
        tv_r3c3 = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_r3c3);

        tv_r4c1 = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_r4c1);
        tv_r4c2 = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_r4c2);
        tv_r4c3 = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_r4c3);

        tv_r5c1 = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_r5c1);
        tv_r5c2 = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_r5c2);
        tv_r5c3 = (RobotoRegularTextView)itemView.findViewById(R.id.id_tv_r5c3);
    }

    public void bindData(ConstituencyData data,int electionId,int sectionId) {
        // A non-empty getSta() gives the prefix "Won:", otherwise "Leading:". For example, getNm()
        // "A" with getCd() "B" and no getSta() shows "A (Leading: B)".
        String nameDesc = (!TextUtils.isEmpty(data.getSta()))?"Won: "+data.getCd():"Leading: "+data.getCd();
        tv_name.setText(((!TextUtils.isEmpty(data.getNm()))?data.getNm():"")+" ("+nameDesc+")");

        tv_r3c2.setText((!TextUtils.isEmpty(data.getLp()))?data.getLp():"");
        // Vote counts go through ApplicationUtils.numberFormatter only when present. Empty or null
        // fields set an empty text, so a recycled row shows no stale value.
        tv_r3c3.setText((!TextUtils.isEmpty(data.getLpv()))? ApplicationUtils.numberFormatter(data.getLpv()):"");

        tv_r4c2.setText((!TextUtils.isEmpty(data.getLp2()))?data.getLp2():"");
        tv_r4c3.setText((!TextUtils.isEmpty(data.getLp2v()))?ApplicationUtils.numberFormatter(data.getLp2v()):"");


        Section section = ConfigManager.getInstance().getSection(electionId,sectionId);
        if(section!=null)
            lastElectionYr = section.getLastElectionYr();
        tv_r5c1.setText((!TextUtils.isEmpty(lastElectionYr))?lastElectionYr:"2013 Data");
        tv_r5c2.setText((!TextUtils.isEmpty(data.getWp09()))? "Winner: "+data.getWp09():"");
        // The margin is appended with a percent sign as given, without any number formatting.
        tv_r5c3.setText((!TextUtils.isEmpty(data.getVmrh()))?"Win Margin: "+data.getVmrh()+"%":"");
    }
}
