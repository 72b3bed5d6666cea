/*
 * An enemy that scrolls left, drawn through a CommonAnimation element and swapped for a falling
 * dead image once smashed. Position lives on the element and dead image, not on the group, so
 * collision and removal read the element's x. GameLayer moves it one speed step per frame via move
 * and tests it each frame with hit. After stop, hit always returns NONE, so a smashed body drifts
 * off without further collisions.
 */
package com.lorviza.jumpyturtle.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.lorviza.jumpyturtle.HitPoint;
import com.lorviza.jumpyturtle.eCollisionType;
import com.lorviza.jumpyturtle.widgets.CommonAnimation;

public class Obsticale extends GameElement {

//-------------------------------------------------------------------------------------------------
//	PRIVATE FIELDS
//-------------------------------------------------------------------------------------------------
	float X_SMATH_RATION = 0.9f;
	float Y_SMATH_RATION = 0.5f; //Share of the height above which a smash point smashes instead of hitting
	private Image deadImage;
	private ObsticaleFactory.eObsticaleType obsticaleType;
	private int score = 0;
	private boolean isStopped;

//-------------------------------------------------------------------------------------------------
//	CONSTRUCTOR
//-------------------------------------------------------------------------------------------------

	public Obsticale(TextureAtlas atlas, String name, String dead, float duration, int speed, ObsticaleFactory.eObsticaleType obsticaleType, int score) {
		// The debug frame uses the size of the region at index 1 of the named animation.
		super(getObsticaleSize(atlas, name));
		this.speed = speed;
		this.obsticaleType = obsticaleType;
		this.score = score;

		element = new CommonAnimation(atlas, name, duration);
		// The group takes the element's size, and the hit bounds and the off-screen test use it.
		setWidth(element.getWidth());
		setHeight(element.getHeight());
		addActor(element);

		deadImage = new Image(atlas.findRegion(dead));
	}

	@Override
	public void setPosition(float x, float y) {
		element.setPosition(x, y);
		deadImage.setPosition(x, y);
	}

	public float getXPosition() {
		return element.getX();
	}

	private static Vector2 getObsticaleSize(TextureAtlas atlas, String name) {
		TextureRegion textureRegion = atlas.findRegion(name, 1);
		return new Vector2(textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public eCollisionType hit(GameElement gameElement) {
		HitPoint[] hitPoints = gameElement.getHitPoint();

		if (hitPoints == null)
			return eCollisionType.NONE;
		if (!isStopped)
			for (int i = 0; i < hitPoints.length; i++) {
				if (hitPoints[i].getPoint().x >= element.getX() && hitPoints[i].getPoint().x <= element.getX() + getWidth()) {
					if (hitPoints[i].getPoint().y >= element.getY() && hitPoints[i].getPoint().y <= element.getY() + getHeight()) {
						// Example: an element at (100, 0) with height 40 gives a smash line at y
						// 20. A smash point at (110, 30) returns SMATH, while one at (110, 10) or
						// any non-smash point inside returns HIT. The first point inside decides.
						return (hitPoints[i].getPoint().y >= element.getY() + (getHeight() * Y_SMATH_RATION) && hitPoints[i].isSmashPoint()) ? eCollisionType.SMATH : eCollisionType.HIT;
					}
				}
			}
		return eCollisionType.NONE;
	}

	public void stop() {
		isStopped = true;
		element.remove(); //Add image for dead body
		element.stop();
		addActor(deadImage);
		// The dead image drops to y = -25 over 0.1 s while speed 2 keeps it drifting left.
		deadImage.addAction(Actions.moveTo(getX(), -25, 0.1f));
		speed = 2;
	}

	public void move() {
		element.setX(element.getX() - speed);     //Move x Axis
		deadImage.setX(element.getX() - speed);
	}

//-------------------------------------------------------------------------------------------------
//	GETTER & SETTERS
//-------------------------------------------------------------------------------------------------

	@Override
	public HitPoint[] getHitPoint() {
		// Obstacles expose no hit points, so the debug overlay shows none for them.
		return null;
	}

	public void setSpeed() {
		this.speed = 0;
	}

	public ObsticaleFactory.eObsticaleType getObsticaleType() {
		return obsticaleType;
	}

	public int getScore() {
		return score;
	}
}
