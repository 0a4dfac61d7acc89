/*
 * Callback contract that hands its listener the position of a tapped lesson.
 */
package com.melsatix.alowings.interfaces

interface ILessonClickListener {
    fun onItemClick(position:Int)
}
