package ui.resids;

/**
 * Holds ten integer resource ids in a fixed order; the position in the array is the only link
 * between an index and its resource.
 */
public class BadgeResIds {
    
    /**Resource ids.*/
    public static int ids[] = {
      2131233397,
      2131233398,
      2131233405,
      2131233406,
      2131233399,
      2131233400,
      2131233401,
      2131233402,
      2131233403,
      2131233404};
}
