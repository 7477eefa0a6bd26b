/*
 * A two-sided playing card that flips by animating scale and skew on its front and back bitmaps.
 * start arms a flip, and each draw call then posts the flip runnable. The runnable advances the
 * angle by the elapsed 10 ms steps, swaps the two paints' alphas once at the halfway angle, and
 * rebuilds both matrices on top of the card's scale and translation. After 200 ms the flip stops
 * and a sound plays. generateRandom paints a number from 1 to 3 onto a fresh copy of the front
 * template, and getID returns that number.
 */
package com.cytenex.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;

import com.cytenex.helpers.SoundHelper;

import java.util.Random;

public class Card extends ObjectClass{

    private static final String LOG_TAG = Card.class.getSimpleName();
    private Bitmap front, back, template;
    private Matrix frontM = new Matrix(), backM = new Matrix();
    private Paint backP = new Paint(), frontP = new Paint();
    private Matrix scaleMatrix = new Matrix(), transMatrix = new Matrix();
    private long  lastTime = 0;
    private int step = 10, currentTime = 0;
    private long animationLongevity = 200;
    private float angle_per_step = 0;
    private boolean flipping = false;
    private final float skew = 0.7F, scale = 0.95F;
    private float angle = 90, rotation = 180, middle = 0;
    private Typeface tp;
    private boolean changeAlpha = false;
    private SoundHelper sound;
    private Handler handler = new Handler();
    private int id;
    private float textRatio = 0.85F;




    public Card(Bitmap front,Bitmap back, Typeface tp, SoundHelper sound){
        this.sound = sound;

        // The front is a copy so generateRandom can recycle it and redraw from the untouched
        // template.
        this.front = front.copy(front.getConfig(), true);
        this.template = front;
        this.back = back;
        this.tp = tp;

        // 2*90*10/200 = 9 degrees per 10 ms step, so one 200 ms flip turns the card 180 degrees.
        this.angle_per_step = (float)(2*90*this.step)/this.animationLongevity;

        // The front starts invisible and the back opaque, so the card shows its back until the
        // first halfway swap.
        frontP.setAlpha(0);
        backP.setAlpha(255);

    }

    public void generateRandom(){

        // nextInt(3)+1 yields 1, 2 or 3.
        id = new Random().nextInt(3)+1;

        // The previous copy is recycled and a new one is taken from the template, so numbers never
        // pile up on the card.
        front.recycle();
        front = template.copy(template.getConfig(), true);

        Canvas c = new Canvas(front);

        TextClass text = new TextClass(id+"", textRatio*front.getHeight(), tp);

        // TextClass centres on x, and putting the baseline half a glyph height below the middle
        // centres the glyph vertically.
        text.setPosition(front.getWidth()/2, front.getHeight()/2 + text.getHeight()/2);
        text.setColor(0xffffe217);
        text.setGradient(0.5F, 0xffffe217, 0xffc19605);

        text.draw(c);


    }

    @Override
    public void draw(Canvas c) {
        // Posting from draw ties the flip's progress to redraws; the flip itself runs later
        // through the handler, not inside this draw.
        if(flipping && handler != null)
            handler.post(flip);

        if(back != null && front != null) {
            c.drawBitmap(front, frontM, frontP);
            c.drawBitmap(back, backM, backP);
        }
    }

    private float cos(){
        return (float)Math.cos(Math.toRadians(angle));
    }
    private float sin(){
        return (float)Math.sin(Math.toRadians(angle));
    }
    public void start(){

        this.lastTime = SystemClock.uptimeMillis();
        flipping = true;
        changeAlpha = true;
        // A full flip takes the angle from 90 to 90+20*9=270, so a card left at 270 is put back to
        // 90 before it flips again.
        if(angle == 270){
            angle = 90;
            applyTransformation();
        }

        // middle is the halfway angle, e.g. 90+90=180, where the flip runnable swaps the paints.
        middle = angle + 90;
    }
    public void stop(){
        flipping = false;
    }

    /**
     * Scale is applied before translation, so the position itself is not scaled.
     */
    public Matrix getMatrix(){
        Matrix ret = new Matrix();
        ret.set(this.scaleMatrix);
        ret.postConcat(this.transMatrix);
        return ret;
    }

    public void setScale(float x, float y){
        scaleMatrix.setScale(x, y, 0, 0);
        applyTransformation();
    }

