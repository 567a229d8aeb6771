/*
 * Drives the welcome info screen: onViewCreated fills in the device name and resolution, makes the
 * terms-of-use and privacy-policy phrases in the description tappable, wires the start, exit and
 * resolution controls, and fades the views in with staggered delays. Start and exit taps go to the
 * parent fragment, cast in onAttach to WelcomeInfoFragmentListener. Link taps open a web view
 * through the injected navigator, and the resolution row opens ResolutionDialog.
 */
package com.galvotro.wallpaper.feature.welcome.info

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.jaredrummler.android.device.DeviceName
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.feature.welcome.WelcomeViewModel
import com.galvotro.wallpaper.lib.BaseFragment
import com.galvotro.wallpaper.lib.DynamicParams
import com.galvotro.wallpaper.lib.Navigator
import com.galvotro.wallpaper.tests.Idler
import java.util.Locale
import javax.inject.Inject

class WelcomeInfoFragment : BaseFragment() {

    interface WelcomeInfoFragmentListener {
        fun infoStartClick()
        fun infoExitClick()
    }

    companion object {
        /**
         * Fade length in milliseconds for every staggered animation in onViewCreated; with the
         * largest start delay of 550 the last fade ends at 850 ms.
         */
        const val DURATION = 300
        /**
         * Target alpha for text_welcome, which fades only to 70% opacity while the other views
         * fade to full opacity.
         */
        const val TEXT_WELCOME_ALPHA = 0.7f
    }

    private var listener: WelcomeInfoFragmentListener? = null

    @Inject
    internal lateinit var navigator: Navigator
    @Inject
    internal lateinit var presenter: WelcomeViewModel

    private fun onStartButtonClick(view: View) {
        // The button is disabled before the listener is told, so a second tap cannot send
        // infoStartClick again.
        requireView().findViewById<MaterialButton>(R.id.button_content_start).isEnabled = false
        listener?.infoStartClick()
    }

    private fun onExitButtonClick(view: View) {
        requireView().findViewById<MaterialButton>(R.id.button_content_exit).isEnabled = false
        listener?.infoExitClick()
    }

    private fun onResolutionClick(view: View) {
        // Uses the hosting activity as the dialog context and does nothing if the fragment has no
        // activity.
        activity?.let {
            ResolutionDialog(it).show()
        }
    }

    /**
     * Inner class so onClick can reach the fragment's getString and navigator; the link and title
     * are read at tap time, which needs the fragment still attached.
     */
    private inner class NavigateToPrivacyPolicy : ClickableSpan() {
        override fun onClick(view: View) {
            val url = getString(R.string.welcome_privacy_policy_link)
            val title = getString(R.string.title_privacy_policy)
            navigator.toWebView(url, title)
        }
    }

