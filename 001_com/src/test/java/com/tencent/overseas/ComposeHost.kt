/*
 * A JUnit rule for Robolectric: it adds ComponentActivity to the shadow package manager, then runs
 * the wrapped statement.
 */
package com.tencent.overseas

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/** Registers the ComponentActivity that a compose rule starts; the app's manifest doesn't have it. */
fun componentActivityHost() = TestRule { base, _ ->
    object : Statement() {
        override fun evaluate() {
            val application = ApplicationProvider.getApplicationContext<Application>()
            // addActivityIfNotPresent leaves an existing entry alone, so applying the rule again
            // does no harm.
            shadowOf(application.packageManager)
                .addActivityIfNotPresent(ComponentName(application, ComponentActivity::class.java))
            // The activity must be registered before base.evaluate runs the test and any inner
            // rules.
            base.evaluate()
        }
    }
}
