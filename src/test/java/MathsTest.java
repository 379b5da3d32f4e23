/*
 * Checks TRIGO's folding of any angle onto the 0 to 90 degree sine table, and PHYSICS's integer
 * projectile and free-fall figures.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathsTest
{
	@Test
	public void trigoFoldsEveryQuadrantOntoTheSineTable()
	{
		assertEquals(0.5, TRIGO.getSin(30), 1e-9);
		// Folded angles, such as 150 onto 30, are checked to 1e-6 because the table keeps six
		// decimals; tan 45 divides two rounded values, so it gets 1e-5.
		assertEquals(0.5, TRIGO.getSin(150), 1e-6);
		assertEquals(-0.5, TRIGO.getSin(210), 1e-6);
		assertEquals(-1.0, TRIGO.getSin(270), 1e-9);
		assertEquals(-0.5, TRIGO.getCos(120), 1e-6);
		assertEquals(0.5, TRIGO.getCos(300), 1e-6);
		assertEquals(1.0, TRIGO.geTan(45), 1e-5);
		assertEquals(2, TRIGO.getQuadrant(180));
	}

	@Test
	public void physicsGivesProjectileAndFreeFallFigures()
	{
		assertArrayEquals(new int[]{51, 2}, PHYSICS.getProjectilePosAtTime(40, 30, 3));
		// past its flight time the projectile stays at the origin
		assertArrayEquals(new int[]{0, 0}, PHYSICS.getProjectilePosAtTime(40, 30, 7));
		assertEquals(28, PHYSICS.getDistanceVerAtTime(40, 30, 2));
		assertEquals(12, PHYSICS.getFreeFallHeightAtTime(4));
		// the peak is Vy squared over 2g: Vy = 20, g = 6
		assertEquals(33, PHYSICS.getMaxHeight(40, 30));
	}
}
