/*
 * An endlessly scrolling background strip drawn as two copies of one atlas region side by side.
 * Each draw shifts both copies left by speed pixels, per frame rather than per second. Any copy
 * that passes fully off the left edge wraps to the far right.
 */
package com.lorviza.jumpyturtle.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BackStage extends Actor {

	private float speed = 0;

//-------------------------------------------------------------------------------------------------
//	PRIVATE FIELDS
//-------------------------------------------------------------------------------------------------

	private TextureRegion region;

	private int width;
	private float savedSpeed;
	private boolean isStopped;
	private float ground1X = 0;
	private float ground2X = 0;

//-------------------------------------------------------------------------------------------------
//	CONSTRUCTOR
//-------------------------------------------------------------------------------------------------

	public BackStage(TextureAtlas atlas, String name, float speed) {
		super();
		this.speed = speed;
		setName(name);
		this.region = atlas.findRegion(name);
		this.width = region.getRegionWidth();
		ground2X = width;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		ground1X -= getSpeed();
		ground2X -= getSpeed();

		// Jumping by two widths keeps the copies one width apart. With width 800 and speed 2, copy
		// one reaches -802 and moves to 798, just behind copy two at -2.
		if (ground1X < (-width))
			ground1X += (width * 2);

		if (ground2X < (-width))
			ground2X += (width * 2);

		batch.draw(region, getX() + ground1X, getY());
		batch.draw(region, getX() + ground2X, getY());

		super.draw(batch, parentAlpha);
	}

	private float getSpeed() {
		return speed;
	}

	/**
	 * The isStopped guard stops a second pause, such as after a hit has already paused the ground,
	 * from saving speed 0 over the real one.
	 */
	public void pause() {
		if (!isStopped) {
			isStopped = true;
			savedSpeed = speed;
			speed = 0;

		}
	}

	public void resume() {
		if (isStopped) {
			isStopped = false;
			speed = savedSpeed;

		}
	}

}
