// Stand-in for PersistentCookieJar (library not served): an OkHttp CookieJar that keeps the cookies servers set,
// sends back those matching each request, drops expired ones, and saves the persistent ones to survive a restart.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(
    private val cache: SetCookieCache,
    private val persistor: SharedPrefsCookiePersistor,
) : CookieJar {

    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        val (persistent, session) = cookies.partition { it.persistent }
        persistor.removeAll(session)
        persistor.saveAll(persistent)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val expired = cache.filter { it.expiresAt < now }
        if (expired.isNotEmpty()) {
            val iterator = cache.iterator()
            while (iterator.hasNext()) if (iterator.next().expiresAt < now) iterator.remove()
            persistor.removeAll(expired)
        }
        return cache.filter { it.matches(url) }
    }
}
