/*
 * Shows the privacy page, whose address comes from preferences, in a WebView and copies the page's
 * visible text into a TextView. After a page finishes loading, a script call hands its body text
 * to the MyJavaScriptInterface object registered as "INTERFACE", which posts the text to the
 * TextView. The get-started button goes through the ad module's counted interstitial. When the ad
 * step is dismissed, it opens the language screen and closes this one.
 */
package com.ixvetec.NewYearPhotoEditor.India_PFG_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_ADModuleManager;
import com.ixvetec.NewYearPhotoEditor.India_PFG_ADMODULE_Controller.India_PFG_PREFPreference_Manager;
import com.ixvetec.NewYearPhotoEditor.R;

public class India_PFG_PrivacyAct extends AppCompatActivity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.jan_26_activity_privacy);
        WebView web=findViewById(R.id.webView);
        TextView contentView =  findViewById(R.id.contentView);

        web.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        web.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript must stay enabled, because the body text comes back through a script call and
        // the exposed method can only be reached from script.
        web.getSettings().setJavaScriptEnabled(true);
        // Holds the TextView that receives the page text. Only processContent, which is marked
        // with JavascriptInterface, can be called from the page.
        class MyJavaScriptInterface
        {
            public TextView contentView;

            public MyJavaScriptInterface(TextView textView)
            {
                contentView = textView;
            }

            @JavascriptInterface
            public void processContent(final String text)
            {
                // Page scripts call in on a background thread, so the text is set on the UI thread.
                contentView.post(new Runnable() {
                    public void run() {
                        contentView.setText(text);
                    }
                });
            }
        }
        // The name "INTERFACE" must match window.INTERFACE in the script that runs after each
        // load.
        web.addJavascriptInterface(new MyJavaScriptInterface(contentView), "INTERFACE");
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                view.loadUrl(urlNewString);
                return true;
            }
        });
        // Each finished load replaces the TextView's text with that page's body text.
        web.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // hand the page's body text to the "INTERFACE" JavaScript object
                view.loadUrl("javascript:window.INTERFACE.processContent(document.getElementsByTagName('body')[0].innerText);");
            }
        });
        // Loading starts only after the interface and client are in place, so the first page's
        // finish is caught.
        web.loadUrl(India_PFG_PREFPreference_Manager.getPrivacy());
        findViewById(R.id.getstarted).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opening India_PFG_LanguageAct waits for the ad module's dismissal callback. The
                // finish() there removes this screen from the back stack.
                India_PFG_ADModuleManager.Interstitial_Ad_Show_Count_Clicks(
                        India_PFG_PrivacyAct.this,
                        new India_PFG_ADModuleManager.AdListener() {
                            public void onAdDismissed() {
                                Intent intent = new Intent(
                                        India_PFG_PrivacyAct.this,
                                        India_PFG_LanguageAct.class);
                                startActivity(intent);
                                finish();
                            }
                        });
            }
        });

    }

    /**
     * Back only finishes this screen, and any Exception or OutOfMemoryError from finish is
     * swallowed.
     */
    public void onBackPressed() {
        try {
            finish();

        } catch (Exception | OutOfMemoryError unused) {
        }
    }

    
}
