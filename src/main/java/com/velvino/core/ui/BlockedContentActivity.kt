/*
 * Displays one full-screen image whose URL is read from the app's preferences.
 */
package com.velvino.core.ui

import android.app.Activity
import android.os.Bundle
import com.bumptech.glide.Glide
import com.velvino.core.databinding.ActivityBlockedContentBinding
import com.velvino.core.utils.NdtvTvPreference

class BlockedContentActivity : Activity() {
    private lateinit var binding: ActivityBlockedContentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockedContentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Glide loads the image asynchronously and ties the request to this activity's lifecycle,
        // so the view stays blank until loading finishes.
        Glide.with(this)
            .load(NdtvTvPreference.getInstance().getStringValue("livetv_blocked_full_img", ""))
            .into(binding.blockedContent)
    }
}
