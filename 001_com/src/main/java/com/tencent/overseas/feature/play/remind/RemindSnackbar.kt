package com.tencent.overseas.feature.play.remind

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// The remind component's content: a material3 Snackbar for the data it is given.
private val snackbarContent: @Composable (SnackbarData) -> Unit = { snackbarData ->
    Snackbar(snackbarData)
}

// composableLambdaInstance wants a plain three-argument lambda as its block; the Compose compiler
// keeps snackbarContent a ComposableLambda, whose invoke this calls.
internal val `ComposableSingletons$RemindComponentKt$1` = { snackbarData: SnackbarData, composer: Composer, changed: Int ->
    (snackbarContent as ComposableLambda).invoke(snackbarData, composer, changed)
}
