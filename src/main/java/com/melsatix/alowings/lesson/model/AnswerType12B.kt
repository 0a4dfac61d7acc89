/*
 * Holds an answer's text and its true-or-false value, along with a selection flag that starts
 * unchecked.
 */
package com.melsatix.alowings.lesson.model

class AnswerType12B(var name: String = "", var trueOrFalse: Int = 0){
    var isChecked = false
}
