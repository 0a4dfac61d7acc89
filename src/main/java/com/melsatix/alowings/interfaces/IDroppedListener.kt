/*
 * Reports a drop as a pair of question and answer positions.
 */
package com.melsatix.alowings.interfaces

interface IDroppedListener {
    fun onDropped(posQuestion: Int, posAnswer: Int)
}
