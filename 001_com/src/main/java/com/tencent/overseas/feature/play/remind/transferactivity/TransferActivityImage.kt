package com.tencent.overseas.feature.play.remind.transferactivity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

// The transfer activity image's content: what the image request gave.
private val imageContent: @Composable SubcomposeAsyncImageScope.() -> Unit = {
    SubcomposeAsyncImageContent()
}

// composableLambdaInstance wants a plain three-argument lambda as its block; the Compose compiler
// keeps imageContent a ComposableLambda, whose invoke this calls.
internal val `ComposableSingletons$TransferActivityRemindKt$1` = { scope: SubcomposeAsyncImageScope, composer: Composer, changed: Int ->
    (imageContent as ComposableLambda).invoke(scope, composer, changed)
}
