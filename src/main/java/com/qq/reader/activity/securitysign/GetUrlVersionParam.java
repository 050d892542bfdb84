/*
 * Request bean that collects agreement entries in agrInfo. Each addAgreementInfo call appends to
 * the list rather than replacing it.
 */
package com.qq.reader.activity.securitysign;

import app.terms.AgreementParam;

import com.qq.reader.common.gsonbean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class GetUrlVersionParam extends BaseBean {

    public List<AgreementParam> agrInfo = new ArrayList<>();

    public void addAgreementInfo(List<AgreementParam> params) {
        agrInfo.addAll(params);

    }

}
