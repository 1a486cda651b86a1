/*
 * Loads a PNG from the test resources with coil's SubcomposeAsyncImage and runs lambda_1 of
 * `ComposableSingletons$TransferActivityRemindKt` as its content. Once loading reaches Success,
 * the test checks the width of the node that carries the content description.
 */
package com.tencent.overseas.feature.play.remind.transferactivity

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import com.tencent.overseas.componentActivityHost
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TransferActivityRemindTest {
    /**
     * The host rule, with the lower order, wraps and sets up before the compose rule.
     */
    @get:Rule(order = 0)
    val host = componentActivityHost()

    @get:Rule(order = 1)
    val composeRule = createComposeRule()

    @Test
    fun lambdaComposesTheLoadedImage() {
        // A File model is read by coil from disk, with no network.
        val image = File(javaClass.getResource("/backend/transfer.png")!!.toURI())
        var state: AsyncImagePainter.State? = null
        composeRule.setContent {
            SubcomposeAsyncImage(model = image, contentDescription = "transfer activity") {
                // state is updated on each composition of the content, so the wait below can see
                // it reach Success.
                state = painter.state
                `ComposableSingletons$TransferActivityRemindKt`.lambda_1(this, currentComposer, 0)
            }
        }
        // coil posts its result to the main looper, which waitUntil alone doesn't run here
        composeRule.waitUntil(10_000) { composeRule.waitForIdle(); state is AsyncImagePainter.State.Success }
        // the backend stand-in's 16 x 16 px image sizes the content (mdpi: 1 px = 1 dp)
        composeRule.onNodeWithContentDescription("transfer activity").assertWidthIsEqualTo(16.dp)
    }
}
