package cn.ralrotra.client2177676.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ModuleConfig;

/**
 * A text navigation cell of a module page, framed as its module's borderStyle says (0 none, 1 the
 * border colour, else the alternate one).
 */
public class FrameTextView extends TextView {
	private final Paint framePaint = new Paint();
	private boolean framed;

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(1);
	}

	/** state 1 selected (highlighted background), 2 normal. */
	public void applyStyle(ModuleConfig config, int state, ModulePageLayout.ColorScheme scheme) {
		framed = config.borderStyle != 0;
		framePaint.setColor(config.borderStyle == 1 ? scheme.borderColor : scheme.borderColorAlt);
		// Any state other than 1 leaves the background transparent.
		setBackgroundColor(state == 1 ? scheme.oddRowColorAlt : Color.TRANSPARENT);
		// invalidate is needed so onDraw redraws the frame with the new colour.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (framed) {
			// The rectangle ends one pixel short, so the 1-pixel right and bottom edges fall
			// inside the view and are not clipped.
			canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, framePaint);
		}
	}
}
