/*
 * Calls each static helper of ApiModelOutline0 and checks that it hands its arguments through. It
 * covers a CloseGuard that opens and closes, a ClassValue lookup, and two file exceptions whose
 * file, otherFile and reason equal the given strings.
 */
package kotlin.streams.jdk8

import org.junit.Assert.assertEquals
import org.junit.Test

// Plain JUnit: Robolectric loads kotlin.* outside its sandbox, where android.util.CloseGuard clashes.
class ApiModelOutline0Test {
    @Test
    fun outlinesReturnWhatTheySay() {
        ApiModelOutline0.createCloseGuard().apply { open("close"); close() }
        // computeValue gives the simple name, so the lookup for String must give "String".
        val names = object : ClassValue<String>() {
            override fun computeValue(type: Class<*>) = type.simpleName
        }
        assertEquals("String", ApiModelOutline0.getClassValue(names, String::class.java))
        for (e in listOf(
            ApiModelOutline0.newFileSystemException("a", "b", "busy"),
            ApiModelOutline0.newNoSuchFileException("a", "b", "busy"),
        )) assertEquals(listOf("a", "b", "busy"), listOf(e.file, e.otherFile, e.reason))
        ApiModelOutline0.noOp()
    }
}
