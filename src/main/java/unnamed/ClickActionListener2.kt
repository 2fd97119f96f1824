/*
 * Sends each click on a view it is attached to into one of the actionId branches. Branches 0 to 25
 * are matched explicitly, and any other value, negatives included, falls to the final video nudge
 * branch. Each branch casts target and payload to the types it expects, so a wrong pairing throws
 * ClassCastException only when the click happens, not when the listener is built. Most branches
 * hand the clicked view to a static helper on the owning adapter, holder or fragment. The playback
 * speed popup, the country code callback, label selection and the ad-free premium launch are done
 * inline. The listener keeps no mutable state of its own; any state it changes lives in target or
 * payload.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.moengage.inapp.internal.engine.builder.nudges.ImageNudgeBuilder
import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder
import com.velvino.core.R
import com.velvino.core.ads.dfp.CardViewDfpListAdViewHolder
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.Author
import com.velvino.core.config.model.LiveBlogItem
import com.velvino.core.config.model.MenuItem
import com.velvino.core.config.model.NewsItems
import com.velvino.core.livetv.ui.LiveTvHomeFragment
import com.velvino.core.login.CountryCodeModel
import com.velvino.core.login.adapter.CountryCodeAdapter
import com.velvino.core.nativedetail.ui.NativeDetailFragment
import com.velvino.core.nativedetail.ui.adapter.EndlessNativeStoryDetailHolder
import com.velvino.core.podcast.adapter.ContinueListeningAdapter
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.ChooseLayoutBottomSheet
import com.velvino.core.ui.HomeFragment
import com.velvino.core.ui.adapters.BeepsAudioListAdapter
import com.velvino.core.ui.adapters.BgWidgetAdapter
import com.velvino.core.ui.adapters.BigAnnouncementHolder
import com.velvino.core.ui.adapters.EditionPopUpAdapter
import com.velvino.core.ui.adapters.LabelAdapter
import com.velvino.core.ui.adapters.SearchHistoryViewHolder
import com.velvino.core.ui.authordetail.AuthorListAdapter
import com.velvino.core.ui.authordetail.models.AuthorDetailData
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.video.videoplayerutil.DaiAdsWrapper
import com.velvino.core.video.videoplayerutil.InlineCardVideoViewHolder
import com.velvino.core.video.videoplayerutil.VideoFragment
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [actionId] selects which action runs on [target] and [payload].
 */
