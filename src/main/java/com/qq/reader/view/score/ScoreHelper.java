package com.qq.reader.view.score;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a book's score: a positive score is written with one decimal and the unit, e.g. 8.5 ->
 * "8.5分"; a book without a score (0 or less) hides the view.
 */
public class ScoreHelper {

    public static void showScore(double score, TextView scoreView) {
        if (scoreView == null) {
            return;
        }
        if (score > 0) {
            scoreView.setText(String.format(Locale.CHINA, "%.1f分", score));
            scoreView.setVisibility(View.VISIBLE);
        } else {
            scoreView.setVisibility(View.GONE);
        }
    }
}
