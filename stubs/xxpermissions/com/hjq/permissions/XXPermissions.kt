// Stand-in for XXPermissions (library not served): a permission request that answers, on the main thread, with
// the permissions the host has granted to the app (ContextCompat.checkSelfPermission) and denies the rest.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class XXPermissions private constructor(private val context: Context?) {

    private val permissions = ArrayList<IPermission>()

    fun permission(permission: IPermission): XXPermissions = apply { permissions += permission }

    fun request(callback: OnPermissionCallback) {
        val ctx = context ?: return
        val (granted, denied) = permissions.partition {
            ContextCompat.checkSelfPermission(ctx, it.getPermissionName()) == PackageManager.PERMISSION_GRANTED
        }
        Handler(Looper.getMainLooper()).post { callback.onResult(granted, denied) }
    }

    companion object {
        @JvmStatic
        fun with(context: Context): XXPermissions = XXPermissions(context)

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(fragment.context)
    }
}
