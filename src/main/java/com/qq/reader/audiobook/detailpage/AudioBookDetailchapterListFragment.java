/*
 * Fragment that only inflates the first-chapter list layout of the audio book detail page and
 * returns it as its view; its init hooks are empty.
 */
package com.qq.reader.audiobook.detailpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qq.reader.audiobook.R$layout;
import com.qq.reader.fragment.BaseFragment;

public class AudioBookDetailchapterListFragment extends BaseFragment{
    public View chapterListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so its root layout params are not resolved
        // against the container.
        chapterListView = inflater
                .inflate(R$layout.localbookstore_audio_detail_firstchapter_list, null);




        return chapterListView;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

}
