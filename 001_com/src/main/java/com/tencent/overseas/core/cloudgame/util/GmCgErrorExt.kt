package com.tencent.overseas.core.cloudgame.util

import com.tencent.gamematrix.gmcg.api.GmCgError

/**
 * Both codes and both messages on one line, e.g. "20001/0 no free device", absent messages left out.
 */
fun GmCgError.compactErrMsg(): String {
    // The codes always appear; an empty but non-null message still adds a space.
    return listOfNotNull("$errorCode/$subErrorCode", errorMsg, subErrorMsg).joinToString(" ")
}
