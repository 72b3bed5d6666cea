/*
 * Base group for moving game pieces that carry a CommonAnimation element and expose hit points for
 * collision checks. speed is an integer step that subclasses apply; pause stores it and sets it to
 * zero until resume restores it. When the debug flag is on, draw adds a magenta outline over the
 * element, sized as given at construction, and a small magenta square at each hit point. The two
 * textures for this are built once in the constructor and stay until dispose.
 */
package com.lorviza.jumpyturtle.game;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.lorviza.jumpyturtle.HitPoint;
import com.lorviza.jumpyturtle.utils.DebugMode;
import com.lorviza.jumpyturtle.widgets.CommonAnimation;

public abstract class GameElement extends Group {

	protected int speed = 0;
	private int savedSpeed;
	private Texture frameTexture;
	private Texture hitPointTexture;
	/**
	 * Refreshed on every debug draw and only used there.
	 */
	HitPoint[] hit;

	public void pause() {
		savedSpeed = speed;
		speed = 0;
	}

	public void resume() {
		speed = savedSpeed;
	}

//-------------------------------------------------------------------------------------------------
//	PROTECTED FIELDS
//-------------------------------------------------------------------------------------------------

	protected CommonAnimation element;

//-------------------------------------------------------------------------------------------------
//	OVERRIDEN METHODS
//-------------------------------------------------------------------------------------------------

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		// debug overlay: element frame and hit points
		if (DebugMode.isDebugMode) {
			if (element != null)
				batch.draw(frameTexture, element.getX(), element.getY());

			// Subclasses may return null, as Obsticale does, in which case no squares are drawn.
			hit = getHitPoint();
			if (hit != null)
				for (int i = 0; i < hit.length; i++)
					batch.draw(hitPointTexture, hit[i].getPoint().x, hit[i].getPoint().y);
		}
	}

//-------------------------------------------------------------------------------------------------
//	ABSTRACT METHODS
//-------------------------------------------------------------------------------------------------

	public abstract HitPoint[] getHitPoint();

//-------------------------------------------------------------------------------------------------
//	CONSTRUCTOR
//-------------------------------------------------------------------------------------------------

	public GameElement(Vector2 sizes) {
		// Outline only: drawRectangle draws the border, while the 5x5 hit marker below is filled.
		Pixmap pixmap = new Pixmap((int) sizes.x, (int) sizes.y, Pixmap.Format.RGBA8888);
		pixmap.setColor(1f, 0f, 1f, 1f);
		pixmap.drawRectangle(0, 0, (int) sizes.x, (int) sizes.y);

		Pixmap hitPointPixmap = new Pixmap(5, 5, Pixmap.Format.RGBA8888);
		hitPointPixmap.setColor(1f, 0f, 1f, 1f);
		hitPointPixmap.fillRectangle(0, 0, 5, 5);

		frameTexture = new Texture(pixmap);
		hitPointTexture = new Texture(hitPointPixmap);
		// Texture copies the pixel data on creation, so the pixmaps can be freed right away.
		pixmap.dispose();
		hitPointPixmap.dispose();

	}

	/**
	 * Frees the debug overlay's textures, once the element has left the stage for good.
	 */
	public void dispose() {
		frameTexture.dispose();
		hitPointTexture.dispose();
	}
}
