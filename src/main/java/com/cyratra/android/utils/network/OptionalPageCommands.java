/*
 * Holds the URL parameters inherited from UrlParameters and renders them as a page-command string
 * in one of two forms, chosen by mIsOnlineTemplate. For online templates, the parent's own string
 * rendering is Base64-encoded. Otherwise each parameter becomes key:'value' inside braces, and the
 * result is wrapped in a push call. getCommandString returns "" when there are no parameters.
 * toString picks the same branch but returns the parent's text without encoding it.
 */
package com.cyratra.android.utils.network;

import android.util.Base64;

import com.cyratra.android.utils.Logger;
import com.cyratra.lightnetwork.url_components.UrlParameter;
import com.cyratra.lightnetwork.url_components.UrlParameters;

import java.io.UnsupportedEncodingException;

public class OptionalPageCommands extends UrlParameters {

    public static final String TAG = "OptionalPageCommands";

    public boolean mIsOnlineTemplate;

    public OptionalPageCommands(boolean isOnlineTemplate) {
        mIsOnlineTemplate = isOnlineTemplate;
    }

    public final String toLocalCommandString() {
        StringBuilder commandString = new StringBuilder();

        // Only the first entry skips its leading comma, so parameters a=1 and b=x render as
        // {a:'1',b:'x'}.
        boolean removeCommaFlag = true;
        for (UrlParameter parameter : mParameters) {
            if (!removeCommaFlag) {
                commandString.append(",");
            } else {
                removeCommaFlag = false;
            }
            // Backslashes are doubled before quotes are escaped. In the reverse order, the
            // backslash added before a quote would itself be doubled, which would leave the quote
            // unescaped.
            commandString.append(parameter.mKey).append(":'")
                    .append(String.valueOf(parameter.mValue).replace("\\", "\\\\").replace("'", "\\'")).append("'");
        }
        Logger.d(TAG, " commandToLocalString   {" + commandString.toString() + "}");
        return "{" + commandString.toString() + "}";
    }

    public final String getPushCommandString() {
        String commandString = "_taboola.push(" + toLocalCommandString() + ");";
        Logger.d(TAG, "getCommandsString  " + commandString);
        return commandString;
    }

    public final String getBase64CommandString() {
        String optionalPageCommandsString = "";
        try {
            optionalPageCommandsString = super.toString();
            Logger.d(TAG, "OptionalPageCommands | OptionalPageCommands() | optionalPageCommandsString (pre Base64) = " + optionalPageCommandsString);
            // Base64.DEFAULT wraps long output across lines and ends with a newline, so callers
            // receive text that contains line breaks.
            optionalPageCommandsString = Base64.encodeToString(optionalPageCommandsString.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Logger.d(TAG, "TaboolaWidget | getCommandsString() | There was an issue, returning empty String.");
            return "";
        }
        return optionalPageCommandsString;
    }

    public String getCommandString() {
        // Checking for no parameters first means neither an empty {} push nor an encoded empty
        // string is ever returned.
        if (mParameters.isEmpty()) {
            return "";
        } else {
            return mIsOnlineTemplate ? getBase64CommandString() : getPushCommandString();
        }
    }

    public void setOnlineTemplate(boolean isOnlineTemplate) {
        this.mIsOnlineTemplate = isOnlineTemplate;
    }

    @Override
    public String toString() {
        // Unlike getCommandString, this branch returns the parent's text unencoded, and it does
        // not check for empty parameters.
        if (mIsOnlineTemplate) {
            return super.toString();
        } else {
            return getPushCommandString();
        }
    }

}
