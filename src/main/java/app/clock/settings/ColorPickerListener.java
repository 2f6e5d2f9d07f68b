package app.clock.settings;

/**
 * Marks the activity that takes the colour a ColorPickerDialog confirms.
 */
public interface ColorPickerListener {
}
