/*
 * View holder for a party row. It fills the name and the contesting and leading counts, and shows
 * a strike rate rounded to two decimals. It then colors the name from the row's hex color.
 */
package com.velvino.core.electionNativee.adapter;

import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.electionNativee.pojo.RichPartyCandidates;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RichCandidateViewHolder extends RecyclerView.ViewHolder
{
    private TextView candidate, allicance, winner, strike;

    public RichCandidateViewHolder(@NonNull View itemView)
    {
        super(itemView);
        allicance = itemView.findViewById(R.id.id_tv_name);
        candidate = itemView.findViewById(R.id.id_tv_candidates);
        winner = itemView.findViewById(R.id.id_tv_winners);
        strike = itemView.findViewById(R.id.id_tv_strike_rate);

    }

    /**
     * Data for recyclerview.
     * @param richCandidates party candidate data.
     */
    public void bindData(RichPartyCandidates richCandidates)
    {
        allicance.setText(richCandidates.getNm());
        candidate.setText(richCandidates.getContesting());
        winner.setText(richCandidates.getLeading());
        // US symbols keep the decimal separator a dot, so Double.valueOf can read the formatted
        // text back whatever the device locale.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        double angle = 0;
        // A missing or non-numeric rate is caught here, and the strike text is cleared.
        try {
            // Example: "0" shows "0.0". "45.678" is formatted to "45.68", parsed back to 45.68 and
            // shown as "45.68". "12.5" becomes "12.50", then 12.5, and shows as "12.5".
            if (Double.parseDouble(richCandidates.getStrikerate())==0)
            {
                strike.setText("0.0");
            }
            else
            {
                angle = Double.valueOf(df.format(Double.valueOf(Double.parseDouble(richCandidates.getStrikerate()))));
                strike.setText(String.valueOf(angle));
            }

        }
        catch (Exception e)
        {
            strike.setText("");
            e.printStackTrace();
        }

        // The color is getCol() with a "#" prefix, so it must be hex that Color.parseColor
        // accepts, such as six-digit RGB.
        allicance.setTextColor(Color.parseColor("#" + richCandidates.getCol()));

    }
}
