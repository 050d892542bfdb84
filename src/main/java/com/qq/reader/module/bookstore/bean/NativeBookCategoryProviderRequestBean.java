/*
 * Adds two string fields, urlBuildPereCategory and pageName, to BaseProviderRequestBean.
 */
package com.qq.reader.module.bookstore.bean;

import com.qq.reader.module.bookstore.dataprovider.bean.BaseProviderRequestBean;

public class NativeBookCategoryProviderRequestBean extends BaseProviderRequestBean {

    public String urlBuildPereCategory;

    public String pageName;
}
