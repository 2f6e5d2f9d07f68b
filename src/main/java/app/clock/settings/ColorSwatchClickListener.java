/*
 * Reacts to a tap on a colour swatch whose tag holds the colour as an Integer, moving the dialog's
 * seek bars to that colour and updating the gradient to match.
 */
package app.clock.settings;

import android.view.View;

public final class ColorSwatchClickListener implements View.OnClickListener {
    public final ColorPickerDialog owner;

    public ColorSwatchClickListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.getClass();
        int color = ((Integer) view.getTag()).intValue();
        this.owner.setNewColorToSeekBars(color);
        this.owner.updateGradient(color);
    }
}
