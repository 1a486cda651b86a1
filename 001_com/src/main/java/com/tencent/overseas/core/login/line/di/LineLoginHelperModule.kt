/*
 * Registers LineLoginHelper in Dagger's multibound map of LoginHelper under the key "LINE", so any
 * consumer that injects Map<String, LoginHelper> can look it up by that string.
 */
package com.tencent.overseas.core.login.line.di

import com.tencent.overseas.core.login.helper.LoginHelper
import com.tencent.overseas.core.login.line.LineLoginHelper
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

/**
 *
 * @description 将Line渠道LoginHelper Inject进全局
 */
@Module
abstract class LineLoginHelperModule {
    @Binds
    @IntoMap
    @StringKey("LINE")
    abstract fun bindLineLoginHelper(
        lineLoginHelper: LineLoginHelper
    ): LoginHelper
}
