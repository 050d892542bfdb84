package sign.model;

import com.qq.reader.module.Signup.bean.SignItem;

import java.util.ArrayList;

public class SignData {
  public String buttonText;
  public String footerText;
  /**
   * Rows shown by PrizeListDialog; starts empty rather than null.
   */
  public ArrayList<SignItem> items = new ArrayList<>();
  public int[] positions;
  public String ruleText;
  public String subtitle;
  public String tipText;
  public String title;
}
