/**
 * Gives sine, cosine and tangent for whole degrees from the table SIN_VALUE.SIN, indexed 0 to 90.
 * getSin folds larger angles into that range and takes the sign from the quadrant. getCos takes
 * the magnitude as sqrt(1-sin²) with its own quadrant sign, and geTan divides the two.
 */
public class TRIGO
{
	public static double getSin(int deg)
	{
		boolean bNeg;

		bNeg = false;
		if(deg > 90)
		{
			byte bQuadrant = getQuadrant(deg);
			if(bQuadrant == 3 || bQuadrant == 4)
				bNeg = true;
			else
				bNeg = false;
			// Example: 200 is quadrant 3, so the result is negative, and 200%180=20 gives
			// -SIN[20]. For 150 (quadrant 2), 150%180 is above 90, so 180-150=30 is used.
			deg %= 180;
			if(deg > 90)
			{
				deg = (180 - deg);
			}
		}
		if(bNeg)
		{
			return(0 - SIN_VALUE.SIN[deg]);
		}
		else
		{
			return(SIN_VALUE.SIN[deg]);
		}
	}

	public static double getCos(int deg)
	{
		boolean bNeg;

		bNeg = false;
		if(deg > 90)
		{
			byte bQuadrant = getQuadrant(deg);
			// Cosine is negative in quadrants 2 and 3. Example: 120 gives -sqrt(1-sin²(60)).
			if(bQuadrant == 2 || bQuadrant == 3)
				bNeg = true;
			else
				bNeg = false; 
		}
		double val = getSin(deg);
		val = Math.sqrt(1-(val*val));
		if(bNeg)
			val *= -1;
		return val;
	}

	public static double geTan(int deg)
	{
		double res = getCos(deg);
		// An exactly zero cosine is replaced by a tiny value, so the tangent near 90 is a very
		// large finite number.
		if(res == 0)
			res = 0.00000000001;
		res = (getSin(deg) / res);
		return(res);
	}

	public static byte getQuadrant(int degree)
	{
		// Example: 180 gives 2, drops to 1 as a multiple of 90, and returns quadrant 2; 270
		// returns 3; 360 gives 4, is not lowered, and wraps to quadrant 1.
		byte quad = (byte)(degree/90);
		// a multiple of 90 (other than of 360) belongs to the previous quadrant
		if(degree%90 == 0 && degree%360 != 0)
			quad--;
		quad = (byte)(quad % 4 + 1);
		return quad;
	}

	public static void printSinVal()
	{
		for(int i=0;i<=450;i++)
		{
			double a = Math.toRadians(i);
			System.out.println("sin(" + i + ") = " + Math.cos(a));
		}
	}
}
