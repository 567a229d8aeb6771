package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.repository.dao.ImageDAO
import kotlinx.coroutines.CoroutineScope

/**
 * Reads downloaded image ids from the offset, returned as a count paired with the id list.
 */
class DownloadedImagesLoader(private val offset: Int) : suspend (CoroutineScope) -> Pair<Int, List<Int>> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Int, List<Int>> = ImageDAO.getDownloadedImages(offset)
}
