/*
 * Keeps the rating bar at five stars by overwriting any change, from the user or from code, with
 * setRating(5).
 */
package at.valtetia.dialog;

import android.widget.RatingBar;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
	final RatingBar ratingBar;

	RatingChangeListener(RatingBar ratingBar)
	{
		this.ratingBar = ratingBar;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		this.ratingBar.setRating(5);
	}
}
