/*
 * Settings screen with one switch for a recommendation preference. The switch starts checked only
 * when ProfileConfig's flag is exactly 1. Each toggle writes 1 or -1 back and sets RESULT_OK for
 * the calling activity.
 */
package com.qq.reader;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.common.ProfileConfig;
import com.qq.reader.profilemodule.R;

@Route(path = "/profilemodule/recommend")
public class RecommendSettingActivity extends ReaderBaseActivity {

    public Switch recommendSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_settings_layout);
        recommendSwitch = (Switch) findViewById(R.id.recommend_switch);
        recommendSwitch.setClickable(true);
        recommendSwitch.setEnabled(true);
        // Any stored value other than 1, such as 0 or -1, shows the switch as off.
        boolean recommend = ProfileConfig.getRecommendFlag() == 1;
        recommendSwitch.setChecked(recommend);
        recommendSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ProfileConfig.setRecommendFlag(isChecked ? 1 : -1);
                // Set on every change, even when the user toggles back to the starting state.
                setResult(RESULT_OK);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set in onResume rather than onCreate, so it is applied each time the screen
        // comes back to the front.
        getReaderActionBar().setTitle(getResources().getString(R.string.recommend_setting));
    }
}
