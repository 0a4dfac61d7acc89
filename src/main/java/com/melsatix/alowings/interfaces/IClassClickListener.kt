/*
 * Callback contract that hands its listener the position of a tapped class.
 */
package com.melsatix.alowings.interfaces

interface IClassClickListener {
    fun onItemClick(position: Int)
}
