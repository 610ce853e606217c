/*
 * Draws a scrolling bar chart of recorded amplitude samples. Every addAmplitude call scales one
 * raw sample, appends it to the full history, rebuilds one rounded bar per visible slot from the
 * newest samples, and requests a redraw; onDraw just paints the prepared bars. Clear returns the
 * history and empties the chart.
 */
package com.zalmerio.CustomControl.RecordView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class WaveFormView extends View {
    Paint paint = new Paint();

    ArrayList<Float> amplitudes = new ArrayList<>();
    ArrayList<RectF> spikes = new ArrayList<>();

    Context context;

    float radius = 2f;
    float w = 5f;
    float d = 3f;
    float sw = 50f;
    float sh = 50f;

    int maxSpikes = 0;

    public WaveFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.Gray_Four));
        sw = this.getResources().getDisplayMetrics().widthPixels;
        // The slot count is the screen width minus 70 px, divided by one bar plus its gap (5 + 3).
        // For example, a 1080 px width gives 1010 / 8 = 126.25, truncated to 126 slots.
        maxSpikes = (int) ((sw-70) / (w+d));
    }

    public void addAmplitude(float amp) {
        // Integer division happens twice, then the result is capped at the view height sh. For
        // example, amp 1000 gives 125 / 10 = 12, and amp 4000 gives 500 / 10 = 50. Any amp below
        // 80 becomes 0.
        float norm = Math.min((int) (amp/8) / 10, sh);
        amplitudes.add(norm);

        spikes.clear();
        List<Float> amps = new ArrayList<>();
        try{
            // With more samples than slots, only the newest maxSpikes are drawn. Otherwise zeros
            // are padded in front so the newest sample stays at the right edge; for example, 3
            // samples with 126 slots gives 123 zeros followed by the 3 values.
            if (maxSpikes < amplitudes.size()){
                amps = amplitudes.subList(amplitudes.size() - maxSpikes, amplitudes.size());}
            else {
                for (int i = 0; i < maxSpikes - amplitudes.size(); i++)
                    amps.add(0, 0.0f);
                amps.addAll(amplitudes);
            }
        }catch (Exception e) {}
        for (int i = 0; i < amps.size(); i++) {
            float left = i * (w+d);
            // Each bar is centred on sh / 2 and is as tall as its value. For example, a value of
            // 12 spans from 19 to 31.
            float top = sh/2 - amps.get(i)/2;
            float right = left + w;
            float bottom = top + amps.get(i);
            spikes.add(new RectF(left, top, right, bottom));
        }
        invalidate(); //redraw view
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RectF spike : spikes) {
            canvas.drawRoundRect(spike, radius, radius, paint);
        }
    }

    public ArrayList<Float> Clear() {
        // The shallow copy is taken before clearing, so the caller keeps the recorded samples
        // while the view starts empty.
        ArrayList<Float> copy = (ArrayList<Float>) amplitudes.clone();
        amplitudes.clear();
        spikes.clear();
        invalidate();
        return copy;
    }
}
