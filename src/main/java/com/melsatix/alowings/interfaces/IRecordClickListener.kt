package com.melsatix.alowings.interfaces

/**
 * Reports a record tap with its list position and current recording flag.
 */
interface IRecordClickListener {
    fun onRecord(position: Int, isRecording: Boolean)
}
