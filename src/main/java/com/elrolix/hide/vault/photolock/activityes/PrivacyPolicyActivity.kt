/*
 * Shows the page at the privacy_url string resource in a WebView, keeping every link the user
 * follows inside that WebView; the back icon calls onBackPressed.
 */
package com.elrolix.hide.vault.photolock.activityes

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.elrolix.hide.vault.photolock.R
import com.elrolix.hide.vault.photolock.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {
    /**
     * Set in onCreate before init, and every later use asserts it non-null.
     */
    var binding:ActivityPrivacyPolicyBinding? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding= ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        init()
    }


    private fun init() {
        binding!!.webview.webViewClient=MyWebViewClient()

        openURL()

        binding!!.icBack.setOnClickListener{ onBackPressed() }
    }

    fun openURL() {
        binding!!.webview.loadUrl(this.resources.getString(R.string.privacy_url))
        binding!!.webview.requestFocus()
    }


    private inner class MyWebViewClient : WebViewClient() {
        /**
         * Loading the URL here and returning true keeps each followed link in this WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)

            // Setting visibility here shows the WebView only once a page has content to draw; it
            // runs again for each later page.
            binding!!.webview.visibility=View.VISIBLE
        }
    }

}
