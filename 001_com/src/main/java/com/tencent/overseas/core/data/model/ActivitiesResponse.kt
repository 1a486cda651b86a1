package com.tencent.overseas.core.data.model

import com.tencent.overseas.core.model.data.ActivityItem

data class ActivitiesResponse(val activities: List<ActivityItemResponse>) {
    /**
     * Order and fields carry over one to one; an empty list maps to an empty one.
     */
    fun toDomain(): List<ActivityItem> = activities.map { ActivityItem(it.id, it.title, it.url) }
}

data class ActivityItemResponse(
    val id: String,
    val title: String,
    val url: String
)
