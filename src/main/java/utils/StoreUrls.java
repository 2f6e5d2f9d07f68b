/*
 * Picks the store URL prefix from a resource integer, and decodes a background bitmap from the
 * saved file or from a picked content Uri.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

import style_7.bigdigitclock_7.R;

/**
 * The store link of the app, and the background image.
 */
public final class StoreUrls {
    /** The store URL that the package name is appended to, chosen by market_kind. */
    public static String marketUrl(Context context) {
        // market_kind is a resource, so it can differ per build or configuration. Values 0 and 3
        // give https prefixes, and every other value gives the market: scheme. Callers append the
        // package name.
        switch (context.getResources().getInteger(R.integer.market_kind)) {
            case 0:
                return "https://play.google.com/store/apps/details?id=";
            case 3:
                return "https://www.rustore.ru/catalog/app/";
            default:
                return "market://details?id=";
        }
    }

    /**
     * With title null, the saved background back.png (null when there is none); with the empty
     * title, null; otherwise the picked image whose content Uri title holds.
     */
    public static Bitmap loadBitmap(Context context, String title) {
        if (title == null) {
            File file = new File(context.getFilesDir(), "back.png");
            // decodeFile runs only when back.png exists, so a missing file yields null.
            return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        }
        if (title.length() == 0) {
            return null;
        }
        // try-with-resources closes the stream. Any exception, such as a Uri the resolver cannot
        // open, becomes null, just as an undecodable image does.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(title))) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
