package com.main.coreai.rate;

/**
 * Callback for the rating prompt's result: a submitted score with review text, or "maybe later".
 */
public interface CallbackListener {
    // on submitted the rating
    void onRating(float ratingValue, String reviewValue);

    // on clicked maybe later button
    void onMaybeLater();
}
