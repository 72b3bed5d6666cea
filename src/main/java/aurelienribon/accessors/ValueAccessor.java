/*
 * Tweens a single float held in a ValueObject, so a plain number can be animated by the Universal
 * Tween Engine under the NUMBER type, which reads and writes one value.
 */
package aurelienribon.accessors;

import aurelienribon.tweenengine.TweenAccessor;

public class ValueAccessor implements TweenAccessor<ValueObject> {
	public static final int NUMBER = 1;

	@Override
	public int getValues(ValueObject target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case NUMBER: returnValues[0] = target.getValue(); return 1;
			default: assert false; return -1;
		}
	}

	@Override
	public void setValues(ValueObject target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case NUMBER: target.setValue(newValues[0]); break;
			default: assert false; break;
		}
	}
}
