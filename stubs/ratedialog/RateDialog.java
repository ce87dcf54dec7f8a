// Stand-in for the rating library's (com.rate.control, which no registry serves) star-rating dialog, imported as
// ratedialog.RateDialog with its package cut off: five stars, a feedback field and a Rate button that is enabled
// once a star is given. Rate reports the stars and the text; closing it otherwise reports a dismissal. Its views carry
// the framework's ids (stars android:id/progress, text android:id/input, button android:id/button1).
package ratedialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import ratelistener.RateDialogListener;

public class RateDialog extends Dialog {
    private final RateDialogListener listener;
    private boolean rated;

    public RateDialog(Activity activity, RateDialogListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        RatingBar stars = new RatingBar(getContext());
        stars.setNumStars(5);
        stars.setStepSize(1f);
        stars.setId(android.R.id.progress);
        EditText feedback = new EditText(getContext());
        feedback.setHint("Feedback");
        feedback.setId(android.R.id.input);
        Button rate = new Button(getContext());
        rate.setText("Rate");
        rate.setId(android.R.id.button1);
        rate.setEnabled(false);
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> rate.setEnabled(rating > 0));
        rate.setOnClickListener(v -> {
            rated = true;
            dismiss();
            listener.onRate(stars.getRating(), feedback.getText().toString());
        });
        content.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(feedback);
        content.addView(rate);
        setContentView(content);
        setOnDismissListener(d -> {
            if (!rated) listener.onDismiss();
        });
    }
}
