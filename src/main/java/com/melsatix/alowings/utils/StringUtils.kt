/*
 * Grades a learner's typed answer against the expected answer of a lesson question. Most
 * comparisons first pass both strings through getStringAnswer, which lowercases them, strips
 * punctuation and turns hyphens into spaces. From there the methods report a yes/no match, HTML
 * markup colouring each word or character, or a 0–100 score. The object holds no state, so any
 * method can be called alone and in any order.
 */
package com.melsatix.alowings.utils

import com.melsatix.alowings.lesson.model.Question
import java.util.Locale

object StringUtils {
    fun isNumeric(str: String): Boolean {
        return try {
            str.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * The normalised name is compared, ignoring case, with the raw userAnswer. If that fails, the
     * code looks for an alternate spelling in correctName, which holds "|"-separated "key=value"
     * pairs; a value must match userAnswer exactly. For example, correctName "a=colour|b=color"
     * accepts "color".
     */
    fun checkHomonyms(question: Question): Boolean {
        // check name
        val name = getStringAnswer(question.name?.trim { it <= ' ' })
        if (name.equals(question.userAnswer, true)) {
            return true
        }
        if (!question.userAnswer.isNullOrEmpty()) {
            // This throws if correctName is null once a non-empty answer has failed the name
            // check.
            val arr = question.correctName!!.split("\\|".toRegex()).toTypedArray()
            for (string in arr) {
                val converts = string.split("=").toTypedArray()
                // Entries with no "=" or with more than one are skipped, so the inner loop only
                // ever checks index 1.
                if (converts.size == 2) {
                    for (i in 1 until converts.size) {
                        if (question.userAnswer == converts[i]) {
                            // On a match, userAnswer is overwritten with the canonical name,
                            // changing the question for later readers.
                            question.userAnswer = question.name
                            return true
                        }
                    }
                }
            }
            return false
        }
        return false
    }

    /**
     * Words are paired by position after both strings are normalised and split on single spaces.
     * An equal pair is emitted whole in blue (#1E9AE9). Otherwise each character of the answer is
     * blue where it matches and red (#f0255a) where it differs, with any extra answer characters
     * in red. Extra answer words are red; extra expected words are dropped. Example: "helo world"
     * against "hello world" gives blue h, e, l, a red o, then a blue "world".
     */
    fun checkCharacterCorrect(answer: String?, correctAns: String): String {
        var answer = answer
        if (answer == null || answer.isEmpty()) return ""
        answer = answer.trim { it <= ' ' }.lowercase(Locale.ROOT)
        answer = getStringAnswer(answer)
        var correctAnswer = correctAns.trim { it <= ' ' }.lowercase(Locale.ROOT)
        correctAnswer = getStringAnswer(correctAnswer)
        val left = answer.split(" ").toTypedArray()
        val right = correctAnswer.split(" ").toTypedArray()
        val leg = left.size
        val ley = right.size
        val data = StringBuilder()
        // Both branches mark the paired words the same way. Only the else branch appends the
        // learner's surplus words, all in red.
        if (leg <= ley) {
            for (i in 0 until leg) {
                val arx = left[i]
                val ary = right[i]
                if (arx == ary) {
                    data.append(String.format("<font color=#1E9AE9>%s</font>", arx))
                } else {
                    val arxLength = arx.length
                    val aryLength = ary.length
                    if (arxLength >= aryLength) {
                        for (j in 0 until aryLength) {
                            val tx = arx[j]
                            val ty = ary[j]
                            if (tx == ty) {
                                data.append(String.format("<font color=#1E9AE9>%s</font>", tx))
                            } else {
                                data.append(String.format("<font color=#f0255a>%s</font>", tx))
                            }
                        }
                        for (j in aryLength until arxLength) {
                            data.append(String.format("<font color=#f0255a>%s</font>", arx[j]))
                        }
                    } else {
                        for (j in 0 until arxLength) {
                            val tx = arx[j]
                            val ty = ary[j]
                            if (tx == ty) {
                                data.append(String.format("<font color=#1E9AE9>%s</font>", tx))
                            } else {
                                data.append(String.format("<font color=#f0255a>%s</font>", tx))
                            }
                        }
                    }
                }
                data.append(" ")
            }
        } else {
            for (i in 0 until ley) {
                val arx = left[i]
                val ary = right[i]
                if (arx == ary) {
                    data.append(String.format("<font color=#1E9AE9>%s</font>", arx))
                } else {
                    val arxLength = arx.length
                    val aryLength = ary.length
                    if (arxLength >= aryLength) {
                        for (j in 0 until aryLength) {
                            val tx = arx[j]
                            val ty = ary[j]
                            if (tx == ty) {
                                data.append(String.format("<font color=#1E9AE9>%s</font>", tx))
                            } else {
                                data.append(String.format("<font color=#f0255a>%s</font>", tx))
                            }
                        }
                        for (j in aryLength until arxLength) {
                            data.append(String.format("<font color=#f0255a>%s</font>", arx[j]))
                        }
                    } else {
                        for (j in 0 until arxLength) {
                            val tx = arx[j]
                            val ty = ary[j]
                            if (tx == ty) {
                                data.append(String.format("<font color=#1E9AE9>%s</font>", tx))
                            } else {
                                data.append(String.format("<font color=#f0255a>%s</font>", tx))
                            }
                        }
                    }
                }
                data.append(" ")
            }
            for (i in ley until leg) {
                val ar = String.format("<font color=#f0255a>%s</font>", left[i])
                data.append(ar)
                data.append(" ")
            }
        }
        // The trim removes the space appended after the last word.
        return data.toString().trim { it <= ' ' }
    }

    /**
     * Empty input scores 0 and an exact normalised match scores 100. Example: target "the red car"
     * and input "red car" count 2 target words that contain an input word, giving 2*100/3 = 66.
     */
    fun checkPercentResultWithString(strInput: String, strTarget: String): Int {
        val input = getStringAnswer(strInput.trim { it <= ' ' })
        val target = getStringAnswer(strTarget.trim { it <= ' ' })
        var p = 0
        if (input.isNotEmpty()) {
            if (input == target) {
                p = 100
            } else {
                val arrayInput = input.split(" ").toTypedArray()
                val arrayTarget = target.split(" ").toTypedArray()
                // An answer with more words that contains the whole target returns 75 at once.
                if (arrayTarget.size < arrayInput.size) {
                    if (input.contains(target)) {
                        return 75
                    }
                }
                if (arrayTarget.size >= arrayInput.size) {
                    for (cta in arrayTarget) {
                        for (ita in arrayInput) {
                            if (cta.contains(ita)) {
                                p++
                                break
                            }
                        }
                    }
                } else {
                    // When the input has more words, an input word scores only if it equals the
                    // first three letters of a target word longer than three characters.
                    for (ita in arrayInput) {
                        for (cta in arrayTarget) {
                            if (cta.length > 3) {
                                val subcta = cta.substring(0, 3)
                                if (subcta == ita) {
                                    p++
                                    break
                                }
                            }
                        }
                    }
                }
                // A full count returns 50, not 100.
                if (p >= arrayTarget.size) {
                    return 50
                }
                // Integer division truncates the percentage.
                p = p * 100 / arrayTarget.size
            }
        }
        return p
    }

    fun getStringAnswer(answer: String?): String {
        // Null becomes "". Because hyphens turn into spaces, "well-known" becomes two words for
        // the later splits.
        return (answer?.lowercase(Locale.ROOT) ?: "").replace("[.+^:?/*,!;]".toRegex(), "")
            .replace("\"", "").replace("’", "'").replace("-", " ")
    }

    /**
     * Curly single quotes become a plain apostrophe; null yields "".
     */
    fun replaceSpecialCharacter(text: String?): String {
        var returnStr = ""
        if (text != null) {
            returnStr = text.replace("’", "'")
            returnStr = returnStr.replace("‘", "'")
        }
        return returnStr
    }

    /**
     * Only case and surrounding whitespace are ignored here, so punctuation differences still make
     * the strings unequal.
     */
    fun writeEqualsOrigin(origin: String, myString: String): Boolean {
        val ago = origin.lowercase(Locale.ROOT).trim { it <= ' ' }
        val ame = myString.lowercase(Locale.ROOT).trim { it <= ' ' }
        return ago == ame
    }
}
