/*
 * Lets the user pick an age on a horizontal snapping picker whose first entry is a "-"
 * placeholder. When scrolling stops, the centered item either enables the start button and stores
 * the number as selectedAge, or disables it for the placeholder. Clicking the button passes
 * selectedAge to the view model and then to the parent fragment, which must implement
 * WelcomeAgeFragmentListener. The years label, the picker and the button fade in one after
 * another, and Idler.reset("GLOBAL") runs once the button's fade ends or is cancelled.
 */
package com.galvotro.wallpaper.feature.welcome.age

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.material.button.MaterialButton
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.welcome.view.PickerAdapter
import com.galvotro.wallpaper.feature.welcome.view.PickerLayoutManager
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.tests.Idler
import javax.inject.Inject

class WelcomeAgeFragment : BaseFragment() {

    companion object {
        /**
         * Together with MAX_AGE this gives 120 numeric entries, 3 through 122, after the "-"
         * placeholder.
         */
        const val MIN_AGE = 3
        const val MAX_AGE = 122
        const val TEXT_WELCOME_ALPHA = 0.7f
        const val DURATION = 300L
        const val ARG_IS_FIRST = "arg_is_first"
        /**
         * The flag picks the button label in onViewCreated, either get started or continue.
         */
        fun instance(isFirst: Boolean): WelcomeAgeFragment =
            WelcomeAgeFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(ARG_IS_FIRST, isFirst)
                arguments = bundle
            }
    }

    interface WelcomeAgeFragmentListener {
        fun ageSelected(age: Int)
    }

    @Inject
    lateinit var model: WelcomeAgeViewModel

    private var listener: WelcomeAgeFragmentListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_welcome_age, container, false)

    /**
     * Stays MIN_AGE until the picker first stops on a number. Stopping on "-" later keeps the last
     * number but disables the button.
     */
    private var selectedAge = MIN_AGE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or it does not implement the listener, so
        // this fragment must be hosted by such a parent.
        listener = parentFragment as WelcomeAgeFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the model as an observer makes its ON_CREATE handler run with this
        // fragment's lifecycle.
        lifecycle.addObserver(model)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything in this block is skipped when there is no activity, but the click listener
        // and the animations below are still set up.
        activity?.let { activity ->
            val layoutManager = PickerLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            layoutManager.apply {
                setChangeAlpha(true)
                setScaleDownBy(0.99f)
                setScaleDownDistance(0.8f)
            }

            requireView().findViewById<MaterialButton>(R.id.button_content_start).apply {
                // The button starts with the disabled colors, matching the "-" entry at position
                // 0.
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_back_lite))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.main_white_alpha))
            }

            val snapHelper: SnapHelper = LinearSnapHelper()
            // The snap helper settles one item in the center, and that item's view is what the
            // scroll-stop listener reads.
            snapHelper.attachToRecyclerView(requireView().findViewById(R.id.recycler_picker))

            requireView().findViewById<RecyclerView>(R.id.recycler_picker).apply {
                this.layoutManager = layoutManager
                adapter = PickerAdapter(
                    (listOf(
                        "-"
                    ) + (MIN_AGE..MAX_AGE).map { it.toString() }).toTypedArray(), this
                )
            }

            // A null view or null text is ignored, so the button state and selectedAge stay as
            // they were.
            layoutManager.setOnScrollStopListener { view: View? ->
                (view as TextView?)?.text?.let { text ->
                    val enabled = text != "-"
                    requireView().findViewById<MaterialButton>(R.id.button_content_start)
                        .apply {
                            isEnabled = enabled
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (enabled) R.color.main_yellow else R.color.main_back_lite
                                )
                            )
                            setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    if (enabled) R.color.main_white else R.color.main_white_alpha
                                )
                            )
                        }
                    if (enabled && text != "-"){
                        // Every entry other than "-" is a decimal string from MIN_AGE..MAX_AGE, so
                        // toInt parses it.
                        selectedAge = text.toString().toInt()
                    }
                }
            }

            // When arguments exist but lack the key, getBoolean returns false, so the continue
            // label is shown. With no arguments at all, the layout's own label stays.
            arguments?.getBoolean(ARG_IS_FIRST)?.let { isFirst ->
                requireView().findViewById<MaterialButton>(R.id.button_content_start).setText(activity.getText(if (isFirst) R.string.welcome_get_started else R.string.welcome_continue))
            }
        }

        requireView().findViewById<MaterialButton>(R.id.button_content_start)
            .setOnClickListener {
                model.continueClicked(selectedAge)
                listener?.ageSelected(selectedAge)
            }

        // The start delays of 350, 400 and 450 ms fade in the label, then the picker, then the
        // button.
        requireView().findViewById<AppCompatTextView>(R.id.text_years)
            .animate()
            .alpha(TEXT_WELCOME_ALPHA)
            .setDuration(DURATION)
            .setStartDelay(DURATION + 50)
            .start()

        requireView().findViewById<RecyclerView>(R.id.recycler_picker)
            .animate()
            .alpha(1.0f)
            .setDuration(DURATION)
            .setStartDelay(DURATION + 100)
            .start()

        requireView().findViewById<MaterialButton>(R.id.button_content_start)
            .animate()
            .alpha(1.0f)
            .setDuration(DURATION)
            .setStartDelay(DURATION + 150)
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    // The reset is called on both end and cancel, so it runs however the button's
                    // fade finishes.
                    override fun onAnimationEnd(animation: Animator) {
                        Idler.reset("GLOBAL")
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        Idler.reset("GLOBAL")
                    }

                    override fun onAnimationStart(animation: Animator) {}
                }
            )
            .start()
    }
}
