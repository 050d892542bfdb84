package ui.resids;

/**
 * Holds thirteen integer resource ids in a fixed order; reordering the array changes which
 * resource each index gives.
 */
public class IconResIds {
    
    /**Resource ids.*/
    public static int ids[] = {
      2131233389,
      2131233390,
      2131233396,
      2131233414,
      2131233415,
      2131233416,
      2131233417,
      2131233418,
      2131233419,
      2131233392,
      2131233412,
      2131233413,
      2131233410};
}
