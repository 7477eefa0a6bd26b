/*
 * A three-cell answer bar: the bar image is split into three equal cells holding the numbers 1, 2
 * and 3 in orange. click hit-tests a tap against the bar, turns the tapped number yellow and
 * reports that number through view.answer. reset turns all numbers back to orange. setAlpha fades
 * the bar and all three texts together.
 */
package com.cytenex.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.cytenex.helpers.Helper;
import com.cytenex.insighttheater.MainView;

import java.util.ArrayList;

public class OptionsCard extends ObjectClass{

    private Bitmap bmp;
    private Matrix bmpM = new Matrix();
    private Paint bmpP = new Paint();
    private ArrayList<TextClass> texts = new ArrayList<>();
    private Typeface tp;
    private int color_clicked = 0xffffd013, color_not_clicked = 0xfff29f2b;
    private float cell_width = 0;
    private MainView view;


    public OptionsCard(MainView view, Typeface tp, int width){

        this.tp = tp;
        this.view = view;
        bmp = Helper.scaleBMP(Helper.assetImage(view.am, "Card/bar.png"), width, 0);

        for(int i = 0; i < 3; i++){
            TextClass tc = new TextClass(""+(i+1), bmp.getHeight()*0.8F, tp);
            tc.setColor(color_not_clicked);
            texts.add(tc);

        }

        // For example, a 300 px wide bar gives cells 100 px wide, with the numbers centred at 50,
        // 150 and 250 from x.
        cell_width = (float)bmp.getWidth()/3;
    }

    @Override
    public void setPosition(float x, float y){

        bmpM.setTranslate(x, y);
        int i = 0;
        for(TextClass tc : texts){
            // The +3 moves each number 3 px below vertical centring.
            tc.setPosition(cell_width/2 + x + i*cell_width, (bmp.getHeight()+tc.getHeight())/2 + y + 3);
            i++;
        }

    }

    @Override
    public void setAlpha(float alpha){
        // Paint alpha runs from 0 to 255, and the float is truncated to an int.
        bmpP.setAlpha((int)alpha);
        for(TextClass tc : texts){
            tc.setAlpha(alpha);

        }
    }

    @Override
    public float[] getXY(){
        float[] ret = new float[]{0,0};
        bmpM.mapPoints(ret);
        return ret;
    }

    public boolean click(float tapx, float tapy ){
        // Returns true for any tap inside the bar, edges included, whether or not a cell matched.
        if(tapx >= getXY()[0] && tapx <= getXY()[0] + getWidth() && tapy >= getXY()[1] && tapy <= getXY()[1] + getHeight()){
            //inside button
            for(int i = 0; i < 3; i++){
                float start = getXY()[0] + i*cell_width;
                float end = start + cell_width;

                // A tap exactly on a shared border matches the left cell, because the loop breaks
                // at the first match.
                if(tapx >= start && tapx <= end){
                    texts.get(i).setColor(color_clicked);
                    view.answer.onAnswer(i+1);
                    break;
                }
            }

            return true;

        }else
            return false;
    }


    public int getWidth(){
        return bmp.getWidth();
    }
    public int getHeight(){
        return bmp.getHeight();
    }

    @Override
    public void draw(Canvas c){
        if(bmp != null)
            c.drawBitmap(bmp, bmpM, bmpP);
        for(TextClass tc : texts){
            tc.draw(c);
        }
    }

    /**
     * Only colours are restored; position and alpha stay as they are.
     */
    public void reset(){
        for(TextClass tc : texts){
            tc.setColor(color_not_clicked);
        }
    }


}
