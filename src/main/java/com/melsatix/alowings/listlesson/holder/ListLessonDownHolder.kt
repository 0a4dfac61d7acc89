/*
 * Holder for the even-position row layout, adding nothing to ListLessonHolder.
 */
package com.melsatix.alowings.listlesson.holder

import android.view.View

class ListLessonDownHolder(itemView: View) : ListLessonHolder(itemView)
