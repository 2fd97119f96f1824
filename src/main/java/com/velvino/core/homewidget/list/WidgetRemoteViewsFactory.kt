package com.velvino.core.homewidget.list

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Binder
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velvino.core.R
import com.velvino.core.homewidget.BaseWidgetProvider
import com.velvino.core.homewidget.HomeWidgetApi
import com.velvino.core.homewidget.HomeWidgetNewsList
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.TimeUtils

import java.util.ArrayList
import java.util.concurrent.ExecutionException

/**
 * Implementing the RemoteViewsFactory interface
 * Similar to the Adapter,
 * it provides the data for one item at a time to Collection View.
 */

class WidgetRemoteViewsFactory(
    private val mContext: Context,
    private var dataList: ArrayList<HomeWidgetNewsList>?,
    private val appWidgetId: Int
) : RemoteViewsService.RemoteViewsFactory {
    private val TAG = "WidgetRemoteViewsFactory"

    private val radius = 10

    // Called when the factory is initiated for the first time (e.g. when an AppwidgetHost requests for RemoteView)
    override fun onCreate() {
    }

    /**
     *  Method to call when data is changed (when notifyAppWidgetViewDataChanged() is called).
     * **/
    override fun onDataSetChanged() {
        Binder.restoreCallingIdentity(Binder.clearCallingIdentity())
        // Copies the shared list so getCount and getViewAt see one snapshot until the next
        // refresh. With no list available, the count drops to 0.
        dataList = if (HomeWidgetApi.get() != null) {
            (HomeWidgetApi.get().clone() as ArrayList<HomeWidgetNewsList>)
        } else {
            ArrayList()
        }
    }

    // Called when an instance of the widget factory is deleted.
    override fun onDestroy() {
    }

    /**
     * Same as getItemId(int) in Adapter.
     * It is the ID of the item that is planned to be set at the position.
     * */
    override fun getItemId(position: Int): Long {
        // IDs equal positions, so within one snapshot each ID maps to one row. After a refresh the
        // same ID may name a different item.
        return position.toLong()
    }

    // Number of data sets
    override fun getCount(): Int {
        return if (dataList != null) {
            dataList!!.size
        } else 0
    }

    fun getRadius(): Int {
        return radius
    }

    /**
     * Method to use when creating items to display on ListViews
     * */
    override fun getViewAt(position: Int): RemoteViews {
        // Construct a RemoteViews item based on the app widget item XML file,
        // and set the text based on the position.
        val rv = RemoteViews(mContext.packageName, R.layout.widget_list_item)

        var newsItem: HomeWidgetNewsList? = null
        var sectionNewsItem: String?

        if (dataList != null && dataList!!.size > 0) {
            newsItem = dataList!![position]
            sectionNewsItem = newsItem.category
            rv.setTextViewText(
                R.id.txt_widgetNews,
                Html.fromHtml(newsItem.title, Html.FROM_HTML_MODE_LEGACY)
            )

            if (!TextUtils.isEmpty(sectionNewsItem)) {
                rv.setTextViewText(R.id.section_name, sectionNewsItem)
            } else {
                rv.setViewVisibility(R.id.section_name, View.GONE)
                rv.setViewVisibility(R.id.imv_dot, View.GONE)
            }

            // pubDate must also be non-null, although only pubDatePublishDate feeds the relative
            // time.
            if (newsItem.pubDate != null && newsItem.getPubDatePublishDate() != null) {
                val relativeTime = TimeUtils.getRelativeTimeForWidget(mContext, newsItem.getPubDatePublishDate()!!.time)
                if (!TextUtils.isEmpty(relativeTime)) {
                    rv.setTextViewText(R.id.news_time, relativeTime)
                } else {
                    rv.setViewVisibility(R.id.news_time, View.GONE)
                    // Hiding the dot along with the time or section leaves it visible only when
                    // both are shown.
                    rv.setViewVisibility(R.id.imv_dot, View.GONE)
                }
            } else {
                rv.setViewVisibility(R.id.news_time, View.GONE)
                rv.setViewVisibility(R.id.imv_dot, View.GONE)
            }

            // Sets the image of the list item to be managed in the ListViews
            val widthPixels = mContext.resources.getDimension(R.dimen.widget_thumb_width)
            // getDimension already returns pixels, and toInt below truncates, e.g. 72.75 becomes
            // 72.
            val heightPixels = mContext.resources.getDimension(R.dimen.widget_thumb_height)

            // Set the size of the loaded image
            val futureTarget = Glide.with(mContext)
                .asBitmap()
                .transform(RoundedCorners(radius))
                .load(newsItem.thumbImage)
                .submit(widthPixels.toInt(), heightPixels.toInt())

            try {
                // Waits on the Glide request here, since RemoteViewsFactory allows slow,
                // synchronous work in getViewAt. On failure or interrupt the image view keeps its
                // layout default.
                val bitmap = futureTarget.get()
                rv.setImageViewBitmap(R.id.img_widgetNews, bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } finally {
                Glide.with(mContext).clear(futureTarget)
            }

            val getsection = PreferencesManager.getInstance(
                mContext
            ).getSelectedWidgetSection("title_for_widget")

            val appdata = Bundle()
            appdata.putInt(BaseWidgetProvider.EXTRA_ITEM, position)
            appdata.putString("title", newsItem.title)
            appdata.putString("app_links", newsItem.appLink)
            appdata.putInt("position", position)
            appdata.putString("section_name", getsection)
            appdata.putString("identifier", newsItem.identifier)

            val fillInIntent = Intent()
            // The widget ID tells the click receiver which widget instance was tapped.
            fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            fillInIntent.putExtras(appdata)
            // The fill-in intent is merged with the collection's pending intent template on click.
            rv.setOnClickFillInIntent(R.id.list_item_layout, fillInIntent)
        }
        return rv
    }

    /**
     * Returning null lets the host use its default loading view.
     */
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     *This method is called to indicate whether the same ID always represents the same object in the data set.
     * */
    override fun hasStableIds(): Boolean {
        return false
    }
}
