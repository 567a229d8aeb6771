/*
 * Abstract base activity that turns "download complete" broadcasts into a launch of
 * InstallerActivity for the downloaded image, and also holds shared helpers for dialogs, loading
 * overlays, message bars, keyboard, storage permission and battery-optimization prompts.
 * sendNewSetBroadcast sends the task's extras. While the activity is resumed, downloadReceiver
 * reads them, stores currentImageId and calls setImage. setImage resolves the filename under the
 * private Pictures directory, drops any path that escapes it, and stores downloadFile.
 * startInstaller then wraps that file in a FileProvider content URI and starts the installer.
 * currentDialog is shared by showAlertDialog and setDialogLoading, and messageBar by showMessage
 * and closeMessageIfNeed; preference exists only after onCreate.
 */
package com.galvotro.wallpaper.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import android.util.TypedValue
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.app.WallApp
import com.galvotro.wallpaper.feature.installer.InstallerActivity
import com.galvotro.wallpaper.lib.ProcessUtils
import com.galvotro.wallpaper.lib.ScreenUtils
import com.galvotro.wallpaper.lib.preference.Preference
import com.galvotro.wallpaper.lib.task.TaskManager
import com.galvotro.wallpaper.tests.IdlerActivity
import com.galvotro.wallpaper.ui.views.FlashBar
import com.lorvivia.domian.Task

import java.io.File

abstract class BaseActivityCore : IdlerActivity() {

