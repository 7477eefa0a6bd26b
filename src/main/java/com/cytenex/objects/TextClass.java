/*
 * A text object drawn centred horizontally on x, with its baseline at y, using an anti-aliased
 * paint with a black shadow. Width comes from measureText and height from the glyph bounds of the
 * current string, so both change after setText. withinBounds hit-tests a box that reaches from the
 * baseline up by that height.
 */
package com.cytenex.objects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

public class TextClass extends ObjectClass{

    private static final String LOG_TAG = TextClass.class.getSimpleName();
	private String text = "";
	private Paint textPaint = new Paint();
	private float x, y;
	private Typeface font;
	private float size;

	public TextClass(String text, float size, Typeface font){
		
		this.text = text;
        this.font = font;
        this.size = size;

		textPaint.setAntiAlias(true);
		textPaint.setTypeface(font);
		textPaint.setTextSize(size);
        textPaint.setShadowLayer(5, 0, 0, Color.BLACK);
	}
	
	@Override
	public void draw(Canvas c){

		c.drawText(text, x - textPaint.measureText(text)/2, y, textPaint);
	}

	public float getWidth(){
		return textPaint.measureText(text);
	}

    public float getTextSize(){return size;}
	
	public float getHeight(){
		Rect temp = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), temp);
		// Bounds come from the actual glyphs, so '1' and 'g' at the same size give different
		// heights.
		return Math.abs(temp.top - temp.bottom);
	}

	public void setPaint(Paint paint){
		// The paint is replaced wholesale, so the earlier font, size and shadow are lost unless
		// the new paint carries them.
		textPaint = paint;
	}
	
	public void setColor(int color){
		textPaint.setColor(color);
	}
	
	public void setGradient(float share, int color1, int color2){
		// The gradient spans canvas y from 0 to the text height and mirrors beyond that, so it
		// lines up with the glyphs only near the top of the canvas.
		LinearGradient lg = new LinearGradient(0, 0, 0, getHeight(), color1, color2, Shader.TileMode.MIRROR);
		textPaint.setShader(lg);
		textPaint.setDither(true);
	}

    public void setPosition(float x, float y){
        this.x = x;
        this.y = y;
    }

    public Paint getPaint(){return textPaint;}

    public void setAlpha(float alpha){textPaint.setAlpha((int)alpha);}

	@Override
	public float[] getXY(){
        return new float[]{x, y};
	}

    public boolean withinBounds(float tapx, float tapy){
        // Uses the same left edge as draw, so taps are tested against the drawn text.
        float tempx = x - textPaint.measureText(text)/2;

        return  (tapx >= tempx && tapx <= tempx + getWidth() &&
                tapy >= y - getHeight()  && tapy <= y);


    }

    public void setText(String text){
        this.text = text;
    }

}
