package com.velvino.core.ui.comments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.velvino.core.R
import com.velvino.core.databinding.CommentsLayoutBinding
import com.velvino.core.ui.adapters.CommentsPagerAdapter

/**
 * The comments sheet of a story: its title, three tabs of comments (newest, oldest, most liked)
 * and the comment box. The story comes in the arguments (CONTENT_URL, CONTENT_TITLE, NEWS_ID,
 * NEWS_CATEGORY, IDENTIFIER, STORYWEB_URL).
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
        binding.viewPager.adapter = CommentsPagerAdapter(childFragmentManager, lifecycle, arguments ?: Bundle())
        TabLayoutMediator(binding.slidingTab, binding.viewPager) { tab, position ->
            tab.text = getString(TAB_TITLES[position])
        }.attach()
        return binding.root
    }

    override fun onDestroyView() {
        commentEditText = null
        _binding = null
        super.onDestroyView()
    }
}
