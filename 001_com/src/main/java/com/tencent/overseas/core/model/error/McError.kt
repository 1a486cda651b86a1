/*
 * The app's failures as Throwables, so they can be thrown and then mapped back unchanged.
 */
package com.tencent.overseas.core.model.error

sealed class McError : Throwable() {
    data object RemoteJsonInfoError : McError()

    data object GameForbidden : McError()

    data object NetworkError : McError()
}
