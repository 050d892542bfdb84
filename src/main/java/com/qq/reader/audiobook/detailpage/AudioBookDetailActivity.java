package com.qq.reader.audiobook.detailpage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.audiobook.R;

/**
 * The audio book's detail page, opened by JumpActivityUtil.goAudioBookDetail and the "detail" link (extras
 * mediaBookId, isRich): the book's info, its episodes, intro, recommendations and copyright.
 */
@Route(name = "AudioBookDetailActivity", path = "/audioBookModule/detail")
public class AudioBookDetailActivity extends ReaderBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_home_columnlist);
        if (savedInstanceState == null) {
            FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
            fm.add(R.id.root_view, Fragment.instantiate(this, AudioBookDetailFragment.class.getName(), getIntent().getExtras()));
            fm.commit();
        }
    }
}
