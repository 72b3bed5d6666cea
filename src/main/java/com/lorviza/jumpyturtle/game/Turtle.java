/*
 * Drives the player's turtle: a running animation that jumps and double-jumps through tweens,
 * freezes and falls when hit, and exposes circular hit points for collision checks. jump and jump2
 * share the timeline field and the isJump1/isJump2 flags. stop, fall and reset use deathTimeline
 * and swap the running animation for the sliding one. All tweens run on GdxGame.tweenManager, so
 * pause and resume here act on the timelines directly. After stop, reset must be called to restore
 * the running state.
 */
package com.lorviza.jumpyturtle.game;

import aurelienribon.accessors.CommonAnimationAccessor;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.lorviza.jumpyturtle.GdxGame;
import com.lorviza.jumpyturtle.HitPoint;
import com.lorviza.jumpyturtle.widgets.CommonAnimation;

public class Turtle extends GameElement {
	private Timeline timeline;

	TweenManager tweenManager = new TweenManager();
	private boolean isStop = false;
	int bodyRadius = 40;
	int bodyNumberOfPoint = 10;
	private Vector2 bodyGravity = new Vector2(50, 40);

	int headRadius = 25;
	int headNumberOfPoint = 6;
	private Vector2 headGravity = new Vector2(110, 50);
	private Timeline deathTimeline;
	boolean isJump1 = false;
	boolean isJump2 = false;

	/**
	 * Head points fill the first 6 slots and body points the next 10; the same array is refilled
	 * on every call.
	 */
	HitPoint[] hitpoints = new HitPoint[headNumberOfPoint + bodyNumberOfPoint];
	private CommonAnimation dead;

	public Turtle(TextureAtlas atlas) {
		super(getTurtleSize(atlas));
		element = new CommonAnimation(atlas, "running", 0.05f);
		element.setPosition(50, 0);
		dead = new CommonAnimation(atlas, "sliding", 0.05f);
		addActor(element);
		setName("Bear");
	}

