/*
 * Shows a FAQ web page inside the app in a WebView, with a progress bar while it loads.
 * onCreateView inflates the layout and injects the fragment through an activity component.
 * onViewCreated then configures the WebView, installs the inner client and loads the URL taken
 * from resources. The inner client keeps followed links in the same WebView and hides the bar when
 * a page finishes.
 */
package com.daltetia.barfastic.presentation.faqs.view

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.daltetia.barfastic.R
import com.daltetia.barfastic.presentation.App
import com.daltetia.barfastic.presentation.di.modules.ActivityModule
import kotlinx.android.synthetic.main.faqs.*

class FaqsFragment : Fragment() {

    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated without attaching, because the framework adds the returned view to parent
        // itself.
        rootView = inflater.inflate(R.layout.faqs, parent, false)
        (activity!!.application as App).appComponent.activityComponent()
                .activityModule(ActivityModule(this.activity!!))
                .build()
                .inject(this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enable image loading
        webview.settings.loadsImagesAutomatically = true

        // Enable JavaScript
        webview.settings.javaScriptEnabled = true

        // Enable DOM storage
        webview.settings.domStorageEnabled = true

        // Have pages respect given screen size
        webview.settings.useWideViewPort = true

        // Keep internal links inside app without redirecting to third party browser apps
        webview.webViewClient = AppWebViewClient(pb_loading)

        val url = getString(R.string.faqs_web_url)
        webview.loadUrl(url)
    }

    private inner class AppWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {

        /**
         * The bar becomes visible as soon as the client is built, so it shows before loadUrl and
         * stays until the first onPageFinished.
         */
        init {
            progressBar.visibility = View.VISIBLE
        }

        /**
         * Loading the URL here and returning true keeps navigation in this WebView rather than
         * handing it to another app. This string variant is the one used on older platform
         * versions.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            view.loadUrl(request.url.toString())
            return true
        }

        /**
         * Runs for every finished page, but only init makes the bar visible.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }
    }
}
