/*
 * Wraps a single mutable integer point value in an object.
 */
package com.melsatix.alowings.lesson.model

class Point (var point: Int) {

}
