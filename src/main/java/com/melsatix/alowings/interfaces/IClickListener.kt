/*
 * Callback contract for a plain click that carries no position or data.
 */
package com.melsatix.alowings.interfaces

interface IClickListener {
    fun onClick()
}
