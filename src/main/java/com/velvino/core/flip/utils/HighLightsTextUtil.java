/*
 * Splits a highlight string into bullet items and adds each as a CustomHtmlListView row inside a
 * new horizontal LinearLayout appended to a caller's container, either all at once or one item
 * after another with a typewriter effect. A string holding both "<li>" and "</li>" is split on
 * those tags; otherwise one holding "\r\n" or "\n\r" is split on those line breaks; otherwise it
 * becomes a single item. The typewriter path posts runnables on one main-looper Handler and keeps
 * the latest in a static field, so stopTypewriter can cancel it before a container is refilled.
 * Screen size lookups are cached in static fields after the first non-zero read.
 */
package com.velvino.core.flip.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.text.LineBreaker;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.CustomHtmlListView;

import java.util.ArrayList;

import unnamed.TypewriterFromIndexRunnable;
import unnamed.TypewriterRunnable;

public class HighLightsTextUtil implements ApplicationConstants.HtmlTagTypes {
    /**
     * Bound to the main looper, so every typewriter runnable posted here runs on the UI thread,
     * where touching the TextViews is allowed.
     */
    private static final Handler typewriterHandler = new Handler(Looper.getMainLooper());
    public static Handler getTypewriterHandler() {
        return typewriterHandler;
    }
    /**
     * Parses the whole HTML once, then hands the Spanned, the target view and the callback to a
     * TypewriterRunnable posted at once; the method itself returns before any text appears.
     */
    public static void applyHtmlTypewriterEffect(final Context context, final TextView tv, final String fullHtml, final Runnable onComplete) {
        final Spanned fullSpanned = Html.fromHtml(fullHtml, Html.FROM_HTML_MODE_COMPACT);
        // A one-element array is a mutable counter starting at 0 that the posted runnable holds by
        // reference, so its value is kept across runs.
        final int[] charIndex = {0};
        // Overwrites any earlier runnable, so stopTypewriter can only cancel the one posted most
        // recently.
        currentTypewriterRunnable = new TypewriterRunnable(charIndex, fullSpanned, tv, onComplete);
        typewriterHandler.post(currentTypewriterRunnable);
    }

