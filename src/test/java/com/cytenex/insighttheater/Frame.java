package com.cytenex.insighttheater;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.cytenex.objects.ObjectClass;

import java.util.ArrayList;
import java.util.List;

/**
 * A canvas that notes what is drawn on it: each text with its centre, baseline, alpha and colour,
 * each bitmap with its place and alpha, and the lines.
 */
public class Frame extends Canvas {
	public static class Drawn {
		String text;
		Bitmap bitmap;
		float x, y, w, h;
		int alpha, rgb;
	}

	final List<Drawn> drawn = new ArrayList<>();
	float[] lines;

	private Frame(){
		super(Bitmap.createBitmap(470, 320, Bitmap.Config.ARGB_8888));
	}

	/** One frame of the view, as the screen would draw it. */
	Frame(MainView view){
		this();
		view.draw(this);
	}

	/** One object of the game, drawn alone. */
	Frame(ObjectClass object){
		this();
		object.draw(this);
	}

	@Override
	public void drawText(String text, float x, float y, Paint paint){
		Drawn d = note(paint.getColor(), paint);
		d.text = text;
		// TextClass draws from x minus half the width: note the centre.
		d.x = x + paint.measureText(text) / 2;
		d.y = y;
		super.drawText(text, x, y, paint);
	}

	@Override
	public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint){
		// The placeholders are solid colours, so the corner tells which image this is.
		Drawn d = note(bitmap.getPixel(0, 0), paint);
		d.bitmap = bitmap;
		float[] v = new float[9];
		matrix.getValues(v);
		d.x = v[Matrix.MTRANS_X];
		d.y = v[Matrix.MTRANS_Y];
		d.w = bitmap.getWidth() * v[Matrix.MSCALE_X];
		d.h = bitmap.getHeight() * v[Matrix.MSCALE_Y];
		super.drawBitmap(bitmap, matrix, paint);
	}

	@Override
	public void drawLines(float[] pts, Paint paint){
		lines = pts.clone();
		super.drawLines(pts, paint);
	}

	private Drawn note(int color, Paint paint){
		Drawn d = new Drawn();
		d.rgb = color & 0xffffff;
		d.alpha = paint == null ? 255 : paint.getAlpha();
		drawn.add(d);
		return d;
	}

	Drawn text(String text){
		for (Drawn d : drawn) if (text.equals(d.text)) return d;
		return null;
	}

	/** The text, or the image, drawn in the given colour. */
	Drawn coloured(int rgb){
		for (Drawn d : drawn) if (d.rgb == rgb) return d;
		return null;
	}
}
