/*
 * Toggles the recommendation setting, stored in Config as 1 for on and -1 for off.
 */
package com.qq.reader.activity;

import android.os.Bundle;
import android.widget.Switch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.R;
import com.qq.reader.appconfig.Config;

@Route(path = "/mine/recommend")
public class RecommendSettingActivity extends ReaderBaseActivity
{
    private Switch recommendSwitch;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_settings_layout);
        recommendSwitch=(Switch)findViewById(R.id.recommend_switch);
        recommendSwitch.setClickable(true);
        recommendSwitch.setEnabled(true);
        // Only a stored value of 1 shows as checked, so any other value, such as 0, shows as off.
        recommendSwitch.setChecked(Config.getRecommendFlag()==1?true:false);
        final RecommendSettingActivity activity = this;
        recommendSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Each toggle writes the flag at once and sets RESULT_OK, so the caller sees a change
            // even if the user later switches it back.
            Config.setRecommendFlag(isChecked?1:-1);
            activity.setResult(RESULT_OK);
        });

    }
    
    @Override
    protected void onResume()
    {
    	super.onResume();
        // The title is set in onResume, after the base activity's action bar is available.
        getReaderActionBar().setTitle(getResources().getString(R.string.recommend_setting));
    }
      
    @Override  
    protected void onDestroy()  
    {
        super.onDestroy();  
    }  
}
