/*
 * Callback contract that hands its listener the position of a tapped answer.
 */
package com.melsatix.alowings.interfaces

interface IAnswerClickListener {
    fun onItemClick(position: Int)
}
