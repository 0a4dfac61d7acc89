package com.melsatix.alowings.lesson.model

import com.melsatix.alowings.constant.Const
import java.io.Serializable

/**
 * Progress entry of one question, built on the client. type 3 (Const.ANSWERED) marks it answered.
 */
class ProgressQuestion(var position: Int = 0) : Serializable {

    var type: Int = Const.NOT_SHOW

    var isActive: Boolean = false
}
