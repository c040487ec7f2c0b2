// Part of the JetpackMvvm stand-in (library not served): appContext in the function form some callers use.
// (Its own file: the property's JVM getter in BaseAppKt has the same name.)
package me.hgj.jetpackmvvm.base

import android.app.Application

fun getAppContext(): Application = appContext
