/*
 * Binds one results card in a RecyclerView: the child paths of a vector drawable are coloured in
 * blocks, one block per entry of a Dtype's p list, and the card also shows a ticker total, a
 * target label and one inflated row per entry. bindData either reuses a Dtype already cached on
 * the NewsItems or asks the presenter to fetch one. The presenter then calls back updateResult,
 * which posts one fill step per path on handlr and then refreshes the totals and rebuilds the
 * rows. Tilt callbacks store pitch and roll, and while the 3D switch is on they shift and scale
 * the front image, back image, result box and target label; toggling the switch animates into or
 * out of that tilt. bindViews runs from init and must come first, because the other methods read
 * the views it looks up.
 */
package com.velvino.core.electionNative.dtypels

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams
import com.velvino.core.electionNativee.ui.electionresult.ResultsContract
import com.velvino.core.electionNative.electionresult.ResultsPresenter
import com.velvino.core.electionNativee.ui.electionresult.model.Dtype
import com.velvino.core.electionNative.maps.vectorchildfinder.VectorChildFinder
import com.velvino.core.electionNative.maps.vectorchildfinder.VectorDrawableCompat
import com.velvino.core.football.ui.home.pojo.Sublist
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.ApplicationUtils.convertDpToPixel
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.fonts.RobotoBoldTextView
import com.velvino.core.views.fonts.RobotoRegularTextView
import java.util.Locale
import kotlin.math.abs

/**
 * Acts as both the RecyclerView holder and the view side of the results contract, so the presenter
 * created in init delivers its data straight back into updateResult, showError and
 * shouldShowProgress.
 */
