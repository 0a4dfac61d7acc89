package com.melsatix.alowings.utils

import android.content.Context
import com.melsatix.alowings.constant.Const

/**
 * Reads what the splash screen, login and code activation stored: content versions and lock lists.
 */
class DataManager {

    /**
     * LIST_DATA holds one "categoryId=version" entry per category, e.g. "12=3". An absent
     * category gives "", which makes the caller fetch its lessons.
     */
    fun getVersion(context: Context, categoryId: String): String {
        for (item in SharePrefUtil(context).getListData()) {
            if (item.substringBefore("=") == categoryId) {
                return item.substringAfter("=", "")
            }
        }
        return ""
    }

    /**
     * True when the category id is in the lock list in force: the member's own list once a
     * logged-in member has one, else the logged-out list while logged out, else the default list.
     */
    fun isLock(context: Context, categoryId: Int): Boolean {
        val sharePrefUtil = SharePrefUtil(context)
        val key = when {
            sharePrefUtil.isLogged() && hasListDataLock(context) -> Const.LIST_DATA_LOCK
            !sharePrefUtil.isLogged() -> Const.LIST_DATA_LOCK_WHEN_NOT_LOGIN
            else -> Const.LIST_DATA_LOCK_DEFAULT
        }
        return sharePrefUtil.getListDataLock(key).contains(categoryId.toString())
    }

    /**
     * An empty list stored for the member still counts (nothing is locked for them); the text
     * "null" that saveListDataLock stores for a missing list does not. The file is SharePrefUtil's.
     */
    private fun hasListDataLock(context: Context): Boolean {
        val json = context.getSharedPreferences("AloWingsSharedPreferences", Context.MODE_PRIVATE)
            .getString(Const.LIST_DATA_LOCK, null)
        return json != null && json != "null"
    }

    companion object {
        @JvmField
        val instance: DataManager? = DataManager()

        fun getInstance(): DataManager? = instance
    }
}
