package aurelienribon.accessors;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Plain scene2d Group with nothing added; the game and UI layers and frames extend it.
 */
public class BaseGroup extends Group {
}
