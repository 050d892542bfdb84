package sign.model;

/**
 * One prize slot: its label text and a type code that picks its icon.
 */
public class SignPrize {
  public String text;
  public int type;
}
