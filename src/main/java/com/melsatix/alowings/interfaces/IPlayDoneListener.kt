/*
 * Callback that receives the question whose playback has just finished.
 */
package com.melsatix.alowings.interfaces

import com.melsatix.alowings.lesson.model.Question

interface IPlayDoneListener {
    fun onDone(question: Question)
}
