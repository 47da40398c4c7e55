/*
 * Shows one carousel page whose type and url come from fragment arguments set by newInstance. For
 * a video it swaps in the player view and a play button, and only a tap creates an ExoPlayer. For
 * any other type it downloads the image on a background thread and posts the bitmap to the main
 * thread. onDestroyView detaches and releases any player so none outlives the view.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.data.models.MediaToDisplay
import com.lanbetix.nearbypoc.databinding.FragmentIntroductionContentBinding
import com.lanbetix.nearbypoc.utills.Logger
import java.net.HttpURLConnection
import java.net.URL

/**
 * One carousel page: an image loaded from its url, or a video played with ExoPlayer on tap.
 */
class IntroductionContentFragment : Fragment() {

    lateinit var binding: FragmentIntroductionContentBinding
    /**
     * Non-null only after the play button was tapped and until onDestroyView.
     */
    private var player: SimpleExoPlayer? = null

    companion object {
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_URL = "KEY_URL"

        fun newInstance(media: MediaToDisplay): IntroductionContentFragment {
            val fragment = IntroductionContentFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_TYPE, media.type)
                putString(KEY_URL, media.url)
            }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_introduction_content, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a url nothing loads and the layout stays as inflated.
        val url = requireArguments().getString(KEY_URL) ?: return
        // The layout starts with only the image visible.
        if (requireArguments().getString(KEY_TYPE) == "video") {
            binding.image.visibility = View.GONE
            binding.videoView.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.VISIBLE
            // The player is built only on tap, so pages the user never plays hold no player.
            binding.ivPlay.setOnClickListener { playVideo(url) }
        } else {
            loadImage(url)
        }
    }

    private fun playVideo(url: String) {
        // Hiding the button stops a second tap from building another player for this view.
        binding.ivPlay.visibility = View.GONE
        val exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()
        player = exoPlayer
        binding.videoView.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    /** Downloads and decodes the image off the main thread, then shows it. */
    private fun loadImage(url: String) {
        binding.progressBar.visibility = View.VISIBLE
        Thread {
            val bitmap = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // decodeStream returns null for data it cannot decode, which leaves the image
                    // empty.
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // Any url or network error is logged and turned into a null bitmap, so the spinner
                // is still hidden.
                Logger.e("IntroductionContent", "image load failed: $e")
                null
            }
            Handler(Looper.getMainLooper()).post {
                // view is null once the view is destroyed, so a late result does not touch a stale
                // binding.
                if (view != null) {
                    binding.progressBar.visibility = View.GONE
                    bitmap?.let { binding.image.setImageBitmap(it) }
                }
            }
        }.start()
    }

    override fun onDestroyView() {
        // Detaching before release leaves the view holding no released player.
        binding.videoView.player = null
        player?.release()
        player = null
        super.onDestroyView()
    }
}
