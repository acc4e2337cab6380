// Stand-in for Nachos (com.hootsuite.android:nachos): a text field that turns the text typed before a
// terminator character into a chip (a span drawn as a rounded label) and lists its chips.
package com.hootsuite.nachos;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.terminator.ChipTerminatorHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NachoTextView extends AppCompatMultiAutoCompleteTextView {
    private final Map<Character, Integer> terminators = new HashMap<>();
    private ColorStateList chipBackground = ColorStateList.valueOf(0xFFE0E0E0);
    private int chipTextColor = 0xDE000000;
    private boolean chipifying;

    public NachoTextView(Context context) {
        super(context);
        init();
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NachoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (!chipifying) chipifyTerminated(s);
            }
        });
    }

    public void addChipTerminator(char character, int behavior) {
        terminators.put(character, behavior);
    }

    public void setChipBackground(ColorStateList background) {
        chipBackground = background;
        invalidate();
    }

    public void setChipTextColor(int color) {
        chipTextColor = color;
        invalidate();
    }

    /** The chips in the order they stand in the text. */
    public List<Chip> getAllChips() {
        Editable text = getText();
        if (text == null) return new ArrayList<>();
        ChipSpan[] spans = text.getSpans(0, text.length(), ChipSpan.class);
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        return new ArrayList<>(Arrays.asList(spans));
    }

    /** Replaces the text with one chip for each value. */
    public void setText(List<String> chipValues) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String value : chipValues) {
            if (value == null || value.trim().isEmpty()) continue;
            int start = builder.length();
            builder.append(value.trim());
            builder.setSpan(new ChipSpan(value.trim()), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        chipifying = true;
        try {
            setText(builder);
            setSelection(builder.length());
        } finally {
            chipifying = false;
        }
    }

    /** Makes a chip of the text between the previous chip and each terminator typed, dropping the terminator. */
    private void chipifyTerminated(Editable s) {
        chipifying = true;
        try {
            for (int i = 0; i < s.length(); i++) {
                Integer behavior = terminators.get(s.charAt(i));
                // Only BEHAVIOR_CHIPIFY_TO_TERMINATOR is acted on here; a terminator with another
                // behavior stays plain text, unlike Nachos, which also handles
                // BEHAVIOR_CHIPIFY_ALL and BEHAVIOR_CHIPIFY_CURRENT_TOKEN.
                if (behavior == null || behavior != ChipTerminatorHandler.BEHAVIOR_CHIPIFY_TO_TERMINATOR
                        || s.getSpans(i, i + 1, ChipSpan.class).length > 0) continue;
                int start = endOfChipBefore(s, i);
                s.delete(i, i + 1);
                while (start < i && Character.isWhitespace(s.charAt(start))) start++;
                int end = i;
                while (end > start && Character.isWhitespace(s.charAt(end - 1))) end--;
                if (end > start) {
                    s.setSpan(new ChipSpan(s.subSequence(start, end).toString()), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                i--;
            }
        } finally {
            chipifying = false;
        }
    }

    private static int endOfChipBefore(Editable s, int index) {
        int end = 0;
        for (ChipSpan span : s.getSpans(0, index, ChipSpan.class)) {
            end = Math.max(end, s.getSpanEnd(span));
        }
        return Math.min(end, index);
    }

    /** A chip: its text drawn on a rounded background in the view's chip colours. */
    private class ChipSpan extends ReplacementSpan implements Chip {
        private final String text;

        ChipSpan(String text) {
            this.text = text;
        }

        @Override
        public CharSequence getText() {
            return text;
        }

        @Override
        public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(paint.measureText(text) + 2 * padding(paint));
        }

        @Override
        public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            int color = paint.getColor();
            float pad = padding(paint);
            RectF rect = new RectF(x, top, x + paint.measureText(text) + 2 * pad, bottom);
            paint.setColor(chipBackground.getColorForState(getDrawableState(), chipBackground.getDefaultColor()));
            canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
            paint.setColor(chipTextColor);
            canvas.drawText(text, x + pad, y, paint);
            paint.setColor(color);
        }

        private float padding(Paint paint) {
            return paint.getTextSize() / 2;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
