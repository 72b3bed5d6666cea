/*
 * A point to test against obstacles, flagged as a smash point or not. Obsticale.hit returns SMATH
 * only when a flagged point lies in the upper part of an obstacle; any other point inside it is a
 * HIT. The vector is kept by reference, not copied.
 */
package com.lorviza.jumpyturtle;

import com.badlogic.gdx.math.Vector2;

public class HitPoint {
	private Vector2 point;
	private boolean isSmashPoint;

//-------------------------------------------------------------------------------------------------
//	GETTER & SETTER
//-------------------------------------------------------------------------------------------------

	public Vector2 getPoint() {
		return point;
	}

	public void setPoint(Vector2 point) {
		this.point = point;
	}

	public boolean isSmashPoint() {
		return isSmashPoint;
	}

	public void setSmashPoint(boolean isSmashPoint) {
		this.isSmashPoint = isSmashPoint;
	}

//-------------------------------------------------------------------------------------------------
//	CONTRUCTOR
//-------------------------------------------------------------------------------------------------

	public HitPoint(Vector2 point, boolean isSmashPoint) {
		this.point = point;
		this.isSmashPoint = isSmashPoint;
	}
}
