/*
 * Pager adapter that shows one WallImageFragment per image id and, while more images exist, one
 * extra WallLoadingFragment as the last page. update rebuilds the id list and sets hasMore. The
 * loading page's listener calls update again with the same query and then updateListener.
 * POSITION_NONE makes every page be recreated after notifyDataSetChanged.
 */
package com.galvotro.wallpaper.feature.wall

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galvotro.wallpaper.lib.BaseFragment
import com.lorvivia.data.isNewMainFeed
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.ImageQuery
import javax.inject.Inject

@SuppressLint("WrongConstant")
class WallPagerAdapter @Inject constructor(fragment: BaseFragment, private val repository: Repository)
  : FragmentStatePagerAdapter(fragment.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  var updateListener: (() -> Unit)? = null

  val items = mutableListOf<Int>()

  private var hasMore = false

  private var currentQuery: ImageQuery? = null

  override fun getItem(position: Int): Fragment =
    if (position < items.size) {
      WallImageFragment.getInstance(items[position])
    } else {
      // This is reached only for the extra slot, which exists only after update has set
      // currentQuery.
      WallLoadingFragment.getInstance(currentQuery!!).apply {
        loadListener = {
          update(currentQuery!!)
          updateListener?.invoke()
        }
      }
    }

  fun update(query: ImageQuery) {
    currentQuery = query
    items.clear()
    // in category -17 the query id is itself the only image id
    (query.categoryId == -17)
      .let { if (it) listOf(query.queryId) else repository.imageIdsFrom(query) }
      .let(items::addAll)
    // For categories -2 and -3 the stored count is compared with the total; for example, 20 stored
    // of 50 keeps a loading page.
    hasMore =
        if (query.isNewMainFeed()) {
          (repository.lastPublishedId ?: 0L) != 0L
        } else if (query.categoryId == -2 || query.categoryId == -3) {
          ImageQueryDAO.getImagesCount(query) < ImageQueryDAO.getTotalCount(query)
        } else {
          items.size < ImageQueryDAO.getTotalCount(query)
        }
    notifyDataSetChanged()
  }

  override fun getCount(): Int = items.size + (if (hasMore) 1 else 0)

  override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
