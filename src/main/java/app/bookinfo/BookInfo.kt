/*
 * Immutable holder pairing a book name with an allowMonthPay integer, with data-class equality.
 */
package app.bookinfo

data class BookInfo(val bookName: String, val allowMonthPay: Int) {

}
