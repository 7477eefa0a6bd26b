package com.cytenex.helpers;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * A class containing miscellaneous helper functions
 */
public class Helper {
	private static final String LOG_TAG = Helper.class.getSimpleName();

	// Scale bitmap to width OR height
	public static Bitmap scaleBMP(Bitmap bmp, int width, int height){
		if (bmp != null){
			Bitmap tempBMP;
			float ratio = (float)bmp.getWidth()/bmp.getHeight();
			if (width == 0){
				tempBMP = Bitmap.createScaledBitmap(bmp, (int)Math.ceil(height*ratio), height, true);
				// The source is recycled unless it comes back unscaled, so callers draw only the result.
				if (tempBMP != bmp) bmp.recycle();
				return tempBMP;
			}
			else if (height == 0){
				tempBMP = Bitmap.createScaledBitmap(bmp, width, (int)Math.ceil(width/ratio), true);
				if (tempBMP != bmp) bmp.recycle();
				return tempBMP;
			}
		}
		return null;
	}


	// Scale bitmap to scale factor
	public static Bitmap scaleBMP(Bitmap bmp, float sf){
		// Sizes round up, so 301x201 at sf 0.5 gives 151x101. The source bmp is recycled
		// unless it comes back unscaled.
		Bitmap tempBMP = Bitmap.createScaledBitmap(bmp, (int)Math.ceil(bmp.getWidth()*sf), (int)Math.ceil(bmp.getHeight()*sf), true);
		if (tempBMP != bmp) bmp.recycle();
		return tempBMP;
	}

	// Return a bitmap loaded from file
	public static Bitmap assetImage(AssetManager am, String file){
		try {
			InputStream istr = am.open(file);
			Bitmap out = BitmapFactory.decodeStream(istr);
			if (istr != null) {
				istr.close();
			}
			return out;
		} catch (IOException e) {
			// A missing asset yields null, which scaleBMP then passes on as null.
			return null;
		}
	}

	//Screen transitions
	public static final int
	START = 1,
	EXIT = 2;

	// Get screen dimensions
	@SuppressWarnings("deprecation")
	public static int[] getScreenDimensions(Context c){
		WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);

		// Get dimensions
		int[] ret = {point.x,point.y};

		// For API 16 and above use the smallest current height
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
			Point min = new Point();
			Point max = new Point();
			display.getCurrentSizeRange(min, max);
			// Height becomes the smallest height the display reports for the app; width stays as
			// getSize gave it.
			ret[1] = min.y;
		}
		return ret;
	}
	
	// Get capital letter locations
	public static ArrayList<Float> getCapitalLetters(String txt, Paint paint){
		// Returns null for empty text or when there are no capitals, never an empty list.
		if (!txt.isEmpty()){

			// Create new array
			ArrayList<Float> places = new ArrayList<Float>();

			// Test each letter
			for (int i = 0; i<txt.length(); i++){
				// Get letter at position
				String cap = txt.substring(i, i+1);
				// A letter counts only if it is A-Z and already uppercase. The stored value is the
				// text width up to and including that letter, which is its right edge.
				if (cap.equals(cap.toUpperCase()) && cap.matches("[a-zA-Z]+")){
					places.add(paint.measureText(txt.substring(0,i+1)));
				}
			}
			// If no results found, return null
			if (places.size() == 0){
				places = null;
			}
			return places;
		}
		else {
			return null;
		}
	}
}
