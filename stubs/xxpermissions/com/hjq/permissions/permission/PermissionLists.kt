// Stand-in for XXPermissions' PermissionLists (library not served): the runtime permissions the app asks for.
package com.hjq.permissions.permission

import android.Manifest
import com.hjq.permissions.IPermission

object PermissionLists {

    private class Named(private val name: String) : IPermission {
        override fun getPermissionName() = name
        override fun toString() = name
    }

    @JvmStatic fun getRecordAudioPermission(): IPermission = Named(Manifest.permission.RECORD_AUDIO)
    /**
     * Here the check uses only the Android 13 media permission name, while XXPermissions also
     * falls back to storage permission on older Android versions.
     */
    @JvmStatic fun getReadMediaImagesPermission(): IPermission = Named(Manifest.permission.READ_MEDIA_IMAGES)
    @JvmStatic fun getReadExternalStoragePermission(): IPermission = Named(Manifest.permission.READ_EXTERNAL_STORAGE)
    @JvmStatic fun getCameraPermission(): IPermission = Named(Manifest.permission.CAMERA)
    @JvmStatic fun getAccessFineLocationPermission(): IPermission = Named(Manifest.permission.ACCESS_FINE_LOCATION)
    @JvmStatic fun getAccessCoarseLocationPermission(): IPermission = Named(Manifest.permission.ACCESS_COARSE_LOCATION)
}
