/*
 * Wraps single platform calls (a CloseGuard constructor, a ClassValue lookup and two java.nio.file
 * exception constructors) in static functions, each in its own method.
 */
package kotlin.streams.jdk8

import android.util.CloseGuard
import java.nio.file.FileSystemException
import java.nio.file.NoSuchFileException

/** Out-of-line calls to platform APIs that are only present on newer API levels. */
object ApiModelOutline0 {
    @JvmStatic
    fun createCloseGuard(): CloseGuard {
        return CloseGuard()
    }

    @JvmStatic
    fun getClassValue(instance: ClassValue<*>, key: Class<*>): Any? {
        // ClassValue.get computes the value for key once through computeValue, then returns the
        // cached result.
        return instance.get(key)
    }

    @JvmStatic
    fun newFileSystemException(file: String?, other: String?, reason: String?): FileSystemException {
        // Each argument may be null and is passed on unchanged.
        return FileSystemException(file, other, reason)
    }

    @JvmStatic
    fun newNoSuchFileException(file: String?, other: String?, reason: String?): NoSuchFileException {
        return NoSuchFileException(file, other, reason)
    }

    @JvmStatic
    fun noOp() {
    }
}
