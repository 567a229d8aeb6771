/*
 * Placeholder pager page that fetches more image ids for a query and then hands control back.
 * getInstance stores the query in the arguments, and each onResume reads it and runs loadImages.
 * That call shows the progress wheel and asks the repository to fetch. On success it either calls
 * loadListener or navigates back when nothing is left. On error it shows the ErrorView, whose
 * retry button runs loadImages again. Loads run on the main dispatcher under one SupervisorJob,
 * which onDestroy cancels.
 */
package com.galvotro.wallpaper.feature.wall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.lib.ktx.toResourceString
import com.galvotro.wallpaper.model.ImageHolder
import com.galvotro.wallpaper.ui.views.ErrorView
import com.lorvivia.data.Result
import com.lorvivia.data.isNewMainFeed
import com.lorvivia.data.repository.Repository
import com.lorvivia.data.repository.dao.ImageQueryDAO
import com.lorvivia.domian.FetchPoint
import com.lorvivia.domian.ImageQuery
import com.lorvivia.progresswheel.ProgressWheel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Class that is a placeholder fragment that loads the image id's.
 */
class WallLoadingFragment : BaseFragment(), CoroutineScope {

    @Inject
    internal lateinit var imageSubject: ImageHolder

    @Inject
    internal lateinit var repository: Repository

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var exHandler: CoroutineExceptionHandler

    /**
     * Set by the pager adapter and called after a successful fetch that leaves images to show.
     */
    var loadListener: (() -> Unit)? = null

    /**
     * Default until onResume replaces it with the query stored in the arguments.
     */
    private var imageQuery = ImageQuery()

    override fun onDestroy() {
        // cancelChildren stops running loads, and cancel then ends the job itself, so any later
        // launch in this scope starts out cancelled.
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
        super.onDestroy()
    }

    companion object {
        fun getInstance(imageQuery: ImageQuery): WallLoadingFragment = WallLoadingFragment().apply {
            val b = Bundle()
            b.putParcelable("com.galvotro.wallpaper.ui.arg_image_query", imageQuery)
            arguments = b
        }
    }

    /**
     * A SupervisorJob keeps one failed load from cancelling the parent, so the retry button can
     * still launch a new load.
     */
    private val job = SupervisorJob()

    /**
     * Launched jobs share one parent Job, so the cancel calls in onDestroy reach all of them.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exHandler

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this page starts a new fetch. With no stored
        // query nothing loads.
        arguments?.getParcelable<ImageQuery>("com.galvotro.wallpaper.ui.arg_image_query")?.let {
            this.imageQuery = it
            loadImages()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ErrorView>(R.id.error_view).setErrorRetryButtonClick { loadImages() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_wall_loading, container, false)

    fun loadImages(): Job = launch {
        requireView().findViewById<ProgressWheel>(R.id.progress).visibility = View.VISIBLE
        requireView().findViewById<ErrorView>(R.id.error_view).visibility = View.GONE
        // The third argument is the number of images already stored for this query, converted to
        // Int.
        val result = repository.fetch(imageQuery, false, ImageQueryDAO.getImagesCount(imageQuery).toInt(), fetchPoint = FetchPoint.WALLPAPER)
        when (result) {
            is Result.Success -> {
                if (imageQuery.isNewMainFeed()) {
                    // For the new main feed, a null or zero lastPublishedId means there is nothing
                    // further to page to, so the screen goes back.
                    if ((repository.lastPublishedId ?: 0L) == 0L) {
                        navigator.back()
                    } else {
                        loadListener?.invoke()
                    }
                } else if (ImageQueryDAO.getTotalCount(imageQuery) == 0) {
                    navigator.back()
                } else {
                    loadListener?.invoke()
                }
            }
            is Result.Loading -> Unit
            is Result.Error -> {
                // The fragment may have been detached while the fetch ran, and requireView would
                // then throw, so the error UI is skipped.
                if (!isAdded) {
                    return@launch
                }
                requireView().findViewById<ProgressWheel>(R.id.progress).visibility = View.GONE
                requireView().findViewById<ErrorView>(R.id.error_view).visibility = View.VISIBLE
                requireView().findViewById<ErrorView>(R.id.error_view).setErrorMessageText(result.exception.toResourceString())
            }
        }
    }
}
