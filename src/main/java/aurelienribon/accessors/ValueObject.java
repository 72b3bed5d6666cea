/*
 * Holds one float, boxed as a Float in an Object field, for tweening.
 */
package aurelienribon.accessors;

public class ValueObject {
	Object value;
	public ValueObject(float value) {
		this.value = value;
	}

	public float getValue() {
		return ((Float) this.value);
	}

	public void setValue(float value) {
		this.value = value;
	}


}
