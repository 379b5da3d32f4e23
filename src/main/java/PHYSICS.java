/**
 * Integer projectile physics; every value is truncated at each step, so results are coarse.
 */
public class PHYSICS 
{
	// Gravitational Constant used for simulation.
	public static final int iGRAVITY 			= 6;
	
	// Damping factor applied each time the object hits the ground.
	public static final int iDAMPING_FACTOR		= 2;
	
	// Determine how smooth the resulting trajectory will be.
	public static final int iSMOOTHNESS			= 2;
	
	// Time variable to calculate position at any times. 
	public static int iCurTime					= 0;
	/**
	 * Holds shared mutable state, so there is a single trajectory at a time.
	 */
	public static int iCurTimeUpdater			= 0;
	
	// For damping.
	public static byte bDampingCounter = 0;
	public static boolean isUpdate = true;
	
	// Returns the vertical distance travelled by the projectile at any time.
	public static int getDistanceVerAtTime(int iVelocity, int iAngle, int iTime)
	{
		// This truncates to an int before checking flight time. After the flight time 2*Vy/g has
		// passed, the method returns 0, not a negative height.
		int iVerticalVelocity = (int)(iVelocity * TRIGO.getSin(iAngle));
		if(iTime > (2 * iVerticalVelocity)/iGRAVITY)
			return 0;
			
		// iGRAVITY / 2 is integer division, so it is 3 here; an odd gravity value would lose half.
		return (iVerticalVelocity * iTime) - ((iGRAVITY / 2) * (iTime * iTime));
	}

	// Returns the horizontal distance travelled by the projectile at any time.
	public static int getDistanceHorAtTime(int iVelocity, int iAngle, int iTime)
	{
		int iVerticalVelocity = (int)(iVelocity * TRIGO.getSin(iAngle));
		if(iTime > ( 2 * iVerticalVelocity)/iGRAVITY)
			return 0;
			
		// This keeps returning 0 after landing, in the same way as the vertical distance.
		return ((int)(iVelocity * TRIGO.getCos(iAngle)) * iTime);
	}

	// Return the two dimensional distance travelled by the object at any time
	public static int[] getProjectilePosAtTime(int iVelocity, int iAngle, int iTime)
	{
		int pos[] = new int[2];
		pos[0] = 0;
		pos[1] = 0;
		int iVerticalVelocity = (int)(iVelocity * TRIGO.getSin(iAngle));
		if(iTime > ( 2 * iVerticalVelocity)/iGRAVITY)
			return pos;

		// Example: with Vx=10, Vy=12 and t=2, x is 20 and y is 24-12=12. After scaling they become
		// 10 and 0.
		pos[0] = ((int)(iVelocity * TRIGO.getCos(iAngle)) * iTime);
		pos[1] = (iVerticalVelocity * iTime) - ((iGRAVITY / 2) * (iTime * iTime));
		
		pos[0] = pos[0] >> 1;
		// x is halved, while y is divided by 16 through two shifts.
		pos[1] = (pos[1] >> 2) >> 2;
		
		return pos;
	}
	
	// Return the maximum height of the projectile for a vertical velocity
	public static int getMaxHeight(int iVerticalVelocity)
	{
		if(iVerticalVelocity <= 0)
			return 0;

		// The peak is Vy squared over 2g.
		return (iVerticalVelocity * iVerticalVelocity) / ( 2 * iGRAVITY);
	}

	// Return the maximum height of the projectile
	public static int getMaxHeight(int iVelocity, int iAngle)
	{
		// Returning 0 early for angle 0 avoids computing the sine.
		if(iVelocity == 0 || iAngle == 0)
				return 0;

		int iVerticalVelocity = (int)(iVelocity * TRIGO.getSin(iAngle));
		return getMaxHeight(iVerticalVelocity);
	}

	// Returns the time taken by the projectile to reach the maximum height
	public static int getTimeToReachMaxHeight(int iVerticalVelocity)
	{
		if(iVerticalVelocity <= 0)
			return 0;

		// Integer division, so any Vy below 6 gives 0.
		return (iVerticalVelocity/iGRAVITY);
	}

