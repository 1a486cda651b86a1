/*
 * Singleton channel that fans login events out to every collector of loginEvents, while producers
 * push without suspending.
 */
package com.tencent.overseas.core.login.manager

import com.tencent.overseas.core.login.helper.LoginEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Singleton
class LoginEventsHolder @Inject constructor() {

    private val _events = MutableSharedFlow<LoginEvent>(
        extraBufferCapacity = 64, // tryEmit时生效
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val loginEvents: SharedFlow<LoginEvent> = _events

    /**
     * With no replay and DROP_OLDEST, tryEmit never fails; events emitted while nobody collects
     * are lost.
     */
    internal fun addLoginEvent(event: LoginEvent) = _events.tryEmit(event)
}
