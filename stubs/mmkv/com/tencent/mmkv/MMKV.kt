// Stand-in for Tencent MMKV (its native library does not run on the JVM): each MMKV id is a SharedPreferences
// file of the same name, looked up in the context given to initialize() at each call.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val mmapID: String) {

    private val prefs: SharedPreferences
        get() = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            .getSharedPreferences(mmapID, Context.MODE_PRIVATE)

    fun encode(key: String, value: String?): Boolean = edit { putString(key, value) }

    fun encode(key: String, value: Boolean): Boolean = edit { putBoolean(key, value) }

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun putString(key: String, value: String?): MMKV = apply { edit { putString(key, value) } }

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun removeValueForKey(key: String) {
        edit { remove(key) }
    }

    fun clearAll() {
        edit { clear() }
    }

    fun allKeys(): Array<String>? = prefs.all.keys.toTypedArray()

    private fun edit(change: SharedPreferences.Editor.() -> Unit): Boolean {
        prefs.edit().apply(change).apply()
        return true
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = MMKV(mmapID)
    }
}
