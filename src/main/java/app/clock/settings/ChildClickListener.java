package app.clock.settings;

import android.view.View;

import style_7.bigdigitclock_7.SetFont;

/**
 * Clicking a preview clicks the radio button just before it, so a preview must never be child 0.
 */
public final class ChildClickListener implements View.OnClickListener {
	public final SetFont owner;

	public ChildClickListener(SetFont owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		final int index = owner.radioGroup.indexOfChild(view);
		owner.radioGroup.getChildAt(index - 1).performClick();
	}
}
