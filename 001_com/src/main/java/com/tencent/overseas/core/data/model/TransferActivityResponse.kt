package com.tencent.overseas.core.data.model

import com.tencent.overseas.core.model.data.TransferActivityInfo

/**
 * The transfer activity with its title in every language; English stands in for a missing one.
 */
data class TransferActivityResponse(
    val titles: Map<String, String>,
    val imageUrl: String,
    val url: String
) {
    /**
     * getValue throws NoSuchElementException when neither the language nor "en" is present.
     */
    fun toDomain(languageKey: String): TransferActivityInfo =
        TransferActivityInfo(titles[languageKey] ?: titles.getValue("en"), imageUrl, url)
}
