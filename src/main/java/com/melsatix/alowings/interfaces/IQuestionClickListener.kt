/*
 * Callback contract that hands its listener the position of a tapped question.
 */
package com.melsatix.alowings.interfaces

interface IQuestionClickListener {
    fun onItemClick(posQuestion: Int)
}
