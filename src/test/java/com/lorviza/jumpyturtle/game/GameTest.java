/*
 * Drives one shared game instance through a fixed sequence of tests: startGame opens the window
 * once, the s-tests play it step by step and rely on the state the previous test left, and the
 * t-tests (sorted after them) build their own actors. Every read or write of game objects goes
 * through onRender so it runs on the render thread, and waitFor polls a condition there until it
 * holds. RecordingResolver logs the service calls the game makes, so tests can assert on them
 * after a tap returns.
 */
package com.lorviza.jumpyturtle.game;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.lorviza.jumpyturtle.Assets;
import com.lorviza.jumpyturtle.GdxGame;
import com.lorviza.jumpyturtle.desktop.DesktopLauncher;
import com.lorviza.jumpyturtle.eCollisionType;
import com.lorviza.jumpyturtle.ui.DebugLayer;
import com.lorviza.jumpyturtle.ui.GameOverFrame;
import com.lorviza.jumpyturtle.ui.GameUI;
import com.lorviza.jumpyturtle.ui.PauseFrame;
import com.lorviza.jumpyturtle.ui.Score;
import com.lorviza.jumpyturtle.ui.StartGameFrame;
import com.lorviza.jumpyturtle.ui.UILayer;
import com.lorviza.jumpyturtle.utils.ActionResolver;
import com.lorviza.jumpyturtle.utils.DebugMode;
import com.lorviza.jumpyturtle.utils.GdxUtils;
import com.lorviza.jumpyturtle.utils.ResolutionUtil;
import com.lorviza.jumpyturtle.widgets.GameButton;

