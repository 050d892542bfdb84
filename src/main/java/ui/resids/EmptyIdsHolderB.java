package ui.resids;

/**
 * Empty resource ids.
 */
public class EmptyIdsHolderB {
    
    /**Resource ids.*/
    public static int ids[] = new int[0];
}