    /**
     * Does nothing when the container is null; otherwise wraps one bulleted item in its own
     * horizontal row, so bottomSpace sets the gap below that item only. typeFaceId is passed to
     * setTextColor, so callers must supply a resolved colour value.
     */
    public static void addHighlightItem(final Context context, final LinearLayout rlHighlight, final String placeHolderText, final int typeFaceId, final int bottomSpace, final View.OnClickListener listener, final int layoutPosition, final boolean setDynamicFont, final boolean isCapsiDarkIdeaLayoutId, boolean highLights) {
        if (rlHighlight != null) {
            LinearLayout.LayoutParams lytParams = UiUtil.getLinearLayoutParams();
            LinearLayout horizontalLinearLayout = new LinearLayout(context);
            horizontalLinearLayout.setLayoutParams(lytParams);

            horizontalLinearLayout.setPadding(0, 0, 0, bottomSpace);
            CustomHtmlListView customHtmlListView = new CustomHtmlListView(context);
            customHtmlListView.setUnorderedList(placeHolderText, context);
            customHtmlListView.setListSize();
            customHtmlListView.getList().setTextColor(typeFaceId);
            customHtmlListView.setListnerToTextview(layoutPosition, listener);
            // Dynamic sizing is applied only outside the dark layout, because the branch below
            // sets a fixed size, font and bullet colour of its own.
            if (setDynamicFont && !isCapsiDarkIdeaLayoutId) {
                UiUtil.applyDynamicFontSize(customHtmlListView.getList(), customHtmlListView.getListIndex());
            }
            // highLights picks the text size: true gives 12ssp and false gives 13ssp, converted to
            // pixels by getDimension and applied in COMPLEX_UNIT_PX so they are not scaled a
            // second time.
            if(isCapsiDarkIdeaLayoutId){
                customHtmlListView.setBulletColor(context, R.color.white);
                if(highLights) {
                    customHtmlListView.getList().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._12ssp));
                } else {
                    customHtmlListView.getList().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._13ssp));
                }

                customHtmlListView.getList().setBreakStrategy(LineBreaker.BREAK_STRATEGY_SIMPLE);
                AppUtilsKt.setTypefaceRegularFont(context,customHtmlListView.getList(), R.font.inter);
            }
            horizontalLinearLayout.addView(customHtmlListView);
            // The listener goes on the whole container as well as on the item's text, so taps
            // between rows are also handled; every call sets it again, and the last listener wins.
            rlHighlight.setOnClickListener(listener);
            rlHighlight.addView(horizontalLinearLayout);
        }
    }

    /**
     * Unlike addHighlightItem, this has no null check, so rlHighlight must be non-null. The row
     * starts with empty text, and the returned TextView is what the typewriter or the instant path
     * fills later.
     */
    public static TextView addAiSummaryItem(final Context context, final LinearLayout rlHighlight, final int typeFaceId, final int bottomSpace) {
        LinearLayout.LayoutParams lytParams = UiUtil.getLinearLayoutParams();
        LinearLayout horizontalLinearLayout = new LinearLayout(context);
        horizontalLinearLayout.setLayoutParams(lytParams);
        horizontalLinearLayout.setPadding(0, 0, 0, bottomSpace); // apply bottom space
        CustomHtmlListView customHtmlListView = new CustomHtmlListView(context);
        customHtmlListView.setFontForAISummary();
        // An empty string is passed so the row shows only its bullet until text is written into
        // the returned view.
        customHtmlListView.setUnorderedListForAISummary("", context);
        customHtmlListView.setListSize();
        customHtmlListView.getList().setTextColor(typeFaceId);
        customHtmlListView.setBulletColor(context, R.color.quick_read_dot);
        customHtmlListView.getList().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen._12ssp));
        horizontalLinearLayout.addView(customHtmlListView);
        rlHighlight.addView(horizontalLinearLayout);
        // The id is looked up from getList() downward; the instant caller checks the result for
        // null before using it.
        return (TextView) customHtmlListView.getList().findViewById(R.id.unordered_list);
    }
    /**
     * Holds the runnable that stopTypewriter removes from typewriterHandler; it is null when
     * nothing has been posted since the last stop.
     */
    private static Runnable currentTypewriterRunnable;

    /**
     * Renders only the item at currentIndex and returns once its runnable is posted. A
     * TypewriterFromIndexRunnable built with that index and the same list and settings is passed
     * as the completion callback. An index past the end ends the sequence.
     */
    public static void typewriterFromIndex(int currentIndex, ArrayList highLightsList, Context context, LinearLayout rlHighlights, int typeFaceId, int bottomSpace_HL_RL) {
        if (currentIndex >= highLightsList.size())
            return;
        String placeHolderText = (String) highLightsList.get(currentIndex);
        // Empty entries, such as those from two separators in a row, get no row; recursion moves
        // straight to the next index.
        if (TextUtils.isEmpty(placeHolderText)) {
            typewriterFromIndex(currentIndex + 1, highLightsList, context, rlHighlights, typeFaceId, bottomSpace_HL_RL);
            return;
        }
        // Zero padding goes to the last list position. With 3 items, indexes 0 and 1 get
        // bottomSpace_HL_RL and index 2 gets 0, so if the last entry is empty, the previous
        // visible row keeps its gap.
        int bottomSpace = (currentIndex == highLightsList.size() - 1) ? 0 : bottomSpace_HL_RL;

        final TextView tv = addAiSummaryItem(context, rlHighlights, typeFaceId, bottomSpace);
        // Built with currentIndex and the same arguments, and passed as onComplete below.
        Runnable onComplete = new TypewriterFromIndexRunnable(currentIndex, highLightsList, context, rlHighlights, typeFaceId, bottomSpace_HL_RL);
        applyHtmlTypewriterEffect(context, tv, placeHolderText, onComplete);
    }

    /**
     * Uses the system display density and truncates the product: 10 dp at density 2.75 gives 27.5,
     * which becomes 27.
     */
    public static int dpToPx(final int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private static int screenHeight = 0;
    private static int screenWidth = 0;

    /**
     * 0 marks the value as not yet read; the first non-zero reading is kept for all later calls,
     * so a later change in display size is not picked up here.
     */
    public static int getScreenHeight(final Context context) {
        // If the display reports a height of 0, the lookup runs again on the next call.
        if (screenHeight == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenHeight = size.y;
        }

        return screenHeight;
    }

    public static int getScreenWidth(final Context context) {
        if (screenWidth == 0) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }

        return screenWidth;
    }

    /**
     * Parses the string into items, chooses the gap between rows, and adds every non-empty item
     * right away through addHighlightItem. A null or empty string adds nothing and leaves the
     * container as it is.
     */
    public static void printHighlights(final Context context, final LinearLayout rlHighlights, final String mHighlightString, final int typeFaceId, final View.OnClickListener listener, final int layoutPosition, final boolean setDynamicFont, boolean highLights) {
        ArrayList highLightsList = new ArrayList();
        if (!TextUtils.isEmpty(mHighlightString)) {
            if (mHighlightString.contains("<li>") && mHighlightString.contains("</li>")) {
                int startIndex;
                int endIndex;
                int startTagSize;
                int endTagSize;
                String tempString = mHighlightString;

                // Each pass takes the text between the first "<li>" and the next "</li>" after it,
                // then drops everything through that "</li>". Text outside the tags is discarded:
                // "a<li>x</li>b<li>y</li>" yields ["x", "y"].
                while (tempString.contains("<li>") && tempString.contains("</li>")) {
                    startTagSize = 4;
                    endTagSize = 5;

                    startIndex = tempString.indexOf("<li>");
                    endIndex = tempString.indexOf("</li>", startIndex);

                    highLightsList.add(tempString.substring(startIndex + startTagSize, endIndex));
                    tempString = tempString.substring(endIndex + endTagSize);

                }
            }else if(mHighlightString.contains("\r\n") || mHighlightString.contains("\n\r"))
            {
                int endIndex = 0;
                int endTagSize = 0;
                String tempString = mHighlightString;
                String tagText = "";
                String tagTextAtStart = "";
                final String startText = "\r\n";
                final String startingTextAtStart = "\n\r";

                // "\r\n" is used while any remains, and only then "\n\r". For "a\n\rb\r\nc" the
                // first pass cuts at "\r\n" and yields "a\n\rb", which keeps the inner "\n\r",
                // then "c" is left over.
                while (tempString.contains("\r\n") || tempString.contains("\n\r")) {

                    if (tempString.contains(startText)) {
                        tagText = startText;
                        tagTextAtStart = startText;

                    } else if (tempString.contains(startingTextAtStart)) {
                        tagText = startingTextAtStart;
                        tagTextAtStart = startingTextAtStart;
                    }
                    endTagSize = tagText.length();

                    endIndex = tempString.indexOf(tagTextAtStart, 0);

                    highLightsList.add(tempString.substring(0, endIndex));
                    tempString = tempString.substring(endIndex + endTagSize);


                }
                // Text after the last separator has no terminator, so it is added here unless it
                // is empty.
                if(!TextUtils.isEmpty(tempString))
                    highLightsList.add(tempString);
            }
            else {
                highLightsList.add(mHighlightString);
            }

            // getDimension returns pixels as a float, and the cast truncates it; scripts checked
            // by isHindiScriptLanguage use a separate, wider gap.
            int bottomSpace_Normal = (int) context.getResources().getDimension(R.dimen.bullet_vertical_space);

            int bottomSpace_HL_RL = bottomSpace_Normal;

            if(AppUtilsKt.isHindiScriptLanguage(context)) {
                bottomSpace_HL_RL = (int) context.getResources().getDimension(R.dimen.bullet_vertical_space_hindi);
            }


            // Empty entries are skipped, but the last position still decides the zero gap, as in
            // typewriterFromIndex.
            for (int i = 0; i < highLightsList.size(); i++) {
                if (!TextUtils.isEmpty((String) highLightsList.get(i))) {
                    if (i == highLightsList.size() - 1) {
                        // true is always passed for isCapsiDarkIdeaLayoutId here, so these rows
                        // get white bullets, the inter font and the simple break strategy.
                        addHighlightItem(context, rlHighlights, (String) highLightsList.get(i), typeFaceId, 0, listener, layoutPosition, setDynamicFont, true,highLights);
                    } else {
                        addHighlightItem(context, rlHighlights, (String) highLightsList.get(i), typeFaceId, bottomSpace_HL_RL, listener, layoutPosition, setDynamicFont, true,highLights);
                    }
                }
            }
        }
    }
    /**
     * Splits on "\n" only, drops empty lines, shortens long lines, and adds each as a row with no
     * bottom gap, in the default style, since false is passed for isCapsiDarkIdeaLayoutId.
     */
    public static void printShortNews(final Context context, final LinearLayout rlHighlights, final String mHighlightString, final int typeFaceId, final View.OnClickListener listener, final int layoutPosition, final boolean setDynamicFont) {
        ArrayList highLightsList = new ArrayList();
        if (!TextUtils.isEmpty(mHighlightString)) {
            if (mHighlightString.contains("\n")) {
                // Interior blank lines become empty strings that the check below drops; split
                // already drops trailing empty ones.
                String[] splitText = mHighlightString.split("\n");
                for (int i = 0; i < splitText.length; i++) {
                    if(!TextUtils.isEmpty(splitText[i])) {
                        highLightsList.add(""+splitText[i]);
                    }
                }


            } else {
                highLightsList.add(mHighlightString);
            }


            context.getResources().getDimension(R.dimen.bullet_vertical_space);



            for (int i = 0; i < highLightsList.size(); i++) {
                if (!TextUtils.isEmpty((String) highLightsList.get(i))) {
                    String currentHeadline = (String) highLightsList.get(i);
                    // Lines of 72 characters or fewer are shown whole.
                    int maxEnableHeadlineLength = 72;
                    if (currentHeadline.length() > maxEnableHeadlineLength) {
                        String truncatedHeadline = currentHeadline.substring(0, maxEnableHeadlineLength);
                        LogUtils.LOGD("RegUtils", truncatedHeadline);

                        // The cut point is widened by the number of whitespace characters in the
                        // first 72, so spaces do not count against the limit.
                        int whitSpaceCount = 0;
                        for (int charIndex = 0; charIndex < truncatedHeadline.length(); charIndex++) {
                            if (Character.isWhitespace(truncatedHeadline.charAt(charIndex))) {
                                whitSpaceCount++;
                            }
                        }
                        whitSpaceCount = maxEnableHeadlineLength + whitSpaceCount;
                        LogUtils.LOGD("RegUtils", ("whit space count" + (whitSpaceCount - maxEnableHeadlineLength) + "total count" + whitSpaceCount));
                        // For a 100-character line with 12 whitespace characters in its first 72,
                        // the cut is at 84 and "..." is appended. For an 80-character line with
                        // the same 12, 84 is over its length, so the line is shown whole.
                        if (((String) highLightsList.get(i)).length() >= whitSpaceCount) {
                            currentHeadline = (((String) highLightsList.get(i))).substring(0, whitSpaceCount);
                            currentHeadline = currentHeadline + "...";
                            LogUtils.LOGD("RegUtils", currentHeadline);
                        }
                    } else {
                        currentHeadline = (String) highLightsList.get(i);
                    }
                    // Each row gets a bottom gap of 0; highLights is false, but that flag only
                    // takes effect on the dark-layout branch, which is not chosen here.
                    addHighlightItem(context, rlHighlights, currentHeadline, typeFaceId, 0, listener, layoutPosition, setDynamicFont, false,false);
                }
            }
        }
    }

    /**
     * Same parsing as printHighlights, but it always uses the normal gap and shows the items one
     * by one through typewriterFromIndex instead of all at once. A null or empty string leaves the
     * container and any running typewriter untouched.
     */
    public static void printStoryDetailHighlights(Context context, final LinearLayout rlHighlights, final String mHighlightString, final int typeFaceId) {
        ArrayList<String> highLightsList = new ArrayList<String>();
        if (!TextUtils.isEmpty(mHighlightString)) {
            String mString = mHighlightString;
            if (mString.contains("<li>") && mString.contains("</li>")) {
                int startIndex;
                int endIndex;
                int startTagSize;
                int endTagSize;
                String tempString = mString;

                while (tempString.contains("<li>") && tempString.contains("</li>")) {
                    startTagSize = 4;
                    endTagSize = 5;

                    startIndex = tempString.indexOf("<li>");
                    endIndex = tempString.indexOf("</li>", startIndex);

                    highLightsList.add(tempString.substring(startIndex + startTagSize, endIndex));
                    tempString = tempString.substring(endIndex + endTagSize);

                }
            }else if(mString.contains("\r\n") || mString.contains("\n\r"))
            {
                int endIndex = 0;
                int endTagSize = 0;
                String tempString = mString;
                String tagText = "";
                String tagTextAtStart = "";
                final String startText = "\r\n";
                final String startingTextAtStart = "\n\r";

                while (tempString.contains("\r\n") || tempString.contains("\n\r")) {

                    if (tempString.contains(startText)) {
                        tagText = startText;
                        tagTextAtStart = startText;

                    } else if (tempString.contains(startingTextAtStart)) {
                        tagText = startingTextAtStart;
                        tagTextAtStart = startingTextAtStart;
                    }
                    endTagSize = tagText.length();

                    endIndex = tempString.indexOf(tagTextAtStart, 0);

                    highLightsList.add(tempString.substring(0, endIndex));
                    tempString = tempString.substring(endIndex + endTagSize);


                }
                if(!TextUtils.isEmpty(tempString))
                    highLightsList.add(tempString);
            }
            else {
                highLightsList.add(mHighlightString);
            }

            int bottomSpace_Normal = (int) context.getResources().getDimension(R.dimen.bullet_vertical_space);
            int bottomSpace_HL_RL = bottomSpace_Normal;

            // Clearing the rows and removing the last posted runnable comes before the new run, so
            // a new sequence does not start while the previous one is still queued on the handler.
            rlHighlights.removeAllViews();
            stopTypewriter();
            // Starts at index 0; only the first non-empty item is set up by this call.
            typewriterFromIndex(0, highLightsList, context, rlHighlights, typeFaceId, bottomSpace_HL_RL);
        }
    }

    /**
     * Same parsing and clearing as printStoryDetailHighlights, but each item's HTML is set in one
     * step, with the same zero gap for the last position.
     */
    public static void printStoryDetailHighlightsInstant(Context context, final LinearLayout rlHighlights, final String mHighlightString, final int typeFaceId) {
        ArrayList<String> highLightsList = new ArrayList<String>();
        if (!TextUtils.isEmpty(mHighlightString)) {
            String mString = mHighlightString;
            if (mString.contains("<li>") && mString.contains("</li>")) {
                int startIndex;
                int endIndex;
                int startTagSize;
                int endTagSize;
                String tempString = mString;

                while (tempString.contains("<li>") && tempString.contains("</li>")) {
                    startTagSize = 4;
                    endTagSize = 5;

                    startIndex = tempString.indexOf("<li>");
                    endIndex = tempString.indexOf("</li>", startIndex);

                    highLightsList.add(tempString.substring(startIndex + startTagSize, endIndex));
                    tempString = tempString.substring(endIndex + endTagSize);

                }
            }else if(mString.contains("\r\n") || mString.contains("\n\r"))
            {
                int endIndex = 0;
                int endTagSize = 0;
                String tempString = mString;
                String tagText = "";
                String tagTextAtStart = "";
                final String startText = "\r\n";
                final String startingTextAtStart = "\n\r";

                while (tempString.contains("\r\n") || tempString.contains("\n\r")) {

                    if (tempString.contains(startText)) {
                        tagText = startText;
                        tagTextAtStart = startText;

                    } else if (tempString.contains(startingTextAtStart)) {
                        tagText = startingTextAtStart;
                        tagTextAtStart = startingTextAtStart;
                    }
                    endTagSize = tagText.length();

                    endIndex = tempString.indexOf(tagTextAtStart, 0);

                    highLightsList.add(tempString.substring(0, endIndex));
                    tempString = tempString.substring(endIndex + endTagSize);


                }
                if(!TextUtils.isEmpty(tempString))
                    highLightsList.add(tempString);
            }
            else {
                highLightsList.add(mHighlightString);
            }

            int bottomSpace_Normal = (int) context.getResources().getDimension(R.dimen.bullet_vertical_space);
            int bottomSpace_HL_RL = bottomSpace_Normal;

            rlHighlights.removeAllViews();
            stopTypewriter();

            // Calling stopTypewriter first keeps a queued typewriter runnable from writing after
            // these rows are filled.
            for (int i = 0; i < highLightsList.size(); i++) {
                String text = (String) highLightsList.get(i);
                if (!TextUtils.isEmpty(text)) {
                    int bottomSpace = (i == highLightsList.size() - 1) ? 0 : bottomSpace_HL_RL;
                    final TextView tv = addAiSummaryItem(context, rlHighlights, typeFaceId, bottomSpace);
                    // Rows whose lookup returns null keep their bullet with no text.
                    if (tv != null) {
                        tv.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
                    }
                }
            }
        }
    }

    /**
     * Removes only pending posts of the runnable most recently stored by
     * applyHtmlTypewriterEffect, then clears the field, so a second call does nothing.
     */
    public static void stopTypewriter() {
        if (currentTypewriterRunnable != null) {
            typewriterHandler.removeCallbacks(currentTypewriterRunnable);
            currentTypewriterRunnable = null;
        }
    }

}
