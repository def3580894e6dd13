package com.talnerix.apps.superwrapper

import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebView
import com.talnerix.apps.superwrapper.di.Injector
import com.talnerix.apps.superwrapper.service.webinterface.PosJavaScriptInterface
import com.talnerix.apps.superwrapper.view.main.MainActivity
import org.json.JSONTokener
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Plays the POS page for tests: sends messages through the "Android" JavaScript interface and
 * reads back every message the app posts to the page.
 *
 * Usage: annotate the test class with `@Config(shadows = [RecordingWebView::class])`, then
 * `PosPage.launch()`, `PosPage.send("""{"id":"1","type":"payment:getFields"}""")`,
 * `PosPage.posted()` (JSON strings, oldest first), `PosPage.clear()`.
 */
object PosPage {
    private const val PREFIX = "window.postMessage("
    private const val SUFFIX = ", \"*\");"

    /** Creates, starts and resumes MainActivity; forgets what earlier runs posted. */
    fun launch(): ActivityController<MainActivity> {
        clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    /** Hands one message to the JavaScript interface as the page would, then idles the main looper. */
    fun send(json: String) {
        val webView = Injector.get().webViewWrapper().getWebView()
        (shadowOf(webView).getJavascriptInterface("Android") as PosJavaScriptInterface).postMessage(json)
        idle()
    }

    /** Every message posted to the page since launch (or clear), as JSON strings. */
    fun posted(): List<String> {
        idle()
        return RecordingWebView.scripts.toList().map {
            JSONTokener(it.removePrefix(PREFIX).removeSuffix(SUFFIX)).nextValue() as String
        }
    }

    fun clear() = RecordingWebView.scripts.clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/** A ShadowWebView that keeps every script evaluated, not only the last. */
@Implements(WebView::class)
class RecordingWebView : ShadowWebView() {
    @Implementation
    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        scripts.add(script ?: "")
    }

    companion object {
        val scripts: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    }
}
