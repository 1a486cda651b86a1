package com.tencent.overseas.feature.play.remind.transferactivity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import coil.compose.SubcomposeAsyncImageScope

// Holds the shared composable lambda instance used by the transfer activity remind image.
object `ComposableSingletons$TransferActivityRemindKt` {
  /**
   * The reference to its three-argument invoke (a cast would fail Kotlin's arity check) exposes
   * the lambda as taking SubcomposeAsyncImageScope, Composer and Int. Passing false creates it
   * untracked, and one shared instance serves every use.
   */
  internal var lambda_1: Function3<SubcomposeAsyncImageScope, Composer, Int, Unit> =
    composableLambdaInstance(
      -1085762939,
      false,
      `ComposableSingletons$TransferActivityRemindKt$1`,
    )::invoke
}
