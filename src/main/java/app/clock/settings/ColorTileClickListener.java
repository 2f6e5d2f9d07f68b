/*
 * Reacts to a tap on a colour tile whose tag holds an Integer colour by moving the dialog's seek
 * bars to it; the gradient is left alone.
 */
package app.clock.settings;

import android.view.View;

public final class ColorTileClickListener implements View.OnClickListener {
    public final ColorPickerDialog owner;

    public ColorTileClickListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.getClass();
        int color = ((Integer) view.getTag()).intValue();
        this.owner.setNewColorToSeekBars(color);
    }
}
