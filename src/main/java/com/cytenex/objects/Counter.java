/*
 * A score display: a counter image with two numbers on it, a white count of right answers at a
 * quarter of its width and an orange total at three quarters. right and total each increment their
 * number, update its text and hand that text to a new AlphaThread. reset_counter sets both numbers
 * to zero without starting any thread.
 */
package com.cytenex.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;

import com.cytenex.helpers.Helper;
import com.cytenex.runnables.AlphaThread;

public class Counter extends ObjectClass{


    private Bitmap bmp;
    private Matrix bmpM = new Matrix();
    private TextClass totalCards, rightCards;
    private int right = 0, total = 0;

    public Counter(Context ctx, Typeface tp, int height){
        bmp = Helper.scaleBMP(Helper.assetImage(ctx.getAssets(), "Card/counter.png"), 0, height);

        // The text size equals the image height, so the digits fill the image vertically.
        rightCards = new TextClass(right+"", bmp.getHeight(), tp);
        rightCards.setColor(Color.WHITE);
        totalCards = new TextClass(total+"", bmp.getHeight(), tp);
        totalCards.setColor(0xfff9b948);

    }

    @Override
    public void draw(Canvas c){
        if(bmp != null)
            c.drawBitmap(bmp, bmpM, null);
        if(rightCards != null)
            rightCards.draw(c);
        if(totalCards != null){
            totalCards.draw(c);
        }

    }

    @Override
    public void setPosition(float x, float y){
        bmpM.setTranslate(x, y);
        // The glyph is centred vertically in the image: with an image 100 tall and a glyph 40
        // tall, the baseline is at y+70.
        rightCards.setPosition(x+0.25F*bmp.getWidth(), y + (bmp.getHeight()+rightCards.getHeight())/2);
        totalCards.setPosition(x + 0.75F*bmp.getWidth(), y + (bmp.getHeight()+totalCards.getHeight())/2);
    }

    @Override
    public void setAlpha(float alpha){}

    @Override
    public float[] getXY(){
        float[] ret = new float[]{0,0};
        bmpM.mapPoints(ret);
        return ret;
    }



    public void right(){
        right++;
        rightCards.setText(right+"");

        new AlphaThread(rightCards, 100, 0, 255, null).start();
    }
    public void total(){
        total++;
        totalCards.setText(total+"");

        new AlphaThread(totalCards, 100, 0, 255, null).start();
    }
    public void reset_counter(){
        total = 0;
        right = 0;
        rightCards.setText(right+"");
        totalCards.setText(total+"");
    }
    public int getHeight(){
        return bmp.getHeight();
    }
    public int getWidth(){
        return bmp.getWidth();
    }




}
