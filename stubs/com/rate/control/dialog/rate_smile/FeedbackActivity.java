// Stand-in for the rating library's (com.rate.control, which no registry serves) feedback screen: a text field and a
// Send button. Send answers RESULT_OK with the text under TEXT_FEEDBACK and the chosen topics (LIST_OPTION) and
// attached images (LIST_IMAGE), of which this screen offers none; back answers RESULT_CANCELED. Its views carry the
// framework's ids (text android:id/input, button android:id/button1).
package com.rate.control.dialog.rate_smile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import java.util.ArrayList;

public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText feedback = new EditText(this);
        feedback.setHint("Feedback");
        feedback.setId(android.R.id.input);
        Button send = new Button(this);
        send.setText("Send");
        send.setId(android.R.id.button1);
        send.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putStringArrayListExtra("LIST_OPTION", new ArrayList<>());
            data.putStringArrayListExtra("LIST_IMAGE", new ArrayList<>());
            data.putExtra("TEXT_FEEDBACK", feedback.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        content.addView(feedback);
        content.addView(send);
        setContentView(content);
    }
}