    public void setPos(float x, float y){
        // Here y is the card's vertical centre, found using the unscaled front height; setPosition
        // instead takes the top-left corner.
        transMatrix.setTranslate(x, y - front.getHeight()/2);
        applyTransformation();
    }

    @Override
    public void setPosition(float x, float y){
        transMatrix.setTranslate(x, y);
        applyTransformation();
    }


    private void applyTransformation(){

        // Both matrices are replaced by the plain base matrix, so any flip skew in progress is
        // dropped until the next flip run.
        frontM = getMatrix();
        backM = getMatrix();

    }

    /**
     * Leaves flipping, changeAlpha and any posted flip untouched.
     */
    public void reset(){

        scaleMatrix = new Matrix();
        transMatrix = new Matrix();
        frontM = new Matrix();
        backM = new Matrix();

        angle = 90;
        frontP.setAlpha(0);
        backP.setAlpha(255);


    }

    public void clean(){

        // After clean, draw skips the bitmaps and getWidthHeight returns null; the handler is
        // dropped so draw no longer posts flips.
        if(back != null){
            back.recycle();
            back = null;
        }
        if(front != null){
            front.recycle();
            front = null;
        }
        frontM = null;
        backM = null;

        if(handler != null){
            handler.removeCallbacks(flip);
            handler = null;
        }


    }

    public float[] getWidthHeight(){
        if(front == null)
            return null;
        float[] ret = new float[]{ this.front.getWidth(), this.front.getHeight() };
        // Only the scale matrix is applied, giving the scaled size without translation; e.g.
        // 200x300 at scale 0.5 gives 100x150.
        this.scaleMatrix.mapPoints(ret);
        return ret;
    }

    @Override
    public float[] getXY(){
        float[] ret = new float[]{ 0, 0 };
        this.transMatrix.mapPoints(ret);
        return ret;
    }
    @Override
    public void setAlpha(float alpha){}


    private Runnable flip = new Runnable(){
        @Override
        public void run() {

            long nowIterationTime = SystemClock.uptimeMillis();
            int steps = 0;

            // Catches up on all whole 10 ms steps since lastTime; e.g. 35 ms elapsed gives three
            // steps and leaves lastTime 5 ms behind now.
            while(lastTime+step <= nowIterationTime){
                lastTime += step;
                currentTime += step;
                // Past 200 ms the flip stops, its clock resets and the card-place sound plays; the
                // step that overran is not counted.
                if(currentTime > animationLongevity){
                    stop();
                    currentTime = 0;
                    sound.play(SoundHelper.CARD_PLACE);
                    break;
                }
                steps++;
            }


            Matrix tempBack = new Matrix(), tempFront = new Matrix();
            angle += steps*angle_per_step;
            // At 90 degrees cos is 0 and sin is 1, giving no skew and scale 0.95; at 180 sin is 0,
            // so the card is edge-on; past 180 sin turns negative and mirrors it.
            float currentSkew = skew*cos();
            float currentScale = scale*sin();

            if(angle >= middle && changeAlpha){
                // Each alpha toggles between 0 and 255, so front and back trade visibility once
                // per flip.
                frontP.setAlpha( (frontP.getAlpha() == 255)?0:255);
                backP.setAlpha( (backP.getAlpha() == 255)?0:255);
                changeAlpha = false;
            }

            // Once the flip has ended, the card snaps to full size and keeps the sign of the
            // scale: at 270 degrees the back gets -1 and the front +1.
            if(!flipping){
                if(currentScale > 0){
                    currentScale = 1;
                    currentSkew = 0;
                }else if(currentScale < 0){
                    currentScale = -1;
                    currentSkew = 0;
                }
            }



            // Back and front take opposite scale and skew so that one mirrors the other; all four
            // operations pivot on the back bitmap's centre.
            tempBack.postScale(currentScale, 1, back.getWidth()/2, back.getHeight()/2);
            tempBack.postSkew(0, currentSkew, back.getWidth()/2, back.getHeight()/2);
            tempFront.postScale(-currentScale, 1, back.getWidth()/2, back.getHeight()/2);
            tempFront.postSkew(0, -currentSkew, back.getWidth()/2, back.getHeight()/2);

            // The flip deformation is applied first, then the card's own scale and translation.
            tempBack.postConcat(getMatrix());
            tempFront.postConcat(getMatrix());

            backM = tempBack;
            frontM = tempFront;

        }
    };
    public int getID(){
        return this.id;
    }




}
