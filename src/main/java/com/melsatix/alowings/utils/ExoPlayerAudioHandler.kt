package com.melsatix.alowings.utils

import android.content.Context
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * One shared player for every short clip: starting a clip stops the one before it. Plays https
 * URLs, "rawresource:///" URIs and local file paths.
 */
class ExoPlayerAudioHandler {
    private var player: SimpleExoPlayer? = null

    interface IPlayDone {
        fun done()
    }

    /**
     * done() runs on the main thread when the clip ends, and also when it cannot be played, so a
     * conversation moves on past a broken clip.
     */
    fun prepareExoPlayerForUri(context: Context?, uri: String?, iPlayDone: IPlayDone) {
        releasePlayer()
        if (context == null) return
        val newPlayer = SimpleExoPlayer.Builder(context).build()
        player = newPlayer
        newPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) finish()
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                finish()
            }

            private fun finish() {
                if (player === newPlayer) player = null
                newPlayer.release()
                iPlayDone.done()
            }
        })
        newPlayer.setMediaItem(MediaItem.fromUri(uri ?: ""))
        newPlayer.prepare()
        newPlayer.play()
    }

    /**
     * Stops the current clip, if any, without calling its done().
     */
    fun releasePlayer() {
        player?.release()
        player = null
    }

    companion object {
        @JvmField
        val instance: ExoPlayerAudioHandler? = ExoPlayerAudioHandler()

        fun getInstance(): ExoPlayerAudioHandler? = instance
    }
}
