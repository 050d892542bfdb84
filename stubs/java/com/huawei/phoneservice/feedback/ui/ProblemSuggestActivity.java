package com.huawei.phoneservice.feedback.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands for the vendor feedback SDK's feedback form (the screen its problem manager opens by name). The SDK and its
 * feedback servers cannot be had: the form takes a description, and Submit tells that the feedback service cannot be
 * reached; nothing is sent.
 */
public class ProblemSuggestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Feedback");
        final EditText description = new EditText(this);
        description.setHint("Describe the problem");
        final TextView state = new TextView(this);
        Button submit = new Button(this);
        submit.setText("Submit");
        submit.setOnClickListener(v -> state.setText(description.getText().length() == 0
                ? "Describe the problem first" : "The feedback service cannot be reached"));
        form.addView(title);
        form.addView(description);
        form.addView(submit);
        form.addView(state);
        setContentView(form);
    }
}
