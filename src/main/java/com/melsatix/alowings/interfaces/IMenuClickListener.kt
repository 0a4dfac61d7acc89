/*
 * Callback contract that hands its listener the position of a tapped menu entry.
 */
package com.melsatix.alowings.interfaces

interface IMenuClickListener {
    fun onItemClick(position:Int)
}
