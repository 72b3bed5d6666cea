package aurelienribon.accessors;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Plain scene2d Group with nothing added; GameLayer extends it.
 */
public class BaseGroup extends Group {
}
