/*
 * One game activity: its id, title and link URL.
 */
package com.tencent.overseas.core.model.data

data class ActivityItem(
    val id: String,
    val title: String,
    val url: String
)
