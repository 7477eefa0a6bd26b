/*
 * Moves an ObjectClass in a straight line from a start point to a target over a given number of
 * milliseconds, on its own thread. Both constructors place the object at the start and work out
 * how far it moves per 10 ms step. run then wakes every 20 ms, counts the whole steps elapsed and
 * sets the position from the running offset. When the time passes, it lands on the target and
 * notifies the listener given to setListener, or a new Animation for the view if none was set.
 */
package com.cytenex.runnables;

import android.os.SystemClock;

import com.cytenex.insighttheater.MainView;
import com.cytenex.interfaces.Animation;
import com.cytenex.objects.ObjectClass;

public class MoveThread extends Thread
{
	private static final String LOG_TAG = MoveThread.class.getSimpleName();
	private float startx =0;
	private float starty =0;
	private boolean start;
	private int step = 10;
	private long lastTime = 0;
	private int currentTime = 0;
	private Animation listener;
	private float currentX =0f;
	private float currentY = 0f;
	private MainView view;
	private float time;
	private float changeX;
	private float changeY;
	private ObjectClass obj;
	
	public MoveThread(ObjectClass obj,float time,float startx,float starty,float end_x,float end_y,MainView v)
	{
		this.time = time;
		this.view = v;
		this.obj = obj;
		this.startx = startx;
		this.starty = starty;
		
		// Distance per step: moving from 0 to 100 over 500 ms gives 50 steps of 2.
		changeX = (end_x - startx)/(time/step);
		changeY = (end_y - starty)/(time/step);
		
		obj.setPosition(startx, starty);
	}
	
	public MoveThread(ObjectClass obj,float time, float x, float y,MainView v)
	{
		view = v;
		this.time = time;
		this.obj = obj;
		// This form starts from wherever the object currently is.
		change(obj.getXY(), x, y);
	}
	private void change(float[] pos,float x,float y)
	{
        startx = pos[0];
		starty = pos[1];
	        
		changeX = (x - startx)/(time/step);
		changeY = (y -starty)/(time/step);
	        
		obj.setPosition(startx, starty);
	}
	public void run() 
	{
		start = true;
		lastTime = SystemClock.uptimeMillis();
	        
		while(start)
		{
			long nowTime = SystemClock.uptimeMillis();
			int doSteps = 0;
			
			// Catches up on every 10 ms step since the last pass, so a late wake still moves the
			// right distance.
			while((lastTime + step) <= nowTime)
			{
				lastTime = lastTime + step;
				currentTime = currentTime + step;
	                        
				if(currentTime > time)
				{
					start = false;
					currentTime = 0;
					// A time that is no whole number of steps leaves part of one: end on the target.
					currentX = changeX*(time/step) - doSteps*changeX;
					currentY = changeY*(time/step) - doSteps*changeY;
					if(listener == null)
						new Animation(view).onComplete(obj);
					else
						listener.onCardMove();
					break;
				} 
				doSteps++;
			}
			currentX = currentX + (doSteps*changeX);
			currentY = currentY + (doSteps*changeY);
	                
			obj.setPosition(startx+currentX,starty+currentY);
			try{ Thread.sleep(20);}catch(InterruptedException e){}
		}
	}
	public void setListener(Animation listener)
	{
		this.listener = listener;
	}
	

}