    companion object {

        /**
         * The action and these extra keys are written by sendNewSetBroadcast, read back by
         * downloadReceiver, and the task id, image id, variation and type keys are reused as
         * extras of the InstallerActivity intent.
         */
        const val ACTION_DOWNLOAD_COMPLETE = "com.galvotro.wallpaper.ACTION_DOWNLOAD_COMPLETE"
        const val EXTRA_DOWNLOAD_FILENAME = "com.galvotro.wallpaper.EXTRA_DOWNLOAD_FILENAME"
        const val EXTRA_DOWNLOAD_IMAGE_ID = "com.galvotro.wallpaper.EXTRA_DOWNLOAD_IMAGE_ID"
        const val EXTRA_DOWNLOAD_IMAGE_VARIATION = "com.galvotro.wallpaper.EXTRA_DOWNLOAD_IMAGE_VARIATION"
        const val EXTRA_DOWNLOAD_TASK_ID = "com.galvotro.wallpaper.EXTRA_DOWNLOAD_TASK_ID"
        const val EXTRA_DOWNLOAD_TYPE = "com.galvotro.wallpaper.EXTRA_DOWNLOAD_TYPE"

        const val EXTRA_IS_UNLOCK_INTERSTITIAL = "com.galvotro.wallpaper.EXTRA_IS_UNLOCK_INTERSTITIAL"
        /**
         * Process-wide mutable flag; its value at send time is copied into each broadcast, so
         * changing it later does not affect broadcasts already sent.
         */
        var unlockInterstitial = true


        /**
         * The broadcast is matched by action only, so it reaches this class's downloadReceiver
         * only in activities that are currently between onResume and onPause.
         */
        fun sendNewSetBroadcast(context: Context, task: Task) {
            context.sendBroadcast(Intent(ACTION_DOWNLOAD_COMPLETE)
                .putExtra(EXTRA_DOWNLOAD_FILENAME, TaskManager.getFilename(task))
                .putExtra(EXTRA_DOWNLOAD_IMAGE_ID, task.imageId)
                .putExtra(EXTRA_DOWNLOAD_IMAGE_VARIATION, task.type)
                .putExtra(EXTRA_DOWNLOAD_TASK_ID, task.id)
                .putExtra(EXTRA_IS_UNLOCK_INTERSTITIAL, unlockInterstitial)
                .putExtra(EXTRA_DOWNLOAD_TYPE, task.downloadType)
            )
        }

        enum class AuthDialogType {
            DEFAULT,
            FAVORITES,
            HISTORY,
            FILL_UP,
            PURCHASE,
            CHANGER_FOR_FAVOURITES,
            IMAGE_UPLOAD,
            PUBLICATIONS
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var preference: Preference

    /**
     * At most one dialog is tracked: showAlertDialog dismisses the previous one before replacing
     * it, and setDialogLoading acts on whatever is stored here.
     */
    internal var currentDialog: AlertDialog? = null
    /**
     * Int.MIN_VALUE marks "no image id"; downloadReceiver uses the same default when the extra is
     * missing, and startInstaller forwards this field rather than a parameter.
     */
    internal var currentImageId = Int.MIN_VALUE
    /**
     * Set only by setImage after the directory containment check, and read by startInstaller.
     */
    private var downloadFile: File? = null
    private var messageBar: FlashBar? = null
    var currentLoadingObserver: LifecycleObserver? = null

    /**
     * Falls back to true when the application context is not a WallApp.
     */
    val supportLiveWallpapers: Boolean get() = (this.applicationContext as? WallApp)?.supportLiveWallpapers ?: true

    private val isTestBuild = "origin".contains("tst")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preference = Preference(this)
        // Runs right after super.onCreate, before any WebView in this activity is created, because
        // WebView.setDataDirectorySuffix throws once WebView has been initialized in the process.
        configureWebViewDataDirectory()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        closeMessageIfNeed()
        // The receiver may not be registered, for example if onPause runs without a matching
        // onResume; unregisterReceiver throws in that case, so the exception is swallowed.
        try {
            unregisterReceiver(downloadReceiver)
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause, so download broadcasts are handled only while
        // this activity is in the foreground.
        registerReceiver(downloadReceiver, IntentFilter(ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.get(this).onTrimMemory(level)
    }

    open fun enableScreenshots(isEnabled: Boolean) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The callback runs immediately when the app is already exempt, or on the negative button; the
     * positive button opens the system settings and never calls it. For example, screen "parallax"
     * picks the parallax message and any unknown value falls back to the changer message.
     */
    fun requestIgnoreBatteryOptimizations(screen: String = "changer", callback: (() -> Unit)? = null) {
        if (!isIgnoringBatteryOptimizations()) {
            val messageId = when (screen) {
                "changer" -> R.string.changer_ignore_battery_optimizations_message
                "24hours" -> R.string.daily_wallpapers_ignore_battery_optimizations_message
                "parallax" -> R.string.parallax_ignore_battery_optimizations_message
                else -> R.string.changer_ignore_battery_optimizations_message
            }

            showAlertDialog(AlertDialog.Builder(this)
                .setMessage(messageId)
                .setPositiveButton(R.string.changer_dialog_settings) { _, _ ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                    startActivity(intent)
                }
                .setNegativeButton(
                    if (callback != null) R.string.changer_dialog_skip else R.string.changer_dialog_cancel
                ) { _, _ ->
                    callback?.invoke()
                }
            )
        } else {
            callback?.invoke()
        }
    }

    fun isIgnoringBatteryOptimizations(): Boolean {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(packageName)
    }

    fun requestStoragePermission(permissionGranted: () -> Unit) {
        // From Android Q on, no WRITE_EXTERNAL_STORAGE runtime check is made and the action runs
        // at once; below Q it runs only after Dexter reports the permission granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionGranted.invoke()
            return
        }
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(
                object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        permissionGranted.invoke()
                    }

                    // On denial permissionGranted is not called; the user is only offered the app
                    // details settings screen.
                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        val dialog = AlertDialog.Builder(this@BaseActivityCore)
                            .setTitle(R.string.storage_app_settings_title)
                            .setMessage(R.string.storage_app_settings_message)
                            .setPositiveButton(R.string.storage_app_settings_button) { dialog, _ ->
                                openAppSettings()
                                dialog.dismiss()
                            }
                            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                        styleDialogButtons(dialog)
                        dialog.show()
                    }

                    // Shown by Dexter when a rationale is needed; the positive button lets Dexter
                    // continue to the system prompt, and the negative button cancels the request.
                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken
                    ) {
                        val dialog = AlertDialog.Builder(this@BaseActivityCore)
                            .setMessage(R.string.storage_permission_explanation)
                            .setPositiveButton(R.string.storage_permission_grant) { dialog, _ ->
                                token.continuePermissionRequest()
                                dialog.cancel()
                            }
                            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                                token.cancelPermissionRequest()
                                dialog.dismiss()
                            }
                            .setOnDismissListener {
                                token.cancelPermissionRequest()
                            }
                            .show()
                        styleDialogButtons(dialog)
                        dialog.show()
                    }
                }
            )
            .check()
    }

    /**
     * Adds the auth_loading overlay on top of currentDialog once, using the overlay's id to detect
     * an existing one; hiding removes it from its parent. Does nothing when no dialog is tracked.
     */
    fun setDialogLoading(isVisible: Boolean) {
        val loadingView = currentDialog?.findViewById<FrameLayout>(R.id.auth_loading)
        if (isVisible) {
            if (loadingView == null) {
                currentDialog?.addContentView(
                    layoutInflater.inflate(R.layout.auth_loading, null, false),
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
        } else {
            (loadingView?.parent as? ViewGroup)?.removeView(loadingView)
        }
    }

    /**
     * Example: filename "a.jpg" resolves to <Pictures dir>/a.jpg and proceeds, while "../a.jpg"
     * canonicalizes outside the directory and returns without setting downloadFile or starting
     * anything.
     */
    internal fun setImage(filename: String?, taskId: Long, imageVariation: Int, downloadType: Int) {
        val basePath = TaskManager.getPrivateStorageDir(this, Environment.DIRECTORY_PICTURES).absolutePath
        val file = File(
            basePath,
            filename
        )
        if (!isWithinDirectory(basePath, file)) {
            return
        }
        downloadFile = file
        startInstaller(taskId, imageVariation, downloadType)
    }

    /**
     * canonicalPath resolves ".." and symbolic links before comparing. The appended separator
     * makes a sibling such as ".../Pictures2/x" fail against base ".../Pictures", and the base
     * directory itself also fails.
     */
    private fun isWithinDirectory(basePath: String, file: File): Boolean {
        val base = File(basePath).canonicalPath
        return file.canonicalPath.startsWith(base + File.separator)
    }

    /**
     * Adds one full-screen auth_loading overlay to the activity's content. When an owner is given,
     * an observer hides the overlay when that owner is destroyed.
     */
    fun setLoading(isVisible: Boolean, lifecycleOwner: LifecycleOwner? = null) {
        val loadingView = findViewById<FrameLayout>(R.id.auth_loading)
        if (isVisible) {
            if (loadingView == null) {
                addContentView(
                    layoutInflater.inflate(R.layout.auth_loading, null, false),
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                // The observer is created on every first show, but is registered only when
                // lifecycleOwner is non-null.
                currentLoadingObserver = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.lifecycle.removeObserver(this)
                            currentLoadingObserver = null
                            setLoading(false)
                        }
                    }
                }
                lifecycleOwner?.lifecycle?.addObserver(currentLoadingObserver!!)
            }
        } else {
            // The observer is removed only when an owner is passed here; calling setLoading(false)
            // without one leaves it registered until the owner's ON_DESTROY.
            lifecycleOwner?.also { owner ->
                currentLoadingObserver?.also {
                    owner.lifecycle.removeObserver(it)
                    currentLoadingObserver = null
                }
            }
            (loadingView?.parent as? ViewGroup)?.removeView(loadingView)
        }
    }

    fun showAlertDialog(dialogBuilder: AlertDialog.Builder) {
        // Dismissing first keeps currentDialog as the only visible tracked dialog.
        currentDialog?.dismiss()
        currentDialog = dialogBuilder.show()
        // The window layout and button styling come after show(), because the dialog's window and
        // buttons are set up only once it is shown.
        currentDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        styleDialogButtons(currentDialog!!)
    }

    fun showKeyboard() {
        val currentFocus = this.currentFocus
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The soft keyboard is requested only when a view has focus and the input method
            // manager reports that it is accepting text.
            if (inputMethodManager.isAcceptingText) {
                inputMethodManager.showSoftInput(currentFocus, 0)
            }
        }
    }

    fun showMessage(flashBar: FlashBar?) {
        // Any bar already showing is closed first; passing null closes it and then stores null.
        closeMessageIfNeed()
        messageBar = flashBar
        flashBar?.show()
    }

    fun showTopMessage(resId: Int, alpha: Float = 1f) {
        // The bar is placed below the toolbar and the status bar by adding their heights in
        // pixels. For example, 147 px plus 63 px gives a top margin of 210 px. It closes itself
        // after 3000 ms.
        val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.toolbar_height)
        showMessage(FlashBar.Builder(this)
            .message(resId)
            .backgroundColorRes(R.color.main_back)
            .icon(R.drawable.ic_error_white)
            .autoClose(true)
            .autoCloseDelay(3000)
            .alpha(alpha)
            .marginTop(toolbarHeight + ScreenUtils.getStatusBarHeight(this))
            .build()
        )
    }

    // Gives WebView its own data directory suffix in processes other than the main one
    @SuppressLint("RestrictedApi")
    fun configureWebViewDataDirectory() {
        // The suffix API exists from Android P. When the process name reported by Application
        // equals both the hard-coded name and packageName, the name from ProcessUtils decides
        // instead. That name is used as the suffix only if it differs, and a null name stops here.
        // Any other process uses its own name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if ("com.galvotro.wallpaper" == Application.getProcessName()
                && packageName == Application.getProcessName()
            ) {
                val processName = ProcessUtils.getProcessName(this) ?: return
                if ("com.galvotro.wallpaper" != processName || packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            } else {
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
        }
    }

    /**
     * Gives both buttons the theme's selectableItemBackground and all-caps text. The dialog must
     * already be shown, because getButton returns no button before that.
     */
    fun styleDialogButtons(dialog: AlertDialog) {
        val typedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            isAllCaps = true
            setBackgroundResource(typedValue.resourceId)
        }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            isAllCaps = true
            setBackgroundResource(typedValue.resourceId)
        }
    }

    fun hideSoftKeyboard() {
        val currentFocus = this.currentFocus
        if (currentFocus != null) {
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            // Focus is cleared only from text fields; other focused views keep focus after the
            // keyboard is hidden.
            if (currentFocus is EditText) {
                currentFocus.clearFocus()
            }
        }
    }

    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null))
        startActivity(intent)
    }

    fun closeMessageIfNeed() {
        messageBar?.close()
    }

    fun startInstaller(taskId: Long, imageVariation: Int, downloadType: Int) {
        // Nothing happens if setImage never stored a file or the file no longer exists on disk.
        if (downloadFile != null && downloadFile!!.exists()) {
            Uri.fromFile(downloadFile)
            // The content URI uses the "<packageName>.provider" authority, so a FileProvider with
            // that authority must cover the private Pictures directory.
            val image = FileProvider.getUriForFile(
                this,
                "$packageName.provider",
                downloadFile!!
            )


            val intent = Intent(this, InstallerActivity::class.java)
                .putExtra(EXTRA_DOWNLOAD_TASK_ID, taskId)
                .putExtra(EXTRA_DOWNLOAD_IMAGE_ID, currentImageId)
                .putExtra(EXTRA_DOWNLOAD_IMAGE_VARIATION, imageVariation)
                .putExtra(EXTRA_DOWNLOAD_TYPE, downloadType)
                .setAction(Intent.ACTION_ATTACH_DATA)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setDataAndType(image, "image/*")


            // Assigning flags replaces any earlier flags; the read grant lets the receiving
            // activity open the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The installer is launched, with request code 100, only when the activity the intent
            // resolves to is exported; otherwise a "set failed" toast is shown.
            if (intent.resolveActivityInfo(packageManager, intent.flags).exported) {
                startActivityForResult(intent, 100)
            } else {
                Toast.makeText(this, R.string.set_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private val downloadReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            // The action is checked again even though the receiver is registered only for
            // ACTION_DOWNLOAD_COMPLETE.
            if (intent != null && intent.action != null && intent.action == ACTION_DOWNLOAD_COMPLETE) {
                val filename = intent.getStringExtra(EXTRA_DOWNLOAD_FILENAME)
                // currentImageId is updated even when the filename extra is missing and no install
                // follows. Other missing extras default to 0.
                currentImageId = intent.getIntExtra(EXTRA_DOWNLOAD_IMAGE_ID, Int.MIN_VALUE)
                val imageVariation = intent.getIntExtra(EXTRA_DOWNLOAD_IMAGE_VARIATION, 0)
                val taskId = intent.getLongExtra(EXTRA_DOWNLOAD_TASK_ID, 0)
                val type = intent.getIntExtra(EXTRA_DOWNLOAD_TYPE, 0)
                if (filename != null) {
                    setImage(filename, taskId, imageVariation, type)
                }
            }
        }
    }
}
