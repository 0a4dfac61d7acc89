/*
 * Callback contract that hands its listener the position of a checked question.
 */
package com.melsatix.alowings.interfaces

interface IQuestionCheckedListener {
    fun onChecked(position:Int)
}
