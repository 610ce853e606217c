package com.zalmerio.CustomControl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

/**
 * Draws the image as a square centred in the view, with half-side zoomControler. D-pad up and down
 * change the size.
 */
public class Zoom extends View {

	/** An image. */
	private Drawable image;

	/** Amount of the zoom. */
	private int zoomControler = 20;
	ImageButton img;
	ImageButton img1;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            the context
	 */
	public Zoom(final Context context) {
		super(context);
		// The view must be focusable, or onKeyDown never receives key events.
		setFocusable(true);
	}

	/**
	 * Handles the Draw Event.
	 * 
	 * @param canvas
	 *            the canvas
	 */
	@Override
	protected void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		if (image == null) {
			return;
		}

		// At the starting value of 20 this is a 40x40 square around the centre.
		image.setBounds(this.getWidth() / 2 - zoomControler, this.getHeight() / 2
								- zoomControler, this.getWidth() / 2 + zoomControler,
								this.getHeight() / 2 + zoomControler);
		image.draw(canvas);
	}

	/**
	 * Handles the Key Down Event.
	 * 
	 * @param keyCode
	 *            the key code that was pressed
	 * @param msg
	 *            the key event object
	 * @return true, if the event was handled, false otherwise
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			zoomControler += 10;
		}
		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			zoomControler -= 10;
		}
		// Sets a floor of 10, so the square is never smaller than 20x20. There is no upper limit.
		if (zoomControler < 10) {
			zoomControler = 10;
		}
		this.invalidate();
		// Only up and down are reported as handled; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			return true;
		}
		return super.onKeyDown(keyCode, msg);
	}
}
