/*
 * Lets the Universal Tween Engine read and write a CommonAnimation's position, centre, scale,
 * rotation, alpha and RGB tint. The engine calls getValues to capture start values and setValues
 * on each step, both keyed by one of the type constants below. getValues returns how many slots it
 * filled, and that count must match what setValues reads.
 */
package aurelienribon.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.lorviza.jumpyturtle.widgets.CommonAnimation;

public class CommonAnimationAccessor implements TweenAccessor<CommonAnimation> {
	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	@Override
	public int getValues(CommonAnimation target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case POS_XY:
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				return 2;

			// Centre point: with x = 10 and width 40 this yields 30. setValues subtracts half the
			// width again, so 30 maps back to x = 10.
			case CPOS_XY:
				returnValues[0] = target.getX() + target.getWidth()/2;
				returnValues[1] = target.getY() + target.getHeight()/2;
				return 2;

			case SCALE_XY:
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				return 2;

			case ROTATION:
				returnValues[0] = target.getRotation();
				return 1;

			case OPACITY:
				returnValues[0] = target.getColor().a;
				return 1;

			case TINT:
				returnValues[0] = target.getColor().r;
				returnValues[1] = target.getColor().g;
				returnValues[2] = target.getColor().b;
				return 3;

			default: assert false; return -1;
		}
	}

	@Override
	public void setValues(CommonAnimation target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case POS_XY:
				target.setPosition(newValues[0], newValues[1]);
				break;
		
			case CPOS_XY:
				target.setPosition(
					newValues[0] - target.getWidth() /2,
					newValues[1] - target.getHeight() /2
				);
				break;


			case SCALE_XY:
				target.setScale(newValues[0], newValues[1]);
				break;

			case ROTATION:
				target.setRotation(newValues[0]);
				break;

			case OPACITY:
				// Only alpha changes here, since r, g and b are written back unchanged; TINT below
				// likewise keeps alpha.
				Color c = target.getColor();
				c.set(c.r, c.g, c.b, newValues[0]);
				target.setColor(c);
				break;

			case TINT:
				c = target.getColor();
				c.set(newValues[0], newValues[1], newValues[2], c.a);
				target.setColor(c);
				break;
			default: assert false; break;
		}
	}
}
