/*
 * A static image of the card stack, loaded from assets, scaled to a width slightly larger than the
 * given card width, and drawn at a translated position.
 */
package com.cytenex.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.cytenex.helpers.Helper;

public class Deck extends ObjectClass{


    private Bitmap bmp;
    private Matrix bmpM = new Matrix();

    public Deck(Context ctx, int width){
        float ratio = 1.0216216F;
        // The target width is rounded up: a card width of 100 gives ceil(102.16) = 103.
        bmp = Helper.scaleBMP(Helper.assetImage(ctx.getAssets(), "Card/stack.png"), (int)Math.ceil(width*ratio), 0);
    }

    @Override
    public void draw(Canvas c){
        if(bmp != null)
            c.drawBitmap(bmp, bmpM, null);
    }

    @Override
    public void setPosition(float x, float y){
        bmpM.setTranslate(x, y);
    }

    @Override
    public float[] getXY(){
        float[] ret = new float[]{0,0};
        bmpM.mapPoints(ret);
        return ret;
    }

    @Override
    public void setAlpha(float alpha){}

    public int getHeight(){
        return bmp.getHeight();
    }
    public int getWidth(){
        return bmp.getWidth();
    }

}
