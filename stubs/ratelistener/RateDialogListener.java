// Stand-in for the rating library's (com.rate.control, which no registry serves) rate-dialog listener, imported as
// ratelistener.RateDialogListener with its package cut off: what the rating dialog reports.
package ratelistener;

public interface RateDialogListener {
    /** The dialog was closed without a rating. */
    void onDismiss();

    /** The user gave starNumber stars (1 to 5) and, optionally, a written feedback. */
    void onRate(float starNumber, String feedback);
}
