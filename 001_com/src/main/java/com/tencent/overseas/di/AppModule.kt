/*
 * Binds the repository and anti-cheat interfaces to their implementations. AntiHelper is
 * @Singleton, so MainActivity and GameLoginUseCase share one instance of it.
 */
package com.tencent.overseas.di

import com.tencent.overseas.core.anti.ano.AnoAntiHelper
import com.tencent.overseas.core.anti.helper.AntiHelper
import com.tencent.overseas.core.data.repository.GameRepository
import com.tencent.overseas.core.data.repository.impl.GameRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class AppModule {
    @Binds
    abstract fun bindGameRepository(gameRepositoryImpl: GameRepositoryImpl): GameRepository

    @Binds
    @Singleton
    abstract fun bindAntiHelper(anoAntiHelper: AnoAntiHelper): AntiHelper
}
