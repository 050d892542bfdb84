/*
 * Loads the detail intro of one audiobook. composeUrl appends the request's mediaBookId to the
 * detail URL. loadData hands this provider to the shared ReaderDataLoader after a delay. fillData
 * then turns the parsed response in mData into card items through AudioBookDetailDataItemBuilder.
 */
package com.qq.reader.audiobook.detailpage.provider;

import android.os.Handler;
import android.util.Log;

import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderRequestBean;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.audiobook.detailpage.dataitem.AudioBookDetailDataItemBuilder;
import com.qq.reader.audiobook.protocol.AudioBookServerUrl;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;
import com.qq.reader.module.bookstore.dataprovider.loader.DataLoaderParams;
import com.qq.reader.module.bookstore.dataprovider.loader.ReaderDataLoader;

import java.util.ArrayList;
import java.util.List;

public class AudioBookDetailDataProvider extends ReaderBaseDataProvider<AudioDetailProviderRequestBean, AudioDetailProviderResponseBean> {
	private static final String TAG = "AudioBookDetailDataProv";
	public AudioBookDetailDataProvider(AudioDetailProviderRequestBean requestbean) {
		// Passes the response class to the base provider, which uses it as the type of the loaded
		// data.
		super(requestbean, AudioDetailProviderResponseBean.class);
	}

	@Override
	public String composeUrl(AudioDetailProviderRequestBean requestbean) {
		// The id is appended as-is. For example, id "123" gives URL_AUDIO_BOOK_DETAIL_INTRO
		// followed by "123".
		String url = AudioBookServerUrl.URL_AUDIO_BOOK_DETAIL_INTRO + requestbean.mediaBookId;
		Log.d(TAG, "composePageUrl: 调用: 请求地址: " + url);
		return url;
	}

	@Override
	public void fillData() {
		// A new list on every call means a second fill replaces the items instead of appending to
		// them.
		mDataItems = new ArrayList<>();

		// 创建生成 DataItem 项组
		List<BaseDataItem> listDataItems = AudioBookDetailDataItemBuilder.builder(mRequestBean, mData);
		mDataItems.addAll(listDataItems);
	}

	/**
	 * 加载数据, 延迟 300ms 后交给 ReaderDataLoader 处理
	 *
	 * @param handler handler 对象, 必须传入
	 */
	public void loadData(Handler handler) {
		if (handler == null) {
			Log.e(TAG, "loadData: handler 传入为空, 需要注意!!");
			return;
		}

		// The same handler is both the one that delays the call and the one given to the loader's
		// params. Cache mode is fixed at 2 for every load.
		handler.postDelayed(() -> ReaderDataLoader.getInstance().loadData(AudioBookDetailDataProvider.this, new DataLoaderParams(handler).setCacheMode(2)), 300);
	}
}