	// Returns the time taken by the projectile to reach the maximum height
	public static int getTimeToReachMaxHeight(int iVelocity, int iAngle)
	{
		if(iVelocity == 0 || iAngle == 0)
				return 0;

		int iVerticalVelocity = (int)(iVelocity * TRIGO.getSin(iAngle));
		return getTimeToReachMaxHeight(iVerticalVelocity);
	}

	// Get the vertical velociy of the projectile at any time.
	public static int getYVelocityAtTime(int iVerticalVelocity, int iTime)
	{
		// At time 0 the velocity is Vy itself; negative time gives 0.
		if(iVerticalVelocity <= 0 || iTime < 0)
			return 0;

		return (iVerticalVelocity - (iGRAVITY * iTime));
	}

	// Get the vertical velociy of the projectile at any time.
	public static int getYVelocityAtTime(int iVelocity, int iAngle, int iTime)
	{
		if(iVelocity <= 0 || iTime < 0 || iAngle <= 0)
			return 0;

		int iVerticalVelocity = (int)(iVelocity * TRIGO.getSin(iAngle));
		return getYVelocityAtTime(iVerticalVelocity, iTime);
	}

	// Gives the two time(min and max) the projectile takes to reach any particular y
	// value. The relation works as follows: Y = VT - 0.5GT2
	// We have been given Y, V and G, all we need to do is to solve the above equation
	// to give the value of T. We solve the quadratic to yeild two roots. The smaller of
	// the root yields the time taken to reach the given height the first time and the larger
	// of the two roots yields the time taken to reach the given y position the second time.
	public static int[] getTimeAtHeight(int iVerticalVelocity, int yPos)
	{
		int time[] = new int[2];

		int iVelocityAtHeight = getVelocityAtHeight(iVerticalVelocity, yPos);
		// Both roots share the velocity at that height. If yPos is higher than the peak, the
		// argument to the square root goes negative and the result is NaN, which casts to 0.
		time[0] = (iVerticalVelocity - iVelocityAtHeight)/iGRAVITY;
		time[1] = (iVerticalVelocity + iVelocityAtHeight)/iGRAVITY;

		return time;
	}
	
	public static int getVelocityAtHeight(int V, int Y)
	{
		return (int)Math.sqrt((V * V) - (2 * iGRAVITY * Y));
	}
	
	// This method will be called each time the object bounces
	public static int updateDampingVelocity(int iVelocity)
	{
		// This divides velocity by 2^bDampingCounter; for example, counter 2 gives a quarter of
		// the speed.
		int gain = 1;
		for(int i = 0; i < bDampingCounter; i++)
			gain *= 2;

		return iVelocity/gain;
	}

	// Calculates the distance y after a time t of free fall
	public static int getFreeFallHeightAtTime(int time)
	{
		// This scales by one quarter. For example, t=4 gives (6*16/2)>>2 = 12.
		return (((iGRAVITY * time * time)/2 ) >> 2 );
	}
	
	public static int[] getProjectilePosAtTime(int iVelocity, int iAngle,
			int iPlayerPower, int iTime)
	{
		// Get the updaed velocity taking into account the damping factor
		iVelocity = updateDampingVelocity(iVelocity);

		int iModAngle = getVisualAngle(iAngle, iPlayerPower);

		// Now calculate the vertical and horizontal displacement corresponding to the time
		return getProjectilePosAtTime(iVelocity, iModAngle, iTime);
	}
	
	// Get the Visual angle. Some minor adjustment of angle to make the traejctory look nice.
	public static int getVisualAngle(int iAngle, int iPlayerPower)
	{
		// This pulls the angle toward 90 in proportion to power out of 90. For example, angle 30
		// with power 45 gives 30+30=60.
		return iAngle + (((90 - iAngle) * iPlayerPower)/90);
	}
}
