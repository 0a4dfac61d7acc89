/*
 * Holder for the odd-position row layout, adding nothing to ListLessonHolder.
 */
package com.melsatix.alowings.listlesson.holder

import android.view.View

class ListLessonUpHolder(itemView: View) : ListLessonHolder(itemView)
