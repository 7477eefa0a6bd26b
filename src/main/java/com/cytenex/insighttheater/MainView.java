/*
 * Draws the menu and the card round on one View and routes taps between the two. Objects are
 * animated by MoveThread, AlphaThread and ViewThread instances that each get this view, and onDraw
 * repaints every frame so their changes show. playMode lets taps reach the options card and
 * clickable lets them reach the menu buttons. The start button runs the out animation. reset shows
 * a new card and the options bar, a tap on the bar flips and removes the card, and exitLevel
 * retracts the bar and slides the cards away.
 */
package com.cytenex.insighttheater;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.cytenex.helpers.Helper;
import com.cytenex.helpers.SoundHelper;
import com.cytenex.interfaces.Animation;
import com.cytenex.interfaces.Answer;
import com.cytenex.objects.Background;
import com.cytenex.objects.Card;
import com.cytenex.objects.Counter;
import com.cytenex.objects.Deck;
import com.cytenex.objects.MainTitle;
import com.cytenex.objects.MenuOption;
import com.cytenex.objects.OptionsCard;
import com.cytenex.runnables.AlphaThread;
import com.cytenex.runnables.MoveThread;
import com.cytenex.runnables.ViewThread;

import java.util.ArrayList;

/**
 * @brief Main menu of the application
 */
public class MainView extends View {
	// Log
	private static final String LOG_TAG = MainView.class.getSimpleName();

	// Context
	private Context context;

	/**
	 * Layout
	 */
	private int[] screen;
	/**
	 * The title's text size is this fraction of screen height; a 720 px tall screen gives 108 px.
	 */
	private float titleRatio = 0.15f;
	private MainTitle title;
	/**
	 * This Handler posts to the looper of the thread that constructs the view.
	 */
	private Handler handler = new Handler();


	// Buttons
	public boolean playMode = false;
	private ArrayList<MenuOption> btns = new ArrayList<MenuOption>();
	public boolean clickable = true;

	// Card
	private Card exCard;
	private Deck deck;

	// Counter
	private Counter counter;
	private OptionsCard options;

	// Assets
	public AssetManager am;
	private Background bg;
	private SoundHelper sound;

	// Background
	public int alpha = 230;

	/**
	 * Initialise the class
	 */
	// Constructor
	public MainView(Context context){
		super(context);
		this.context = context;
		am = context.getAssets();

		// Get screen parameters
		screen = Helper.getScreenDimensions(context);

		// Set up audio
		sound = new SoundHelper(context);
		// Create answer object
		answer = new Answer(this);

		// Create background
		bg = new Background(screen, context);

		// Get font
		Typeface tp = Typeface.createFromAsset(context.getAssets(), "OLONDON.OTF");

		// Set up title
		title = new MainTitle("Insight Theatre", titleRatio*screen[1], tp, screen);
		// The title starts centred at x = -width/2, off the left edge, and inOutAnimation(true)
		// slides it to the centre.
		title.setPosition(-screen[0]/2, bg.getTop()+title.getTextSize());


		// Start button
		MenuOption start = new MenuOption("start",screen[1]*0.2f,tp,Helper.START);
		start.setColor(0xffffd013);
		// Buttons start fully transparent and are faded in by inOutAnimation(true).
		start.setAlpha(0);
		start.setPosition(screen[0]/2, screen[1]/2);

		// Exit button
		MenuOption exit = new MenuOption("exit",screen[1]*0.2f,tp,Helper.EXIT);
		exit.setColor(0xffffd013);
		exit.setAlpha(0);
		// The exit button sits two start-button heights below the start button.
		exit.setPosition(screen[0]/2,start.getXY()[1]+start.getHeight()*2);

		// Add to array
		btns.add(start);
		btns.add(exit);

		// Load card assets
		Bitmap front = Helper.scaleBMP(Helper.assetImage(am,"Card/front.png"), 0, Math.round(screen[1]*0.5f));
		// Both faces are scaled to half the screen height, keeping their aspect ratio; scaleBMP
		// recycles the unscaled originals.
		Bitmap back = Helper.scaleBMP(Helper.assetImage(am,"Card/back.png"), 0, Math.round(screen[1]*0.5f));

		// Setup card
		exCard = new Card(front,back,tp,sound);
		exCard.setPos(-screen[0]/2, screen[1]*0.5f);

		// Create deck
		deck = new Deck(context, (int)exCard.getWidthHeight()[0]);
		// The x offset lines up the right edges of deck and card: a card at x 100 and 200 wide
		// with a 240 wide deck puts the deck at 60, so both end at 300.
		deck.setPosition(exCard.getXY()[0]-(deck.getWidth()-exCard.getWidthHeight()[0]), exCard.getXY()[1]);

		// Create counter
		counter = new Counter(context, tp, (int)(0.06f*screen[1]));
		// The counter starts just past the right edge and is slid in by getCards(true).
		counter.setPosition(screen[0]+10, bg.getTop());

		// Create bar
		options = new OptionsCard(this, tp, front.getWidth());
		// Kept invisible until getBar(true) sets full alpha.
		options.setAlpha(0);
	}

