package com.qq.reader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.qq.reader.OpenBook;

/**
 * Opened by a tap on a download notification (NotificationUtils): a notice carrying the book's mark
 * (a book downloaded, or its download failed) opens the book, any other the main screen; then it
 * closes. notificationIntent is the last book-done notice's intent.
 */
public class SwitchViewActivity extends Activity {
    public static Intent notificationIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("com.qq.reader.mark")) {
            OpenBook.openBook(getIntent(), this);
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
