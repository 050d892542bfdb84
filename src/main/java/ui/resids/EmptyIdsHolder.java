package ui.resids;

/**
 * Empty resource ids.
 */
public class EmptyIdsHolder {
    
    /**Resource ids.*/
    public static int ids[] = new int[0];
}
