// Stand-in for XXPermissions' IPermission (library not served): one runtime permission, by its manifest name.
package com.hjq.permissions

interface IPermission {
    fun getPermissionName(): String
}
