/*
 * Dagger generates DaggerAppComponent from this, and the accessors are what MainActivity pulls
 * out. Its @Singleton scope ties single instances to one component, so everything this graph
 * builds shares the same DataChannel.
 */
package com.tencent.overseas.di

import android.content.Context
import com.tencent.overseas.core.anti.helper.AntiHelper
import com.tencent.overseas.core.appreview.googleplay.di.GooglePlayReviewHelperModule
import com.tencent.overseas.core.appreview.manager.AppReviewManager
import com.tencent.overseas.core.appreview.manager.ReviewEventsHolder
import com.tencent.overseas.core.cloudgame.session.DataChannel
import com.tencent.overseas.core.data.di.RemoteModule
import com.tencent.overseas.core.data.remote.NetEnv
import com.tencent.overseas.core.data.repository.GameRepository
import com.tencent.overseas.core.login.line.di.LineLoginHelperModule
import com.tencent.overseas.core.login.manager.LoginEventsHolder
import com.tencent.overseas.core.login.manager.LoginManager
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/**
 * The program's graph, made for one activity: the activity is the Context that the helpers take.
 */
@Singleton
@Component(modules = [RemoteModule::class, LineLoginHelperModule::class, GooglePlayReviewHelperModule::class, AppModule::class])
interface AppComponent {
    fun netEnv(): NetEnv

    fun gameRepository(): GameRepository

    fun antiHelper(): AntiHelper

    /**
     * The same instance that GameLoginUseCase and GooglePlayReviewHelper listen on, so opening it
     * here feeds their flows.
     */
    fun dataChannel(): DataChannel

    fun loginManager(): LoginManager

    fun loginEventsHolder(): LoginEventsHolder

    fun appReviewManager(): AppReviewManager

    fun reviewEventsHolder(): ReviewEventsHolder

    @Component.Factory
    interface Factory {
        /**
         * The instance bound here is the graph's only Context, which is why GooglePlayReviewHelper
         * can cast it to an Activity.
         */
        fun create(@BindsInstance activityContext: Context): AppComponent
    }
}
