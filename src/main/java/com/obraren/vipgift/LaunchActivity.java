package com.obraren.vipgift;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.main.MainActivity;
import com.obraren.main.view.SplashScreen;

/**
 * The launcher: shows the splash, then the main screen. The extras "skip_new_user" and
 * "from_outside" are handed on to it; "clear_tasks" starts it in a new task.
 */
@Route(path = "/app/LaunchActivity")
public class LaunchActivity extends AppCompatActivity {

    static final long SPLASH_MILLIS = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        SplashScreen splashScreen = findViewById(R.id.splash_screen);
        splashScreen.start(SPLASH_MILLIS, this::goMain);
    }

    private void goMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("skip_new_user", getIntent().getBooleanExtra("skip_new_user", false));
        intent.putExtra("from_outside", getIntent().getBooleanExtra("from_outside", false));
        if (getIntent().getBooleanExtra("clear_tasks", false)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }
}
