/*
 * Shows three operator web pages in a single container and switches between them with a tab bar.
 * onCreate clears any fragments the system restored into the container, builds three
 * WebViewFragments with their URLs and shows the first. Tab changes call setFragment, which hides
 * the visible fragment and shows or adds the chosen one. mFragment holds the visible fragment
 * between calls.
 */
package com.example.flow.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.flow.R;
import com.example.flow.WebViewFragment;
import com.example.flow.weight.OperatorTablayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.obraren.base.utils.TranslucentBarUtils;

public class CoverageMapActivity extends AppCompatActivity {
    @BindView(R.id.operator_tab)
    OperatorTablayout operatorTablayout;

    @BindView(R.id.back_btn_flow)
    ImageView back_btn;

    /**
     * Null until the first setFragment call; after that it is always the fragment shown last.
     */
    private Fragment mFragment = null;
    WebViewFragment chinaMobileFragment;
    WebViewFragment chinaTelecomFragment;
    WebViewFragment chinaUnicomFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coverage_map);
        TranslucentBarUtils.setTranslate(this, false);
        ButterKnife.bind(this);

        // The click is reported to the analytics helper after finish is requested.
        back_btn.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // After recreation the manager re-adds the old fragments to the container, while new ones
        // are created below. Removing the old ones keeps them from stacking under the new page.
        if (savedInstanceState != null) {
            FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored.getId() == R.id.webview_container) {
                    restoredTransaction.remove(restored);
                }
            }
            restoredTransaction.commit();
        }
        chinaMobileFragment = new WebViewFragment();
        chinaTelecomFragment = new WebViewFragment();
        chinaUnicomFragment = new WebViewFragment();

        chinaMobileFragment.setUrl("https://app.10086.cn/leadeon-cmcc-static/v2.0/pages/service/hallMap/location_list.html?WT.ac_id=1908_5GDT_MO_P_WMAD5");
        chinaTelecomFragment.setUrl("http://www.189.cn/client/wap/wapproject/wapclient/telefivemap/telefivemap_hot.html");
        chinaUnicomFragment.setUrl("https://img.client.10010.com/fjyytmap/index.html");
        setFragment(chinaMobileFragment);


        operatorTablayout.setOnTabChangeListener(new OperatorTablayout.TabChangeListener() {
            @Override
            public void onTab(int position) {
                Fragment targetFragment = null;
                // Positions 0 and 1 pick the first two pages; any other position, including one
                // out of range, picks the third.
                switch (position) {
                    case 0:
                        targetFragment = chinaMobileFragment;

                        break;
                    case 1:
                        targetFragment = chinaTelecomFragment;
                        break;
                    default:
                        targetFragment = chinaUnicomFragment;
                        break;
                }
                setFragment(targetFragment);
            }
        });

    }


    private void setFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding rather than removing keeps each page's fragment and loaded content alive, so
        // switching back does not add it again.
        if (mFragment != null) {
            transaction.hide(mFragment);
        }

        // A fragment is added to the container only on its first selection; later selections just
        // show it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.webview_container, fragment);
        }
        mFragment = fragment;
        transaction.commit();
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CoverageMapActivity.class);
        context.startActivity(intent);
    }
}
