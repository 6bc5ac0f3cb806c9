/*
 * Displays a list of speed records with a back button. onCreate inflates the layout, binds the
 * views and fills the RecyclerView with an adapter built from SpeedRecord.getRandomSpeeds(). The
 * route annotation lets the screen be opened by its path as well as through actionStart.
 */
package com.example.flow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.flow.R;
import com.example.flow.adapter.NearbySpeedAdapter;
import com.example.flow.bean.SpeedRecord;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.base.utils.TranslucentBarUtils;

@Route(path = "/flow/NearbySpeedActivity")
public class NearbySpeedActivity  extends AppCompatActivity {

    @BindView(R.id.back_btn_flow)
    ImageView back_btn;

    @BindView(R.id.nearbySpeedRw)
    RecyclerView nearbySpeedRw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_speed);
        TranslucentBarUtils.setTranslate(this, false);
        ButterKnife.bind(this);

        back_btn.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The adapter gets its data once here; nothing reloads the list while the screen is open.
        NearbySpeedAdapter adapter = new NearbySpeedAdapter(SpeedRecord.getRandomSpeeds());
        nearbySpeedRw.setAdapter(adapter);
    }



    /**
     * Starts the screen with a plain intent from the given context.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NearbySpeedActivity.class);
        context.startActivity(intent);
    }

}
