/*
 * Holds one innings as parsed by PlayingTeamsModel.parseInnings: run and over text, wicket count
 * text and a declared flag, with helpers that format the score and compute its run rate.
 */
package com.velvino.core.cricket.dto;

import android.text.TextUtils;

public class TestMatchInningsModel {

    public String run;
    public String over;
    public boolean dec;
    public String wick;

    public TestMatchInningsModel(String run, String over, boolean isDec, String wick) {
        this.run = run;
        this.over = over;
        this.dec = isDec;
        this.wick = wick;
    }

    public TestMatchInningsModel() {

    }

    public boolean isDec() {
        return dec;
    }

    public void setDec(boolean dec) {
        this.dec = dec;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getWick() {
        return wick;
    }

    public void setWick(String wick) {
        this.wick = wick;
    }

    /**
     * Appends "/wick" unless wick is empty or "10": run "95" with wick "3" gives "95/3", while
     * "250" with "10" stays "250".
     */
    public String getRunWithWick() {

        String runToReturn = run;
        if (!TextUtils.isEmpty(wick) && !"10".equals(wick)) {
            runToReturn = run + "/" + wick;
        }
        return runToReturn;

    }

    /**
     * Runs per six balls rounded to two places, counting the digit after the dot as balls: run
     * "95" and over "40.1" give 241 balls, and 95/241*6 = 2.365 rounds to 2.37. run must hold
     * digits only; returns 0.0 when run or over is empty or no ball is counted.
     */
    public Double getCrr() {
        Double currentRate = 0.0;
        if (!TextUtils.isEmpty(run) && !TextUtils.isEmpty(over)) {
            double run = 0;

            String crOvers = getOver();
            run = Double.parseDouble(getRun());
            double totalBallThrown = 0;

            if (crOvers.contains(".")) {
                String[] ballBowledThisOver = crOvers.split("\\.");
                totalBallThrown = ((Double.parseDouble(ballBowledThisOver[0]) * 6) + Double.parseDouble(ballBowledThisOver[1]));
            } else {
                totalBallThrown = (Double.parseDouble(crOvers) * 6);
            }


            if (totalBallThrown > 0) {
                currentRate = (run / totalBallThrown * 6);
                currentRate = Math.round(currentRate * 100.0) / 100.0;
            }
        }
        return currentRate;
    }
}
