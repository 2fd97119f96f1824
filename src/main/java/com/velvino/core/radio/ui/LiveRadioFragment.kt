/*
 * Plays the live radio stream through the activity's media player service connection and lists the
 * day's schedule, with the show on air above and the later shows below an "upcoming" header. The
 * view model fetches the schedule from the schedule URL in the arguments, and showSchedule splits
 * it around the on-air show and rebuilds the adapter. The play/pause icon and equalizer follow the
 * connection's playback-state LiveData, not the taps themselves. A tap runs togglePlayback, which
 * toggles the radio already loaded, starts it, or first waits for the service to connect;
 * startRadio then records the stream in LiveRadioManager.
 */
package com.velvino.core.radio.ui

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Section
import com.velvino.core.databinding.LiveRadioBinding
import com.velvino.core.io.viewmodel.LiveRadioViewModel
import com.velvino.core.livetv.dto.LiveTv
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.dto.Program
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection
import com.velvino.core.radio.LiveRadioManager
import com.velvino.core.radio.adapter.LiveRadioAdapter
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import java.util.Calendar

/**
 * The "audio" section: the live radio stream with the show on air, played through the app's
 * media player service, and the day's schedule below it from the section's schedule URL.
 */
class LiveRadioFragment : BaseFragment(), BaseFragment.LiveTvItemClickListner, BaseFragment.ScrollToPositionListener {

    /** Marks the screens that share the radio's arguments (the radio tabs). */
    interface LiveRadioConstants

    private var _binding: LiveRadioBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: LiveRadioViewModel

