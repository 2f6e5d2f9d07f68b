/*
 * Listens for layout passes on the ScrollView until the checked button can be found, then scrolls
 * to its top and unregisters, so later layouts keep the user's scroll.
 */
package views;

import android.view.View;
import android.widget.ScrollView;

import style_7.bigdigitclock_7.SetFont;

/**
 * Once the font list is laid out, scrolls it so that the checked font shows.
 */
public final class ScrollLayoutListener implements View.OnLayoutChangeListener {
    public final SetFont owner;
    public final ScrollView scroll;

    public ScrollLayoutListener(SetFont owner, ScrollView scroll) {
        this.owner = owner;
        this.scroll = scroll;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // With nothing checked the id is -1 and nothing is found, so the listener waits for the
        // next layout.
        View checked = owner.radioGroup.findViewById(owner.radioGroup.getCheckedRadioButtonId());
        if (checked != null) {
            scroll.removeOnLayoutChangeListener(this);
            scroll.scrollTo(0, checked.getTop());
        }
    }
}
