/*
 * Draws a bitmap that bounces around the view, taking the drawable resource id from setSmile. Each
 * onDraw moves the bitmap one step and reverses a velocity when the bitmap crosses an edge. It
 * then draws the bitmap and posts a delayed invalidate, so the next frame follows. The drawable is
 * loaded again on every frame, so setSmile must be called before the first draw.
 */
package it.seldavan.doppiequiz;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimatedView extends ImageView {

	private Context mContext;
	private Handler handler;
	/**
	 * x and y at -1 mean no frame has been drawn yet, so onDraw first places the bitmap's top-left
	 * corner at the view centre.
	 */
	int x = -1;
	int y = -1;
	/**
	 * Pixels moved per frame; the sign flips on each bounce.
	 */
	private int xVelocity = 10;
	private int yVelocity = 5;
	private int smile;
	
	public int getSmile() {
		return smile;
	}

	public void setSmile(int smile) {
		this.smile = smile;
	}

	private final int FRAME_DELAY = 30;

	public AnimatedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		handler = new Handler();
	}

	private Runnable frameTick = new Runnable() {
		@Override
		public void run() {
			invalidate();
		}
	};

	@Override
	protected void onDraw(Canvas canvas) {
		Resources resources = mContext.getResources();
		BitmapDrawable frame = ((BitmapDrawable) resources
				.getDrawable(smile));

		// First frame starts at the centre, then the bitmap bounces off the edges
		if (x < 0 && y < 0) {
			x = this.getWidth() / 2;
			y = this.getHeight() / 2;
		} else {
			x += xVelocity;
			y += yVelocity;
			// The edge test runs after the move, so the bitmap can overshoot by up to one step
			// before turning: from x = 6 with velocity -10, x becomes -4, the velocity becomes
			// +10, and the next frame draws at x = 6.
			if ((x > this.getWidth() - frame.getBitmap().getWidth()) || (x < 0)) {
				xVelocity = xVelocity * -1;
			}
			if ((y > this.getHeight() - frame.getBitmap().getHeight())
					|| (y < 0)) {
				yVelocity = yVelocity * -1;
			}
		}

		canvas.drawBitmap(frame.getBitmap(), x, y, null);
		// Each draw schedules another invalidate, which keeps the animation running.
		handler.postDelayed(frameTick, FRAME_DELAY);
	}
}
