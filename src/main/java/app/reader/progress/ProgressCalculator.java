/*
 * Contract for a total and an integer progress between two positions in a book part.
 */
package app.reader.progress;

import app.reader.text.BookPart;

import app.talmero.kernel.position.TextPosition;

/**
 * 进度计算器，不同的ReaderModel有不同的计算方案
 */
public interface ProgressCalculator {
    int getTotal();
    int computeProgress(TextPosition currentPosition, TextPosition endPosition, BookPart part);
}
