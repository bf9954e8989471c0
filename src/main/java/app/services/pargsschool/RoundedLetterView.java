/*
 * Custom view that fills a circle in backgroundColor and centres titleText on it in white; both
 * setters store the value and call invalidate so the next onDraw paints it.
 */
package app.services.pargsschool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round badge of one colour with a white letter in its middle
 * */
public class RoundedLetterView extends View {

	/**
	 * Package-private so the test can read the letter and colour directly; the empty default draws
	 * only the circle.
	 */
	String titleText = "";
	int backgroundColor = Color.GRAY;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundedLetterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTitleText(String title) {
		titleText = title;
		invalidate();
	}

	@Override
	public void setBackgroundColor(int color) {
		// Overrides View's version without calling super, so the view's own background is left
		// unchanged and the colour only fills the circle.
		backgroundColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The circle fits the shorter side: a 100x60 view gets radius 30 centred at (50, 30), and
		// the text size is also 30.
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		paint.setColor(backgroundColor);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(radius);
		paint.setTextAlign(Paint.Align.CENTER);
		// ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
		// until the glyphs sit vertically centred instead of resting on the middle line.
		canvas.drawText(titleText, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
	}

}
