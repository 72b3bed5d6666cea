/*
 * Runs the play field: three scrolling backgrounds, the turtle and a list of obstacles spawned by
 * a repeating timer. The constructor needs Assets loaded, since it fetches atlases from them. Each
 * act walks the obstacles, drops those gone off the left edge and tests each one against the
 * turtle. That test moves the obstacle, kills it, or stops turtle and ground and reports to the
 * listener. isGameStart gates spawning, and isGamePause gates spawning and clicks, while pauseGame
 * and resumeGame also pause every moving part. As a libGDX lifecycle listener it drops the timer
 * on app pause and rebuilds it on resume.
 */
package com.lorviza.jumpyturtle.game;

import aurelienribon.accessors.BaseGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.lorviza.jumpyturtle.Assets;
import com.lorviza.jumpyturtle.eCollisionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class GameLayer extends BaseGroup implements LifecycleListener {

	private BackStage sky;
	private BackStage ground;
	private BackStage clouds;
	private List<Obsticale> obsticales = new ArrayList<>();
	private Timer timer;
	private Timer.Task task;
	private Turtle turtle;
	private boolean isGameStart = false;
	private boolean isGamePause = false;
	private Random rand = new Random();
	private IGameLayerListener gameLayerListener;
	private ObsticaleFactory obsticaleFactory;

	public GameLayer(IGameLayerListener gameLayerListener) {
		super();
		this.gameLayerListener = gameLayerListener;

		TextureAtlas turtleAtlas = Assets.getTextureAtlas(Assets.TURTLE_ATLAS);
		TextureAtlas backAtlas = Assets.getTextureAtlas(Assets.BACKGROUND_ATLAS);
		TextureAtlas skyAtlas = Assets.getTextureAtlas(Assets.SKY_ATLAS);
		TextureAtlas enemiesAtlas = Assets.getTextureAtlas(Assets.ENEMIES_ATLAS);

		Gdx.app.addLifecycleListener(this);

		// factory
		obsticaleFactory = new ObsticaleFactory(enemiesAtlas);

		// background stages
		sky = new BackStage(skyAtlas, "Sky", 0.2f);
		ground = new BackStage(backAtlas, "Mountains", 2f);
		clouds = new BackStage(backAtlas, "Clouds", 0.5f);
		clouds.setY(300);

		turtle = new Turtle(turtleAtlas);

		// Added back to front, so the sky draws first and the turtle over the scenery; obstacles
		// added later draw above the turtle.
		addActor(sky);
		addActor(clouds);
		addActor(ground);
		addActor(turtle);

		setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!event.isHandled()) {
					if (!isGamePause) {
						activateCharacter();
					}
				}
			}
		});

		/**
		 * SCHEDULE TASK FOR ADD OBE ONE NEW OBSTICALE TO STAGE
		 */
		task = new Timer.Task() {
			@Override
			public void run() {
				if (isGameStart && !isGamePause) {
					createObsticale();
				}
			}
		};
		scheduleObsticaleTask();
	}

	/**
	 * Threshold that a spawn roll in 0..99 must exceed. It starts at 30, so rolls 31 to 99 spawn,
	 * 69 in 100. Each tick of play lowers it by 0.2, so it nearly reaches zero after about 150
	 * ticks.
	 */
	float enemyChance = 30.0f;

	public void startGame() {
		isGameStart = true;

		// The ground is paused on a hit, so it must be resumed here. Old obstacles are removed
		// from both the stage and the list, and their textures are freed.
		ground.resume();
		for (Obsticale obsticale : obsticales) {
			obsticale.remove();
			obsticale.dispose();
		}
		obsticales.clear();
		turtle.reset();
	}

	public void pauseGame() {
		for (Obsticale obsticale : obsticales)
			obsticale.pause();

		isGamePause = true;
		turtle.pause();
		sky.pause();
		clouds.pause();
		ground.pause();
	}

	public void resumeGame() {
		isGamePause = false;
		turtle.resume();
		sky.resume();
		clouds.resume();
		ground.resume();
		for (Obsticale obsticale : obsticales)
			obsticale.resume();
	}

	public void stopGame() {
		isGameStart = false;
	}

	public void restartGame() {
		startGame();
	}

	public void activateCharacter() {
		if (!turtle.isStop())
			turtle.jump();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		Iterator<Obsticale> iterator = obsticales.iterator();
		while (iterator.hasNext()) {
			Obsticale obsticale = iterator.next();
			// An obstacle is gone once its element's x is at or left of minus its width, e.g. x <=
			// -60 for width 60. The iterator's remove keeps the loop valid while deleting.
			if (obsticale.getXPosition() <= -obsticale.getWidth()) {
				iterator.remove();
				obsticale.remove();
				obsticale.dispose();
			}
			checkHit(obsticale);
		}
	}

	private void createObsticale() {
		int roll = rand.nextInt(100);
		int typeIndex = rand.nextInt(2);

		if (roll > enemyChance) {
			// generate emeny
			ObsticaleFactory.eObsticaleType obsticaleType;
			if (typeIndex == 0)
				obsticaleType = ObsticaleFactory.eObsticaleType.SNAIL;
			else
				obsticaleType = ObsticaleFactory.eObsticaleType.FLY;

			Obsticale obsticale = obsticaleFactory.createObsticale(obsticaleType);
			addActor(obsticale);
			obsticales.add(obsticale);
		}

		if (enemyChance > 0) {
			enemyChance -= 0.2f;
		}
	}

	/**
	 * Obstacles only move through this call, once per act. On HIT the obstacle is left in place
	 * while the turtle stops with the obstacle's type and the ground pauses. On SMATH it turns
	 * into its dead image before moving.
	 */
	private void checkHit(Obsticale obsticale) {
		eCollisionType hit = obsticale.hit(turtle);
		if (hit.equals(eCollisionType.HIT)) {
			if (gameLayerListener != null)
				gameLayerListener.hit();
			turtle.stop(obsticale.getObsticaleType());
			ground.pause();
		} else if (hit.equals(eCollisionType.SMATH)) {
			obsticale.stop();
			obsticale.move();
			gameLayerListener.smash(obsticale.getScore());
		} else if (hit.equals(eCollisionType.NONE)) {
			obsticale.move();
		}
	}

	private void scheduleObsticaleTask() {
		if (timer == null) {
			timer = new Timer();
			// Fires at once, then every 1.25 seconds until stopped.
			timer.scheduleTask(task, 0f, 1.25f);
		}
	}

	/** LIFE CYCLE METHODS START */
	@Override
	public void pause() {
		System.out.println("libgdx pause");
		// The timer is stopped, cleared and dropped so resume builds a fresh one. LWJGL pauses
		// again at exit, and a window that lost focus before that has no timer left to stop.
		if (timer != null) {
			timer.stop();
			timer.clear();
			timer = null;
		}
	}

	@Override
	public void resume() {
		System.out.println("libgdx resume");
		scheduleObsticaleTask();
	}

	@Override
	public void dispose() {
		System.out.println("libgdx dispose");
		Assets.dispose();
	}
	/** LIFE CYCLE METHODS END */

	public interface IGameLayerListener {
		void hit();

		void smash(int score);
	}

}
