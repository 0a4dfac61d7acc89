/*
 * Plays a lesson task's video and marks the task as passed once the player is ready. On each
 * resume it reads the task from the hosting LessonDetailsActivity, gets a player from the shared
 * ExoPlayerVideoHandler bound to the layout's PlayerView, and hides the activity's other controls.
 * Player state changes toggle a loading spinner. The player is paused on pause and destroy, and
 * released with the view so the next resume builds a new one.
 */
package com.melsatix.alowings.lesson.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.melsatix.alowings.R
import com.melsatix.alowings.base.BaseFragment
import com.melsatix.alowings.lesson.activity.LessonDetailsActivity
import com.melsatix.alowings.lesson.model.ListTask
import com.melsatix.alowings.utils.ExoPlayerVideoHandler

class Type1Fragment : BaseFragment(), Player.Listener {
    private var listTask: ListTask? = null
    private var main: LessonDetailsActivity? = null
    private var exoPlayerVideoHandler: ExoPlayerVideoHandler? = null
    private var player: SimpleExoPlayer? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LessonDetailsActivity, because any other non-null activity makes this
        // cast throw.
        main = activity as LessonDetailsActivity?

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_type_1, container, false)
    }

    private fun initData() {
        // The task is read once per fragment instance, on the first resume. The player is set up then
        // and again whenever onDestroyView has released it, when the view exists for findViewById.
        if (listTask == null) {
            listTask = main?.let { it.listTask }
        }
        if (player == null) {
            exoPlayerVideoHandler = ExoPlayerVideoHandler.instance
            exoPlayerVideoHandler?.let {
                it.initializePlayer(
                    context,
                    view?.findViewById<PlayerView>(R.id.videoView),
                    "https://files.example/" + listTask?.videoFile?.trim(),
                    false
                )
            }
            // The player is read from the handler after initialization, so the listener attaches
            // to the instance just built.
            player = exoPlayerVideoHandler?.let { it.player }
            player?.addListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
        main?.hideProgressBar()
        main?.hidePoint()
        main?.hideNavigationButton()
        main?.hideAudioController()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        // Clearing the reference makes the next initData set up a player for the recreated view.
        player = null
    }

    /**
     * The view!! lookups assume callbacks only arrive while the view exists, which holds because
     * the player is released in onDestroyView.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                View.VISIBLE
            Player.STATE_ENDED -> view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                View.GONE
            Player.STATE_IDLE -> view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                View.GONE
            Player.STATE_READY -> {
                view!!.findViewById<ProgressBar>(R.id.pbLoading).visibility =
                    View.GONE
                // The task is flagged as soon as playback is ready, before any video has played,
                // and nothing here clears the flags.
                listTask?.let { it.isPassed=true }
                listTask?.let { it.isChanged=true }
            }
            else -> {
            }
        }
    }
}
