package com.tencent.overseas.core.data.model

/**
 * The backend's envelope: code 0 is success, data holds the answer.
 */
data class BaseResponse<T>(
    val code: Int,
    val msg: String?,
    val data: T
)
