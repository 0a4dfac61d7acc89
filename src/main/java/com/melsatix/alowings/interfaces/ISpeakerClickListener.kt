package com.melsatix.alowings.interfaces

import com.melsatix.alowings.lesson.model.Question

/**
 * Callback that receives the question whose speaker icon was tapped.
 */
interface ISpeakerClickListener {
    fun onClick(question: Question)
}
