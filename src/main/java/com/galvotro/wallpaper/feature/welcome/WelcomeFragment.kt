/*
 * Hosts the welcome flow. Once the view is created, it asks WelcomeViewModel.init for a state. On
 * PROCESS_STATE it starts loading at once; for any other state it waits DURATION ms and then moves
 * root_view into the welcome scene. That scene's enter action fades in the separator and puts an
 * age picker or an info screen into container_welcome. The children report back through the two
 * listener interfaces: a picked age, or -1 from the info start button, goes to
 * viewModel.onStartClick, and exit finishes the task.
 */
package com.galvotro.wallpaper.feature.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.welcome.age.WelcomeAgeFragment
import com.galvotro.wallpaper.feature.welcome.info.WelcomeInfoFragment
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.tests.Idler

import javax.inject.Inject

class WelcomeFragment : BaseFragment(), WelcomeAgeFragment.WelcomeAgeFragmentListener, WelcomeInfoFragment.WelcomeInfoFragmentListener {

    companion object {

        const val DURATION = 300L

        /**
         * Show animated scene to main layout start screen
         * */
        private fun WelcomeFragment.showWelcomeScene(startView: View, state: Int) {
            val activityRootView = this@showWelcomeScene.requireView().findViewById<FrameLayout>(R.id.root_view)
            // getSceneForLayout inflates content_welcome_main into root_view when the transition
            // runs, and the enter action runs after that layout is in place, so the separator and
            // container_welcome can be found.
            val scene = Scene.getSceneForLayout(activityRootView, R.layout.content_welcome_main, startView.context)
            scene.setEnterAction {
                startEntranceAnimation(state)
            }
            // ChangeBounds moves shared views between the layouts, while Fade applies only to
            // image_app_name; both run together for DURATION ms with an accelerating curve.
            val set = TransitionSet()
            set.addTransition(ChangeBounds())
            set.addTransition(Fade().addTarget(R.id.image_app_name))
            set.setOrdering(TransitionSet.ORDERING_TOGETHER)
            set.setDuration(DURATION)
            set.setInterpolator(AccelerateInterpolator())
            TransitionManager.go(scene, set)
        }

        private fun WelcomeFragment.startEntranceAnimation(state: Int) {
            // The null-safe chain skips the animation if the view is gone. The delay equals the
            // transition length, so the separator waits 300 ms and then fades in over 300 ms.
            view?.findViewById<View>(R.id.separator)
                    ?.animate()
                    ?.alpha(1f)
                    ?.setDuration(DURATION)
                    ?.setStartDelay(DURATION)
                    ?.start()

            // Only NEED_AGE_STATE shows the age picker; FIRST_START_STATE or any other value shows
            // the info screen.
            if (state == WelcomeViewModel.NEED_AGE_STATE) {
                showChildFragment(WelcomeAgeFragment.instance(false))
            } else {
                showChildFragment(WelcomeInfoFragment())
            }
        }
    }

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var viewModel: WelcomeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "GLOBAL" idler is blocked before branching and is reset in this method only on the
        // PROCESS_STATE path.
        Idler.block("GLOBAL")
        when (val state = viewModel.init()) {
            WelcomeViewModel.PROCESS_STATE -> {
                Idler.reset("GLOBAL")
                viewModel.load()
            }
            else -> requireView().findViewById<FrameLayout>(R.id.root_view).postDelayed({ if (this.view === view) showWelcomeScene(view, state) }, DURATION)
        }
    }

    /**
     * This replaces any child already in container_welcome. commitAllowingStateLoss lets the
     * commit proceed even after state was saved, as can happen when the delayed scene fires late.
     */
    fun showChildFragment(fragment: BaseFragment) = childFragmentManager
            .beginTransaction()
            .replace(R.id.container_welcome, fragment)
            .commitAllowingStateLoss()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_welcome, container, false)

    override fun ageSelected(age: Int) {
        viewModel.onStartClick(age)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun infoExitClick() {
        requireActivity().finishAndRemoveTask()
    }

    /**
     * Starting from the info screen sends age -1 down the same path as a picked age.
     */
    override fun infoStartClick() = ageSelected(-1)
}
