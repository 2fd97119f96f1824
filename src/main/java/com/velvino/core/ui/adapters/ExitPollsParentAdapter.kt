/*
 * Renders a single exit-polls card whose view holder does all the binding and keeps its data fresh
 * by polling. A caller must first run bind (through setItem), which stores newsItem and
 * dataListUrl, then startRefreshing, which posts a main-thread runnable that fetches at once and
 * again after every interval until stopRefreshing removes it. Each fetched ExitPollsWrapper goes
 * to bindExitPollsData, which keeps only the rows matching the item's datakeys and colnames and
 * redraws the Compose list. newsItem, dataListUrl and isOverlayCreated are the state shared
 * between bind and the refresh loop.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.ui.compose.shareStoryWidgetScreenshot
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.ExitPollsItem
import com.velvino.core.config.model.ExitPollsWrapper
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemExitPollsParentBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.ui.compose.ExitPollsDataList
import com.velvino.core.ui.compose.StoryWidgetHeader
import com.velvino.core.utils.applyElectionGradient
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.createRotatedTextOverlay
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryExcerptColor
import com.velvino.core.utils.getStoryGradientColor
import com.velvino.core.utils.getStoryHeaderColor
import com.velvino.core.utils.getStoryWidgetIcon
import com.velvino.core.utils.onMoreTextClick
import com.velvino.core.utils.setAndUpdateHaptics

class ExitPollsParentAdapter : RecyclerView.Adapter<ExitPollsParentAdapter.CardVH>() {

	/**
	 * The adapter always holds exactly one card, and onBindViewHolder does nothing, so the card
	 * stays empty until the caller calls bind or setItem itself.
	 */
	override fun getItemCount(): Int = 1


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
		val binding = ItemExitPollsParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		// The header composition is disposed only when the view tree's lifecycle is destroyed, not
		// when the view detaches, so it survives detach and reattach while the list scrolls.
		binding.widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
		return CardVH(binding)

	}

	override fun onBindViewHolder(holder: CardVH, position: Int) {
		// Binding happens in CardVH
	}


	class CardVH(private val itemBinding: ItemExitPollsParentBinding) : RecyclerView.ViewHolder(itemBinding.root) {

		val electionApiCall: ElectionApiCall =  ElectionApiCall()
		 /**
		  * postDelayed takes milliseconds, so the configured number is multiplied by 1000; a value
		  * of 30 becomes 30000 ms between fetches.
		  */
		 val autoRefreshInterval: Long = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
		private val refreshHandler = Handler(Looper.getMainLooper())
		/**
		 * The runnable fetches first and then schedules itself again, so the loop only ends when
		 * removeCallbacks is called in startRefreshing or stopRefreshing.
		 */
		private val refreshRunnable = object : Runnable {
			override fun run() {
				getCurrentData()
				refreshHandler.postDelayed(this, autoRefreshInterval)
			}
		}
		var newsItem: NewsItems? = null
		/**
		 * Stays empty until bind copies mainItem.dataList into it, and getCurrentData skips the
		 * network call while it is empty.
		 */
		var dataListUrl: String = ""


		@Composable
		private  fun composeExitPollsList(list: java.util.ArrayList<ExitPollsItem>, holder: CardVH) {
			ExitPollsDataList(list, holder.newsItem)
		}

		fun onPartiesMoreClick(holder: CardVH, activity: Activity?, mainItem: NewsItems, mNavTitle: String?, mSecTitle: String?, mNavigationPos: Int, mSecPos: Int) {
			holder.itemBinding.composeParties.setAndUpdateHaptics()
			onMoreTextClick(activity, mainItem, mNavTitle ?: "", mSecTitle ?: "", mNavigationPos, mSecPos, "exitpolls")
		}
		/**
		 * Refreshing calls bindExitPollsData again and again, so this flag lets the rotated text
		 * overlay be added to the card only once per holder instead of once per response.
		 */
		var isOverlayCreated = false

		private fun bindExitPollsData(holder: CardVH, exitPollsWrapper: ExitPollsWrapper?)
		{
			// A null or empty response leaves whatever list was drawn before on screen.
			if (exitPollsWrapper != null && !exitPollsWrapper.isEmpty()) {
				val itemsMap = ArrayList<ExitPollsItem>()
				for (itemData in exitPollsWrapper) {
					// A row is kept when its field looked up by the item's datakeys equals
					// colnames, ignoring case; if newsItem is null, both sides fall back to an
					// empty string.
					if (itemData.getField(holder.newsItem?.datakeys ?: "").equals(
							holder.newsItem?.colnames ?: "",
							ignoreCase = true
						)
					) {
						itemsMap.add(itemData)
					}
				}
				holder.itemBinding.composeParties.apply {
					setContent {
						holder.composeExitPollsList(list = itemsMap, holder = holder)
					}
					// Returning false lets the touch go on to normal handling after the parent has
					// been told not to intercept it.
					setOnTouchListener { view, _ ->
						// Keep the parent list from taking over the gesture
						view.parent?.requestDisallowInterceptTouchEvent(true)
						false
					}
				}
			}
			// The overlay is created on the first non-null response, even if that response has no
			// rows.
			if (!isOverlayCreated && exitPollsWrapper != null) {
				isOverlayCreated = true
				holder.itemBinding.cardViewParty.createRotatedTextOverlay()
			}
		}

		fun onReadButtonMoreClick(
			holder: CardVH,
			activity: Activity?,
			mainItem: NewsItems,
			mNavTitle: String?,
			mSecTitle: String?,
			mNavigationPos: Int,
			mSecPos: Int
		) {
			holder.itemBinding.readButton.setAndUpdateHaptics()
			onMoreTextClick(
				activity,
				mainItem,
                mNavTitle ?: "",
                mSecTitle ?: "",
				mNavigationPos,
				mSecPos,
				"exitpolls"
			)
		}
		/**
		 * Nothing happens when mainItem is null. Otherwise this stores the item and its data URL
		 * for the refresh loop and styles the card.
		 */
		fun bind(mainItem: NewsItems?, mNavigationPos: Int, mSecPos: Int, mNavTitle: String?, mSecTitle: String?, activity: Activity?, isFromCardHp: Boolean, isFromTabtastic: Boolean){

			if (mainItem != null) {
				newsItem = mainItem
				if (isFromCardHp) {
					// Home-page cards lose their vertical margins and tab cards lose their
					// horizontal ones; when both flags are true, all four margins become zero.
					val exitPollsLayoutParams = itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams
					exitPollsLayoutParams.topMargin = 0
					exitPollsLayoutParams.bottomMargin = 0
					itemBinding.cardViewParty.layoutParams = exitPollsLayoutParams

				}
				if (isFromTabtastic) {
					val exitPollsLayoutParams = itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams
					exitPollsLayoutParams.rightMargin = 0
					exitPollsLayoutParams.leftMargin = 0
					itemBinding.cardViewParty.layoutParams = exitPollsLayoutParams
				}
				// A null or empty colour string falls back to widget_title_header, and any other
				// string must parse with toColorInt.
				val headerColor = getStoryHeaderColor(itemView.context, mainItem);
				val headerTitleColor =
					if (!headerColor.isNullOrEmpty()) {
						ComposeColor(headerColor.toColorInt())
					} else {
						ComposeColor(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
					}
				val colorExcerpt = getStoryExcerptColor(itemView.context, mainItem);
				val colorTextDescription =
					if (!colorExcerpt.isNullOrEmpty()) {
						ComposeColor(colorExcerpt.toColorInt())
					} else {
						ComposeColor(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
					}

				if(!colorExcerpt.isNullOrEmpty()){
					itemBinding.resultsWithNDTV.setTextColor(colorExcerpt.toColorInt())
				}
				val storyWidgetIcon = getStoryWidgetIcon(itemView.context, mainItem)
				itemBinding.widgetHeader.setContent{
						StoryWidgetHeader(
							mainItem, isFromTabtastic, storyWidgetIcon, headerTitleColor, colorTextDescription,
							onShareClick = { shareStoryWidgetScreenshot(itemView, mNavigationPos, "ExitPolls") }
						) {
							if (!TextUtils.isEmpty(mainItem.applink)) {
								onMoreTextClick(activity, mainItem, mNavTitle ?: "", mSecTitle ?: "", mNavigationPos, mSecPos, "exitpolls")
							}
						}
				}

				// Set background gradient after binding
				val colorBg = getStoryBgColor(itemView.context, mainItem) ?: ""
				val gradientColor = getStoryGradientColor(itemView.context, mainItem) ?: ""
				// When both colours are set, the card gets a gradient and a stroke made from the
				// gradient colour brightened by 0.2. When only the background colour is set, it is
				// a flat colour, and when neither is set, R.color.background is used.
				if (colorBg.isNotEmpty() && gradientColor.isNotEmpty()) {
					itemBinding.cardViewParty.strokeColor = gradientColor.toColorInt().boostColorBrightness(0.2f)
					itemBinding.clMain.applyElectionGradient(colorBg, gradientColor)

				} else {
					if (!colorBg.isEmpty()) {
						itemBinding.clMain.setBackgroundColor(
							colorBg.toColorInt()
						)
					} else {
						itemBinding.clMain.setBackgroundColor(
							ContextCompat.getColor(itemView.context, R.color.background)
						)
					}
				}
				dataListUrl = mainItem.dataList
				if (mainItem.dtypeBelowText.isNullOrEmpty()) {
					itemBinding.resultsWithNDTV.visibility = View.GONE
				}else{
					itemBinding.resultsWithNDTV.setHtmlFromString(mainItem.dtypeBelowText, itemView.context)
					itemBinding.resultsWithNDTV.visibility = View.VISIBLE
				}
				// INVISIBLE keeps the button's space in the layout. The click listeners on the
				// card and on the parties list are only set when applink is present.
				if (mainItem.applink.isNullOrEmpty()) {
					itemBinding.readButton.visibility = View.INVISIBLE
				}else{
					itemBinding.readButton.visibility = View.VISIBLE
					// The cast expects the button's background to be a GradientDrawable, which is
					// redrawn as a transparent fill with a 2 px outline.
					val bg = itemBinding.readButton.background as GradientDrawable
					bg.setStroke(2, ContextCompat.getColor(itemView.context, R.color.widget_title_header))
					bg.setColor(Color.TRANSPARENT)
					itemBinding.readButton.setOnClickListener {
						onReadButtonMoreClick(this, activity, mainItem, mNavTitle, mSecTitle, mNavigationPos, mSecPos)
					}
					itemView.setOnClickListener {
						onMoreTextClick(
							activity,
							mainItem,
							mNavTitle ?: "",
							mSecTitle ?: "",
							mNavigationPos,
							mSecPos,
							"exitpolls"
						)
					}
					itemBinding.composeParties.setOnClickListener {
						onPartiesMoreClick(this, activity, mainItem, mNavTitle, mSecTitle, mNavigationPos, mSecPos)
					}
				}
			}

		}
		fun getCurrentData() {
			if (!TextUtils.isEmpty(dataListUrl)) {
				// The response is bound to this same holder, so it uses the newsItem that bind
				// last stored.
				electionApiCall.getData(dataListUrl, ExitPollsWrapper::class.java
				) { response -> bindExitPollsData(this, response) }
			}
		}

		fun startRefreshing(){
			// Removing any pending run first means calling start twice never leaves two refresh
			// loops running.
			refreshHandler.removeCallbacks(refreshRunnable)
			refreshHandler.post(refreshRunnable)
		}

		fun stopRefreshing(){
			refreshHandler.removeCallbacks(refreshRunnable)
		}
	}

}
