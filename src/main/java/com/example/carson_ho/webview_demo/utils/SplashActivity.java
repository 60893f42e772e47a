package com.example.carson_ho.webview_demo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.carson_ho.webview_demo.Yssm;

/**
 * The launcher. Until the privacy policy is accepted ("yssm" in the "person" preferences), it
 * opens the policy screen Yssm and waits for it; Yssm starts a fresh SplashActivity on confirm.
 */
public class SplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false)) {
            Yssm.authCallback = new Yssm.authCallback() {
                @Override
                public void callback(boolean result) {
                    if (result) {
                        finish();
                    }
                }
            };
            startActivity(new Intent(this, Yssm.class));
        }
    }
}
