/*
 * Stage exposing its size, plus getScreenLeft: half the gap between stage width and viewport
 * width, e.g. (1000 - 800) / 2 = 100.
 */
package com.lorviza.jumpyturtle;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class BaseStage extends Stage {
	public BaseStage() {
	}

	public float getLayoutWidth() {
		return getWidth();
	}

	public float getLayoutHeight() {
		return getHeight();
	}

	public float getScreenLeft() {
		return (getWidth() - getCamera().viewportWidth) / 2;
	}
}
