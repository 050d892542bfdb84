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
  /**
   * The same list as items (the web page's digest sign-in fills it under this name).
   */
  public ArrayList<SignItem> signItems = items;
  /** Digest sign-in from the web page: day of the digest (yyyy-MM-dd). */
  public String date;
  /** Digest sign-in: name of the book the digest is taken from. */
  public String bookName;
  /** Digest sign-in: the digest text. */
  public String content;
  /** Digest sign-in: id of the book the digest is taken from. */
  public String bookId;
}