	// Intro animation
	public void inOutAnimation(boolean in){
		// Going in re-enables the menu and fades the buttons in over 1000 ms; going out disables
		// the menu, dims the screen and slides the title off the left.
		if (in){
			clickable = true;
			// Run moves and alphas in parallel
			new MoveThread(title, 1000, screen[0]/2, title.getXY()[1], this).start();

			for (MenuOption mo: btns){
				new AlphaThread(mo, 1000, 0, 255, this).start();
			}
		}else {
			clickable = false;
			dimScreen(true);
			new MoveThread(title, 1000, -screen[0]/2, title.getXY()[1], this).start();

			// Run moves and alphas in parallel
			for (MenuOption mo: btns){
				new AlphaThread(mo, 1000, 255, 0, this).start();
			}
		}
	}

	@Override
	protected void onDraw(Canvas c){
		// The order sets the layering: background, title, counter, options, deck, card, buttons,
		// top bar, and finally the black dimming overlay over everything.
		super.onDraw(c);

		// Draw background first
		if (bg != null){
			bg.draw(c);
		}

		// Draw other objects
		if (title != null){
			title.draw(c);
		}

		if (counter != null){
			counter.draw(c);
		}

		if (options != null){
			options.draw(c);
		}

		if (deck != null){
			deck.draw(c);
		}

		// Draw card 
		if (exCard != null){
			exCard.draw(c);
		}
		
		// Draw buttons
		for (MenuOption mo: btns){
			mo.draw(c);
		}

		// Draw top bar
		if (bg != null){
			bg.drawTop(c);
		}

		// Draw page dimming
		c.drawARGB(alpha, 0, 0, 0);
		// Asks for another draw at once, so the view keeps repainting for as long as it is shown.
		postInvalidate();
	}

