/*
 * Outcome of Obsticale.hit: HIT stops the turtle, SMATH kills the obstacle.
 */
package com.lorviza.jumpyturtle;

public enum eCollisionType {
	HIT,
	SMATH,
	NONE
}
