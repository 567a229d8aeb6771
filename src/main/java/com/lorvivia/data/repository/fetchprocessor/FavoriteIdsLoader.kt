package com.lorvivia.data.repository.fetchprocessor

import com.lorvivia.data.repository.dao.ImageDAO
import kotlinx.coroutines.CoroutineScope

/**
 * Reads favorite ids from the offset; the pair carries a count alongside the id list.
 */
class FavoriteIdsLoader(private val offset: Int) : suspend (CoroutineScope) -> Pair<Int, List<Int>> {
    override suspend fun invoke(scope: CoroutineScope): Pair<Int, List<Int>> = ImageDAO.getFavorites(offset)
}
