package com.melsatix.alowings.utils

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Builds a new video player for each page. Each page keeps its own player and releases it, so a
 * neighbouring page's player is left alone here.
 */
class ExoPlayerVideoHandler {
    var player: SimpleExoPlayer? = null

    fun initializePlayer(context: Context?, playerView: PlayerView?, url: String, playWhenReady: Boolean) {
        player = context?.let { SimpleExoPlayer.Builder(it).build() }
        player?.let {
            playerView?.player = it
            it.setMediaItem(MediaItem.fromUri(url))
            it.playWhenReady = playWhenReady
            it.prepare()
        }
    }

    companion object {
        @JvmField
        val instance: ExoPlayerVideoHandler? = ExoPlayerVideoHandler()

        fun getInstance(): ExoPlayerVideoHandler? = instance
    }
}
