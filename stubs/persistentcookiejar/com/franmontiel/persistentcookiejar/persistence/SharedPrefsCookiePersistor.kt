// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (library not served): keeps the cookies that
// outlive the session in a SharedPreferences file, one JSON entry per cookie.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import okhttp3.Cookie
import org.json.JSONObject

/**
 * Unlike the library's persistor, which stores each cookie Java-serialized as hex text, this one
 * writes JSON, so entries in that form fail to decode and loadAll skips them.
 */
class SharedPrefsCookiePersistor(context: Context) {

    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = prefs.all.values.mapNotNull { (it as? String)?.let(::decode) }

    fun saveAll(cookies: Collection<Cookie>) {
        prefs.edit().apply { cookies.forEach { putString(SetCookieCache.identity(it), encode(it)) } }.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        prefs.edit().apply { cookies.forEach { remove(SetCookieCache.identity(it)) } }.apply()
    }

    private fun encode(c: Cookie): String = JSONObject()
        .put("name", c.name).put("value", c.value).put("expiresAt", c.expiresAt).put("domain", c.domain)
        .put("path", c.path).put("secure", c.secure).put("httpOnly", c.httpOnly).put("hostOnly", c.hostOnly)
        .toString()

    private fun decode(text: String): Cookie? = runCatching {
        val o = JSONObject(text)
        Cookie.Builder().name(o.getString("name")).value(o.getString("value")).expiresAt(o.getLong("expiresAt"))
            .path(o.getString("path")).apply {
                if (o.getBoolean("hostOnly")) hostOnlyDomain(o.getString("domain")) else domain(o.getString("domain"))
                if (o.getBoolean("secure")) secure()
                if (o.getBoolean("httpOnly")) httpOnly()
            }.build()
    }.getOrNull()
}