/**
 * Runs the game once in a real LWJGL window (under Xvfb) and plays it in order, as a user would.
 * The window has no focus at first, so the lifecycle pause has already dropped the spawn timer.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
	/**
	 * The resolver appends from the render thread while tests read from the test thread, so the
	 * list is synchronized and lastAds locks it while it scans.
	 */
	static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * The last score submitted or saved; s12 reads it to know the best score left by s09.
	 */
	static int best;

	static class RecordingResolver implements ActionResolver {
		public void loginGPGS(boolean resolve) { calls.add("login " + resolve); }
		public boolean isSignedInGPGS() { return false; }
		/**
		 * Like the desktop resolver, a submission also becomes the stored best, which is why the
		 * game-over frame in s09 shows the round's score as the best.
		 */
		public void submitScoreGPGS(int score) { calls.add("submit " + score); best = score; }
		public void getLeaderboardGPGS() { calls.add("leaderboard"); }
		public void saveBestScore(int bestscore) { best = bestscore; }
		public int getBestScore() { return best; }
		public void rate() { calls.add("rate"); }
		public void showAds(boolean show) { calls.add("ads " + show); }
	}

	@BeforeClass
	public static void startGame() throws Exception {
		LwjglApplicationConfiguration config = DesktopLauncher.getConfiguration();
		config.forceExit = false; // the test run goes on after the game exits
		new LwjglApplication(new GdxGame(new RecordingResolver()), config);
		waitFor(() -> Gdx.input.getInputProcessor() != null);
	}

	@AfterClass
	public static void exitDisposesAssets() throws Exception {
		// Focus leaves the window first, so the pause at exit comes after the one at focus loss.
		new ProcessBuilder("xdotool", "search", "--maxdepth", "0", "--name", "", "windowfocus", "%1").inheritIO().start().waitFor();
		// The spawn timer being null is taken as the sign that the focus-loss pause has run.
		waitFor(() -> field(one(GameLayer.class), "timer") == null);
		Gdx.app.exit();
		// Joining the render thread (up to 10 s) makes sure dispose has finished before asserts
		// about disposed assets run.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().equals("LWJGL Application"))
				thread.join(10000);
		assertThrows(GdxRuntimeException.class, () -> Assets.getTextureAtlas(Assets.UI_ATLAS));
	}

	@Test
	public void s01_startShowsTitleScreen() throws Exception {
		onRender(() -> {
			assertEquals(2, find(StartGameFrame.class).get(0).getChildren().size);
			assertEquals(2, find(Image.class, one(UILayer.class)).size()); // title and tooltip
			assertEquals(3, find(BackStage.class).size());
			assertEquals(1, find(Turtle.class).size());
			Music music = Assets.getMusic(Assets.MUSIC);
			assertTrue(music.isPlaying() && music.isLooping());
			return null;
		});
		// Checked outside onRender because the login request is recorded during create, before
		// this test starts.
		assertTrue(calls.contains("login true"));
	}

	@Test
	public void s02_startButtonBeginsRun() throws Exception {
		onRender(() -> {
			// Tap points are stage coordinates of the layout; moving a button breaks this tap and
			// every later test that depends on the run starting.
			tap(320, 130);
			// The start frame stays in the tree but is emptied, whereas PauseFrame and
			// GameOverFrame are removed, which is why those tests assert that one(...) is null.
			assertEquals(0, one(StartGameFrame.class).getChildren().size);
			assertEquals(1, find(Image.class, one(UILayer.class)).size()); // the score's star
			assertTrue(one(GameUI.class).getChildren().contains(pauseButton(), true));
			return null;
		});
		// Read after onRender returns; the tap called showAds synchronously on the render thread,
		// so the entry is already recorded.
		assertEquals("ads false", lastAds());
	}

	@Test
	public void s03_touchJumpsAndJumpsAgainInAir() throws Exception {
		onRender(() -> tap(320, 200));
		waitFor(() -> one(Turtle.class).element.getY() > 60);
		// The second tap comes while the turtle is still above 60, so it must act as a double jump
		// and lift it past 130.
		onRender(() -> tap(320, 200));
		waitFor(() -> one(Turtle.class).element.getY() > 130);
		// Landing must bring y back to exactly 0 and clear the second-jump flag.
		waitFor(() -> one(Turtle.class).element.getY() == 0 && !one(Turtle.class).isJump2);
	}

	@Test
	public void s04_focusResumesSpawningThatPauseDropped() throws Exception {
		assertTrue(onRender(() -> find(Obsticale.class).isEmpty()));
		// Focusing the window by its title resumes the game, which must start spawning again.
		new ProcessBuilder("xdotool", "search", "--name", "Jumpy Turtle", "windowfocus", "%@").inheritIO().start().waitFor();
		waitFor(() -> !find(Obsticale.class).isEmpty());
		assertTrue(obsticaleMoves());
	}

	@Test
	public void s05_pauseButtonFreezesPlay() throws Exception {
		onRender(() -> {
			// The pause button sits under (44, 304); pausing disables it, and the second tap below
			// checks that a disabled button neither resumes play nor shows ads again.
			tap(44, 304);
			assertNotNull(one(PauseFrame.class));
			assertFalse(pauseButton().isEnabled());
			return null;
		});
		assertEquals("ads true", lastAds());
		int adsShown = Collections.frequency(calls, "ads true");
		onRender(() -> tap(44, 304));
		assertFalse(obsticaleMoves());
		assertEquals(adsShown, Collections.frequency(calls, "ads true"));
	}

	@Test
	public void s06_playButtonResumes() throws Exception {
		// The pause frame slides in; until it settles at y 150 its buttons are not under the tap
		// points.
		waitFor(() -> one(PauseFrame.class).getY() == 150);
		onRender(() -> {
			tap(367, 217);
			assertNull(one(PauseFrame.class));
			assertTrue(pauseButton().isEnabled());
			return null;
		});
		assertEquals("ads false", lastAds());
		assertTrue(obsticaleMoves());
	}

	@Test
	public void s07_reloadButtonRestarts() throws Exception {
		// An obstacle must exist before pausing, so that the reload's clearing is observable.
		waitFor(() -> !find(Obsticale.class).isEmpty());
		onRender(() -> tap(44, 304));
		waitFor(() -> one(PauseFrame.class).getY() == 150);
		onRender(() -> {
			// A non-zero score makes the reset to 0 meaningful.
			one(Score.class).addScore(3);
			// Captured before the reload so their textures can be checked after they leave the
			// tree.
			List<Obsticale> cleared = find(Obsticale.class);
			tap(267, 217);
			assertNull(one(PauseFrame.class));
			assertTrue(find(Obsticale.class).isEmpty());
			for (Obsticale obsticale : cleared)
				assertTrue(texturesFreed(obsticale));
			// The reload puts the turtle back at its start point (50, 0).
			assertEquals(50, one(Turtle.class).element.getX(), 0);
			assertEquals(0, one(Turtle.class).element.getY(), 0);
			assertEquals(0, one(Score.class).getScore());
			return null;
		});
	}

	@Test
	public void s08_landingOnObstacleSmashesIt() throws Exception {
		Obsticale obsticale = liveObsticale();
		// Same position that t1 shows to be a smash.
		onRender(() -> { obsticale.setPosition(80, -30); return null; });
		waitFor(() -> one(Score.class).getScore() > 0);
		onRender(() -> {
			// The score was reset to 0 by the reload in s07, so after one smash it equals that
			// obstacle's own score.
			assertEquals(obsticale.getScore(), one(Score.class).getScore());
			assertNull(obsticale.element.getParent());
			assertEquals(1, find(Image.class, obsticale).size());
			assertTrue(one(Score.class).getChildren().get(0).getActions().size > 0); // star pulse
			return null;
		});
	}

	@Test
	public void s09_obstacleReachingTurtleEndsRound() throws Exception {
		int score = onRender(() -> one(Score.class).getScore());
		Obsticale obsticale = liveObsticale();
		// A position that t1 shows to be a hit, so the round ends.
		onRender(() -> { obsticale.setPosition(150, 30); return null; });
		waitFor(() -> one(Turtle.class).isStop());
		GameOverFrame frame = onRender(() -> one(GameOverFrame.class));
		// score and bestScore are private fields of the frame, read by reflection as strings; both
		// equal the round's score because no earlier submission was higher.
		assertEquals("" + score, field(frame, "score"));
		assertEquals("" + score, field(frame, "bestScore"));
		assertTrue(calls.contains("submit " + score));
		assertEquals("ads true", lastAds());
		List<Obsticale> before = onRender(() -> find(Obsticale.class));
		// After game over, no new obstacle may appear: 1.5 s later every obstacle in the tree must
		// be one already present.
		Thread.sleep(1500);
		assertTrue(before.containsAll(onRender(() -> find(Obsticale.class))));
		// Obstacles already on screen keep scrolling after the round ends, and when one leaves the
		// tree its textures must be disposed.
		waitFor(() -> obsticale.getParent() == null); // scrolled off the left edge
		assertTrue(onRender(() -> texturesFreed(obsticale)));
	}

	@Test
	public void s10_leaderboardButton() throws Exception {
		waitFor(() -> one(GameOverFrame.class).getY() == 150);
		onRender(() -> tap(367, 147));
		// The leaderboard request must be the most recent call, recorded synchronously by the tap.
		assertEquals("leaderboard", calls.get(calls.size() - 1));
	}

	@Test
	public void s11_playButtonAfterCollisionStartsNewRun() throws Exception {
		onRender(() -> {
			tap(277, 147);
			assertNull(one(GameOverFrame.class));
			assertFalse(one(Turtle.class).isStop());
			assertTrue(find(Obsticale.class).isEmpty());
			assertEquals(0, one(Score.class).getScore());
			assertTrue(pauseButton().isEnabled());
			return null;
		});
		assertEquals("ads false", lastAds());
	}

	@Test
	public void s12_bestScoreStaysWhenRoundScoresLess() throws Exception {
		// The best score from s09; this round scores 0, so the frame must keep showing that value
		// and nothing is submitted.
		int submitted = best;
		Obsticale obsticale = liveObsticale();
		onRender(() -> { obsticale.setPosition(150, 30); return null; });
		waitFor(() -> one(Turtle.class).isStop());
		GameOverFrame frame = onRender(() -> one(GameOverFrame.class));
		assertEquals("0", field(frame, "score"));
		assertEquals("" + submitted, field(frame, "bestScore"));
		assertFalse(calls.contains("submit 0"));
	}

	@Test
	public void s13_infoButtonSwitchesDebugMarks() throws Exception {
		onRender(() -> {
			// The debug layer exists because the debug flag was true when UILayer was built, and
			// the flag is still true after the two taps.
			assertNotNull(one(DebugLayer.class));
			tap(20, 20);
			assertFalse(DebugMode.isDebugMode);
			tap(20, 20);
			assertTrue(DebugMode.isDebugMode);
			return null;
		});
	}

	/**
	 * Builds its own turtle and obstacles, which are never added to the stage, so collisions are
	 * checked directly without the running game.
	 */
	@Test
	public void t1_obstacleHitRules() throws Exception {
		onRender(() -> {
			Turtle turtle = new Turtle(Assets.getTextureAtlas(Assets.TURTLE_ATLAS));
			ObsticaleFactory factory = new ObsticaleFactory(Assets.getTextureAtlas(Assets.ENEMIES_ATLAS));
			Obsticale snail = factory.createObsticale(ObsticaleFactory.eObsticaleType.SNAIL);
			assertEquals(eCollisionType.NONE, snail.hit(turtle));
			snail.setPosition(150, 40); // head, no smash point, in the upper half
			assertEquals(eCollisionType.HIT, snail.hit(turtle));
			snail.setPosition(80, -10); // smash point in the lower half
			assertEquals(eCollisionType.HIT, snail.hit(turtle));
			snail.setPosition(80, -30); // smash point in the upper half
			assertEquals(eCollisionType.SMATH, snail.hit(turtle));
			snail.stop();
			// A stopped obstacle never reports a collision, even at a smash position.
			assertEquals(eCollisionType.NONE, snail.hit(turtle));
			Obsticale fly = factory.createObsticale(ObsticaleFactory.eObsticaleType.FLY);
			fly.setPosition(150, 40);
			turtle.stop(ObsticaleFactory.eObsticaleType.NONE);
			// A stopped turtle never collides either, even at a position that is a hit for a live
			// turtle.
			assertEquals(eCollisionType.NONE, fly.hit(turtle));
			return null;
		});
	}

	@Test
	public void t2_thirdJumpPressDoesNothingAndResetEndsDoubleJump() throws Exception {
		onRender(() -> {
			Turtle turtle = new Turtle(Assets.getTextureAtlas(Assets.TURTLE_ATLAS));
			turtle.jump();
			// These updates move the shared tween manager, so the running game's tweens also jump
			// ahead by the same time.
			GdxGame.tweenManager.update(0.35f);
			turtle.jump();
			GdxGame.tweenManager.update(0.35f);
			// The third press, 0.70 s after the first, comes during the double jump and must
			// change nothing; with the second press at 0.35 s and its jump lasting 1.3 s, the
			// turtle is back down at 1.65 s, before the 1.7 s reached below.
			turtle.jump();
			GdxGame.tweenManager.update(1f); // the second jump ends 1.3 s after its press
			assertEquals(0, turtle.element.getY(), 0);
			assertFalse(turtle.isJump1 || turtle.isJump2);
			turtle.jump();
			GdxGame.tweenManager.update(0.35f);
			turtle.jump();
			// The reset comes while both jumps are active and must stop their tweens; otherwise,
			// 0.5 s later, the turtle would still be in the air.
			turtle.reset();
			GdxGame.tweenManager.update(0.5f); // the first jump's timeline would still be rising
			assertEquals(0, turtle.element.getY(), 0);
			return null;
		});
	}

	@Test
	public void t3_backStageWrapsTilesAndKeepsSpeedOverSecondPause() throws Exception {
		onRender(() -> {
			List<Float> xs = new ArrayList<>();
			// Records the x of each region drawn without touching GL, so no begin or end is
			// needed.
			SpriteBatch batch = new SpriteBatch() {
				@Override
				public void draw(TextureRegion region, float x, float y) {
					xs.add(x);
				}
			};
			BackStage clouds = new BackStage(Assets.getTextureAtlas(Assets.BACKGROUND_ATLAS), "Clouds", 300);
			for (int i = 0; i < 3; i++)
				clouds.draw(batch, 1);
			// Each draw places two tiles 640 apart; the third draw gives entries 4 and 5.
			assertEquals(Arrays.asList(380f, -260f), xs.subList(4, 6));
			clouds.pause();
			clouds.pause();
			clouds.draw(batch, 1);
			// Paused twice, the tiles stay where they were.
			assertEquals(Arrays.asList(380f, -260f), xs.subList(6, 8));
			clouds.resume();
			clouds.draw(batch, 1);
			// A single resume undoes both pauses, and the next draw moves the tiles 300 left: 380
			// becomes 80 and -260 becomes -560.
			assertEquals(Arrays.asList(80f, -560f), xs.subList(8, 10));
			return null;
		});
	}

	@Test
	public void t4_sizeMultiplierFitsScreenTo16by9() {
		assertSame(GdxUtils.eMultiplier.X3_0, ResolutionUtil.getSizeMultiplier(1920, 1080));
		assertSame(GdxUtils.eMultiplier.X1_00, ResolutionUtil.getSizeMultiplier(640, 480));
	}

	@Test
	public void t5_turtlePausedBeforeItsFirstDrawStillDraws() throws Exception {
		onRender(() -> {
			Turtle turtle = new Turtle(Assets.getTextureAtlas(Assets.TURTLE_ATLAS));
			// The test passes if drawing a turtle paused before its first draw throws nothing.
			turtle.pause();
			SpriteBatch batch = new SpriteBatch();
			batch.begin();
			turtle.draw(batch, 1);
			batch.end();
			batch.dispose();
			return null;
		});
	}

	// ---------------------------------------------------------------------------------------------

	static boolean obsticaleMoves() throws Exception {
		float x = onRender(() -> one(Obsticale.class).getXPosition());
		Thread.sleep(200);
		return onRender(() -> one(Obsticale.class).getXPosition()) < x;
	}

	/**
	 * The obstacle is looked up again on the render thread after the wait, so it is the one found
	 * at that moment.
	 */
	static Obsticale liveObsticale() throws Exception {
		waitFor(() -> liveOrNull() != null);
		return onRender(GameTest::liveOrNull);
	}

	static Obsticale liveOrNull() {
		// An obstacle whose element has no parent has already been smashed, so it is skipped.
		for (Obsticale obsticale : find(Obsticale.class))
			if (obsticale.element.getParent() != null)
				return obsticale;
		return null;
	}

	static boolean texturesFreed(Obsticale obsticale) throws Exception {
		// libGDX sets a texture's handle to 0 when it is disposed, so a zero handle means the
		// texture was freed.
		return ((Texture) field(obsticale, "frameTexture")).getTextureObjectHandle() == 0
				&& ((Texture) field(obsticale, "hitPointTexture")).getTextureObjectHandle() == 0;
	}

	static GameButton pauseButton() {
		// The pause button is taken to be the first GameButton under GameUI.
		return find(GameButton.class, one(GameUI.class)).get(0);
	}

	static String lastAds() {
		synchronized (calls) {
			// Scans from the newest entry back and gives null when no ads call has been recorded.
			for (int i = calls.size() - 1; i >= 0; i--)
				if (calls.get(i).startsWith("ads"))
					return calls.get(i);
		}
		return null;
	}

	/** A touch at stage point (x, y), handed to the input processor that the game set. */
	static Void tap(float x, float y) {
		Stage stage = (Stage) Gdx.input.getInputProcessor();
		// Touch coordinates have their origin at the top left, so y is flipped against the
		// 360-high window: tap(320, 130) sends a touch at (320, 230) with pointer 0 and button 0.
		stage.touchDown((int) x, (int) (360 - y), 0, 0);
		stage.touchUp((int) x, (int) (360 - y), 0, 0);
		return null;
	}

	static <T> T one(Class<T> type) {
		List<T> found = find(type);
		// First match in depth-first order, or null when there is none.
		return found.isEmpty() ? null : found.get(0);
	}

	static <T> List<T> find(Class<T> type) {
		return find(type, ((Stage) Gdx.input.getInputProcessor()).getRoot());
	}

	/**
	 * Depth-first, parents before children, and the given actor itself is included.
	 */
	static <T> List<T> find(Class<T> type, Actor actor) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(actor))
			found.add(type.cast(actor));
		if (actor instanceof Group)
			for (Actor child : ((Group) actor).getChildren())
				found.addAll(find(type, child));
		return found;
	}

	static Object field(Object target, String name) throws Exception {
		Class<?> type = target.getClass();
		// Walks up the superclasses to the first class that declares the name; a name declared
		// nowhere ends in a NullPointerException once the walk passes Object.
		while (!Arrays.stream(type.getDeclaredFields()).anyMatch(field -> field.getName().equals(name)))
			type = type.getSuperclass();
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}

	/** Runs on the game's render thread and waits for the result. */
	static <T> T onRender(Callable<T> work) throws Exception {
		FutureTask<T> task = new FutureTask<>(work);
		// Runs on the render thread after the current frame; a game still inside a long frame can
		// delay it.
		Gdx.app.postRunnable(task);
		try {
			return task.get(10, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// Assertion failures inside the work are Errors, so they are rethrown as they are and
			// JUnit reports the original failure; if no result comes within 10 s, get throws a
			// TimeoutException.
			if (e.getCause() instanceof Error)
				throw (Error) e.getCause();
			throw (Exception) e.getCause();
		}
	}

	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 60000;
		// Checks every 20 ms, each time on the render thread, and fails with "timed out" after 60
		// s.
		while (!onRender(condition)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
