package com.tencent.overseas.core.data.mapper

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.tencent.overseas.core.model.error.McError
import javax.inject.Inject

/**
 * Turns a failed backend call into its McError: an McError stays as it is, a payload of the wrong
 * shape is RemoteJsonInfoError and every other failure is NetworkError.
 */
class McErrorMapper @Inject constructor() : (Throwable) -> McError {
    /**
     * McError is itself a Throwable, so it is checked first: GameForbidden stays GameForbidden,
     * while a timeout's IOException becomes NetworkError.
     */
    override fun invoke(throwable: Throwable): McError = when (throwable) {
        is McError -> throwable
        is JsonDataException, is JsonEncodingException -> McError.RemoteJsonInfoError
        else -> McError.NetworkError
    }
}
