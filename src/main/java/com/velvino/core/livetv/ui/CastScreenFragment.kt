/*
 * Shows a cast button and the show's image from the url given to newInstance; the binding lives
 * from onCreateView to onDestroyView.
 */
package com.velvino.core.livetv.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.gms.cast.framework.CastButtonFactory
import com.velvino.core.databinding.CastScreenFragmentBinding

/** Stands where the player was while the stream plays on a cast device: the show's image. */
class CastScreenFragment : Fragment() {

    private var _binding: CastScreenFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CastScreenFragmentBinding.inflate(inflater, container, false)
        _binding = binding
        // Connects the media route button to the cast framework so the user can pick a cast
        // device.
        CastButtonFactory.setUpMediaRouteButton(requireContext(), binding.mediaRouteButton)
        val imageUrl = arguments?.getString(ARG_IMAGE_URL)
        // Without an image url the image view is left empty.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(this).load(imageUrl).into(binding.imgSrc)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Released so the fragment holds no views after they are destroyed.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_IMAGE_URL = "image_url"

        @JvmStatic
        fun newInstance(imageUrl: String?): CastScreenFragment = CastScreenFragment().apply {
            arguments = Bundle().also { it.putString(ARG_IMAGE_URL, imageUrl) }
        }
    }
}
