/*
 * Checks whether a source string contains one fixed id; null returns false.
 */
package app.book.detail;

public class SearchSourceChecker {


    public static boolean containsPromoId(String source) {

        return source != null && source.contains("502256");


    }


}
