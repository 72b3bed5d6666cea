/*
 * Builds the snail and fly obstacles, both starting at the right edge of the design screen. The
 * shared atlas is passed to each obstacle, and a Random picks the fly's starting height.
 */
package com.lorviza.jumpyturtle.game;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.lorviza.jumpyturtle.utils.ResolutionUtil;

import java.util.Random;

public class ObsticaleFactory {
	private TextureAtlas textureAtlas;
	Random random = new Random();

	public ObsticaleFactory(TextureAtlas textureAtlas) {
		this.textureAtlas = textureAtlas;
	}

	enum eObsticaleType {
		SNAIL, FLY, NONE
	}

	/**
	 * Returns null for NONE, so callers must check the result before using it.
	 */
	public Obsticale createObsticale(eObsticaleType type) {
		Obsticale obsticale = null;
		switch (type) {
		case SNAIL:
			obsticale = createSnail();
			break;
		case FLY:
			obsticale = createFly();
			break;
		default:
			break;
		}
		return obsticale;
	}

	private Obsticale createFly() {
		Obsticale obsticale = new Obsticale(textureAtlas, "flyFly", "flyDead", 0.25f, 4, eObsticaleType.FLY, 2);
		// nextInt(70) gives 0 to 69, so the fly starts between y 150 and 219.
		obsticale.setPosition(ResolutionUtil.DESIGNER_SCREEN_WIDTH, random.nextInt(70) + 150);
		return obsticale;
	}

	private Obsticale createSnail() {
		Obsticale obsticale = new Obsticale(textureAtlas, "snailWalk", "snailShell", 0.25f, 3, eObsticaleType.SNAIL, 1);
		obsticale.setPosition(ResolutionUtil.DESIGNER_SCREEN_WIDTH, 10);
		return obsticale;
	}

}
