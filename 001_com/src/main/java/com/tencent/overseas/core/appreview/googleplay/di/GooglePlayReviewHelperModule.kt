package com.tencent.overseas.core.appreview.googleplay.di

import com.tencent.overseas.core.appreview.googleplay.GooglePlayReviewHelper
import com.tencent.overseas.core.appreview.helper.AppReviewHelper
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

/**
 * Binds Google Play's review helper into the map that AppReviewManager runs, under its store.
 */
@Module
abstract class GooglePlayReviewHelperModule {
    /**
     * The key must be STORE so the map entry matches the events' store; a second binding under the
     * same key fails the Dagger build.
     */
    @Binds
    @IntoMap
    @StringKey(GooglePlayReviewHelper.STORE)
    abstract fun bindGooglePlayReviewHelper(
        googlePlayReviewHelper: GooglePlayReviewHelper
    ): AppReviewHelper
}
