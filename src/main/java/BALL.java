/**
 * Numbers three ball frames (0 to 2) and nine ball animations (0 to 8) as separate sequences, so a
 * value like 2 is a frame or an animation only by where it is passed.
 */
public interface BALL 
{
	public static final int FRM_ball_1 = 0;
	public static final int FRM_ball_2 = 1;
	public static final int FRM_ball_3 = 2;

	
	public static final int ANIM_ball_animation_1 = 0;
	public static final int ANIM_ball_animation_2 = 1;
	public static final int ANIM_ball_animation_3 = 2;
	public static final int ANIM_ball_animation_4 = 3;
	public static final int ANIM_ball_animation_5 = 4;
	public static final int ANIM_ball_animation_6 = 5;
	public static final int ANIM_ball_animation_7 = 6;
	public static final int ANIM_ball_animation_8 = 7;
	public static final int ANIM_ball_animation_9 = 8;
	
}
