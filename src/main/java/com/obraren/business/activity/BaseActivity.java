package com.obraren.business.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's full-screen pages.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The pages look up views their layouts always hold (Kotlin pages use the result as non-null).
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
}
