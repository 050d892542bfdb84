/*
 * Carries one provider result: the provider, a state of 0 for success or 1 for error, and the
 * Throwable of an error.
 */
package com.qq.reader.module.bookstore.dataprovider.loader;

import com.qq.reader.module.bookstore.dataprovider.ReaderBaseDataProvider;

public class ProviderObserverEntity {

    public static final int PROVIDER_DATA_SUCCESS = 0;

    public static final int PROVIDER_DATA_ERROR = 1;

    public int state;

    public ReaderBaseDataProvider provider;

    public Throwable throwable;

}
