/*
 * Shares one news item tapped on a home widget, then closes. onCreate reads the item from the
 * "homewidget_newsitem" extra, copies its title, link, id and category into a ShareItem, hands
 * that to ShareUtil and finishes. onActivityResult also finishes.
 */
package com.velvino.core.homewidget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.share.ShareItem;
import com.velvino.core.ui.uiUtil.ShareUtil;

public class WidgetSharingActivity extends Activity {

    private final int RQ_GCM = 2000;
    private final String deeplinkId = "";
    private NewsItems mNewsItem;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Portrait is requested only on versions below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mNewsItem = getIntent().getParcelableExtra("homewidget_newsitem");
        }
        // Requires the launching intent to carry the news item, since each field is read from it
        // directly.
        ShareItem shareItem = new ShareItem();
        shareItem.title = mNewsItem.title;
        shareItem.link  = mNewsItem.link;
        shareItem.itemID = mNewsItem.id;
        shareItem.category  = mNewsItem.category;
        ShareUtil.shareHomeWidgetItem(this,shareItem);
        finish();


    }
}
