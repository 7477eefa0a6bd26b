package com.cytenex.insighttheater;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.cytenex.helpers.Helper;
import com.cytenex.objects.Card;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app through MainActivity as Android starts it, lets its animation threads run on the
 * fake clock and reads what MainView draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SoundPoolByAsset.class)
public abstract class AppTest {
	// The placeholder images' colours
	static final int FRONT = 0x1c2a4a, STACK = 0x333333, COUNTER = 0x202830, BAR = 0x103a3a;
	// The counter's colours for right answers and for the total
	static final int RIGHT = 0xffffff, TOTAL = 0xf9b948;

	MainActivity activity;
	MainView view;

	@Before
	public void launch(){
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		view = (MainView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Lets the animations run for ms, drawing a frame every 20 ms, then lets the threads settle. */
	void run(int ms) throws InterruptedException {
		for (int t = 0; t < ms; t += 20){
			new Frame(view);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
		Thread.sleep(100);
		shadowOf(getMainLooper()).idle();
	}

	void tap(float x, float y){
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Taps a menu button, just above its baseline. */
	void tap(String button){
		Frame.Drawn d = new Frame(view).text(button);
		tap(d.x, d.y - 5);
	}

	/** Taps the middle of cell 1, 2 or 3 of the bar. */
	void tapCell(int cell){
		Frame.Drawn bar = new Frame(view).coloured(BAR);
		tap(bar.x + (cell - 0.5f) * bar.w / 3, bar.y + bar.h * 0.9f);
	}

	/** Opens the menu, taps start and waits until play mode begins. */
	void startRound() throws InterruptedException {
		run(1400);
		tap("start");
		run(1900);
	}

	int plays(String sound) throws IOException {
		return SoundPoolByAsset.plays(activity, "Sounds/" + sound);
	}

	/** The card's number: its drawn front matched against the fronts that Card draws for 1 to 3. */
	int dealtNumber(){
		Bitmap dealt = new Frame(view).coloured(FRONT).bitmap;
		Bitmap template = Helper.scaleBMP(Helper.assetImage(view.am, "Card/front.png"), 0, dealt.getHeight());
		Card probe = new Card(template, template, Typeface.createFromAsset(view.am, "OLONDON.OTF"), null);
		for (int i = 0; i < 100; i++){
			probe.generateRandom();
			if (new Frame(probe).coloured(FRONT).bitmap.sameAs(dealt)) return probe.getID();
		}
		throw new AssertionError("the card shows no number from 1 to 3");
	}

	/** The counter as drawn: right answers, then the total. */
	String counter(){
		Frame f = new Frame(view);
		return f.coloured(RIGHT).text + " " + f.coloured(TOTAL).text;
	}
}
