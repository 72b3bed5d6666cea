/*
 * Runs the game as a libGDX application listener. create loads the assets, registers the tween
 * accessors, copies the build's debug flag and builds one stage holding the GameScreen, which then
 * receives all input. Each render clears the screen, advances the shared tween manager by the
 * frame time, then acts and draws the stage, so tweened values are current before actors update.
 */
package com.lorviza.jumpyturtle;

import aurelienribon.accessors.CommonAnimationAccessor;
import aurelienribon.accessors.ValueAccessor;
import aurelienribon.accessors.ValueObject;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.lorviza.jumpyturtle.game.GameScreen;
import com.lorviza.jumpyturtle.utils.ActionResolver;
import com.lorviza.jumpyturtle.utils.DebugMode;
import com.lorviza.jumpyturtle.utils.ResolutionUtil;
import com.lorviza.jumpyturtle.widgets.CommonAnimation;

/**
 * The game's entry point. The platform hands in its ActionResolver; the assets are disposed by
 * GameLayer on exit.
 */
public class GdxGame implements ApplicationListener {

	/**
	 * Static, so it can be reached without a reference to the game; render advances it once per
	 * frame, and the tests also advance it directly on the render thread.
	 */
	public static TweenManager tweenManager = new TweenManager();

	private ActionResolver actionResolver;
	private BaseStage stage;

	public GdxGame(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		Assets.loadAndUpdate();
		// The Tween Engine finds an accessor by the target's class when a tween is created, so
		// both must be registered before anything below starts a tween.
		Tween.registerAccessor(CommonAnimation.class, new CommonAnimationAccessor());
		Tween.registerAccessor(ValueObject.class, new ValueAccessor());
		// UILayer reads the debug switch once, when it is built.
		DebugMode.isDebugMode = BuildConfig.DEBUG;

		stage = new BaseStage();
		stage.addActor(new GameScreen(actionResolver));
		// Set last, so a non-null input processor means create has finished; the test's startup
		// wait relies on this.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void resize(int width, int height) {
		// The window size is ignored: the stage always keeps the designer dimensions with the
		// aspect ratio preserved.
		stage.setViewport(ResolutionUtil.DESIGNER_SCREEN_WIDTH, ResolutionUtil.DESIGNER_SCREEN_HEIGHT, true);
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		tweenManager.update(Gdx.graphics.getDeltaTime());
		stage.act();
		stage.draw();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
