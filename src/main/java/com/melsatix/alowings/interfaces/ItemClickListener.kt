/*
 * General callback contract that hands its listener a tapped item's position.
 */
package com.melsatix.alowings.interfaces

interface ItemClickListener {
    fun onItemClick(position: Int)
}
