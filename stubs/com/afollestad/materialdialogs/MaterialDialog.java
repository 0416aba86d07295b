// Stands in for material-dialogs' MaterialDialog (0.9.6.0 needs the old support library): a plain AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.widget.Button;

public class MaterialDialog extends AlertDialog {

    private final Builder builder;

    MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.title);
        setMessage(builder.content);
        button(BUTTON_POSITIVE, builder.positiveText, builder.onPositive, DialogAction.POSITIVE);
        button(BUTTON_NEGATIVE, builder.negativeText, builder.onNegative, DialogAction.NEGATIVE);
    }

    private void button(int which, CharSequence text, final SingleButtonCallback callback, final DialogAction action) {
        if (text != null) {
            // AlertDialog dismisses after every button press, and this stub has no switch to stop
            // that. The library calls the callback and then dismisses only while autoDismiss is
            // on, which it is by default.
            setButton(which, text, (dialog, w) -> {
                if (callback != null) {
                    callback.onClick(this, action);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paint(getButton(BUTTON_POSITIVE), builder.positiveColor);
        paint(getButton(BUTTON_NEGATIVE), builder.negativeColor);
    }

    private void paint(Button button, Integer color) {
        if (color != null) {
            button.setTextColor(color);
        }
        if (builder.rippleColor != null) {
            button.setBackground(new RippleDrawable(ColorStateList.valueOf(builder.rippleColor), null, null));
        }
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private SingleButtonCallback onPositive, onNegative;
        private Integer positiveColor, negativeColor, rippleColor;

        public Builder(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder buttonRippleColor(int color) {
            rippleColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