    /**
     * Set once from the arguments in onCreate; mRadioUrl is the stream, mScheduleUrl the schedule
     * feed.
     */
    private var mRadioUrl: String? = null
    private var mTitle: String? = null
    private var mScheduleUrl: String? = null
    private var mNavigationPos = 0
    private var mSectionPos = 0
    private var mWebUrl: String? = null
    /**
     * The on-air show found by showSchedule; null until the schedule arrives or when no show has
     * started yet, and then the stream is started without a show name.
     */
    private var mNowPlaying: Program? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mRadioUrl = it.getString(ARG_URL)
            mTitle = it.getString(ARG_TITLE)
            mScheduleUrl = it.getString(ARG_SCHEDULE)
            mNavigationPos = it.getInt(ARG_NAV_POS)
            mSectionPos = it.getInt(ARG_SECTION_POS)
            mWebUrl = it.getString(ARG_WEB_URL)
        }
        viewModel = ViewModelProvider(this).get(LiveRadioViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LiveRadioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list sits inside nestedScrollView, which does the scrolling; onScroll relies on
        // this.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.playPauseIv.setOnClickListener { onViewClicked(this, it) }
        // Only a value that consume() hands back is shown, so each schedule event is drawn once.
        viewModel.schedule.observe(viewLifecycleOwner, Observer { event ->
            event.consume()?.let { showSchedule(it) }
        })
        // A failed fetch only hides the progress bar; no message is shown and the list stays
        // empty.
        viewModel.error.observe(viewLifecycleOwner, Observer { event ->
            if (event.consume() != null) binding.progressBar.visibility = View.GONE
        })
        (activity as? BaseActivity)?.podcastServiceConnection?.playbackState?.observe(viewLifecycleOwner, Observer { state ->
            showPlaybackState(state)
        })
        // Without a schedule URL nothing is fetched and the list is never filled, but the play
        // button still works.
        if (!TextUtils.isEmpty(mScheduleUrl)) {
            binding.progressBar.visibility = View.VISIBLE
            viewModel.fetchRadioSchedule(mScheduleUrl!!)
        }
        // Opened from the radio's notification: the stream plays on, its state shows as it is.
        LiveRadioManager.getLiveRadioManagerInstance()?.setFromNotification(false)
    }

    private fun showSchedule(liveTv: LiveTv) {
        binding.progressBar.visibility = View.GONE
        val programs = liveTv.live?.Schedule?.program ?: return
        val now = Calendar.getInstance().time
        // The show on air is the last one that has started; the rest are upcoming.
        var onAirIndex = -1
        // There is no early exit, so the last index whose start is not after now wins. For starts
        // at 06:00, 09:00 and 12:00 with now at 10:00, index 1 is on air. A start equal to now
        // counts as on air, and a program whose time cannot be read is skipped.
        for (index in programs.indices) {
            val start = ApplicationUtils.getProgramTime(programs[index])
            if (start != null && !start.after(now)) onAirIndex = index
        }
        // getOrNull(-1) gives null when no show has started yet.
        mNowPlaying = programs.getOrNull(onAirIndex)
        mNowPlaying?.let { program ->
            binding.nowPlayingText.text = program.name
            Glide.with(this).load(program.image).into(binding.showImage)
        }
        val list: MutableList<Program> = ArrayList()
        // In the example above this is subList(2, 3), only the 12:00 show. With onAirIndex -1
        // every program is upcoming, and with the last one on air the sublist is empty.
        val upcoming = programs.subList(onAirIndex + 1, programs.size)
        if (upcoming.isNotEmpty()) {
            // A placeholder Program whose type marks the header row; it is added only when at
            // least one show follows, so with none the list is empty.
            list.add(Program().apply { type = RADIO_UPCOMING_HEADER })
            list.addAll(upcoming)
        }
        // Rebuilt from the arguments so the adapter gets the radio's URL, title and schedule.
        val section = Section().apply {
            url = mRadioUrl
            title = mTitle
            schedule = mScheduleUrl
        }
        binding.recyclerView.adapter = LiveRadioAdapter(
            list, requireContext(), this, section, mTitle ?: "", SHOW_MORE_COUNT, this, mNavigationPos
        )
    }

    private fun showPlaybackState(state: PlaybackStateCompat?) {
        val connection = (activity as? BaseActivity)?.podcastServiceConnection ?: return
        // A podcast playing through the same connection is not the radio, so the button shows play
        // for it.
        val playing = connection.isRadio && state?.state == PlaybackStateCompat.STATE_PLAYING
        // _binding is read with ?. so a state delivered while no view exists is ignored.
        _binding?.playPauseIv?.setImageResource(if (playing) R.drawable.ic_large_pause else R.drawable.ic_large_play)
        _binding?.equalizerView?.visibility = if (playing) View.VISIBLE else View.GONE
    }

    /** Play starts the stream (or resumes it); a second tap pauses it. */
    private fun togglePlayback() {
        val connection = (activity as? BaseActivity)?.podcastServiceConnection ?: return
        if (TextUtils.isEmpty(mRadioUrl)) return
        // The radio is already loaded, so the tap only pauses or resumes it through the transport
        // controls.
        if (connection.isRadio && connection.isMediaControllerInitialized()) {
            val controls = connection.getTransportControls()
            if (connection.isPlaying) controls?.pause() else controls?.play()
            return
        }
        // The service is connected but holds something else or nothing, so the radio is queued and
        // started now.
        if (connection.isMediaControllerInitialized()) {
            startRadio(connection)
        } else {
            // The service is not connected yet. This waits for the callback to report true, then
            // removes the observer before starting, so the radio starts once and not on every
            // later true value.
            connection.serviceConnectionCallback.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(value: Boolean) {
                    if (value) {
                        connection.serviceConnectionCallback.removeObserver(this)
                        startRadio(connection)
                    }
                }
            })
        }
    }

    private fun startRadio(connection: MediaPlayerServiceConnection) {
        // A one-item queue whose id must match the media id passed to playFromMediaId below.
        val radio = NewsItems().apply {
            id = RADIO_MEDIA_ID
            title = mTitle ?: ""
            mediaFilePath = mRadioUrl
            mediaShow = mNowPlaying?.name
        }
        connection.playPodcast(listOf(radio), mTitle, mTitle, "Radio", true)
        connection.setRadioShowName(mNowPlaying?.name)
        connection.getTransportControls()?.playFromMediaId(RADIO_MEDIA_ID, null)
        // Recorded after playback starts, so LiveRadioManager exists only once the radio has been
        // played.
        LiveRadioManager.startLiveRadio(mRadioUrl)
    }

    /**
     * Channel clicks have no action on this screen.
     */
    override fun onLiveTvChannelClick(mLiveTVResponse: LiveTvDetailNewResponse?, index: Int) {
    }

    /** The recommendation widget under the schedule opens its link in the app. */
    override fun onLiveTvItemClicked(view: View?, mProgram: Program?, livetvType: String?) {
        // An empty type opens nothing.
        if (!TextUtils.isEmpty(livetvType)) {
            showInAppContentBase(livetvType)
        }
    }

    override fun onLiveTvItemClicked(position: Int, url: String?) {
    }

    /**
     * The list does not scroll on its own, so the outer scroll view is moved to the row. With the
     * list's top at 400 and the row's top at 250 inside it, the view scrolls to y 650. A row not
     * laid out yet gives null, and nothing scrolls.
     */
    override fun onScroll(position: Int) {
        binding.recyclerView.layoutManager?.findViewByPosition(position)?.let {
            binding.nestedScrollView.smoothScrollTo(0, binding.recyclerView.top + it.top)
        }
    }

    override fun onDestroyView() {
        // After this, binding throws until onCreateView runs again; showPlaybackState reads
        // _binding with ?. and so tolerates it.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val RADIO_UPCOMING_HEADER = "radio_upcoming_header"
        const val BOTTOM_TABOOLA = "taboola_bottom_radio"
        private const val RADIO_MEDIA_ID = "live_radio"
        private const val SHOW_MORE_COUNT = 5
        /**
         * Argument keys shared by both newInstance overloads and read back in onCreate.
         */
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_SCHEDULE = "schedule"
        private const val ARG_NAV_POS = "navigation_position"
        private const val ARG_SECTION_POS = "section_position"
        private const val ARG_WEB_URL = "web_url"

        @JvmStatic
        fun newInstance(url: String?, sectionPos: Int, title: String?, schedule: String?, navigationPos: Int): LiveRadioFragment =
            LiveRadioFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putInt(ARG_SECTION_POS, sectionPos)
                    putString(ARG_TITLE, title)
                    putString(ARG_SCHEDULE, schedule)
                    putInt(ARG_NAV_POS, navigationPos)
                }
            }

        @JvmStatic
        fun newInstance(section: Section, navigationPos: Int, webUrl: String?): LiveRadioFragment =
            newInstance(section.url, 0, section.title, section.schedule, navigationPos).apply {
                arguments?.putString(ARG_WEB_URL, webUrl)
            }

        /** The play/pause button. */
        @JvmStatic
        fun onViewClicked(fragment: LiveRadioFragment, view: View) {
            // Static entry point used by the click listener set in onViewCreated.
            fragment.togglePlayback()
        }
    }
}
