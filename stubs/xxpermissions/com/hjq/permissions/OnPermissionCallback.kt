// Stand-in for XXPermissions' OnPermissionCallback (library not served): the answer to a request, split into
// the permissions granted and those denied.
package com.hjq.permissions

fun interface OnPermissionCallback {
    fun onResult(grantedList: List<IPermission>, deniedList: List<IPermission>)
}
