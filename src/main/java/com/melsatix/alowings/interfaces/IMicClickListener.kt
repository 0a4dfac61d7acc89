/*
 * Reports a mic tap with its question, list position and recording flag.
 */
package com.melsatix.alowings.interfaces

import com.melsatix.alowings.lesson.model.Question

interface IMicClickListener {
    fun onMicClick(question: Question, position: Int, isRecording: Boolean)
}
