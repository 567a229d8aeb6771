/*
 * Shows a web page in a WebView under a toolbar, taking the address and the toolbar title from
 * Intent extras built by openWebViewActivity. onCreate inflates the layout, reads both extras,
 * then wires the toolbar and loads the page. Every link tapped inside the page is handed to
 * another app rather than followed in place.
 */
package com.galvotro.wallpaper.feature.documentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.Toolbar

import com.galvotro.wallpaper.R
import com.galvotro.wallpaper.ui.BaseActivity

class WebViewActivity : BaseActivity() {

    companion object {
        private const val KEY_URL = "key_url"
        private const val KEY_TITLE = "key_title"

        /**
         * Only builds the Intent and does not start it; the caller passes it to startActivity.
         * Both values go under the private keys that onCreate reads back.
         */
        fun openWebViewActivity(context: Context, url: String, title: String): Intent {
            val intent = Intent(context, WebViewActivity::class.java)

            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TITLE, title)

            return intent
        }
    }

    private lateinit var url: String
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because initToolbar and loadPageContent both look up views
        // by id.
        setContentView(R.layout.web_view_activity)

        url = intent.getStringExtra(KEY_URL).toString()
        title = intent.getStringExtra(KEY_TITLE).toString()

        initToolbar()
        loadPageContent()
    }


    private fun loadPageContent() {
        findViewById<WebView>(R.id.webBrowser).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request?.url.toString().contains("@")) {
                    val url = request?.url
                    val email = if (url.toString().startsWith("mailto:")) url.toString() else "mailto:${url?.lastPathSegment}"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(email))
                    findViewById<WebView>(R.id.webBrowser).context.startActivity(intent)
                } else findViewById<WebView>(R.id.webBrowser).context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(request?.url.toString())
                    )
                )
                return true
            }
        }

        findViewById<WebView>(R.id.webBrowser).loadUrl(url)
        findViewById<Toolbar>(R.id.toolbar1).title = title
    }


    fun initToolbar() {
        findViewById<Toolbar>(R.id.toolbar1).setNavigationOnClickListener { finish() }
    }
}
