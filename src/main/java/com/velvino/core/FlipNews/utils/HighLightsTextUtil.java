package com.velvino.core.FlipNews.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;

/*
 * UI helper class responsible for generating short news bullet views
 * */
public class HighLightsTextUtil implements ApplicationConstants.HtmlTagTypes {


    /**
     * Splits data on newlines into one bullet per line and adds the bullets to parentView. Null or
     * empty data adds nothing. Example: "a\nb\nc" gives ["a", "b", "c"].
     */
    public static void printShortNews(Context mContext, LinearLayout parentView, String data, int shareurl, BaseFragment.NewsLinkClikListener linkClickListner, View.OnClickListener listener, int pos) {
        String PATTERN = "\n";

        ArrayList<String> descList = new ArrayList<>();

        String firstText;
        String secondText = "";
        if (!TextUtils.isEmpty(data)) {
            if (data.contains(PATTERN)) {
                while (data.contains(PATTERN)) {
                    int startIndex = data.indexOf(PATTERN);

                    firstText = data.substring(0, startIndex);

                    secondText = data.substring(startIndex + PATTERN.length());

                    LogUtils.LOGD("RegUtils", firstText + "," + secondText);

                    if (firstText != null || !firstText.equals("")) {
                        descList.add(firstText);
                    }
                    // if second text has no "\n", add into arraylist
                    if (!secondText.contains(PATTERN)) {
                        // The text after the last newline becomes the final entry. It is empty
                        // when data ends with a newline, for example "a\n" gives ["a", ""].
                        descList.add(secondText);
                        break;
                    }
                    // Keep splitting the rest of the text.
                    data = secondText;
                }
            } else {
                // if string has no "\n" add as it is
                descList.add(data);
            }
            setShortNews(descList, mContext, parentView, shareurl, linkClickListner, listener, pos);
        }
    }

    /*
     * Generating short surfing feeds Bullets
     * @param descList ShortNews Data
     * @param mContext Activity Context
     * @param parentView LinearLayout Parent View
     * @param shareurl Text color
     * @apram linkClickListner Html Link Click Listener
     * */
    private static void setShortNews(ArrayList<String> descList, Context mContext, LinearLayout parentView, int shareurl, BaseFragment.NewsLinkClikListener linkClickListner, View.OnClickListener listener, int pos) {

        // Every bullet but the last gets this bottom padding, so no gap is left after the final
        // bullet.
        int verticalSpace = (int) mContext.getResources().getDimension(R.dimen.bullet_vertical_space);

        // Empty entries from blank lines are skipped but still count toward the index. If the last
        // entry is empty, the previous bullet keeps its bottom spacing.
        for (int i = 0; i < descList.size(); i++) {
            if (i != descList.size() - 1) {
                if (!TextUtils.isEmpty(descList.get(i))) {
                    HighlightsUiUtils.createBulletsTextView(mContext, parentView, getRestrictedDesc(descList.get(i)), shareurl, verticalSpace, linkClickListner, listener, pos);
                }
            } else {
                if (!TextUtils.isEmpty(descList.get(i))) {
                    HighlightsUiUtils.createBulletsTextView(mContext, parentView, getRestrictedDesc(descList.get(i)), shareurl, linkClickListner, listener, pos);
                }
            }
        }
    }

    /*
     * Shortening the description to 72 characters plus its white space count, followed by "..."
     * @param description Full Flipnews Highlights Description
     * */
    private static String getRestrictedDesc(String description) {

        //Maximum Char Limit Required for the TextView
        int DEFAULT_INDEX = 72;
        //Description Length
        int descLength = description.length();

        // Cuts to 72 characters plus one more for each whitespace character in those 72, then
        // appends "...". Example: a 100-character line with 10 spaces in its first 72 characters
        // becomes its first 82 characters followed by "...".
        if (descLength > DEFAULT_INDEX) {
            //String check to avoid half word
            String desc = description.substring(0, DEFAULT_INDEX);
            LogUtils.LOGD("RegUtils", desc);
            //Getting White Space Count
            int noOfWhiteSpace = getWhiteSpaceCount(desc);
            int finalPos = DEFAULT_INDEX + noOfWhiteSpace;
            LogUtils.LOGD("RegUtils", "whit space count" + noOfWhiteSpace + "total count" + finalPos);
            //Avoid index out of bounds
            if (finalPos <= descLength) {
                String highlight = description.substring(0, finalPos) + "...";
                LogUtils.LOGD("RegUtils", highlight);
                description = highlight;
            }
        }

        return description;
    }

    /*
     * Counting White Space Text
     * */
    private static int getWhiteSpaceCount(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isWhitespace(str.charAt(i))) {
                count++;
            }
        }
        return count;
    }
}
