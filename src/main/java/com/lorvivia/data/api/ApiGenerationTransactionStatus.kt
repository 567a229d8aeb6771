package com.lorvivia.data.api

import com.google.gson.annotations.SerializedName

/**
 * Generation states; unknown strings read as null.
 */
enum class ApiGenerationTransactionStatus {
    @SerializedName("done")
    DONE, //Загрузка завершена

    @SerializedName("processing")
    PROCESSING, //Загрузка все еще идет

    /**
     * Rejection carries no comment of its own, unlike the other states.
     */
    @SerializedName("reject")
    REJECT,

    @SerializedName("failed")
    FAILED // Загрузка завершилась неудачей
}