	private static Vector2 getTurtleSize(TextureAtlas atlas) {
		// The size handed to the parent comes from frame 1 of the running region.
		TextureRegion reg = atlas.findRegion("running",1);
		return new Vector2(reg.getRegionWidth(), reg.getRegionHeight());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	/**
	 * Ignored once stopped. The first press needs both flags clear. A second press while isJump1
	 * is still set starts the double jump. Any further press does nothing until a landing callback
	 * clears the flags.
	 */
	public void jump() {
		if (!isStop) {
			if (!isJump1 && !isJump2) {
				SoundManager.playJump();
				isJump1 = true;
				// Rises 125 units over 0.7 s, then falls back over 0.6 s to the Y read at the
				// moment of the press.
				timeline = Timeline.createSequence().push(Tween.to(element, CommonAnimationAccessor.POS_XY, 0.7f).target(element.getX(), element.getY() + 125).ease(Quad.OUT))
						.push(Tween.to(element, CommonAnimationAccessor.POS_XY, 0.6f).target(element.getX(), element.getY()).ease(Quad.IN))
						.setCallbackTriggers(TweenCallback.END).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								isJump1 = false;
							}
						}).start(GdxGame.tweenManager);
			} else if (!isJump2) {
				SoundManager.playJump();
				isJump2 = true;
				jump2();
			}
		}
	}

	/**
	 * The second jump always lands at Y 0 rather than the Y it started from. It kills the first
	 * jump's timeline, and its end callback clears both flags, which allows a fresh jump.
	 */
	public void jump2() {
		if (timeline != null) {
			timeline.kill();
		}
		timeline = Timeline.createSequence().push(Tween.to(element, CommonAnimationAccessor.POS_XY, 0.7f).target(element.getX(), element.getY() + 125).ease(Quad.OUT))
				.push(Tween.to(element, CommonAnimationAccessor.POS_XY, 0.6f).target(element.getX(), 0).ease(Quad.IN))
				.setCallbackTriggers(TweenCallback.END).setCallback(new TweenCallback() {
					@Override
					public void onEvent(int type, BaseTween<?> source) {
						isJump1 = isJump2 = false;
					}
				}).start(GdxGame.tweenManager);
	}

	public void stop(ObsticaleFactory.eObsticaleType type) {
		if (!isStop) {
			isStop = true;
			element.stop();
			if (timeline != null) {
				timeline.kill();
			}

			// A snail hit first lifts the turtle 50 units in 0.2 s and then falls. A fly hit falls
			// at once. NONE only freezes it.
			if (ObsticaleFactory.eObsticaleType.SNAIL.equals(type)) {
				deathTimeline = Timeline.createSequence().push(Tween.to(element, CommonAnimationAccessor.POS_XY, 0.2f).target(50, element.getY() + 50).ease(Quad.OUT))
						.setCallbackTriggers(TweenCallback.END).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								fall();

							}
						}).start(GdxGame.tweenManager);

			} else if (ObsticaleFactory.eObsticaleType.FLY.equals(type)) {
				fall();
			}

		}
	}

	/**
	 * Replaces the running animation with the sliding one at the same spot, then bounces it to
	 * (50, 0) in 0.9 s.
	 */
	private void fall() {
		element.remove();
		dead.setPosition(element.getX(), element.getY());
		addActor(dead);
		deathTimeline = Timeline.createSequence().push(Tween.to(dead, CommonAnimationAccessor.POS_XY, 0.9f).target(50, 0).ease(Bounce.OUT)).start(GdxGame.tweenManager);
	}

	// Hit points lie on a circle around the head and a circle around the body.
	@Override
	public HitPoint[] getHitPoint() {
		float angle = 0;
		if (!isStop) {
			for (int i = 0; i < headNumberOfPoint; i++) {
				// Integer division gives 60-degree steps, so the head points sit at 60 to 360
				// degrees, 25 units from (110, 50) inside the element.
				angle += (360 / headNumberOfPoint);
				float offSetX = (float) (Math.cos(angle * Math.PI / 180) * headRadius);
				float offSetY = (float) (Math.sin(angle * Math.PI / 180) * headRadius);
				hitpoints[i] = new HitPoint(new Vector2(getX() + element.getX() + headGravity.x + offSetX, getY() + element.getY() + headGravity.y
						+ offSetY), false);
			}
			for (int i = headNumberOfPoint; i < (headNumberOfPoint + bodyNumberOfPoint); i++) {
				// angle carries on from 360 in 36-degree steps, so the body points cover 396 to
				// 720 degrees, a full circle of radius 40 around (50, 40).
				angle += (360 / bodyNumberOfPoint);
				float offSetX = (float) (Math.cos(angle * Math.PI / 180) * bodyRadius);
				float offSetY = (float) (Math.sin(angle * Math.PI / 180) * bodyRadius);
				hitpoints[i] = new HitPoint(new Vector2(getX() + element.getX() + bodyGravity.x + offSetX, getY() + element.getY() + bodyGravity.y
						+ offSetY), true);
			}
			return hitpoints;
		}
		// A stopped turtle has no hit points, so callers get null after a hit.
		return null;
	}

	public boolean isStop() {
		return isStop;
	}

	public void setStop(boolean isStop) {
		this.isStop = isStop;
	}

	/**
	 * Kills both timelines so no late callback changes the flags or the position, then puts the
	 * running animation back at (50, 0).
	 */
	public void reset() {
		isJump1 = false;
		isJump2 = false;
		if (timeline != null) {
			timeline.kill();
		}
		if (deathTimeline != null) {
			deathTimeline.kill();
		}
		dead.remove();
		element.setPosition(50, 0);
		element.resume();
		addActor(element);
		isStop = false;
	}

	@Override
	public void pause() {
		element.stop();
		if (timeline != null) {
			timeline.pause();
		}
		if (deathTimeline != null) {
			deathTimeline.pause();
		}
	}

	@Override
	public void resume() {
		element.resume();
		if (timeline != null) {
			timeline.resume();
		}
		if (deathTimeline != null) {
			deathTimeline.resume();
		}
	}
}
