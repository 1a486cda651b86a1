package com.tencent.overseas.core.data.model

/**
 * The backend's envelope: code 0 is success, data holds the answer.
 */
data class BaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
)

/**
 * The whole init info's envelope: its data may be absent (null), and GameRepositoryImpl reads it
 * by its code.
 */
data class UntypedResponse(
    val code: Int,
    val msg: String?,
    val data: Any?
)
