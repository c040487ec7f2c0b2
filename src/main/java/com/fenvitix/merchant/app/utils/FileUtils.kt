/*
 * Copies the content behind a URI into a file in the app's cache directory and returns that file.
 * The file name comes from the provider's DISPLAY_NAME column. A timestamp-based name is used when
 * there is no cursor, no row, no such column or a null value.
 */
package com.fenvitix.merchant.app.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream

object FileUtils {
    fun from(context: Context, uri: Uri): File {
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Cannot open input stream from URI")

        val fileName = queryFileName(context, uri)
        // 只取文件名部分，避免名称中的路径跳出缓存目录
        val tempFile = File(context.cacheDir, File(fileName).name)
        // A cached file that already has the same name is overwritten, because FileOutputStream
        // truncates it.
        inputStream.use {
            FileOutputStream(tempFile).use { outputStream ->
                it.copyTo(outputStream)
            }
        }

        return tempFile
    }

    private fun queryFileName(context: Context, uri: Uri): String {
        // Fallback name, for example "temp_file_" followed by the current epoch milliseconds.
        var result = "temp_file_${System.currentTimeMillis()}"

        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0) {
                    result = it.getString(index) ?: result
                }
            }
        }

        return result
    }
}
