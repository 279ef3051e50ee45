/*
 * Measures and clears the app's internal cache directory, plus the external one when external
 * storage is mounted. getTotalCacheSize sums folder sizes recursively and turns the byte count
 * into text with formatFileSize. clearAppCache removes both trees through deleteDir.
 */
package app.common

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @Desc 缓存管理
 */
object CacheUtils {
    fun clearAppCache(context: Context) {
        deleteDir(context.cacheDir)
        if (android.os.Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Works depth-first: children are deleted before their parent, because a non-empty directory
     * cannot be deleted. The first child that fails stops the walk and returns false. For a plain
     * file the branch is skipped and only the file itself is deleted.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * 取得目录文件大小
     */
    @Throws(Exception::class)
    fun getFolderSize(dir: File?): Long {
        var size: Long = 0
        try {
            for (file in dir!!.listFiles()) {
                size += if (file.isDirectory) {
                    getFolderSize(file)
                } else {
                    file.length()
                }
            }
        } catch (e: Exception) {
            // Any failure while listing is printed, and the size gathered so far is still
            // returned, so the result can undercount.
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化大小
     */
    fun formatFileSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit whose value is below 1. For
        // example, 1536 bytes gives kiloByte 1.5 and megaByte under 1, so the result is "1.50KB".
        // Anything under 1024 bytes gives "0K".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return BigDecimal(kiloByte.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB"
        }
        val gByte = megaByte / 1024
        if (gByte < 1) {
            return BigDecimal(megaByte.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB"
        }
        val tByte = gByte / 1024
        if (tByte < 1) {
            return BigDecimal(gByte.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB"
        }
        return BigDecimal(tByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB"
    }

    /**
     * 获取缓存大小
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (android.os.Environment.getExternalStorageState() == android.os.Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return formatFileSize(cacheSize.toDouble())
    }
}
