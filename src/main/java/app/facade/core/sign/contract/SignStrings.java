/*
 * Sign-panel texts looked up by id through CommonUtility once, when the class is first
 * initialized. As static finals they are read a single time, so a later change in what those ids
 * resolve to is not picked up.
 */
package app.facade.core.sign.contract;

import com.qq.reader.common.utils.CommonUtility;

public class SignStrings {


    public static final String signHint = CommonUtility.getStringById(2131692207);
      public static final String signSuccessText = CommonUtility.getStringById(2131692202);
      public static final String signRuleText = CommonUtility.getStringById(2131692473);
      public static final String signEmptyText = CommonUtility.getStringById(2131692180);
      public static final String signLoginHint = CommonUtility.getStringById(2131691418);
      public static final String  signRetryText = CommonUtility.getStringById(2131691424);
      /**
       * Same id that SignPresenterImpl.onButtonClick matches to show the sign info.
       */
      public static final String  signMakeupText = CommonUtility.getStringById(2131692195);
      public static final String  signCancelText = CommonUtility.getStringById(2131692234);
      public static final String  signErrorText = CommonUtility.getStringById(2131689772);
      public static final String  signDefaultText = CommonUtility.getStringById(2131689520);
}