class DTypeSVGResultsViewHolder(
    itemView: View, mTrendingClickListener: BaseFragment.OnTrendingItemClickListner?,
    onClickOf: RecyclerViewFragment.ListItemClickListner?, historyDataElection: String?,
    mActivity: FragmentActivity?,
    dtypeParams: DtypeCustomizationParams?,
    onAnimationStateChangeListener: OnAnimationStateChangeListener,
) :
    RecyclerView.ViewHolder(itemView), ResultsContract.ResultsViewImpl {
    private var progressBar: ProgressBar? = null

    // all views
    private var rootView: View = itemView
    private var container: LinearLayout? = null
    private var llHeader: LinearLayout? = null
    private var tvAlliance: TextView? = null
    private var tvChanges: RobotoRegularTextView? = null
    private var tvResultsTitle: RobotoRegularTextView? = null
    private var tvPastYear: RobotoRegularTextView? = null
    private var tvHalfway: RobotoRegularTextView? = null
    private var topTitleTextView: TextView? = null
    private var bottomTitleTextView: TextView? = null
    private var llResult: LinearLayout? = null
    private var tvResultCount: TickerView? = null
    private var tvResultsOverTotal: RobotoBoldTextView? = null
    private var tvBelow: TextView? = null
    private var swtichSound: SwitchCompat? = null
    private var animSwitch: SwitchCompat? = null
    private var llPartyView: LinearLayout? = null
    private var ivFrontDType: AppCompatImageView? = null
    private var ivBackDType: AppCompatImageView? = null
    private var llResultsContainer: LinearLayout? = null

    private var rlPinContainer: RelativeLayout? = null

    /**
     * Created and attached in init after bindViews, so no presenter callback can arrive before the
     * views exist.
     */
    private lateinit var presenter: ResultsContract.ResultsPresenterImpl

    private var mData: Sublist? = null
    private var mClickTrendingListener: BaseFragment.OnTrendingItemClickListner? = null
    private var mItemClickListner: RecyclerViewFragment.ListItemClickListner? = null
    private var newsItems: NewsItems? = null
    /**
     * Copied from bindData; nothing in this holder reads it again after storing it.
     */
    private var mShouldHideTitle: Boolean = false
    /**
     * Children of the "Artboard-Copy" group of the front drawable. A path's index in this list is
     * the slot that updateResult, fillPathAnimated and fillPathColor colour.
     */
    private var frontDTypePaths: ArrayList<Any>? = null
    private var frontVector: VectorChildFinder? = null
    private var frontGroup: VectorDrawableCompat.VGroup? = null
    /**
     * Chooses between fading each path in (true) and colouring it at once (false). It is reset to
     * true by init and by a fresh fetch, and to false when a cached or repeated Dtype arrives.
     */
    private var isAnimationReq = false
    private var applink: String? = null
    private var chUrl: String? = null
    private var mStatusColor: String? = null
    /**
     * Read once in init from the "party_details" custom API config, and used for default, awaited
     * and icon values whenever an entry has no col of its own.
     */
    private var mCustomApiObj: Api
    private var mHistoryDataElection: String? = null
    /**
     * Whether sensor tilt is applied. It is set to true in init but then overwritten inside
     * bindViews by the stored preference, so the saved preference is what decides the starting
     * state.
     */
    private var dType3dState: Boolean = true
    private var activity: FragmentActivity
    private var mDtypeParams: DtypeCustomizationParams
    private var onAnimationStateChangeListener: OnAnimationStateChangeListener

    /**
     * Last roll and pitch received, kept even while 3D is off so that switching 3D back on can
     * animate from 0 up to the current tilt.
     */
    var roll = 0f
    var pitch = 0f

    /**
     * Created in init with the no-argument constructor, so it posts onto the looper of the thread
     * that built the holder; every path fill step in updateResult goes through it.
     */
    var handlr: Handler
    /**
     * Counters incremented inside the updateResult loops. The posted lambdas read them only when
     * they run, after the loop has finished, so every lambda sees the final count.
     */
    var l: Int = 0
    var k: Int = 0

    init {
        mHistoryDataElection = historyDataElection
        // Both the params and the activity are dereferenced with !!, so a null for either makes
        // construction throw. The activity is assigned before bindViews because bindViews passes
        // it to VectorChildFinder.
        mDtypeParams = dtypeParams!!
        this.onAnimationStateChangeListener = onAnimationStateChangeListener
        rootView = itemView
        mItemClickListner = onClickOf
        activity = mActivity!!
        mCustomApiObj = ConfigManager.getInstance().getCustomApiObj("party_details")
        dType3dState = true
        // bindViews also reads the 3D preference and wires both switches, so the switch state is
        // correct before the first bindData.
        bindViews()

        this.presenter = ResultsPresenter()
        this.presenter.attachView(this)
        this.isAnimationReq = true
        handlr = Handler()
    }

    /**
     * Called for each bind. Visibility and text decisions are driven by the params and the
     * NewsItems, and the step at the end either starts a fetch or replays a cached result. A
     * KotlinNullPointerException thrown anywhere in the body is caught and printed, which leaves
     * the remaining steps undone.
     */
    fun bindData(newsItems: NewsItems, mShouldHideTitleElection: Boolean) {
        try {
            // The 3D switch is only offered when the gyro flag on BaseFragment says a sensor is
            // available.
            if (BaseFragment.ISGYRO_AVILBLE) {
                animSwitch?.visibility = View.VISIBLE
            } else {
                animSwitch?.visibility = View.GONE
            }
            mShouldHideTitle = mShouldHideTitleElection
            this.newsItems = newsItems
            // needToDropPrevYrChnage equal to "1" (case-insensitive) hides the past-year column
            // and spreads the remaining header children evenly. Any other non-empty value shows
            // the column, and an empty value leaves it as bindViews set it.
            if (!TextUtils.isEmpty(mDtypeParams.needToDropPrevYrChnage)) {
                tvPastYear?.visibility =
                    if (mDtypeParams.needToDropPrevYrChnage.equals("1", true)) View.GONE else View.VISIBLE
                if (tvPastYear?.visibility == View.GONE) {
                    setChildWeights(llPartyView!!, 6f)
                }
            }
            // The titles string must split into exactly three comma-separated parts, for example
            // "A,B,C", which fill the alliance, results and changes headers in that order.
            // Trailing empty parts are dropped first, so "A,B,C," also works, while "A,B" changes
            // nothing.
            if (!TextUtils.isEmpty(mDtypeParams.getDtypeTitles())) {
                val titles = mDtypeParams.getDtypeTitles().split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                if (3 == titles.size) {
                    tvAlliance?.text = titles[0]
                    tvResultsTitle?.text = titles[1]
                    tvChanges?.text = titles[2]
                }
            }
            // "top" centres the title above the card and "left" left-aligns it there. Any other
            // value, including an empty one, moves the title to the bottom view instead. In both
            // branches the unused title view is hidden.
            if (!TextUtils.isEmpty(newsItems.title_position) && (newsItems.title_position.equals("top", true)
                        || newsItems.title_position.equals("left", true))
            ) {
                topTitleTextView?.gravity =
                    if (newsItems.title_position.equals("top", true)) Gravity.CENTER else Gravity.LEFT
                topTitleTextView?.text = newsItems.title
                topTitleTextView?.visibility =
                    if (UiUtil.isViewCanBeVisible(newsItems.title)) View.VISIBLE else View.GONE
                bottomTitleTextView?.visibility = View.GONE
            } else {
                bottomTitleTextView?.text = newsItems.title
                bottomTitleTextView?.visibility =
                    if (UiUtil.isViewCanBeVisible(newsItems.title)) View.VISIBLE else View.GONE
                topTitleTextView?.visibility = View.GONE
            }
            // Without dataList nothing is fetched or replayed, and the card keeps whatever the
            // views already show.
            if (newsItems.dataList != null) {
                val handler = Handler()
                val dtypeResult = newsItems.dtypeResult
                // With no cached Dtype, the fetch is posted with zero delay, so it runs after the
                // current bind pass returns, and the fetched result is faded in.
                if (dtypeResult == null) {
                    handler.postDelayed({ presenter.fetchResult(newsItems.dataList) }, 0)
                    isAnimationReq = true
                } else {
                    // A cached Dtype is replayed without fading, so scrolling a card back into
                    // view redraws it immediately.
                    isAnimationReq = false
                    updateResult(dtypeResult)
                }
            }
            // Each "|" in the below text becomes a line break, so "a|b" is shown on two lines.
            if (!TextUtils.isEmpty(newsItems.dtypeBelowText)) {
                tvBelow?.text = newsItems.dtypeBelowText.replace("|", "\n")
            }
        } catch (ex: KotlinNullPointerException) {
            ex.printStackTrace()
        }
    }

    /**
     * Applies a pitch value to three layers. The front image, back image and result box each get
     * animateProperty with axis "X", and the two offsets passed for each layer scale linearly with
     * pitch. The offset sizes differ per layer, for example 28 for the front and 80 for the result
     * box, so the layers move apart as the tilt grows. tvHalfway is not touched by pitch.
     */
    fun applyPitchTilt(pitch: Float) {
        val magnitude = abs(pitch)
        val base = 1f
        // Each scale factor falls linearly with the absolute tilt, so a pitch of +0.5 and one of
        // -0.5 give the same scale. The result box uses the larger 0.15 coefficient, so it changes
        // scale fastest.
        val scaleFactor1 = base - (convertDpToPixel(0.05f, activity) * magnitude)
        val scaleFactor2 = base - (convertDpToPixel(0.05f, activity) * magnitude)
        val scaleFactor3 = base - (convertDpToPixel(0.15f, activity) * magnitude)

        ivFrontDType?.let {
            it.animateProperty(
                "X",
                convertDpToPixel(5f, activity) * pitch,
                (-convertDpToPixel(28f, activity)) * pitch,
                scaleFactor1
            )
        }
        ivBackDType?.let {
            it.animateProperty(
                "X",
                convertDpToPixel(6f, activity) * pitch,
                (-convertDpToPixel(7f, activity)) * pitch,
                scaleFactor2
            )
        }
        llResult?.let {
            it.animateProperty(
                "X",
                convertDpToPixel(5f, activity) * pitch,
                (-convertDpToPixel(80f, activity)) * pitch,
                scaleFactor3
            )
        }
    }

    /**
     * The roll counterpart of applyPitchTilt, using axis "Y". It additionally rotates, scales and
     * shifts tvHalfway directly. The front image and the result box share scaleFactor3, the back
     * image uses scaleFactor2, and scaleFactor1 is used only for the halfway label.
     */
    fun applyRollTilt(roll: Float) {
        val magnitude = abs(roll)
        val base = 1f
        val scaleFactor1 = base - (convertDpToPixel(0.1f, activity) * magnitude)
        val scaleFactor2 = base - (convertDpToPixel(0.12f, activity) * magnitude)
        val scaleFactor3 = base - (convertDpToPixel(0.15f, activity) * magnitude)

        ivFrontDType?.let {
            it.animateProperty(
                "Y",
                convertDpToPixel(3f, activity) * roll,
                (-convertDpToPixel(15f, activity)) * roll,
                scaleFactor3
            )
        }
        ivBackDType?.let {
            it.animateProperty(
                "Y",
                convertDpToPixel(10f, activity) * roll,
                (-convertDpToPixel(20f, activity)) * roll,
                scaleFactor2
            )
        }
        llResult?.let {
            it.animateProperty(
                "Y",
                convertDpToPixel(10f, activity) * roll,
                convertDpToPixel(75f, activity) * roll,
                scaleFactor3
            )
        }
        // tvHalfway is set directly rather than through animateProperty; its rotationY and
        // translationX are the values that animateScaleReset later brings back to rest.
        tvHalfway?.let {
            it.rotationY = convertDpToPixel(10f, activity) * roll
            it.scaleX = scaleFactor1
            it.translationX = (-convertDpToPixel(20f, activity)) * roll
        }
    }

    /**
     * Stores the pitch even when 3D is off, so the switch can later animate from 0 to this value;
     * the view is moved only while 3D is on.
     */
    fun rotateAlongXAxixNew(pitch: Float) {
        this.pitch = pitch
        if (dType3dState)
            applyPitchTilt(pitch)
    }

    /**
     * Same rule as rotateAlongXAxixNew, applied to roll.
     */
    fun rotateAlongYAxixNew(roll: Float) {
        this.roll = roll
        if (dType3dState)
            applyRollTilt(roll)
    }

    /**
     * Sets the switch from dType3dState before attaching the listener, so that initial set does
     * not trigger the listener. On each toggle the listener records the state, notifies the
     * listener passed into the constructor, and animates pitch and roll together over 500 ms: from
     * the stored value to 0 when turning off, or from 0 to the stored value when turning on.
     */
    fun setupAnimSwitch() {
        animSwitch?.isChecked = dType3dState
        animSwitch?.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            dType3dState = isChecked
            onAnimationStateChangeListener.onAnimSwitchChange(isChecked)
            // When turning off, every scale, rotation and translation is also animated back to
            // rest alongside the tilt animation that ramps down to 0.
            if (!dType3dState) {
                animateScaleReset()
            }

            val animatorTiltX = if (!dType3dState) {
                ValueAnimator.ofFloat(pitch, 0f)
            } else {
                ValueAnimator.ofFloat(0f, pitch)
            }

            val animatorTiltY = if (!dType3dState) {
                ValueAnimator.ofFloat(roll, 0f)
            } else {
                ValueAnimator.ofFloat(0f, roll)
            }

            animatorTiltX.addUpdateListener { animation ->
                applyPitchTilt(animation.animatedValue as Float)
            }
            animatorTiltY.addUpdateListener { animation ->
                applyRollTilt(animation.animatedValue as Float)
            }

            // Running both axes in one set keeps pitch and roll in step; the set's duration
            // applies to each of its animators.
            val animatorSet = AnimatorSet()
            animatorSet.duration = 500
            animatorSet.play(animatorTiltX).with(animatorTiltY)
            animatorSet.start()
        }
    }

    /**
     * Builds 22 animators in total: 8 for scale (to 1) and 7 each for rotation and translation (to
     * 0), each starting from the view's current value. They run together over 500 ms with
     * accelerate-decelerate easing. The !! on each view means this throws if the layout lacks any
     * of the four views. tvHalfway only has its scales, rotationY and translationX reset.
     */
    fun animateScaleReset() {
        val scaleFrontAnim = ValueAnimator.ofFloat(ivFrontDType!!.scaleX, 1f)
        val scaleBackAnim = ValueAnimator.ofFloat(ivBackDType!!.scaleX, 1f)
        val scaleResultAnim = ValueAnimator.ofFloat(llResult!!.scaleX, 1f)
        val scaleHalfwayAnim = ValueAnimator.ofFloat(tvHalfway!!.scaleX, 1f)
        val scaleFrontYAnim = ValueAnimator.ofFloat(ivFrontDType!!.scaleY, 1f)
        val scaleBackYAnim = ValueAnimator.ofFloat(ivBackDType!!.scaleY, 1f)
        val scaleResultYAnim = ValueAnimator.ofFloat(llResult!!.scaleY, 1f)
        val scaleHalfwayYAnim = ValueAnimator.ofFloat(tvHalfway!!.scaleY, 1f)

        // Animators for rotations
        val rotateFrontYAnim = rotationAnimator(ivFrontDType!!, "Y")
        // rotationAnimator and translationAnimator read the current value now, so the animation
        // starts exactly where the tilt left the view.
        val rotateFrontXAnim = rotationAnimator(ivFrontDType!!, "X")
        val rotateBackYAnim = rotationAnimator(ivBackDType!!, "Y")
        val rotateBackXAnim = rotationAnimator(ivBackDType!!, "X")
        val rotateResultYAnim = rotationAnimator(llResult!!, "Y")
        val rotateResultXAnim = rotationAnimator(llResult!!, "X")
        val rotateHalfwayYAnim = rotationAnimator(tvHalfway!!, "Y")

        // Animators for translations
        val translateFrontYAnim = translationAnimator(ivFrontDType!!, "Y")
        val translateFrontXAnim = translationAnimator(ivFrontDType!!, "X")
        val translateBackYAnim = translationAnimator(ivBackDType!!, "Y")
        val translateBackXAnim = translationAnimator(ivBackDType!!, "X")
        val translateResultXAnim = translationAnimator(llResult!!, "X")
        val translateResultYAnim = translationAnimator(llResult!!, "Y")
        val translateHalfwayXAnim = translationAnimator(tvHalfway!!, "X")

        scaleFrontAnim.addUpdateListener { animation -> scaleFrontX(animation) }
        scaleBackAnim.addUpdateListener { animation -> scaleBackX(animation) }
        scaleResultAnim.addUpdateListener { animation -> scaleResultX(animation) }
        scaleHalfwayAnim.addUpdateListener { animation -> scaleHalfwayX(animation) }
        scaleFrontYAnim.addUpdateListener { animation -> scaleFrontY(animation) }
        scaleBackYAnim.addUpdateListener { animation -> scaleBackY(animation) }
        scaleResultYAnim.addUpdateListener { animation -> scaleResultY(animation) }
        scaleHalfwayYAnim.addUpdateListener { animation -> scaleHalfwayY(animation) }

        rotateFrontYAnim.addUpdateListener { animation -> rotateFrontY(animation) }
        rotateFrontXAnim.addUpdateListener { animation -> rotateFrontX(animation) }
        rotateBackYAnim.addUpdateListener { animation -> rotateBackY(animation) }
        rotateBackXAnim.addUpdateListener { animation -> rotateBackX(animation) }
        rotateResultYAnim.addUpdateListener { animation -> rotateResultY(animation) }
        rotateResultXAnim.addUpdateListener { animation -> rotateResultX(animation) }
        rotateHalfwayYAnim.addUpdateListener { animation -> rotateHalfwayY(animation) }

        translateFrontYAnim.addUpdateListener { animation -> translateFrontY(animation) }
        translateFrontXAnim.addUpdateListener { animation -> translateFrontX(animation) }
        translateBackYAnim.addUpdateListener { animation -> translateBackY(animation) }
        translateBackXAnim.addUpdateListener { animation -> translateBackX(animation) }
        translateResultXAnim.addUpdateListener { animation -> translateResultX(animation) }
        translateResultYAnim.addUpdateListener { animation -> translateResultY(animation) }
        translateHalfwayXAnim.addUpdateListener { animation -> translateHalfwayX(animation) }

        val animatorSet = AnimatorSet()
        animatorSet.duration = 500
        animatorSet.playTogether(
            rotateFrontXAnim, rotateFrontYAnim, translateFrontXAnim, translateFrontYAnim,
            rotateBackXAnim, rotateBackYAnim, translateBackXAnim, translateBackYAnim,
            scaleFrontAnim, scaleBackAnim, scaleResultAnim, scaleHalfwayAnim,
            scaleFrontYAnim, scaleBackYAnim, scaleResultYAnim, scaleHalfwayYAnim,
            rotateResultXAnim, rotateResultYAnim, translateResultXAnim, translateResultYAnim,
            rotateHalfwayYAnim, translateHalfwayXAnim
        )
        // Setting the interpolator on the set applies it to every child animator.
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
    }

    // Scale animations
    private fun scaleFrontX(animation: ValueAnimator) {
        // Each of the update helpers below copies the animator's current float onto a single
        // property of a single view; the ?. makes the update a no-op if that view is null.
        ivFrontDType?.scaleX = animation.animatedValue as Float
    }

    private fun scaleBackX(animation: ValueAnimator) {
        ivBackDType?.scaleX = animation.animatedValue as Float
    }

    private fun scaleResultX(animation: ValueAnimator) {
        llResult?.scaleX = animation.animatedValue as Float
    }

    private fun scaleHalfwayX(animation: ValueAnimator) {
        tvHalfway?.scaleX = animation.animatedValue as Float
    }

    private fun scaleFrontY(animation: ValueAnimator) {
        ivFrontDType?.scaleY = animation.animatedValue as Float
    }

    private fun scaleBackY(animation: ValueAnimator) {
        ivBackDType?.scaleY = animation.animatedValue as Float
    }

    private fun scaleResultY(animation: ValueAnimator) {
        llResult?.scaleY = animation.animatedValue as Float
    }

    private fun scaleHalfwayY(animation: ValueAnimator) {
        tvHalfway?.scaleY = animation.animatedValue as Float
    }

    // Rotation animations
    private fun rotateFrontY(animation: ValueAnimator) {
        ivFrontDType?.rotationY = animation.animatedValue as Float
    }

    private fun rotateFrontX(animation: ValueAnimator) {
        ivFrontDType?.rotationX = animation.animatedValue as Float
    }

    private fun rotateBackY(animation: ValueAnimator) {
        ivBackDType?.rotationY = animation.animatedValue as Float
    }

    private fun rotateBackX(animation: ValueAnimator) {
        ivBackDType?.rotationX = animation.animatedValue as Float
    }

    private fun rotateResultY(animation: ValueAnimator) {
        llResult?.rotationY = animation.animatedValue as Float
    }

    private fun rotateResultX(animation: ValueAnimator) {
        llResult?.rotationX = animation.animatedValue as Float
    }

    private fun rotateHalfwayY(animation: ValueAnimator) {
        tvHalfway?.rotationY = animation.animatedValue as Float
    }

    private fun translateFrontY(animation: ValueAnimator) {
        ivFrontDType?.translationY = animation.animatedValue as Float
    }

    private fun translateFrontX(animation: ValueAnimator) {
        ivFrontDType?.translationX = animation.animatedValue as Float
    }

    private fun translateBackY(animation: ValueAnimator) {
        ivBackDType?.translationY = animation.animatedValue as Float
    }

    private fun translateBackX(animation: ValueAnimator) {
        ivBackDType?.translationX = animation.animatedValue as Float
    }

    private fun translateResultX(animation: ValueAnimator) {
        llResult?.translationX = animation.animatedValue as Float
    }

    private fun translateResultY(animation: ValueAnimator) {
        llResult?.translationY = animation.animatedValue as Float
    }

    private fun translateHalfwayX(animation: ValueAnimator) {
        tvHalfway?.translationX = animation.animatedValue as Float
    }

    /**
     * An axis of "X" selects rotationX; any other string, not only "Y", selects rotationY. The
     * animator ends at 0.
     */
    fun rotationAnimator(view: View, axis: String): ValueAnimator {
        return if (axis == "X") {
            ValueAnimator.ofFloat(view.rotationX, 0f)
        } else {
            ValueAnimator.ofFloat(view.rotationY, 0f)
        }
    }

    /**
     * Same axis rule as rotationAnimator, applied to translationX and translationY, again ending
     * at 0.
     */
    fun translationAnimator(view: View, axis: String): ValueAnimator {
        return if (axis == "X") {
            ValueAnimator.ofFloat(view.translationX, 0f)
        } else {
            ValueAnimator.ofFloat(view.translationY, 0f)
        }
    }

    /**
     * Restores the stored sound preference into the switch, both checked and selected, before
     * attaching the listener, so restoring it does not write the preference back.
     */
    fun setupSoundSwitch() {
        if (PreferencesManager.getInstance(itemView.context).dtypeSoundStatus) {
            swtichSound?.isChecked = true
            swtichSound?.isSelected = true
        } else {
            swtichSound?.isChecked = false
            swtichSound?.isSelected = false
        }

        // Every later toggle is persisted at once through PreferencesManager.
        swtichSound?.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            PreferencesManager.getInstance(itemView.context).setDypeStatus(isChecked)
        }
    }

    /**
     * Looks up every view once, prepares the ticker's number list, loads the front drawable and
     * collects its paths. It then lays out the history or national variant of the header and wires
     * both switches. init calls it before the presenter exists, so it must not trigger any fetch.
     */
    fun bindViews() {
        progressBar = rootView.findViewById<View>(R.id.progress_bar) as ProgressBar
        ivFrontDType = rootView.findViewById(R.id.iv_front)
        ivBackDType = rootView.findViewById(R.id.iv_back)
        llPartyView = rootView.findViewById(R.id.part_all)
        animSwitch = rootView.findViewById(R.id.d_switch)
        llHeader = rootView.findViewById(R.id.ll_header)
        tvAlliance = rootView.findViewById(R.id.tv_alliance)
        tvChanges = rootView.findViewById(R.id.tv_changes)
        tvResultsTitle = rootView.findViewById(R.id.tv_results_title)
        tvPastYear = rootView.findViewById(R.id.tv_past_year)
        tvHalfway = rootView.findViewById(R.id.tv_halfway)
        llResultsContainer = rootView.findViewById(R.id.ll_results_row_container)
        topTitleTextView = rootView.findViewById(R.id.news_title_text_top)
        bottomTitleTextView = rootView.findViewById(R.id.news_title_text_bottom)
        tvResultsOverTotal = rootView.findViewById(R.id.tv_results_over_total)
        llResult = rootView.findViewById(R.id.ll_results)
        tvResultCount = rootView.findViewById(R.id.tv_results_count)
        // The ticker animates between digit strings only for characters in the list given here,
        // which is why the total is set later as plain digits.
        tvResultCount?.setCharacterLists(TickerUtils.provideNumberList())
        tvBelow = rootView.findViewById(R.id.tv_below)
        swtichSound = rootView.findViewById(R.id.switch_sound)
        // The front image shows this vector drawable, and the paths found in it are the objects
        // recoloured later; the drawable resource and the group name must match.
        frontVector = VectorChildFinder(activity, R.drawable.ic_dtype_final_542, ivFrontDType)
        // frontVector is dereferenced with !!, but a missing group only leaves frontDTypePaths
        // null. In that case the later frontDTypePaths!! calls throw exceptions that updateResult
        // and the fill helpers catch.
        frontGroup = frontVector!!.findGroupByName("Artboard-Copy")
        frontDTypePaths = frontGroup?.mChildren

        val mLineBelowAssembly =
            rootView.findViewById<View>(R.id.ll_assembly_national_view) as LinearLayout
        val mViewNational = rootView.findViewById<View>(R.id.view_assembly_national)
        // A non-empty history string shows it in the past-year column and hides the national line
        // and view. Otherwise the past-year column is hidden and the party header children are
        // given equal weights.
        if (!mHistoryDataElection.isNullOrEmpty()) {
            mLineBelowAssembly.visibility = View.GONE
            tvPastYear?.visibility = View.VISIBLE
            mViewNational.visibility = View.GONE
            tvPastYear?.text = mHistoryDataElection
        } else {
            mLineBelowAssembly.visibility = View.VISIBLE
            tvPastYear?.visibility = View.GONE
            mViewNational.visibility = View.VISIBLE
            val mainPartyAll: ViewGroup = rootView.findViewById(R.id.part_all)
            setChildWeights(mainPartyAll, 6f)
        }

        // The saved 3D preference replaces the true set in init; setupAnimSwitch below reads this
        // value, so the two lines must stay in this order.
        dType3dState = PreferencesManager.getInstance(activity).isDType3DOn
        setupAnimSwitch()
        setupSoundSwitch()
        // Click handling is only attached when container is non-null.
        if (container != null) {
            container!!.setOnClickListener { mClickTrendingListener?.onTrendingItemClciked(adapterPosition,null)
                mItemClickListner?.onItemClicked(
                    adapterPosition, mData?.id, progressBar, mData?.link
                )
                mClickTrendingListener?.onTrendingItemClciked(adapterPosition,null)}
        }
    }

    /**
     * Hides the progress bar whatever status is passed.
     */
    override fun shouldShowProgress(status: Boolean) {
        progressBar?.visibility = View.GONE
    }

    /**
     * Errors from the presenter are only logged under the "RESULTS" tag; the card keeps its
     * current content.
     */
    override fun showError(msg: String) {
        LogUtils.LOGD("RESULTS", msg)
    }

    /**
     * Receives a Dtype from the presenter or from bindData's cache and colours the front paths in
     * blocks, one block per entry of p. Each path's colouring is posted on handlr with its own
     * delay. The method then enables auto update, sets the totals and rebuilds the rows. A
     * NullPointerException, IllegalArgumentException or IndexOutOfBoundsException stops the
     * remaining steps and is only printed.
     */
    override fun updateResult(result: Dtype?) {
        try {
            // If a Dtype was already cached, this is a repeat delivery (an auto update or a
            // rebind), so the paths are recoloured at once instead of fading in again.
            if (newsItems?.dtypeResult != null) this.isAnimationReq = false
            // Caching the result on the NewsItems lets a later bindData replay it without
            // fetching.
            newsItems?.dtypeResult = result

            // lag is the per-path delay in milliseconds. With 1, the fill sweeps one path per
            // millisecond; with 0, every fill is posted with no delay and runs on the next looper
            // pass.
            val lag = if (isAnimationReq) 1 else 0
            // A null p throws inside the try and skips everything below. An empty p skips only the
            // path colouring.
            if (result!!.p?.size!! > 0) {
                // The first party fills paths from the start, the second from the end,
                // and each further party continues backwards from where the previous ones stopped.
                for (i in result.p!!.indices) {
                    // Entry 0 colours paths 0 up to leadPlusResults-1 in order, each delayed by
                    // lag*q. For example, a value of 3 colours paths 0, 1 and 2 at 0, 1 and 2 ms.
                    if (i == 0) {
                        // leadPlusResults is parsed with toInt, so a non-numeric value throws
                        // NumberFormatException, an IllegalArgumentException, and the catch below
                        // ends the update.
                        for (q in 0 until result.p!![i].leadPlusResults!!.toInt()) {
                            handlr.postDelayed({
                                animateFirstParty(this, result, q)
                            }, (lag * q).toLong())
                        }
                    } else if (i == 1) {
                        // Entry 1 starts from the last path. For example, with 10 paths and a
                        // value of 3, pathsCount2 is 9 and finalPart is 7, so paths 9, 8 and 7 are
                        // coloured at delays 0, 1 and 2.
                        val pathsCount2 = frontDTypePaths!!.size - 1
                        val finalPart =
                            pathsCount2 + 1 - result.p!![i].leadPlusResults!!.toInt()
                        // Because l is reset here and incremented synchronously, the posted fills
                        // read its final value (the number of paths in this block) as their
                        // fade-duration factor.
                        l = 0
                        for (q in pathsCount2 downTo finalPart) {
                            l++
                            handlr.postDelayed({
                                animatePartyAt(this, result, q)
                            }, (lag * (pathsCount2 - q)).toLong())
                        }
                    } else {
                        // Entries from index 2 continue backwards from where entry 1 and any later
                        // entries before this one stopped. Entry 0's count is skipped in the
                        // subtraction because that entry fills from the front.
                        var pathsCount2 = frontDTypePaths!!.size - 1
                        // For example, with 10 paths, entry 1 = 3 and entry 2 = 2: pathsCount2
                        // goes from 9 to 6 and finalPart is 5, so paths 6 and 5 are coloured with
                        // delays lag*5 and lag*6.
                        for (j in 0 until i) if (j != 0) pathsCount2 -= result.p!![j].leadPlusResults?.toInt() ?: 0
                        k = 0
                        val finalPart =
                            pathsCount2 + 1 - result.p!![i].leadPlusResults!!.toInt()
                        // The delay adds finalPart, so later entries start after earlier blocks
                        // instead of at 0. If the counts exceed the path count, the index goes
                        // negative, and fillPathAnimated or fillPathColor catch the resulting
                        // IndexOutOfBoundsException per path.
                        for (p in pathsCount2 downTo finalPart) {
                            k++
                            handlr.postDelayed({
                                animatePartyIndexed(this, result, i, p)
                            }, (lag * (pathsCount2 - p + finalPart)).toLong())
                        }
                    }
                }
                // After instant colouring, one extra redraw of the front image is scheduled 500 ms
                // later.
                if (!isAnimationReq) {
                    handlr.postDelayed({
                        invalidateFront(this)
                    }, 500)
                }
            }
            // Auto update is enabled on every delivery, including repeats; those repeats arrive
            // back here with a cached result and are drawn without fading.
            presenter.enableAutoUpdate()
            updateTotals(result)
            populatePartyResults(result)
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }

    /**
     * Takes the holder explicitly, as the other posted helpers do, and only invalidates its front
     * image.
     */
    private fun invalidateFront(dTypeSVGResultsViewHolder: DTypeSVGResultsViewHolder) {
        dTypeSVGResultsViewHolder.ivFrontDType?.invalidate()
    }

    /**
     * Colours path q for entry 0. The same q is passed as both fade count and path index, so path
     * 0 fades in over 0 ms and path 9 over 18 ms.
     */
    private fun animateFirstParty(
        dTypeSVGResultsViewHolder: DTypeSVGResultsViewHolder,
        result: Dtype,
        q: Int
    ) {
        if (dTypeSVGResultsViewHolder.isAnimationReq) {
            dTypeSVGResultsViewHolder.fillPathAnimated(
                result.p?.get(0)?.nm ?: "",
                q,
                q,
                result.p?.get(0)?.col
            )
        } else {
            dTypeSVGResultsViewHolder.fillPathColor(result.p?.get(0)?.nm ?: "", q, result.p?.get(0)?.col)
        }
    }

    /**
     * Colours path q for entry 1. When fading, the duration factor is l as it stands when this
     * runs, which is the block size set by the loop in updateResult.
     */
    private fun animatePartyAt(
        dTypeSVGResultsViewHolder: DTypeSVGResultsViewHolder,
        result: Dtype,
        q: Int
    ) {
        if (dTypeSVGResultsViewHolder.isAnimationReq) {
            dTypeSVGResultsViewHolder.fillPathAnimated(
                result.p?.get(1)?.nm ?: "",
                dTypeSVGResultsViewHolder.l,
                q,
                result.p?.get(1)?.col
            )
        } else {
            dTypeSVGResultsViewHolder.fillPathColor(result.p?.get(1)?.nm ?: "", q, result.p?.get(1)?.col)
        }
    }

    /**
     * Sets both alphas to 0 first so the path is invisible until the animator raises them. It then
     * picks a colour: transparent for "awaited" (compared after lowercasing), otherwise col,
     * otherwise the config default_color. Opacity goes from 0 to 1 over 2*count ms, and the front
     * image is invalidated on every frame.
     */
    fun fillPathAnimated(party: String, count: Int, q: Int, partyCol: String?) {
        try {
            val path = frontDTypePaths!![q] as VectorDrawableCompat.VFullPath
            path.fillAlpha = 0f
            path.strokeAlpha = 0f
            if (party.lowercase(Locale.getDefault()) == "awaited") {
                path.setFillColor(Color.TRANSPARENT)
                path.setStrokeColor(Color.TRANSPARENT)
            } else if (!TextUtils.isEmpty(partyCol)) {
                // Colours are stored without "#", so a col of "FF0000" becomes "#FF0000". A
                // malformed value makes parseColor throw IllegalArgumentException, which the catch
                // below prints; the alpha then stays at 0.
                path.setFillColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", partyCol)))
                path.setStrokeColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", partyCol)))
            } else if (!TextUtils.isEmpty(mCustomApiObj.default_color)) {
                path.setFillColor(
                    Color.parseColor(
                        String.format(
                            Locale.getDefault(), "#%s", mCustomApiObj.default_color
                        )
                    )
                )
                path.setStrokeColor(
                    Color.parseColor(
                        String.format(
                            Locale.getDefault(), "#%s", mCustomApiObj.default_color
                        )
                    )
                )
            }
            // The eleven evenly spaced keyframes give the same linear ramp as a plain 0 to 1
            // animator.
            val opacityAnimator = ValueAnimator.ofFloat(
                0f,
                0.1f,
                0.2f,
                0.3f,
                0.4f,
                0.5f,
                0.6f,
                0.7f,
                0.8f,
                0.9f,
                1.0f
            )
            // A count of 0 gives a zero-length animation, which jumps straight to full opacity.
            opacityAnimator.duration = (2 * count).toLong()
            opacityAnimator.addUpdateListener { animation: ValueAnimator ->
                path.fillAlpha = animation.animatedValue as Float
                path.strokeAlpha = animation.animatedValue as Float
                ivFrontDType?.invalidate()
            }
            opacityAnimator.addListener(FillPath2())
            opacityAnimator.start()
        } catch (ex: KotlinNullPointerException) {
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }

    private fun animatePartyIndexed(
        dTypeSVGResultsViewHolder: DTypeSVGResultsViewHolder,
        dType: Dtype,
        i: Int,
        p: Int
    ) {
        if (dTypeSVGResultsViewHolder.isAnimationReq) {
            dTypeSVGResultsViewHolder.fillPathAnimated(
                dType.p?.get(i)?.nm ?: "",
                dTypeSVGResultsViewHolder.k,
                p,
                dType.p?.get(i)?.col
            )
        } else {
            dTypeSVGResultsViewHolder.fillPathColor(dType.p?.get(i)?.nm ?: "", p, dType.p?.get(i)?.col)
        }
    }

    /**
     * The instant variant of fillPathAnimated: same colour choice, but the alphas are left
     * untouched. The redraw uses postInvalidate.
     */
    fun fillPathColor(party: String, q: Int, partyCol: String?) {
        try {
            // An index outside the list raises IndexOutOfBoundsException and a null list raises an
            // exception through !!; each is caught per path, so the other paths are still
            // coloured.
            val path = frontDTypePaths!![q] as VectorDrawableCompat.VFullPath
            if (party.lowercase(Locale.getDefault()) == "awaited") {
                path.setFillColor(Color.TRANSPARENT)
                path.setStrokeColor(Color.TRANSPARENT)
            } else if (!TextUtils.isEmpty(partyCol)) {
                path.setFillColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", partyCol)))
                path.setStrokeColor(Color.parseColor(String.format(Locale.getDefault(), "#%s", partyCol)))
            } else if (!TextUtils.isEmpty(mCustomApiObj.default_color)) {
                path.setFillColor(
                    Color.parseColor(
                        String.format(
                            Locale.getDefault(), "#%s", mCustomApiObj.default_color
                        )
                    )
                )
                path.setStrokeColor(
                    Color.parseColor(
                        String.format(
                            Locale.getDefault(), "#%s", mCustomApiObj.default_color
                        )
                    )
                )
            }
            // If no branch matched (no col and no default_color), the path keeps whatever colour
            // it already had.
            ivFrontDType?.postInvalidate()
        } catch (ex: KotlinNullPointerException) {
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
        }
    }

    private class FillPath2 : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }

    /**
     * Shows leads plus results as the ticker value and the total after a slash, then derives the
     * target label. The values are turned into strings and parsed, so a null or non-numeric value
     * throws NumberFormatException; called from updateResult, that is caught there as an
     * IllegalArgumentException.
     */
    fun updateTotals(result: Dtype?) {
        val dtypeLeadWinPlus =
            Integer.valueOf(result?.totalLeads.toString()) + Integer.valueOf(result?.totalResults.toString())
        val total = Integer.parseInt(result?.total.toString())
        // The leading space and slash make the ticker and this label read together, for example
        // "45" followed by " / 90".
        tvResultsOverTotal?.text = String.format(Locale.getDefault(), " / %d", total)
        tvResultCount?.text = dtypeLeadWinPlus.toString()
        val halfWayExactNumber: Int
        val halfWayNumberValue: Int // half of total
        Handler()
        // needToShowTargetValue equal to "1" shows just "Target" with no number, whatever the
        // halfway value is.
        if (!TextUtils.isEmpty(mDtypeParams.needToShowTargetValue) &&
            mDtypeParams.needToShowTargetValue.equals("1", true)
        ) {
            tvHalfway?.text = "Target"
        } else {
            // With no halfway value, the target is the smallest strict majority of total.
            if (TextUtils.isEmpty(result?.halfway)) {
                // An even total of 10 gives 10/2 + 1, so the label reads "Target 6".
                if (total % 2 == 0) {
                    halfWayNumberValue = total / 2
                    halfWayExactNumber = halfWayNumberValue + 1
                    tvHalfway?.text =
                        String.format(Locale.getDefault(), "Target %s", halfWayExactNumber.toString())
                } else {
                    // An odd total of 11 gives (11+1)/2, so the label also reads "Target 6".
                    halfWayNumberValue = (total + 1) / 2
                    tvHalfway?.text =
                        String.format(Locale.getDefault(), "Target %s", halfWayNumberValue.toString())
                }
            } else {
                // A supplied halfway is shown as is, except "0", which leaves only "Target ".
                tvHalfway?.text = String.format(Locale.getDefault(),
                    "Target %s", if (result?.halfway.equals("0", true)) "" else result?.halfway
                )
            }
        }
    }

    /**
     * Replaces every child's layout params with a zero width and weight c, so that children with
     * equal weights split the row evenly whatever c is. TextView children are also centred. The
     * viewgroup must be a LinearLayout for the weights to apply.
     */
    fun setChildWeights(viewgroup: ViewGroup, c: Float) {
        viewgroup.forEach { v: View ->
            v.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, c)
            if (v is TextView) v.gravity = Gravity.CENTER
        }
    }

    /**
     * Rebuilds one row per entry of p on each call. The row shows the bullet or flag icon, the
     * name with optional tint, the leadPlusResults number and two change columns, which depend on
     * whether history data was given.
     */
    fun populatePartyResults(result: Dtype?) {
        // Clearing first keeps repeated updates from stacking duplicate rows.
        llResultsContainer?.removeAllViews()
        if (rootView.context!=null) {
            // A null p throws here; when called from updateResult, this is caught as a
            // NullPointerException there.
            for (party in result?.p!!) {
                val partyResult = LayoutInflater.from(rootView.context)
                    .inflate(
                        R.layout.layout_election_party_result,
                        llResultsContainer, false
                    )
                val llValueContainer =
                    partyResult.findViewById<LinearLayout>(R.id.ll_value_container)
                val ivPartyColor = partyResult.findViewById<View>(R.id.iv_party_color) as ImageView
                val tvPartyName = partyResult.findViewById<View>(R.id.tv_party_name) as RobotoBoldTextView
                val tvResultNumbers = partyResult.findViewById<View>(R.id.tv_results) as RobotoBoldTextView
                val tvResultAssemblyStat =
                    partyResult.findViewById<View>(R.id.tv_assembly_stat) as RobotoBoldTextView
                val tvResultNationalStat =
                    partyResult.findViewById<View>(R.id.tv_national_stat) as RobotoBoldTextView
                // Any non-empty bullet style makes the icon a 14 by 14 square filled with col.
                // Style "0" then swaps in a circular drawable, tinted with col or else with the
                // default colour.
                if (!TextUtils.isEmpty(mDtypeParams.partyColorBulletStyle)) {
                    // Layout param sizes are raw pixels, so the bullet's on-screen size depends on
                    // screen density.
                    ivPartyColor.layoutParams.height = 14
                    ivPartyColor.layoutParams.width = 14
                    if (!TextUtils.isEmpty(party.col)) {
                        ivPartyColor.setBackgroundColor(
                            Color.parseColor(
                                String.format(
                                    Locale.getDefault(), "#%s", party.col
                                )
                            )
                        )
                    }
                    if (mDtypeParams.partyColorBulletStyle.equals(
                            "0",
                            true
                        ) && NdtvApplication.getApplication() != null
                    ) {
                        ivPartyColor.background =
                            NdtvApplication.getApplication().getDrawable(R.drawable.circular_shape)
                        if (!TextUtils.isEmpty(party.col)) {
                            ivPartyColor.background
                                .setColorFilter(
                                    Color.parseColor(
                                        String.format(
                                            Locale.getDefault(), "#%s", party.col
                                        )
                                    ), PorterDuff.Mode.SRC_OVER
                                )
                        } else {
                            ivPartyColor.background
                                .setColorFilter(
                                    Color.parseColor(
                                        String.format(
                                            Locale.getDefault(), "#%s", mCustomApiObj.default_color
                                        )
                                    ), PorterDuff.Mode.SRC_OVER
                                )
                        }

                        // awaited party
                        if (party.nm!!.equals(
                                "awaited", true
                            ) && !TextUtils.isEmpty(mCustomApiObj.awaitedColor)
                        ) {
                            // For an "awaited" entry with an awaitedColor configured, this tint is
                            // applied last and so wins over col and the default colour.
                            ivPartyColor.background
                                .setColorFilter(
                                    Color.parseColor(
                                        String.format(
                                            Locale.getDefault(), "#%s", mCustomApiObj.awaitedColor
                                        )
                                    ), PorterDuff.Mode.SRC_OVER
                                )
                        }
                    }
                }

                // Party flag
                if (!TextUtils.isEmpty(mDtypeParams.needToShowPartyFlag) && mDtypeParams.needToShowPartyFlag.equals(
                        "1",
                        true
                    )
                ) {
                    // needToShowPartyFlag equal to "1" turns the same ImageView into a 36 by 36
                    // icon holder. This runs after the bullet block, so the flag setting wins over
                    // any bullet background.
                    ivPartyColor.background = null
                    ivPartyColor.layoutParams.height = 36
                    ivPartyColor.layoutParams.width = 36
                    if (!TextUtils.isEmpty(mCustomApiObj.default_party_icon) && NdtvApplication.getApplication() != null) {
                        // The default icon is requested first; if a specific icon also applies,
                        // the second Glide request targets the same view and replaces it.
                        Glide.with(NdtvApplication.getApplication())
                            .load(mCustomApiObj.default_party_icon).into(ivPartyColor)
                    }
                    if (!TextUtils.isEmpty(mCustomApiObj.party_icon) && !TextUtils.isEmpty(
                            party.nm
                        ) && NdtvApplication.getApplication() != null
                    ) {
                        var mPartyIcon: String? = null
                        val partyIcon = mCustomApiObj.party_icon
                        if (partyIcon != null) {
                            // The template's "@party_name" placeholder is filled with nm with "+"
                            // removed, so a template of "x/@party_name.png" with an nm of "A+B"
                            // becomes "x/AB.png".
                            mPartyIcon = partyIcon.replace(
                                "@party_name", party.nm!!.replace("+", "")
                            )
                        }
                        Glide.with(NdtvApplication.getApplication()).load(mPartyIcon)
                            .into(ivPartyColor)
                    }
                }
                // needToShowPartyColorInName equal to "1" gives the name a rounded background
                // tinted with col, or else the default colour, plus text in the same colour.
                // Otherwise the background is tinted transparent at alpha 100.
                if (!TextUtils.isEmpty(mDtypeParams.needToShowPartyColorInName) && mDtypeParams.needToShowPartyColorInName.equals(
                        "1",
                        true
                    ) && party.nm != null
                ) {
                    val shape =
                        activity.resources.getDrawable(R.drawable.round_corner_party)
                    if (!TextUtils.isEmpty(party.col)) {
                        shape.setColorFilter(
                            PorterDuffColorFilter(
                                Color.parseColor(String.format(Locale.getDefault(), "#%s", party.col)),
                                PorterDuff.Mode.MULTIPLY
                            )
                        )
                        tvPartyName.background = shape
                        // Alpha 20 out of 255 keeps the tinted background faint, so the text in
                        // the full colour stays readable on it.
                        shape.alpha = 20
                        tvPartyName.setTextColor(
                            Color.parseColor(String.format(Locale.getDefault(), "#%s", party.col))
                        )
                    } else if (!TextUtils.isEmpty(mCustomApiObj.default_color)) {
                        shape.setColorFilter(
                            PorterDuffColorFilter(
                                Color.parseColor(
                                    String.format(
                                        Locale.getDefault(),
                                        "#%s",
                                        mCustomApiObj.default_color
                                    )
                                ), PorterDuff.Mode.MULTIPLY
                            )
                        )
                        tvPartyName.background = shape
                        shape.alpha = 20
                        tvPartyName.setTextColor(
                            Color.parseColor(
                                String.format(
                                    Locale.getDefault(),
                                    "#%s",
                                    mCustomApiObj.default_color
                                )
                            )
                        )
                    }

                    // for Awaited party
                    if (party.nm!!.equals("awaited", true) && !TextUtils.isEmpty(
                            mCustomApiObj.awaitedColor
                        )
                    ) {
                        // As with the bullet, an "awaited" entry with a configured awaitedColor
                        // has its name tint and text colour overridden last.
                        shape.setColorFilter(
                            PorterDuffColorFilter(
                                Color.parseColor(
                                    String.format(
                                        Locale.getDefault(),
                                        "#%s",
                                        mCustomApiObj.awaitedColor
                                    )
                                ), PorterDuff.Mode.MULTIPLY
                            )
                        )
                        tvPartyName.background = shape
                        tvPartyName.setTextColor(
                            Color.parseColor(
                                String.format(
                                    Locale.getDefault(),
                                    "#%s",
                                    mCustomApiObj.awaitedColor
                                )
                            )
                        )
                        shape.alpha = 20
                    }
                } else {
                    val shape =
                        activity.resources.getDrawable(R.drawable.round_corner_party)
                    shape.setColorFilter(PorterDuffColorFilter(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY))
                    tvPartyName.background = shape
                    shape.alpha = 100
                }
                // The result number always uses the native_story_text colour, whatever the entry's
                // col is.
                if (tvResultNumbers.context != null && tvResultNumbers.context.resources != null) {
                    tvResultNumbers.setTextColor(
                        tvResultNumbers.context.resources.getColor(
                            R.color.native_story_text
                        )
                    )
                }
                tvPartyName.text = party.nm
                tvResultNumbers.text = party.leadPlusResults
                // With history data, the two stat columns show historyleads and
                // leadPlusResultsChange. Without it, they show leadPlusResultsChange and
                // leadPlusResultsChangeLS, matching the header chosen in bindViews.
                if (!TextUtils.isEmpty(mHistoryDataElection)) {
                    tvResultAssemblyStat.text = party.historyleads
                    tvResultNationalStat.text = party.leadPlusResultsChange
                } else {
                    tvResultAssemblyStat.text = party.leadPlusResultsChange
                    tvResultNationalStat.text = party.leadPlusResultsChangeLS
                }
                // needToDropPrevYrChnage equal to "1" hides the first stat column and spreads the
                // remaining values evenly, mirroring the header change made in bindData.
                if (!TextUtils.isEmpty(mDtypeParams.getNeedToDropPrevYrChnage())) {
                    tvResultAssemblyStat.visibility =
                        if (mDtypeParams.needToDropPrevYrChnage.equals(
                                "1",
                                true
                            )
                        ) View.GONE else View.VISIBLE
                    if (mDtypeParams.needToDropPrevYrChnage.equals(
                            "1",
                            true
                        )
                    ) setChildWeights(
                        llValueContainer,
                        6f
                    )
                }
                // The row was inflated without attaching, using the container only for its layout
                // params, so it is added here once it is fully configured.
                llResultsContainer?.addView(partyResult)
            }
        }
    }
}
