/*
 * Keeps app state in one private SharedPreferences file, written with apply() so each setter
 * returns before the write reaches disk. Flags and version strings are stored as raw values. User
 * info, answer maps and lists are turned into JSON text by Gson and parsed back with a TypeToken
 * that carries the generic element type. Keys are either fixed, supplied by the caller, or the
 * caller's key with a prefix, so two kinds of data kept under the same caller key stay apart.
 */
package com.melsatix.alowings.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melsatix.alowings.home.model.ListCategoryData
import com.melsatix.alowings.home.model.UserInfo
import com.melsatix.alowings.listlesson.model.ListLessonData
import java.util.HashMap
import org.json.JSONException

/**
 * Name of the preferences file that every instance opens, so all instances read and write the same
 * stored values.
 */
private const val SHARED_NAME = "AloWingsSharedPreferences"

class SharePrefUtil(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)

    /**
     * Shared Gson used by the readers; the writers build their own local Gson instead.
     */
    var gson: Gson = Gson()

    fun setLogged(isLogged: Boolean) {
        this.preferences.edit().putBoolean("LOGGED", isLogged).apply()
    }

    fun isLogged(): Boolean {
        return preferences.getBoolean("LOGGED", false)
    }

    fun setVersion(version: String) {
        this.preferences.edit().putString("VERSION_APP", version).apply()
    }

    fun getVersion(): String {
        return preferences.getString("VERSION_APP", "").toString()
    }

    fun setFirstOpenApp(first: Boolean) {
        preferences.edit().putBoolean("FIRST_OPEN_APP", first).apply()
    }

    /**
     * Reports true until setFirstOpenApp(false) has been stored.
     */
    fun isFirstOpenApp(): Boolean {
        return preferences.getBoolean("FIRST_OPEN_APP", true)
    }

    fun setTabShow(tabShow: String) {
        this.preferences.edit().putString("TAB_SHOW", tabShow).apply()
    }

    fun getTabShow(): String {
        return preferences.getString("TAB_SHOW", "").toString()
    }

    fun saveUserInfo(value: UserInfo?) {
        val gson = Gson()
        val json = gson.toJson(value)
        preferences.edit().putString("USER_INFO", json).apply()
    }

    /**
     * With nothing saved the stored text is empty and Gson parses it to null, so callers get null
     * rather than a default UserInfo; a saved null was written as the text "null", which also
     * reads back as null.
     */
    fun getUserInfo(): UserInfo? {
        val gson = Gson()
        return gson.fromJson(preferences.getString("USER_INFO", "").toString(), UserInfo::class.java)
    }

    /**
     * Gson writes the Int keys as JSON strings, for example {1="a"} becomes {"1":"a"}.
     */
    fun saveUserAnswers(key: String?, value: HashMap<Int, String>?) {
        val gson = Gson()
        val json = gson.toJson(value)
        preferences.edit().putString(key, json).apply()
    }

    /**
     * The TypeToken turns the JSON string keys back into Int; an absent key yields empty text,
     * Gson gives null for it, and an empty map is returned instead.
     */
    fun getUserAnswers(key: String?): HashMap<Int, String> {
        return gson.fromJson(
            preferences.getString(key, "")!!,
            object : TypeToken<HashMap<Int, String>>(){}.type
        ) ?: hashMapOf()
    }

    fun saveListData(value: List<String>?) {
        val gson = Gson()
        val json = gson.toJson(value)
        preferences.edit().putString("LIST_DATA", json).apply()
    }

    /**
     * Gives an empty list when nothing is stored, because Gson yields null for empty text.
     */
    fun getListData(): List<String> {
        var result: List<String> = arrayListOf()
        try {
            result = gson.fromJson<List<String>>(preferences.getString("LIST_DATA",""),object : TypeToken<List<String>>(){}.type) ?: arrayListOf()
        }catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    fun saveListDataLock(key: String, value: List<String>?) {
        val gson = Gson()
        val json = gson.toJson(value)
        preferences.edit().putString(key, json).apply()
    }

    fun getListDataLock(key: String): List<String> {
        var result: List<String> = arrayListOf()
        try {
            result = gson.fromJson<List<String>>(preferences.getString(key,""),object : TypeToken<List<String>>(){}.type) ?: arrayListOf()
        }catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    fun saveVersionByKey(key: String, value: String) {
        // The prefix keeps these version strings apart from the lesson lists under "data_cate_",
        // so for key "5" they are stored as "cate_5" and "data_cate_5".
        val newKey = "cate_$key"
        preferences.edit().putString(newKey, value).apply()
    }

    fun getVersionByKey(key: String): String {
        val newKey = "cate_$key"
        return preferences.getString(newKey, "").toString()
    }

    fun saveListCategory(value: List<ListCategoryData>?) {
        val gson = Gson()
        val json = gson.toJson(value)
        preferences.edit().putString("LIST_CATEGORY", json).apply()
    }

    fun getListCategory(): List<ListCategoryData> {
        var result: List<ListCategoryData> = arrayListOf()
        try {
            result = gson.fromJson<List<ListCategoryData>>(preferences.getString("LIST_CATEGORY",""),object : TypeToken<List<ListCategoryData>>(){}.type) ?: arrayListOf()
        }catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    fun saveListLesson(key: String, value: List<ListLessonData>?){
        val newKey = "data_cate_$key"
        val gson = Gson()
        val json = gson.toJson(value)
        preferences.edit().putString(newKey, json).apply()
    }

    /**
     * Must use the same "data_cate_" prefix as saveListLesson, or the saved list is never found
     * and an empty list comes back.
     */
    fun getListLesson(key: String):List<ListLessonData>{
        val newKey = "data_cate_$key"
        var result: List<ListLessonData> = arrayListOf()
        try {
            result = gson.fromJson<List<ListLessonData>>(preferences.getString(newKey,""),object : TypeToken<List<ListLessonData>>(){}.type) ?: arrayListOf()
        }catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }
}
