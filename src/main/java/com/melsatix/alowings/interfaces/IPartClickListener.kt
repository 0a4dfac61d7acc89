/*
 * Callback contract that hands its listener the position of a tapped part.
 */
package com.melsatix.alowings.interfaces

interface IPartClickListener {
    fun onItemClick(position: Int)
}
