/*
 * Builds an outlined text field out of Android views during a composer pass. A vertical column is
 * pushed onto the composer. It holds the label, then a bordered horizontal row with the icons
 * around an EditText, then the supporting text. While the slot content runs, the content colour is
 * swapped to the muted token, and it is restored at the end. Edits flow out through onValueChange,
 * and the next pass rebuilds the field from the new value.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class TextFields {
    /**
     * Material OutlinedTextField: the label drawn above an outlined row holding the EditText between the leading and
     * trailing icons, then the supporting text. Each edit calls onValueChange with the new text; the next pass shows the
     * state's value. Bit 3 of defaults = enabled left at true.
     */
    public static void outlinedField(String value, ActiveWatcher onValueChange, UiModifier modifier, boolean enabled, Object textStyle,
            Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText, KeyboardSpec keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
            UiComposer composer, int changed, int changed1, int defaults) {
        ThemeTokens tokens = UiSingletons.tokens(composer);
        boolean on = (defaults & 8) != 0 || enabled;
        LinearLayout field = new LinearLayout(composer.context);
        field.setOrientation(LinearLayout.VERTICAL);
        // Saves the outer content colour so the label, icons and supporting text draw in
        // mutedText; the last line puts it back.
        long outer = Surfaces.contentColor;
        Surfaces.contentColor = tokens.mutedText;
        composer.push(field, modifier);
        if (label != null) {
            ((ActiveStateListener) label).invoke(composer, 0);
        }
        LinearLayout row = new LinearLayout(composer.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Without a ShapeSpec the outline falls back to rounded(4); fill returns the drawable that
        // then gets the stroke.
        GradientDrawable outline = (shape instanceof ShapeSpec ? (ShapeSpec) shape : RoundedShapes.rounded(4.0F)).fill(0, row);
        outline.setStroke(ModifierOps.px(row, 1.0F), Palette.argb(tokens.mutedText));
        row.setBackground(outline);
        row.setPadding(ModifierOps.px(row, 12.0F), 0, ModifierOps.px(row, 12.0F), 0);
        row.setMinimumHeight(ModifierOps.px(row, 56.0F));
        // Pushing the row makes the icons and the EditText its children until the first pop.
        composer.push(row, null);
        if (leadingIcon != null) {
            ((ActiveStateListener) leadingIcon).invoke(composer, 0);
        }
        EditText edit = new EditText(composer.context);
        int type = keyboardOptions != null ? keyboardOptions.inputType() : InputType.TYPE_CLASS_TEXT;
        // The multi-line flag is added only to the text class when singleLine is false. For
        // example, the default TYPE_CLASS_TEXT becomes TEXT plus MULTI_LINE, while a number class
        // keeps its type unchanged.
        edit.setInputType(singleLine || (type & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT ? type
                : type | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Zero or negative maxLines and minLines leave the EditText's own defaults.
        if (maxLines > 0) {
            edit.setMaxLines(maxLines);
        }
        if (minLines > 0) {
            edit.setMinLines(minLines);
        }
        // Removes the EditText's own background so the row's outline is the only border.
        edit.setBackground(null);
        edit.setTextColor(Palette.argb(Palette.foreground));
        // The text is set before the watcher is attached, so seeding the value does not call
        // onValueChange.
        edit.setText(value);
        edit.setEnabled(on);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reports the full new text, not the changed range.
                onValueChange.invoke(s.toString());
            }
        });
        // Width 0 with weight 1 makes the EditText take the row's space left over by the icons.
        composer.emit(edit, v -> v.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F)));
        if (trailingIcon != null) {
            ((ActiveStateListener) trailingIcon).invoke(composer, 0);
        }
        // Closes the row, so the supporting text lands in the column below it.
        composer.pop();
        if (supportingText != null) {
            ((ActiveStateListener) supportingText).invoke(composer, 0);
        }
        // Closes the column pushed at the start.
        composer.pop();
        Surfaces.contentColor = outer;
    }
}
