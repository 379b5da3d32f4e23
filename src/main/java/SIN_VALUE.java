/**
 * Sines of 0 to 90 degrees, to six decimals, read by TRIGO.
 */
public class SIN_VALUE
{
	public static final double[] SIN = new double[91];

	static
	{
		for(int i = 0; i <= 90; i++)
			SIN[i] = Math.floor(Math.sin(Math.toRadians(i)) * 1000000 + 0.5) / 1000000;
	}
}
