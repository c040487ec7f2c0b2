// Stand-in for PersistentCookieJar's SetCookieCache (library not served): the jar's in-memory cookies, where a
// cookie replaces an earlier one with the same name, domain, path, secure and host-only flags.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache : Iterable<Cookie> {

    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[identity(it)] = it }
    }

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()

    internal companion object {
        fun identity(c: Cookie) = "${if (c.secure) "https" else "http"}://${c.domain}${c.path}|${c.name}|${c.hostOnly}"
    }
}
