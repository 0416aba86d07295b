// Stand-in for PatternLockView (com.andrognito.patternlockview, not served): a 3x3 grid of dots; the dots drawn go to the listeners when the finger lifts.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

public class PatternLockView extends View {

    /** a dot of the grid, row and column 0 to 2 */
    public static class Dot {
        /**
         * These are public fields here, while the library's Dot keeps them private behind getRow()
         * and getColumn().
         */
        public final int row;
        public final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final boolean[] selected = new boolean[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFF9E9E9E;
    private int correctColor = 0xFF2196F3;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setNormalStateColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setCorrectStateColor(int color) {
        correctColor = color;
        invalidate();
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        clear();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clear();
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                // falls through: the first touch may hit a dot
            case MotionEvent.ACTION_MOVE:
                int column = (int) (event.getX() * 3 / getWidth());
                int row = (int) (event.getY() * 3 / getHeight());
                // Only a dot the finger lands on is added, while the library also fills in a dot
                // that was skipped between two dots on a straight line.
                if (row >= 0 && row < 3 && column >= 0 && column < 3 && !selected[row * 3 + column]
                        && Math.hypot(event.getX() - centreX(column), event.getY() - centreY(row)) < Math.min(getWidth(), getHeight()) / 9f) {
                    selected[row * 3 + column] = true;
                    pattern.add(new Dot(row, column));
                    invalidate();
                    for (PatternLockViewListener listener : listeners) {
                        listener.onProgress(new ArrayList<>(pattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The pattern is reported even when no dot was drawn, while the library reports
                // completion only for a pattern that is not empty.
                for (PatternLockViewListener listener : listeners) {
                    listener.onComplete(new ArrayList<>(pattern));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void clear() {
        pattern.clear();
        Arrays.fill(selected, false);
        invalidate();
    }

    private float centreX(int column) {
        return (column + 0.5f) * getWidth() / 3;
    }

    private float centreY(int row) {
        return (row + 0.5f) * getHeight() / 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(correctColor);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1), to = pattern.get(i);
            canvas.drawLine(centreX(from.column), centreY(from.row), centreX(to.column), centreY(to.row), paint);
        }
        float radius = Math.min(getWidth(), getHeight()) / 18f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(selected[i] ? correctColor : normalColor);
            canvas.drawCircle(centreX(i % 3), centreY(i / 3), radius, paint);
        }
    }
}
