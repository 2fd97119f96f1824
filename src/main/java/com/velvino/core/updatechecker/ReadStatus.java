/*
 * Checks off the UI thread whether the item with a given guid has been read, then recolors up to
 * three text views on the UI thread. The views, guid and optional color and label come in through
 * execute's params. doInBackground stores them in fields that onPostExecute reads later, so both
 * steps share that state and rely on the AsyncTask order.
 */
package com.velvino.core.updatechecker;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.utils.UiUtil;

public class ReadStatus extends AsyncTask<Object, Void, Boolean> {

    public final Context context;
    public String textColor;

    public TextView firstView;
    public TextView secondView;
    public TextView thirdView;

    public String readLabel;

    public ReadStatus(Context context) {
        this.context = context;
    }

    /**
     * Params order: first view, guid, second view, third view, then an optional color string at
     * index 4 and an optional label at index 5. Fewer than four entries throws.
     */
    @Override
    public Boolean doInBackground(Object[] params) {
        firstView = (TextView) params[0];
        String guid = (String) params[1];
        secondView = (TextView) params[2];
        thirdView = (TextView) params[3];

        if (params.length > 4) {
            textColor = (String) params[4];
        }

        if (params.length > 5) {
            readLabel = (String) params[5];
        }

        Boolean read = ContentProviderUtils.IsItemRead(context, guid);
        return read;
    }

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

        // Gray only applies when the item is read and no label was passed. Otherwise only the
        // first view changes: it gets the passed color, or the default body color when none was
        // given.
        if (aBoolean && TextUtils.isEmpty(readLabel)) {
            firstView.setTextColor(Color.GRAY);

            if (secondView != null) {
                secondView.setTextColor(Color.GRAY);
            }

            if (thirdView != null) {
                thirdView.setTextColor(Color.GRAY);
            }

        } else if (!TextUtils.isEmpty(textColor)){
            firstView.setTextColor(Color.parseColor(textColor));
        }
        else {
            firstView.setTextColor(UiUtil.getColorWrapper(context, R.color.body_text_1));
        }
    }

}
