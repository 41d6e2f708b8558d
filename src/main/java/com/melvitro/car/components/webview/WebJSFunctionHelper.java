/*
 * Builds javascript: URLs and runs them in a WebView, either to call page functions or bridge
 * emitters with arguments, or to run fixed scripts that pause media or collect page details.
 * String arguments placed inside single-quoted literals pass through escapeJsString first, but the
 * data argument of loadJs is inserted as written. The share and favorite scripts report back by
 * calling window.mobile, so the page must expose that object.
 */
package com.melvitro.car.components.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.hanyousoft.hylibrary.util.LogUtil;

import java.util.Locale;

public class WebJSFunctionHelper {
    /**
     * 加载js
     *
     * @param webView   控件
     * @param bridgeKey 类型
     * @param data      需要传递参数
     */
    public static void loadJs(WebView webView, String bridgeKey, String data) {
        // Passing a null bridge makes the four-argument form fall back to the default bridge
        // object name.
        loadJs(webView, bridgeKey, null, data);
    }

    /**
     * 加载js
     *
     * @param webView   控件
     * @param bridgeKey 类型
     * @param bridge    js对象
     * @param data      需要传递参数
     */
    public static void loadJs(WebView webView, String bridgeKey, String bridge, String data) {
        // Both null and empty bridge names fall back to Bridge. For example, bridgeKey login with
        // data {"ok":1} yields javascript:Bridge.emit('login',{"ok":1}), so data must already be a
        // valid JavaScript expression such as JSON.
        if (TextUtils.isEmpty(bridge)) {
            bridge = "Bridge";
        }
        String url = "javascript:" + bridge + ".emit('" + escapeJsString(bridgeKey) + "'," + data + ")";
        LogUtil.d("WEB", "callback js url = " + url);
        webView.loadUrl(url);
    }

    public static void loadJsFunction(WebView webView, String functionName) {
        try {
            // Calls the named global function with no arguments; functionName is inserted
            // unescaped and must be a valid JavaScript reference.
            String url = "javascript:" + functionName + "()";
            LogUtil.d("WEB", "load js function = " + url);
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadJsFunction(WebView webView, String functionName, String params) {
        try {
            // The single argument is always passed as a quoted string, so a null params arrives in
            // the page as the text null.
            String url = "javascript:" + functionName + "('" + escapeJsString(params) + "')";
            LogUtil.d("WEB", "load js function = " + url);
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites quotes, backslash, percent, angle brackets, control characters below 0x20 and the
     * two Unicode line separators as a backslash, the letter u and four hex digits, so the value
     * cannot end its quoted literal or break the line. For example, the apostrophe in it's becomes
     * a backslash, u and 0027. A null value is first turned into the text null.
     */
    private static String escapeJsString(String value) {
        String s = String.valueOf(value);
        // Sixteen spare chars leave room for a few escapes, each of which grows one char to six,
        // before the builder has to resize.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static void stopAllMusic(WebView mWebView) {
        // Defines stopAudio in an injected script element and calls it at once; it pauses each
        // audio and video element in the document, found through the global audio and vedio
        // collections.
        mWebView.loadUrl("javascript:var audio = document.getElementsByTagName('audio');" +
                "var vedio = document.getElementsByTagName('video');" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.text = \"function stopAudio() {" +
                "  for (var i = 0; i < audio.length; i++) {" +
                "  audio[i].pause();" +
                "   } " +
                "for (var i = 0; i < vedio.length; i++) {" +
                "  vedio[i].pause();" +
                "}" +
                " }\";" +
                "document.getElementsByTagName('head')[0].appendChild(script);" +
                "stopAudio();");
    }

    public static void shareHtmlInfo(@NonNull WebView mWebView) {
        try {
            // Collects the title, the src of the first img (empty when there is none) and the
            // first 100 characters of body text with each whitespace character turned into a
            // space. It then hands the JSON string to window.mobile.onShareHtml; any exception
            // from loadUrl is only printed.
            mWebView.loadUrl("javascript:" +
                    "var getFirstImage = function () {" +
                    "    var imgUrlStr='';" +
                    "    var objs = document.getElementsByTagName(\"img\");" +
                    "    if(objs.length>0){" +
                    "        imgUrlStr=objs[0].src;" +
                    "    }" +
                    "    return imgUrlStr;" +
                    "};" +
                    "var htmlInfo={\n" +
                    "        title: document.title,\n" +
                    "        image: getFirstImage(),\n" +
                    "        content: document.body.innerText.substring(0, 100).replace(/[\\n\\t\\s]/g, ' ')\n" +
                    "    };" +
                    "window.mobile.onShareHtml(JSON.stringify(htmlInfo));");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void favoriteHtmlInfo(@NonNull WebView mWebView) {
        try {
            // Builds the same page summary as shareHtmlInfo but delivers it to
            // window.mobile.onFavoriteHtml instead.
            mWebView.loadUrl("javascript:" +
                    "var getFirstImage = function () {" +
                    "    var imgUrlStr='';" +
                    "    var objs = document.getElementsByTagName(\"img\");" +
                    "    if(objs.length>0){" +
                    "        imgUrlStr=objs[0].src;" +
                    "    }" +
                    "    return imgUrlStr;" +
                    "};" +
                    "var htmlInfo={\n" +
                    "        title: document.title,\n" +
                    "        image: getFirstImage(),\n" +
                    "        content: document.body.innerText.substring(0, 100).replace(/[\\n\\t\\s]/g, ' ')\n" +
                    "    };" +
                    "window.mobile.onFavoriteHtml(JSON.stringify(htmlInfo));");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