class ClickActionListener2(val target: Any?, val payload: Any?, val actionId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val activity = target as Activity
                // The payload is a captured-variable box, and its element is read as the deep link
                // string when the click happens, so it reflects the value current at that moment.
                val itemData = payload as Ref.ObjectRef<*>
                (activity as BaseActivity).onHandleDeepLink(
                    null, itemData.element as String, -1, -1, false, false, false, -1, null,
                    -1, false, false, false, null, null, ""
                )
            }

            1 -> {
                // The nullable cast lets a null listener through, and then the click does nothing,
                // with no haptic feedback.
                val authorListener = target as BaseFragment.OnAuthorClickListener?
                val selectedItem = payload as Author
                if (authorListener != null) {
                    setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
                    authorListener.onAuthorClick(selectedItem)
                }
            }

            2 -> {
                val adapter = target as AuthorListAdapter
                val item = payload as AuthorDetailData
                AuthorListAdapter.handleAuthorClick(adapter, item, v)
            }

            3 -> {
                val bsp = target as BaseActivity
                val speedButton = payload as TextView
                // speedOptions and speedLabels are parallel arrays indexed by i, and ClickHandler2
                // gets both plus the index, so they must keep the same length and order.
                val speedOptions = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
                val speedLabels = arrayOf("0.5x", "0.75x", "1.0x", "1.25x", "1.5x", "2.0x")

                // Density turns dp into pixels: at density 2.0 the 16 dp padding becomes 32 px and
                // the 140 dp popup width becomes 280 px.
                val density = bsp.resources.displayMetrics.density
                val popupLayout = LinearLayout(bsp).apply {
                    orientation = LinearLayout.VERTICAL
                    setBackgroundResource(R.drawable.bg_playback_speed_popup)
                    // Clips the children, including their ripples, to the outline of the popup
                    // background.
                    clipToOutline = true
                }
                val itemHorizontalPadding = (16 * density).toInt()
                val itemVerticalPadding = (10 * density).toInt()
                // maxOf keeps the divider at least 1 px, because at density 0.75 the cast would
                // truncate 0.75 to 0.
                val dividerHeight = maxOf(1, (1 * density).toInt())
                val dividerMargin = (8 * density).toInt()

                val typedValue = TypedValue()
                // If the theme attribute resolves to no resource, resourceId stays 0 and the items
                // get no ripple background.
                bsp.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                val rippleResId = typedValue.resourceId

                val popupWindow = PopupWindow(
                    popupLayout,
                    (140 * density).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    // The visible rounded background is drawn by popupLayout, so the window's own
                    // background is left transparent.
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    elevation = 8 * density
                }

                for (i in speedOptions.indices) {
                    val tv = TextView(bsp).apply {
                        text = speedLabels[i]
                        textSize = 14f
                        setTextColor(ContextCompat.getColor(context, R.color.text_black_color))
                        setPadding(
                            itemHorizontalPadding,
                            itemVerticalPadding,
                            itemHorizontalPadding,
                            itemVerticalPadding
                        )
                        if (rippleResId != 0) {
                            setBackgroundResource(rippleResId)
                        }
                        isClickable = true
                        isFocusable = true
                        // Each item gets its own handler holding its index, the shared arrays, the
                        // speed button and this popup.
                        setOnClickListener(
                            ClickHandler2(
                                speedButton, speedLabels, i, speedOptions, popupWindow
                            )
                        )
                    }
                    popupLayout.addView(tv, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ))
                    // Dividers go only between items, so six options produce five dividers.
                    if (i < speedOptions.size - 1) {
                        val divider = View(bsp).apply {
                            setBackgroundColor(
                                resources.getColor(R.color.playback_speed_popup_divider)
                            )
                        }
                        val dividerParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight
                        ).apply {
                            leftMargin = dividerMargin
                            rightMargin = dividerMargin
                        }
                        popupLayout.addView(divider, dividerParams)
                    }
                }

                val popupWidth = popupWindow.width
                // The layout is not attached yet, so it is measured at the fixed popup width with
                // unbounded height to learn its real height before it is shown.
                popupLayout.measure(
                    View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val popupHeight = popupLayout.measuredHeight

                // showAsDropDown puts the popup's top at the anchor's bottom, and shifting up by
                // the full height makes the popup open upward. With the anchor bottom at y=1000
                // and height 400, the popup spans 600 to 1000.
                val yOffset = -popupHeight
                // Right-aligns the popup with the button and then shifts it 12 dp further right.
                // With a 100 px button, a 280 px popup and density 2: 100 - 280 + 24 = -156.
                val xOffset = speedButton.width - popupWidth + (12 * density).toInt()
                popupWindow.showAsDropDown(speedButton, xOffset, yOffset)
            }

            4 -> {
                val bsp = target as BaseActivity
                val itemData = payload as Api
                BaseActivity.showEditionPopup(bsp, itemData, v)
            }

            5 -> {
                val bVHolder = target as RecyclerView.ViewHolder
                val that = payload as BeepsAudioListAdapter
                // The holder is handed over as is; the helper decides which item it refers to.
                BeepsAudioListAdapter.handleItemClick(bVHolder, that)
            }

            6 -> {
                val holder = target as BgWidgetAdapter.BgHolder
                val adapter = payload as BgWidgetAdapter
                BgWidgetAdapter.onBgItemClick(holder, adapter, v)
            }

            7 -> {
                val holder = target as BgWidgetAdapter.WebStoriesBgHolder
                val adapter = payload as BgWidgetAdapter
                BgWidgetAdapter.onWebStoriesItemClick(holder, adapter, v)
            }

            8 -> {
                val bigAnnouncementHolder = target as BigAnnouncementHolder
                val newsItems = payload as NewsItems
                BigAnnouncementHolder.handleAppLinkClick(bigAnnouncementHolder, newsItems)
            }

            9 -> {
                val imageView = target as ImageView
                val holder = payload as CardViewDfpListAdViewHolder
                CardViewDfpListAdViewHolder.openAdFreePremium(imageView, holder)
            }

            10 -> {
                val adapter = target as ContinueListeningAdapter
                val item = payload as NewsItems
                ContinueListeningAdapter.deleteItem(adapter, item)
            }

            11 -> {
                val adapter = target as CountryCodeAdapter
                val holder = payload as CountryCodeAdapter.MyViewHolder
                val callback = adapter.callback
                // With no callback set, the click is ignored.
                if (callback != null) {
                    val position = holder.adapterPosition
                    // adapterPosition is NO_POSITION (-1) when the holder is no longer bound, and
                    // indexing dataList with it would throw.
                    if (position == RecyclerView.NO_POSITION) return
                    val name = (adapter.dataList[position] as CountryCodeModel).country
                    // The country name is taken from the list entry at click time, not from the
                    // values bound earlier.
                    callback.onItemClick(v, position, name)
                }
            }

            12 -> {
                val adapter = target as EditionPopUpAdapter
                val item = payload as MenuItem
                EditionPopUpAdapter.dispatchItemClick(adapter, item)
            }

            13 -> {
                val holder = target as EndlessNativeStoryDetailHolder
                val currentElement = payload as String
                EndlessNativeStoryDetailHolder.openImageDisplay(holder, currentElement, v)
            }

            14 -> {
                val fragment = target as HomeFragment
                val entryPoint = payload as String
                // Haptics fire before the attachment checks, so a detached fragment still gives
                // feedback.
                setAndUpdateHaptics(v, HapticFeedbackConstants.CONTEXT_CLICK)
                // childFragmentManager throws IllegalStateException when the fragment is not
                // attached, so the sheet is shown only while the fragment is added and has an
                // activity.
                if (fragment.isAdded) {
                    if (fragment.activity != null) {
                        val sheet = ChooseLayoutBottomSheet.newInstance(entryPoint)
                        sheet.show(fragment.childFragmentManager, "ChooseLayoutBottomSheet")
                    }
                }
            }

            // The payload frame is passed to showMediaController together with true.
            15 -> (target as ImageNudgeBuilder).showMediaController(payload as FrameLayout, true)

            16 -> {
                val holder = target as InlineCardVideoViewHolder
                val headline = payload as String
                InlineCardVideoViewHolder.notifyHeadlineClick(holder, headline)
            }

            17 -> {
                val holder = target as LabelAdapter.LabelViewHolder
                val adapter = payload as LabelAdapter
                // bindingAdapterPosition is NO_POSITION when the holder is not bound to this
                // adapter.
                val clickedPosition = holder.bindingAdapterPosition
                // Tapping the label that is already selected does nothing, and onLabelClick is not
                // called again.
                if (clickedPosition != RecyclerView.NO_POSITION &&
                    adapter.selectedIndex != clickedPosition
                ) {
                    val oldPosition = adapter.selectedIndex
                    adapter.selectedIndex = clickedPosition
                    // NO_POSITION in selectedIndex means nothing was selected, so there is no old
                    // row to rebind. Example: selectedIndex 2 and a click on 5 rebind rows 2 and
                    // 5, then invoke onLabelClick with labels[5].
                    if (oldPosition != RecyclerView.NO_POSITION) {
                        adapter.notifyItemChanged(oldPosition)
                    }
                    adapter.notifyItemChanged(clickedPosition)
                    // The listener is invoked after selectedIndex changes and both rows are marked
                    // changed, so it sees the new selection.
                    adapter.onLabelClick.invoke(adapter.labels[clickedPosition])
                }
            }

            18 -> {
                // Erasure means the cast checks only for Function1. A lambda with another
                // parameter type fails inside invoke, not here.
                val fn1 = target as Function1<LiveBlogItem, Unit>
                val liveBlogItem = payload as LiveBlogItem
                fn1.invoke(liveBlogItem)
            }

            19 -> {
                val isProgramNameExpandable = target as Ref.BooleanRef
                val liveTvHomeFragment = payload as LiveTvHomeFragment
                // The boxed flag itself is passed, not its value, so any change the helper makes
                // is seen by everything else that holds the box.
                LiveTvHomeFragment.toggleProgramNameExpanded(isProgramNameExpandable, liveTvHomeFragment)
            }

            20 -> {
                val fragment = target as NativeDetailFragment
                val imgAd100To0ad = payload as ImageView
                // Haptics are applied to the payload image rather than to the clicked view v.
                setAndUpdateHaptics(imgAd100To0ad, HapticFeedbackConstants.CONTEXT_CLICK)
                val eventAttribs: HashMap<String, String> = HashMap()
                eventAttribs["taplocation"] = "story"
                // The analytics event is logged before the activity type check, so it is recorded
                // even when no premium screen opens.
                GA4AnalyticsHandler.ga4ClickEvent(
                    fragment.activity, "goadfree", "", eventAttribs, ""
                )
                // The premium fragment opens only in a BaseActivity host. The loader is hidden
                // before the fragment is added.
                if (fragment.activity is BaseActivity) {
                    val getPremiumFragment = (fragment.activity as BaseActivity).launchNdtvPremium()
                    (fragment.activity as BaseActivity).hideLoader()
                    (fragment.activity as BaseActivity).addContentFragment(getPremiumFragment)
                }
            }

            21 -> {
                val fragment = target as NativeDetailFragment
                val authorItem = payload as Author
                NativeDetailFragment.openAuthorDetail(fragment, authorItem, v)
            }

            22 -> {
                val self = target as SearchHistoryViewHolder
                val ctx = payload as Context
                SearchHistoryViewHolder.onClearAllHistoryClick(self, ctx)
            }

            23 -> {
                val holder = target as SearchHistoryViewHolder
                val searchHistoryAdapter = payload as NewsItems
                SearchHistoryViewHolder.onSearchHistoryItemClick(holder, searchHistoryAdapter, v)
            }

            24 -> {
                val snackbar = target as Snackbar
                val action = payload as View.OnClickListener
                // The caller's action runs first. If it throws, the snackbar is not dismissed.
                action.onClick(v)
                // Dismissing with DISMISS_EVENT_ACTION tells snackbar callbacks that the dismissal
                // came from the action button.
                snackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }

            25 -> {
                val videoFragment = target as VideoFragment
                val daiAdsWrapper = payload as DaiAdsWrapper
                // The clicked view is passed along with the fragment and ad wrapper.
                VideoFragment.onDaiPlayClicked(videoFragment, daiAdsWrapper, v)
            }

            else -> (target as VideoNudgeBuilder).showMediaController(payload as FrameLayout, true)
        }
    }
}
