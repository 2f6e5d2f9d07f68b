package app.clock.settings;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import style_7.bigdigitclock_7.R;

/**
 * Dialog for choosing an opaque RGB colour from three 0-255 seek bars, a row of preset swatches,
 * and a row of tiles shading the selected preset from black through the colour to white.
 */
public final class ColorPickerDialog extends DialogFragment implements
		SeekBar.OnSeekBarChangeListener {

	public SeekBar r;
	public SeekBar g;
	public SeekBar b;
	public View v;
	public View inflated_view;
	public int rc;
	
	/**
	 * Stored as 0xRRGGBB without alpha, so every use ORs in 0xff000000. The count of 13 must equal
	 * the steps in makeGradient: the gradient row gets one tile per preset, and updateGradient
	 * fills one tile per gradient colour.
	 */
	public static final int[] presetColors = new int[] { 
		0xff0000, 
		0xff8000,
		0xffff00,
		0x80ff00,
		0x00ff00,
		0x00ff80,
		0x00ffff, 
		0x0080ff,
		0x0000ff, 
		0x8000ff, 
		0xff00ff,
		0xff0080, 
		0x808080
	};

	/**
	 * Draws black → colour → white across a 13-pixel bitmap and reads back each pixel, so the
	 * tiles show what the shader actually renders.
	 */
	public static int[] makeGradient(int color) {
		final Paint paint;
		final Shader gradient;
		// Any alpha in the argument is ignored. This keeps the samples opaque so they can equal
		// getColor(), which always has alpha 255.
		final int colorOpaque = color | 0xff000000;
		final int steps = 13 ;
		Bitmap bitmap = Bitmap.createBitmap(steps, 1, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG) ;

		gradient = new LinearGradient(0.0f, 0.0f, bitmap.getWidth(), 0.0f,
				new int[] { 0xff000000, colorOpaque, 0xffffffff }, null,
				Shader.TileMode.CLAMP);

		paint.setShader(gradient);
		canvas.drawPaint(paint);
		int [] actual = new int[steps];
		for (int i = 0; i < steps; i ++) {
			actual[i] = bitmap.getPixel(i, 0);
		}
		// Only for grey inputs (r == g == b) are the end samples replaced with exact BLACK and
		// WHITE.
		for (int i = 0; i < steps; i ++) {
			if (Color.blue(colorOpaque) == Color.red(colorOpaque)
					&& Color.blue(colorOpaque) == Color.green(colorOpaque)) {
				if (i == 0) {
					actual[i] = (Color.BLACK);
				} else if (i == steps - 1) {
					actual[i] = (Color.WHITE);
				} 
			} 
		}
		// The pixel values are already copied into the array, so the bitmap can be released.
		bitmap.recycle();
		return actual;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		int color = getColor();
		GradientDrawable color_view_bg =(GradientDrawable) v.getBackground();
		color_view_bg.setColor(color);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the slider colour, not the argument colour, so a recreated dialog keeps the user's
		// unconfirmed choice.
		outState.putInt("color", getColor());
	}

	/**
	 * Alpha is always 255. Each channel is taken straight from its seek bar's progress.
	 */
	public int getColor() {
		return Color.argb(255, r.getProgress(),
				g.getProgress(), b.getProgress());
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		String title = getArguments().getString("title");
		rc = getArguments().getInt("request_code");
		
		int color;

		// A saved state wins over the "color" argument.
		if (savedInstanceState == null) {
			color = getArguments().getInt("color");
		} else {
			color = savedInstanceState.getInt("color");
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflated_view = inflater.inflate(R.layout.pref_color, null);
		r = (SeekBar) inflated_view.findViewById(R.id.seekBarR);
		g = (SeekBar) inflated_view.findViewById(R.id.seekBarG);
		b = (SeekBar) inflated_view.findViewById(R.id.seekBarB);
		v = inflated_view.findViewById(R.id.color_view);
		setNewColorToSeekBars(color);
		r.setOnSeekBarChangeListener(this);
		g.setOnSeekBarChangeListener(this);
		b.setOnSeekBarChangeListener(this);

		r.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		r.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		g.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		g.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		b.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		b.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
		
		DisplayMetrics display = inflated_view.getResources().getDisplayMetrics();
		int dp_min = getResources().getDimensionPixelSize (R.dimen.dp_min); 
		
		ViewGroup pallet = (LinearLayout) inflated_view.findViewById(R.id.preset);
		ViewGroup gradient = (LinearLayout) inflated_view.findViewById(R.id.gradient);

		// Only the first tile has no left margin, so the 1dp gap appears between tiles and not
		// before the first one.
		LinearLayout.LayoutParams mindent_first = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		LinearLayout.LayoutParams mindent = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
		mindent.setMargins(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics())), 0, 0 , 0);

		FrameLayout.LayoutParams child_layout_params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);		
		View.OnClickListener swatch_c = new ColorSwatchClickListener(this);
		View.OnClickListener gradient_c = new ColorTileClickListener(this);
		
		// convert 4dp into pixels
		float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
		
		GradientDrawable color_view_bg = new GradientDrawable();
		color_view_bg.setCornerRadius(radius);
		v.setBackground(color_view_bg);
		
		for (int i = 0; i < presetColors.length; i ++) {
			View swatch = new View(inflated_view.getContext());
			swatch.setMinimumHeight(dp_min);
			GradientDrawable swatch_bg = new GradientDrawable();
			swatch_bg.setCornerRadius(radius);
			swatch_bg.setColor(presetColors[i] | 0xff000000);
			swatch.setBackground(swatch_bg);
			// The tag holds the opaque colour the swatch listener receives. The description uses
			// the raw value without leading zeros, so 0x00ff00 reads "ff00".
			swatch.setTag(presetColors[i] | 0xff000000);
			swatch.setOnClickListener(swatch_c);
			swatch.setContentDescription(Integer.toHexString(presetColors[i]));
			if (Build.VERSION.SDK_INT >= 26) {
				swatch.setTooltipText(Integer.toHexString(presetColors[i]));
			}		
			if(i==0){
				pallet.addView(swatch, mindent_first);
			}
			else{
				pallet.addView(swatch, mindent);
			}
			
			View preview = new View(inflated_view.getContext());
			preview.setMinimumHeight(dp_min);
			GradientDrawable preview_bg = new GradientDrawable();
			preview_bg.setCornerRadius(radius);
			preview.setBackground(preview_bg);
			preview.setOnClickListener(gradient_c);
			// Starts at 0 so updateGradient can cast the tag to int and animate the first fill
			// from transparent.
			preview.setTag(0 );
			if(i==0){
				gradient.addView(preview, mindent_first);
			}
			else{
				gradient.addView(preview, mindent);
			}
		}
		// Shows the gradient of the first preset that contains this exact colour. Only an exact
		// pixel match counts. If nothing matches, preset 0 is used.
		int gradient_index = -1;
		outer: for (int p = 0; p < presetColors.length; p ++) {
			int[] gradient_array = makeGradient(presetColors[p]);
			for (int i = 0; i < gradient_array.length; i++){
				if (gradient_array[i] == color) {
					gradient_index = p;
					break outer;
				}
			}
		}

		updateGradient(presetColors[gradient_index == -1 ? 0 : gradient_index]);

		

		// Back and outside touches do not dismiss the dialog. Only OK or Cancel close it.
		setCancelable(false);
		
		builder.setView(inflated_view) 
		.setTitle(title)// text for the title of the dialog
		.setPositiveButton(android.R.string.ok, // action to do when the OK button is pressed
				new ColorSelectListener(this))
		.setNegativeButton(android.R.string.cancel, null); // no action is necessary for cancel
		final Dialog colorDialog = builder.create();
		return colorDialog;

	}

	public void setNewColorToSeekBars(int color) {
		int rNew = Color.red(color);
		int gNew = Color.green(color);
		int bNew = Color.blue(color);
		// Each channel animates on its own over 500 ms from its current progress to the new value.
		ValueAnimator anim = ValueAnimator.ofInt(new int[] {r.getProgress(), rNew});
		anim.setDuration(500); // set duration

		anim.addUpdateListener(new ProgressAnimatorListener(r));

		anim.start();
		anim = ValueAnimator.ofInt(new int[] {g.getProgress(), gNew});
		anim.setDuration(500); // set duration

		anim.addUpdateListener(new ProgressAnimatorListener(g));

		anim.start();
		anim = ValueAnimator.ofInt(new int[] { b.getProgress(), bNew});
		anim.setDuration(500); // set duration

		anim.addUpdateListener(new ProgressAnimatorListener(b));

		anim.start();

		
	}

	/**
	 * Assumes the gradient row has at least as many children as makeGradient returns (13). Each
	 * tile's tag holds its previous colour as the animation's start value.
	 */
	public void updateGradient(int color) {
		int[] colors = makeGradient(color);
		ViewGroup gv = (LinearLayout) ColorPickerDialog.this.inflated_view.findViewById(R.id.gradient);
		for (int i = 0; i < colors.length; i ++) {
			
			View v = gv.getChildAt(i);
			int oldColor = (int) v.getTag();
			int newColor = colors[i];
			v.setTag(newColor);
			
			// Alpha is masked off, so 0xff336699 is described as "336699".
			v.setContentDescription(Integer.toHexString(newColor & 0xffffff));
			if (Build.VERSION.SDK_INT >= 26) {
				v.setTooltipText(Integer.toHexString(newColor & 0xffffff));
			}
			GradientDrawable background = (GradientDrawable) v.getBackground();
			
			// Animates the "color" property of the GradientDrawable through ArgbEvaluator, which
			// blends each channel separately.
			ObjectAnimator oa = ObjectAnimator.ofObject(background, "color", new ArgbEvaluator(), oldColor, newColor);
			oa.setDuration(500);
			oa.start();
		}

	}
}
