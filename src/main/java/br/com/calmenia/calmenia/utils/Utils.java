/*
 * Tints an ImageView with the colorPrimary resource through setColorFilter. Context.getColor needs
 * API level 23 or later.
 */
package br.com.calmenia.calmenia.utils;

import android.widget.ImageView;

import br.com.calmenia.calmenia.R;

public class Utils {

    public static void aplicarFiltroPrimary(ImageView imageView) {
        imageView.setColorFilter(imageView.getContext().getColor(R.color.colorPrimary));
    }
}
