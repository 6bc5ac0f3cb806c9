package com.quavafen.cleaner.resultpage;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.obraren.business.activity.BaseActivity;
import com.quavafen.cleaner.view.ResultTipsView;

/**
 * The page shown after a cleaner job: the tip of its type (ResultTipsView types 0 to 6, e.g.
 * 1 boost, 4 CPU cool-down) with the job's value.
 */
public class ResultPageActivity extends BaseActivity {

    public static final String KEY_TYPE = "type";
    public static final String KEY_VALUE = "value";
    public static final String KEY_FROM_PAGE = "from_page";

    public static void start(int type, String value, String fromPage) {
        Intent intent = new Intent(Utils.getApp(), ResultPageActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_VALUE, value);
        intent.putExtra(KEY_FROM_PAGE, fromPage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultTipsView tipsView = new ResultTipsView(this);
        setContentView(tipsView);
        tipsView.showResult(getIntent().getIntExtra(KEY_TYPE, 0), getIntent().getStringExtra(KEY_VALUE));
    }
}
