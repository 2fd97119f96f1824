package com.velvino.core.ui.comments.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.databinding.CommentsLayoutBinding
import com.velvino.core.ui.adapters.CommentsPagerAdapter
import com.velvino.core.ui.comments.io.CommentConnectionManager
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The comments sheet of a story: its title, three tabs of comments (newest, oldest, most liked)
 * and the comment box. The story comes in the arguments (CONTENT_URL, CONTENT_TITLE, NEWS_ID,
 * NEWS_CATEGORY, IDENTIFIER, STORYWEB_URL). The post control sends the box's text through the
 * comment list on screen, for the signed-in reader.
 */
class CommentsFragment : BaseCommentsDialog() {

    private var _binding: CommentsLayoutBinding? = null

    companion object {
        private val TAB_TITLES = intArrayOf(R.string.comments_newest, R.string.comments_oldest, R.string.comments_likes)

        @JvmStatic
        fun newInstance(args: Bundle): CommentsFragment {
            val fragment = CommentsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CommentsLayoutBinding.inflate(inflater, container, false)
        _binding = binding
        commentEditText = binding.commentText
        binding.commentsHeader.text = arguments?.getString("CONTENT_TITLE")
        binding.ivBack.setOnClickListener { dismiss() }
        binding.menuEditComment.setOnClickListener { post() }
        binding.viewPager.adapter = CommentsPagerAdapter(childFragmentManager, lifecycle, arguments ?: Bundle())
        TabLayoutMediator(binding.slidingTab, binding.viewPager) { tab, position ->
            tab.text = getString(TAB_TITLES[position])
        }.attach()
        return binding.root
    }

    /**
     * Posts the comment (a reply when a comment's Reply was chosen) at the config's "PostComments"
     * address (the older app's name for it), then lists the page's comments again from the first
     * page, or says the post failed.
     */
    private fun post() {
        val binding = _binding ?: return
        val url = ConfigManager.getInstance().getCustomApiUrl("PostComments")
        val page = childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as? CommentsListFragment ?: return
        if (TextUtils.isEmpty(url) || page.storyIdentifier == null) return
        val userId = PreferencesManager.getInstance(requireContext()).userAuthDetail?.user?.userId
        binding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) { page.postComment(url, userId, CommentConnectionManager()) }
            binding.progressBar.visibility = View.GONE
            if (TextUtils.isEmpty(response)) {
                UiUtil.showToastS(getString(R.string.post_comment_failed))
                return@launch
            }
            binding.commentText.text.clear()
            page.mComments = null
            page.mCommentsAdapter = null
            page.mPageNum = 1
            page.getComments(page.mPageNum, page.storyIdentifier!!)
        }
    }

    override fun onDestroyView() {
        commentEditText = null
        _binding = null
        super.onDestroyView()
    }
}