	/**
	 * Respond to touch events
	 */
	// Focus / Touch object
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// Clearing playMode makes later taps on the bar do nothing until reset sets it again.
		if (playMode && options != null && options.click(event.getX(), event.getY())){
			sound.play(SoundHelper.CLICK);
			counter.total();
			exCard.start();
			sound.play(SoundHelper.CARD_FLIP);
			playMode = false;
			// Slide card after short wait
			handler.postDelayed(new Runnable(){
				@Override
				public void run() {
					// After one second the bar retracts and the card slides off the right edge in
					// 200 ms, with an Animation listener set on that move.
					getBar(false);
					MoveThread mt = new MoveThread(exCard, 200, screen[0]+100, exCard.getXY()[1], MainView.this);
					sound.play(SoundHelper.CARD_GO);
					mt.setListener(new Animation(MainView.this));
					mt.start();
				}
			}, 1000);
		}
		if (clickable){
			// Check if touched and respond
			for (MenuOption mo : btns){
				if (mo.withinBounds(event.getX(), event.getY())){
					// START plays its sound and runs the out animation, which clears clickable so
					// the menu ignores further taps. EXIT finishes the host, so the context must
					// be an Activity.
					switch (mo.type()){
					case Helper.START:
						sound.play(SoundHelper.START);
						inOutAnimation(false);
						break;
					case Helper.EXIT:
						sound.play(SoundHelper.CLICK);
						((Activity)context).finish();
						break;
					}
				}
			}
		}
		return super.onTouchEvent(event);
	}


	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Animation functions
	 */
	public void dimScreen(boolean dim){
		// Dims toward 220 or clears to 0 over 300 ms.
		if (dim){
			new ViewThread(this, 300, 0, 220).start();
		}else {
			new ViewThread(this, 300, 220, 0).start();
		}
	}

	/**
	 * Sliding in centres the card: on a 1280 px screen a 200 px card goes to x 540, the deck keeps
	 * its right edge aligned with the card, and the counter stops 1.5 of its widths from the right
	 * edge. Sliding out moves card and deck off the left by their widths and the counter off the
	 * right.
	 */
	public void getCards(boolean on){
		sound.play(SoundHelper.CARD_GO);
		if (on){
			// Exam card
			new MoveThread(exCard, 200, screen[0]/2-exCard.getWidthHeight()[0]/2, exCard.getXY()[1], this).start();
			// Deck
			new MoveThread(deck, 200, screen[0]/2-exCard.getWidthHeight()[0]/2-(deck.getWidth()-exCard.getWidthHeight()[0]), deck.getXY()[1], this).start();
			// Counter
			new MoveThread(counter, 200, screen[0]-counter.getWidth()*1.5f, counter.getXY()[1], this).start();
			counter.reset_counter();
			// Real images
			exCard.generateRandom();
		}else {
			// Exam card
			new MoveThread(exCard, 200, -exCard.getWidthHeight()[0], exCard.getXY()[1], this).start();
			// Deck
			new MoveThread(deck, 200, -deck.getWidth(), deck.getXY()[1], this).start();
			// Counter
			new MoveThread(counter, 200, screen[0]+100, counter.getXY()[1], this).start();
		}
	}

	public void getBar(boolean on){
		options.reset();
		if (on){
			// The bar starts with its bottom flush with the card's bottom, then slides down by 0.8
			// of its height so most of it shows below the card; sliding out returns it to that
			// flush position.
			options.setPosition(exCard.getXY()[0], exCard.getXY()[1] + exCard.getWidthHeight()[1]-options.getHeight());
			// Set alpha to max
			options.setAlpha(255);
			// Animation
			new MoveThread(options, 200, options.getXY()[0] - 1, options.getXY()[1] + options.getHeight()*0.8f, this).start();
		}else {
			new MoveThread(options, 200, options.getXY()[0] - 1, exCard.getXY()[1] + exCard.getWidthHeight()[1] - options.getHeight(), this).start();
		}
	}
	// Reset card
	public void reset(){
		((Activity)context).runOnUiThread(new Runnable(){
			// Runs on the UI thread, so reset can be called from any thread.
			@Override
			public void run() {
				// Reset card
				playMode = true;
				exCard.reset();
				exCard.setPos(screen[0]/2-exCard.getWidthHeight()[0]/2, screen[1]*0.5f);
				exCard.generateRandom();
				// Options bar in
				getBar(true);
			}
		});
	}

	// Exit level
	public void exitLevel(){
		// Options out
		getBar(false);
		// The 250 ms wait outlasts the 200 ms bar retraction before the bar is hidden and the
		// cards leave; this new Handler needs the calling thread to have a looper.
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run() {
				dimScreen(true);
				options.setAlpha(0);
				getCards(false);
			}
		}, 250);
	}

	// Update counter
	public Answer answer;
	public void updateCounter(int id){
		// Only an id that matches the current card scores, 300 ms later and with the counter
		// sound; any other id is ignored.
		if (id == exCard.getID()){
			new Handler().postDelayed(new Runnable(){
				@Override
				public void run() {
					counter.right();
					sound.play(SoundHelper.COUNTER);
				}
			}, 300);
		}
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
