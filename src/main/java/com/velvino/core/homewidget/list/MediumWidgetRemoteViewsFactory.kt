/*
 * Supplies the rows of a collection-backed home screen widget list, acting as the adapter the
 * widget host calls through the RemoteViews service. The host first calls onDataSetChanged, which
 * replaces dataList with the result of clone() on the list from MediumHomeWidgetApi, or with an
 * empty list when that is null. getCount and getViewAt then read only that snapshot. Each row is
 * built synchronously: text fields are filled or hidden, the thumbnail is fetched through Glide
 * and waited on, and a fill-in intent carries the item's details plus the widget ID to the click
 * handler. Item IDs come from the items' hash codes and are declared stable.
 */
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
import com.velvino.core.homewidget.HomeWidgetNewsList
import com.velvino.core.homewidget.MediumHomeWidgetApi
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.TimeUtils

import java.util.ArrayList
import java.util.concurrent.ExecutionException

class MediumWidgetRemoteViewsFactory(
    private val mContext: Context,
    private var dataList: ArrayList<HomeWidgetNewsList>?,
    private val appWidgetId: Int
) : RemoteViewsService.RemoteViewsFactory {
    private val TAG = "WidgetRemoteViewsFactory"
    /**
     * Corner radius in pixels handed to RoundedCorners for every thumbnail; getRadius exposes the
     * same value.
     */
    private val radius = 10

    override fun onCreate() {
    }

    override fun onDataSetChanged() {
        Binder.restoreCallingIdentity(Binder.clearCallingIdentity())
        // Reading rows from the cloned list rather than the shared one keeps them fixed until the
        // next refresh.
        dataList = if (MediumHomeWidgetApi.get() != null) {
            (MediumHomeWidgetApi.get().clone() as ArrayList<HomeWidgetNewsList>)
        } else {
            ArrayList()
        }
    }

    override fun onDestroy() {
    }

    /**
     * Same as getItemId(int) in Adapter.
     * It is the ID of the item that is planned to be set at the position.
     * */
    override fun getItemId(position: Int): Long {
        // Positions past the end yield 0 instead of an index error; in range, the item's hashCode
        // serves as the ID that hasStableIds declares stable across refreshes.
        return if (position < dataList!!.size) {
            dataList!![position].hashCode().toLong()
        } else 0
    }

    override fun getCount(): Int {
        return if (dataList != null) {
            dataList!!.size
        } else 0
    }

    fun getRadius(): Int {
        return radius
    }

    override fun getViewAt(position: Int): RemoteViews {
        // Construct a RemoteViews item based on the app widget item XML file,
        // and set the text based on the position.
        val rv = RemoteViews(mContext.packageName, R.layout.widget_list_item)
        var newsItem: HomeWidgetNewsList? = null
        var sectionNewsItem: String? = null
        // With no data, the bare layout is returned unfilled and has no click intent.
        if (dataList != null && dataList!!.size > 0) {
            newsItem = dataList!![position]
            sectionNewsItem = newsItem.category
            rv.setTextViewText(R.id.txt_widgetNews, Html.fromHtml(newsItem.title, Html.FROM_HTML_MODE_LEGACY))
            if (!TextUtils.isEmpty(sectionNewsItem)) {
                rv.setTextViewText(R.id.section_name, sectionNewsItem)
            } else {
                // The dot separates section and time, so it is hidden whenever either of them is
                // missing, here or in the time branches below.
                rv.setViewVisibility(R.id.section_name, View.GONE)
                rv.setViewVisibility(R.id.imv_dot, View.GONE)
            }
            if (newsItem.pubDate != null && newsItem.getPubDatePublishDate() != null) {
                val relativeTime = TimeUtils.getRelativeTimeForWidget(mContext, newsItem.getPubDatePublishDate()!!.time)
                if (!TextUtils.isEmpty(relativeTime)) {
                    rv.setTextViewText(R.id.news_time, relativeTime)
                } else {
                    rv.setViewVisibility(R.id.news_time, View.GONE)
                    rv.setViewVisibility(R.id.imv_dot, View.GONE)
                }
            } else {
                rv.setViewVisibility(R.id.news_time, View.GONE)
                rv.setViewVisibility(R.id.imv_dot, View.GONE)
            }
            // Sets the image of the list item to be managed in the ListViews
            val widthPixels = mContext.resources.getDimension(R.dimen.widget_thumb_width)
            val heightPixels = mContext.resources.getDimension(R.dimen.widget_thumb_height)
            // Set the size of the loaded image
            val futureTarget = Glide.with(mContext)
                .asBitmap()
                .transform(RoundedCorners(radius))
                .load(newsItem.thumbImage)
                .submit(widthPixels.toInt(), heightPixels.toInt())
            // submit() starts a load sized to the thumbnail dimensions, with the float pixels
            // truncated by toInt, and get() blocks this thread until Glide delivers the bitmap or
            // fails.
            try {
                val bitmap = futureTarget.get()
                // The bitmap is copied as immutable, falling back to ARGB_8888 when its config is
                // null, so the RemoteViews holds its own bitmap once the target is cleared in
                // finally; on interruption or load failure no image is set.
                rv.setImageViewBitmap(R.id.img_widgetNews, bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } catch (e: ExecutionException) {
                e.printStackTrace()
            } finally {
                Glide.with(mContext).clear(futureTarget)
            }
            // The section title stored under the medium widget key is sent along with every click.
            val getsection = PreferencesManager.getInstance(
                mContext
            ).getSelectedWidgetSection("title_for_medium_widget")
            val appdata = Bundle()
            appdata.putInt(BaseWidgetProvider.EXTRA_ITEM, position)
            appdata.putString("title", newsItem.title)
            appdata.putString("app_links", newsItem.appLink)
            appdata.putInt("position", position)
            appdata.putString("section_name", getsection)
            appdata.putString("identifier", newsItem.identifier)
            val fillInIntent = Intent()
            fillInIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            fillInIntent.putExtras(appdata)
            // On click, the host merges these extras into the list's pending intent template, so
            // the handler receives the item, its position, the section and the widget ID.
            rv.setOnClickFillInIntent(R.id.list_item_layout, fillInIntent)
        }
        return rv
    }

    override fun getLoadingView(): RemoteViews? {
        // Returning null lets the host show its default loading view.
        return null
    }

    override fun getViewTypeCount(): Int {
        // Every row inflates widget_list_item, so there is one view type.
        return 1
    }

    /**
     *This method is called to indicate whether the same ID always represents the same object in the data set.
     * */
    override fun hasStableIds(): Boolean {
        return true
    }
}
