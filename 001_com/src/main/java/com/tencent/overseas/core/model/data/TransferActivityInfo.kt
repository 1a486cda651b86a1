/*
 * A transfer activity's title in one language, with its image URL and link.
 */
package com.tencent.overseas.core.model.data

data class TransferActivityInfo(
    val title: String,
    val imageUrl: String,
    val url: String
)
