package com.tencent.overseas.feature.play.remind

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Holds the shared composable lambda instance used by the remind component.
object `ComposableSingletons$RemindComponentKt` {
  /**
   * The reference to its three-argument invoke narrows the returned lambda to the form taking
   * SnackbarData (a cast would fail Kotlin's arity check), so callers can invoke it directly. The
   * integer is its fixed key.
   */
  internal var lambda_1: Function3<SnackbarData, Composer, Int, Unit> =
    composableLambdaInstance(
      331406718,
      false,
      `ComposableSingletons$RemindComponentKt$1`,
    )::invoke
}
