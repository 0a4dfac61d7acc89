/*
 * Holds app-wide constants: string keys whose text matches their own names, a permission request
 * code, a folder name, numeric content-type codes and practice ids, answer-state values and an
 * answer placeholder.
 */
package com.melsatix.alowings.constant

object Const {
    const val REQUEST_ID_MULTIPLE_PERMISSIONS = 1

    const val LOGGED = "LOGGED"
    const val FIRST_OPEN_APP = "FIRST_OPEN_APP"
    const val USER_INFO = "USER_INFO"
    const val GENERAL_COMMUNICATION_DATA = "GENERAL_COMMUNICATION_DATA"
    const val UPDATE_USER_INFO = "UPDATE_USER_INFO"
    /**
     * BaseActivity and BaseFragment both put their bundle under this key, so a started screen must
     * read it under the same text.
     */
    const val INTENT_BUNDLE_EXTRA = "INTENT_BUNDLE_EXTRA"
    const val LIST_DATA = "LIST_DATA"
    const val LIST_DATA_LOCK_DEFAULT = "LIST_DATA_LOCK_DEFAULT"
    const val LIST_DATA_LOCK_WHEN_NOT_LOGIN = "LIST_DATA_LOCK_WHEN_NOT_LOGIN"
    const val LIST_DATA_LOCK = "LIST_DATA_LOCK"
    const val LIST_CATEGORY = "LIST_CATEGORY"
    const val TAB_SHOW = "TAB_SHOW"
    const val CATEGORY_ID = "CATEGORY_ID"
    const val LIST_DETAIL = "LIST_DETAIL"
    const val LIST_TASK = "LIST_TASK"
    const val DETAIL_ID = "DETAIL_ID"
    const val TITLE_DETAILS = "TITLE_DETAILS"
    const val USER_NAME = "USER_NAME"
    const val KEY_MD5_DEFAULT = "YOUR_MD5_KEY"
    const val USER_ANSWER_TYPE_12 = "USER_ANSWER_TYPE_12"
    const val UNIT_ID = "UNIT_ID"
    const val VERSION_APP = "VERSION_APP"

    const val UPDATE_ACTIVE_CODE = "UPDATE_ACTIVE_CODE"
    const val UPDATE_POINT = "UPDATE_POINT"
    const val UPDATE_AVATAR = "UPDATE_AVATAR"
    const val UPDATE_PROFILE = "UPDATE_PROFILE"
    const val UPDATE_LOGGED = "UPDATE_LOGGED"
    const val UPDATE_HOME = "UPDATE_HOME"

    const val FOLDER_ALOWINGS = "AloWings"

    /**
     * The four content-type codes run from 1 to 4 with no repeats, so a new type needs a number
     * outside that range to stay distinct.
     */
    const val C_TYPE_INTERNATIONAL_STANDARDS = 1
    const val C_TYPE_MINISTRY_OF_EDUCATION = 2
    const val C_TYPE_SUPPLEMENTARY = 3
    const val C_TYPE_INTENSIVE_PRONUNCIATION = 4

    const val PRONOUNCE_PRACTICE_ID = 16
    const val ROBOT_PRACTICE_ID = 17

    /**
     * Only 0 and 3 are defined in this group, and values 1 and 2 have no name here.
     */
    const val NOT_SHOW = 0
    const val ANSWERED = 3


    /**
     * The placeholder is three underscores, so any comparison against it must match that exact
     * text.
     */
    const val ANSWER_DEFAULT_EXAM_TYPE_12 = "___"
}
