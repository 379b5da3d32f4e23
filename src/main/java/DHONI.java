/**
 * Numbers eight frames (0 to 7) and nine jump animations (0 to 8) as separate sequences. Frames
 * run ideal, streat, Right, Left, but animations go Left, streat, Right in three rounds, so
 * animation = 3 × (round − 1) + side, e.g. ANIM_Right_jump_2 = 3 + 2 = 5.
 */
public interface DHONI 
{
	public static final int FRM_ideal = 0;
	public static final int FRM_streat_1 = 1;
	public static final int FRM_streat_2 = 2;
	public static final int FRM_streat_3 = 3;

	
	public static final int FRM_Right_side_1 = 4;
	public static final int FRM_Right_side_2 = 5;

	
	public static final int FRM_Left_side_1 = 6;
	public static final int FRM_Left_side_2 = 7;
	
	public static final int ANIM_Left_jump_1 = 0;
	public static final int ANIM_streat_jump_1 = 1;
	public static final int ANIM_Right_jump_1 = 2;
	public static final int ANIM_Left_jump_2 = 3;
	public static final int ANIM_streat_jump_2 = 4;
	public static final int ANIM_Right_jump_2 = 5;
	public static final int ANIM_Left_jump_3 = 6;
	public static final int ANIM_streat_jump_3 = 7;
	public static final int ANIM_Right_jump_3 = 8;
}
