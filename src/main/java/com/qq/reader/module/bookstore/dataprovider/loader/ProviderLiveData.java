package com.qq.reader.module.bookstore.dataprovider.loader;

import androidx.lifecycle.MutableLiveData;

/**
 * Carries the result of a provider load (ProviderObserverEntity) to the observers of a page.
 */
public class ProviderLiveData extends MutableLiveData<ProviderObserverEntity> {
}
