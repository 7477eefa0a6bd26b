/*
 * Loads three stage images from assets, scales each against the screen size and centres each one
 * horizontally through its own matrix. Drawing happens in two passes: draw paints the floor and
 * then the back, while drawTop paints the top strip on its own so callers can lay it over other
 * objects.
 */
package com.cytenex.objects;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.cytenex.helpers.Helper;

public class Background {

    private static final String LOG_TAG = Background.class.getSimpleName();
    private static final float backRatio = 0.85F, curtainRatio = 0.1F;
    private Bitmap back, floor, top;
    private Matrix backM = new Matrix(), floorM = new Matrix(), topM = new Matrix();
    private Context context;
    private Paint paintBack = new Paint();

    public Background(int[] screen, Context context){
        this.context = context;
        AssetManager am = context.getAssets();

        back = Helper.scaleBMP(Helper.assetImage(am, "BG/back.png"), screen[0], 0);
        // (screen width - bitmap width)/2 is integer division, so an odd leftover rounds toward
        // zero.
        backM.postTranslate((screen[0]-back.getWidth())/2, 0);

        floor = Helper.scaleBMP(Helper.assetImage(am, "BG/floor.png"), screen[0], 0);
        // The floor starts at 85% of the screen height; for example, a 1000 px tall screen puts it
        // at y=850.
        floorM.postTranslate((screen[0]-floor.getWidth())/2, screen[1]*backRatio);

        // The top strip gets a target of 10% of the screen height, rounded; a 1920 px screen gives
        // 192.
        top = Helper.scaleBMP(Helper.assetImage(am, "BG/top.png"),0, Math.round(screen[1]*curtainRatio));
        topM.postTranslate((screen[0]-top.getWidth())/2,0);
    }

    public void draw(Canvas c){
        if(floor != null)
            c.drawBitmap(floor, floorM, null);
        if(back != null)
            c.drawBitmap(back, backM, paintBack);
    }

    public void drawTop(Canvas c){
        if(top != null)
            c.drawBitmap(top, topM, null);
    }

    public float getTop(){
        return top.getHeight();
    }


}
