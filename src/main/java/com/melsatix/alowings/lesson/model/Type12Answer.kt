/*
 * Pairs a correct answer with a user's answer under a mutable id.
 */
package com.melsatix.alowings.lesson.model

class Type12Answer(
    var id: Int = 0,
    val correctAnswer: String? = null,
    val userAnswer: String? = null
) {
}
