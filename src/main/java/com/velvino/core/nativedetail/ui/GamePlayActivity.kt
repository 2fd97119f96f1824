/*
 * Hosts a single NewsDetailWebFragment. It inflates the data-bound layout and lets
 * GamePlayActivityViewModel read the launch intent. It then builds the fragment from the view
 * model's news item and positions, and adds it to the container on a fresh start only.
 */
package com.velvino.core.nativedetail.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.velvino.core.R
import com.velvino.core.databinding.ActivityGamePlayBinding
import com.velvino.core.nativedetail.ui.viewmodel.GamePlayActivityViewModel
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.NewsDetailWebFragment
import com.velvino.core.utils.FragmentHelper

class GamePlayActivity:BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityGamePlayBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_game_play
            )
        binding.lifecycleOwner = this
        val viewModel: GamePlayActivityViewModel by viewModels()
        binding.viewModel = viewModel
        // This call must run before the fragment is built, because navPosition, secPosition and
        // fromSearch are dereferenced with !! below. An intent that leaves any of them null
        // throws.
        viewModel.extractArguments(intent)
        val fragment = viewModel.let {

            NewsDetailWebFragment.newInstance(
                "",
                it.newsItem,
                it.navPosition!!,
                it.secPosition!!,
                it.fromSearch!!,
                false,
                it.newsItem?.link,
                false,
                false
            )
        }
        // On recreation the FragmentManager restores the earlier fragment, so adding it only on a
        // fresh start avoids stacking a second copy.
        if (savedInstanceState == null) FragmentHelper.addANDAddToBackStack(
            this,
            R.id.container,
            fragment,
            DetailFragment::class.java.name
        )
    }
    /**
     * Closes the activity directly instead of popping the back stack entry added above.
     */
    override fun onBackPressed() {
        finish()
    }
}
