/*
 * Composes lambda_1 of `ComposableSingletons$RemindComponentKt` by itself with a SnackbarData
 * built in the test. It checks that the snackbar's message text is shown.
 */
package com.tencent.overseas.feature.play.remind

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.tencent.overseas.componentActivityHost
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemindComponentTest {
    /**
     * The lower order makes the activity host rule wrap the compose rule, so it is set up first.
     */
    @get:Rule(order = 0)
    val host = componentActivityHost()

    @get:Rule(order = 1)
    val composeRule = createComposeRule()

    @Test
    fun lambdaShowsTheSnackbarMessage() {
        // performAction and dismiss do nothing, so only what is shown is tested.
        val data = object : SnackbarData {
            override val visuals = object : SnackbarVisuals {
                override val message = "Login succeeded"
                override val actionLabel: String? = null
                override val withDismissAction = false
                override val duration = SnackbarDuration.Short
            }

            override fun performAction() {}

            override fun dismiss() {}
        }
        composeRule.setContent {
            // The lambda takes the data, the current composer and an int, here 0.
            `ComposableSingletons$RemindComponentKt`.lambda_1(data, currentComposer, 0)
        }
        composeRule.onNodeWithText("Login succeeded").assertExists()
    }
}
