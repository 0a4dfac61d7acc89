/*
 * Holds a text span with start and end offsets, two position indexes and a color resource that
 * defaults to red.
 */
package com.melsatix.alowings.lesson.model

import com.melsatix.alowings.R

data class TextLocation(
    var text: String? = null,
    var start: Int = 0,
    var end: Int = 0,
    var posQuestion: Int = 0,
    var posAnswer: Int = 0,
) {
    var textColor = R.color.red
}