    fun applyPrivacyPolicyLink(hStart: Int, hEnd: Int, spannableString: SpannableString) {
        // An index of -1 means indexOf found no match; then no span is set, even though hEnd would
        // be the phrase length minus one.
        if (hStart != -1) {
            spannableString.setSpan(NavigateToPrivacyPolicy(), hStart, hEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.WHITE), hStart, hEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private inner class NavigateToTermsOfUse : ClickableSpan() {
        override fun onClick(view: View) {
            val url = getString(R.string.welcome_terms_of_use_link)
            val title = getString(R.string.title_terms_of_use)
            navigator.toWebView(url, title)
        }
    }

    fun applyTermsOfUseLink(hStart: Int, hEnd: Int, spannableString: SpannableString) {
        if (hStart != -1) {
            spannableString.setSpan(NavigateToTermsOfUse(), hStart, hEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(ForegroundColorSpan(Color.WHITE), hStart, hEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or it does not implement the listener interface,
        // so the host must satisfy both before this fragment attaches.
        listener = requireParentFragment() as WelcomeInfoFragmentListener
    }

    fun setupDescriptionText() {
        // makes the terms of use and privacy policy parts of the description clickable
        val termsOfUse = getString(R.string.welcome_terms_of_use)
        val privacyPolicy = getString(R.string.welcome_privacy_policy)
        val description = getString(R.string.welcome_description)

        val spannableString = SpannableString.valueOf(description)

        // Example: if description is "Accept Terms of Use" and termsOfUse is "Terms of Use",
        // indexOf gives 7 and the end is 7 + 12 = 19, so characters 7 to 18 become the link; only
        // the first match is used.
        val termsOfUseStartIndex = description.indexOf(termsOfUse)
        val termsOfUseEndIndex = termsOfUseStartIndex + termsOfUse.length
        val privacyPolicyIndex = description.indexOf(privacyPolicy)
        val privacyPolicyEndIndex = privacyPolicyIndex + privacyPolicy.length

        applyTermsOfUseLink(termsOfUseStartIndex, termsOfUseEndIndex, spannableString)
        applyPrivacyPolicyLink(privacyPolicyIndex, privacyPolicyEndIndex, spannableString)

        requireView().findViewById<AppCompatTextView>(R.id.start_app_text_view).text = spannableString
        // LinkMovementMethod routes taps on the text view to the ClickableSpan objects; without it
        // the spans are drawn but do not respond.
        requireView().findViewById<AppCompatTextView>(R.id.start_app_text_view).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val realScreenSize = DynamicParams.realScreenSize
        val screenSize = DynamicParams.screenSize

        // Example: screenSize 1080x2340 and realScreenSize 1440x3120 differ, so the resolution row
        // is shown and text_adapted hidden; equal sizes do the reverse.
        val isSameResolution = screenSize.width == realScreenSize.width &&
                screenSize.height == realScreenSize.height

        val realText = String.format(Locale.getDefault(), "%dx%d",
                realScreenSize.width, realScreenSize.height)

        // show:
        // - device
        // - resolution
        val locale = Locale(DynamicParams.lang)
        // The device line uses the locale built from DynamicParams.lang, while realText above uses
        // the default locale.
        val format = String.format(locale, "%1\$dx%2\$d", screenSize.width, screenSize.height)
        requireView().findViewById<AppCompatTextView>(R.id.welcome_text_view).text = getString(R.string.welcome_device, DeviceName.getDeviceName(), format)

        // apply description
        setupDescriptionText()

        // set default visibility
        requireView().findViewById<AppCompatTextView>(R.id.start_app_text_view).visibility = View.VISIBLE

        requireView().findViewById<MaterialButton>(R.id.button_content_start).setOnClickListener {
            onStartButtonClick(it)
        }

        requireView().findViewById<MaterialButton>(R.id.button_content_exit).setOnClickListener {
            onExitButtonClick(it)
        }

        requireView().findViewById<LinearLayout>(R.id.layout_resolution).setOnClickListener {
            onResolutionClick(it)
        }

        // The resolution row and text_adapted are mutually exclusive: exactly one is visible,
        // depending on isSameResolution.
        requireView().findViewById<LinearLayout>(R.id.layout_resolution).visibility =
                if (isSameResolution) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatTextView>(R.id.text_adapted).visibility =
                if (isSameResolution) View.VISIBLE else View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.text_resolution).text =
                getString(R.string.welcome_real_resolution, realText)

        // Each view fades over DURATION with a start delay 50 ms later than the one before, from
        // 350 to 550; the exit and start buttons share 550.
        requireView().findViewById<AppCompatTextView>(R.id.text_welcome).animate()
                .alpha(TEXT_WELCOME_ALPHA)
                .setDuration(DURATION.toLong())
                .setStartDelay(350)
                .start()

        requireView().findViewById<AppCompatTextView>(R.id.welcome_text_view).animate()
                .alpha(1f)
                .setDuration(DURATION.toLong())
                .setStartDelay(400)
                .start()

        requireView().findViewById<FrameLayout>(R.id.content_resolution).animate()
                .alpha(1f)
                .setDuration(DURATION.toLong())
                .setStartDelay(450)
                .start()

        requireView().findViewById<AppCompatTextView>(R.id.start_app_text_view).animate()
                .alpha(1f)
                .setDuration(DURATION.toLong())
                .setStartDelay(500)
                .start()

        requireView().findViewById<MaterialButton>(R.id.button_content_exit).animate()
                .alpha(1f)
                .setDuration(DURATION.toLong())
                .setStartDelay(550)
                .start()

        requireView().findViewById<MaterialButton>(R.id.button_content_start).animate()
                .alpha(1f)
                .setDuration(DURATION.toLong())
                .setStartDelay(550)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // Idler.reset("GLOBAL") runs when this last fade ends or is cancelled, so it
                    // is reached either way.
                    override fun onAnimationEnd(animation: Animator) {
                        Idler.reset("GLOBAL")
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        Idler.reset("GLOBAL")
                    }

                    override fun onAnimationRepeat(animation: Animator) {}
                })
                .start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching to container, since the fragment manager adds the returned
        // view itself.
        return inflater.inflate(R.layout.fragment_welcome_info, container, false)
    }

}
