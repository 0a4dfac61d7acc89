package com.melsatix.alowings.lesson.model

import java.io.Serializable

/**
 * Progress entry of one question, built on the client. type 3 (Const.ANSWERED) marks it answered.
 */
class ProgressQuestion(var position: Int = 0) : Serializable {

    var type: Int = 0

    var isActive: Boolean = false
}
