/*
 * Draws an analog clock face that fills the smaller side of the view: a white disc with a black
 * rim and two hands. setHour and setMinute store the time and request a redraw, and onDraw turns
 * the time into angles and passes each to drawHand. One Paint is shared, so each drawing step sets
 * the style, colour and width it needs.
 */
package sbrm.maruti.com.sbrm.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Analog clock face: a circle with hour and minute hands for the time set with setHour (0-23)
 * and setMinute.
 */
public class ClockView extends View {

    private int hour;
    private int minute;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHour(int hour) {
        this.hour = hour;
        invalidate();
    }

    public void setMinute(int minute) {
        this.minute = minute;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Keeps the rim inside the view: the 4-pixel stroke is centred on the circle, so half of
        // it lies beyond the radius.
        float radius = Math.min(cx, cy) - 4;

        // The fill is drawn before the rim so the rim stays visible on top of it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(4);
        canvas.drawCircle(cx, cy, radius, paint);

        // 30 degrees per hour plus half a degree per minute; 6 degrees per minute.
        drawHand(canvas, cx, cy, radius * 0.5f, (hour % 12) * 30 + minute * 0.5f, 8);
        // For 3:30, the hour hand gets 3 * 30 + 30 * 0.5 = 105 degrees and the minute hand 30 * 6
        // = 180 degrees, pointing straight down.
        drawHand(canvas, cx, cy, radius * 0.8f, minute * 6, 4);
    }

    private void drawHand(Canvas canvas, float cx, float cy, float length, float degrees, float width) {
        // Subtracting 90 puts 0 degrees at twelve o'clock; with y growing downward, 90 degrees
        // gives angle 0 and points to three o'clock.
        double angle = Math.toRadians(degrees - 90);
        // The width is set per hand because the Paint is shared: 8 for the hour hand and 4 for the
        // minute hand.
        paint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + (float) (length * Math.cos(angle)), cy + (float) (length * Math.sin(angle)), paint);
    }
}
