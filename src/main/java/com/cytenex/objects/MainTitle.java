/*
 * A title text with an orange gradient fill and a semi-transparent vertical line behind it for
 * each capital letter. The constructor gets the capitals' offsets from Helper.getCapitalLetters,
 * using the title's paint, and sizes a buffer of four floats per line. setPosition fills each line
 * from the top of the screen down to just above the text and gives the lines a vertical gradient.
 * draw paints the lines first, so the text lies on top.
 */
package com.cytenex.objects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.cytenex.helpers.Helper;

import java.util.ArrayList;

public class MainTitle extends TextClass {

    private int[] screen;
    private Paint linePaint = new Paint();
    private float[] lines;
    private String text;
    private ArrayList<Float> places;


    public MainTitle(String text, float size, Typeface font, int[] screen) {
        super(text, size, font);

        this.screen = screen;
        this.text = text;
        super.setColor(Color.BLACK);
        super.setGradient(0.5F, 0xffefcb01, 0xffff9400);

        linePaint.setColor(0xffefcb01);
        linePaint.setStrokeWidth(3.0F);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAlpha(100);


        places = Helper.getCapitalLetters(text, super.getPaint());

        this.lines = new float[places.size()*4];

    }

    @Override
    public void draw(Canvas c){
        if(lines != null)
            c.drawLines(lines, linePaint);
        super.draw(c);
    }

    @Override
    public void setPosition(float x, float y){

        super.setPosition(x, y);
        int i = 0;
        for(float f : places){

            // Each x is the capital's offset from the text's left edge (x minus half the width),
            // shifted left by half an average character width.
            lines[i] = x + f - super.getWidth()/2 - super.getWidth()/text.length()*0.5F;
            lines[i+1] = 0;
            lines[i+2] = x + f - super.getWidth()/2 - super.getWidth()/text.length()*0.5F;
            // Each line ends 0.6 text sizes above the baseline y.
            lines[i+3] = y - 0.6F*super.getTextSize();
            i+=4;

        }

        // The gradient runs from y=0 to half the title's baseline y and clamps beyond that.
        linePaint.setShader(new LinearGradient(0,0, 0, y/2, 0xffe1c700, 0xff9e6200, Shader.TileMode.CLAMP));
    }


}
