/*
 * Handles a click in the colour picker dialog. It reads the chosen colour and the owner's rc id,
 * stores the colour in the matching ClockSettings field of the hosting SetColor activity, then
 * refreshes the colour buttons and redraws the clock.
 */
package app.clock.settings;

import android.content.DialogInterface;

import style_7.bigdigitclock_7.R;
import style_7.bigdigitclock_7.SetColor;

public final class ColorSelectListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialog owner;

    public ColorSelectListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // If getActivity returns null, nothing happens. A hosting activity that is not a
        // ColorPickerListener throws ClassCastException here.
        ColorPickerListener listener = (ColorPickerListener) this.owner.getActivity();
        if (listener != null) {
            int id = this.owner.rc;
            int color = this.owner.getColor();
            SetColor activity = (SetColor) listener;
            // Only the background id also reapplies the background. An id with no case still gets
            // the refresh and redraw below.
            switch (id) {
                case R.id.background:
                    ((ClockSettings) activity.clock.model.settings).colorBack = color;
                    activity.applyBackground();
                    break;
                case R.id.fill_am:
                    ((ClockSettings) activity.clock.model.settings).colorFillAm = color;
                    break;
                case R.id.fill_pm:
                    ((ClockSettings) activity.clock.model.settings).colorFillPm = color;
                    break;
                case R.id.stroke_am:
                    ((ClockSettings) activity.clock.model.settings).colorStrokeAm = color;
                    break;
                case R.id.stroke_pm:
                    ((ClockSettings) activity.clock.model.settings).colorStrokePm = color;
                    break;
            }
            activity.refreshColorButtons();
            activity.redraw();
        }
    }
}
