/*
 * Builds the in-game interface screens (a start frame, the game HUD, a pause frame and a game-over
 * frame) and passes their button events to the game through IUiLayerListener and to the platform
 * through ActionResolver. The constructor shows the start frame and a tooltip. Starting removes
 * the tooltip and adds the HUD. Pausing shows ads and drops the pause frame in, and resume or
 * restart hides ads and removes it. Each frame is created once and added again whenever it is
 * shown, and hit shows the game-over frame with the current and best scores.
 */
package com.lorviza.jumpyturtle.ui;

import aurelienribon.accessors.BaseGroup;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.lorviza.jumpyturtle.Assets;
import com.lorviza.jumpyturtle.utils.ActionResolver;
import com.lorviza.jumpyturtle.utils.DebugMode;
import com.lorviza.jumpyturtle.utils.ResolutionUtil;

public class UILayer extends BaseGroup {


    private int width;


    public interface IUiLayerListener {
        public void start();

        public void restart();

        public void pause();

        public void resume();

    }


    /**
     * Both actions call uiLayerListener.resume before anything else, so a restart from the pause
     * frame also unpauses the game before it restarts.
     */
    private PauseFrame.IPauseFrameListener pauseFrameListener = new PauseFrame.IPauseFrameListener() {

        @Override
        public void resume() {
            actionResolver.showAds(false);
            uiLayerListener.resume();
            UILayer.this.removeActor(pauseFrame);
            gameUI.resume();
        }

        @Override
        public void restart() {
            actionResolver.showAds(false);
            uiLayerListener.resume();
            UILayer.this.removeActor(pauseFrame);
            uiLayerListener.restart();
            gameUI.restart();
        }

    };

    /**
     * Only the tooltip is removed here; the start frame stays on the layer when the HUD is added.
     */
    StartGameFrame.IStartFrameListener startFrameListener = new StartGameFrame.IStartFrameListener() {
        @Override
        public void start() {

            actionResolver.showAds(false);

            uiLayerListener.start();
            tooltip.remove();
            UILayer.this.addActor(gameUI);
        }
    };

    GameUI.IGameUIListener gameUIListener = new GameUI.IGameUIListener() {

        @Override
        public void pause() {
            actionResolver.showAds(true);
            uiLayerListener.pause();
            UILayer.this.addActor(pauseFrame);

            // Starts at the top of the screen, then drops to 150 over 1 second with an elastic
            // bounce.
            pauseFrame.setPosition(pauseFrame.getX(), ResolutionUtil.DESIGNER_SCREEN_HEIGHT);

            pauseFrame.addAction(
                    Actions.sequence(Actions.moveTo(pauseFrame.getX(), 150, 1, Interpolation.elasticOut)));

        }
    };

    /**
     * Removing the game-over frame after a restart lets the next hit add it again and replay its
     * drop-in.
     */
    GameOverFrame.IGameOverFrameListener gameOverFrameListener = new GameOverFrame.IGameOverFrameListener() {

        @Override
        public void restart() {
            actionResolver.showAds(false);
            uiLayerListener.restart();
            gameUI.restart();
            gameOverFrame.remove();
        }

        @Override
        public void rate() {
            actionResolver.rate();


        }

        @Override
        public void leaderboard() {
            actionResolver.getLeaderboardGPGS();

        }

    };


    Timer.Task task = new Timer.Task() {
        @Override
        public void run() {
            UILayer.this.addActor(gameOverFrame);

        }
    };

    /**
     * These are set in the constructor before any frame exists. The listener fields read them only
     * when a button fires.
     */
    private ActionResolver actionResolver;
    private IUiLayerListener uiLayerListener;


    private GameOverFrame gameOverFrame;
    private GameUI gameUI;
    private StartGameFrame startGameFrame;
    private PauseFrame pauseFrame;
    private Image tooltip;
    /**
     * Created only when DebugMode.isDebugMode is true; null otherwise.
     */
    private DebugLayer debugLayer;


    /**
     * Field initializers run before this body, so the listener objects already exist when the
     * frames below are built with them.
     */
    public UILayer(final ActionResolver actionResolver, IUiLayerListener listener) {

        this.actionResolver = actionResolver;
        uiLayerListener = listener;

        TextureAtlas textureAtlas = Assets.getTextureAtlas(Assets.UI_ATLAS);

        gameOverFrame = new GameOverFrame(textureAtlas, gameOverFrameListener);
        gameUI = new GameUI(actionResolver, textureAtlas, gameUIListener);
        startGameFrame = new StartGameFrame(textureAtlas, startFrameListener);
        startGameFrame.setPosition(320, 100);
        addActor(startGameFrame);

        pauseFrame = new PauseFrame(textureAtlas, pauseFrameListener);

        tooltip = new Image(textureAtlas.findRegion("tooltip"));
        tooltip.setPosition(60, 100);
        addActor(tooltip);


        if (DebugMode.isDebugMode) {
            debugLayer = new DebugLayer(textureAtlas);
            addActor(debugLayer);

        }

    }


    /**
     * Works like the pause drop: the frame starts at y = 360, the designer height, and moves to y
     * = 150 over one second. gameUI.hit supplies the current score, which is shown beside the best
     * score read from the resolver.
     */
    public void hit() {

        addActor(gameOverFrame);

        gameOverFrame.setPosition(gameOverFrame.getX(), ResolutionUtil.DESIGNER_SCREEN_HEIGHT);

        gameOverFrame.addAction(
                Actions.sequence(Actions.moveTo(gameOverFrame.getX(), 150, 1, Interpolation.elasticOut)));


        int currentScore = gameUI.hit();
        int bestScore = actionResolver.getBestScore();

        gameOverFrame.setScore(currentScore, bestScore);//score,best


    }

    public void smash(int obsticaleScore) {
        gameUI.smash(obsticaleScore);
    }
}
