/**
 * Numbers nine frames (0 to 8) and nine jump animations (0 to 8) as separate sequences. Frames run
 * commen, streat, right, left; animations go Left, streat, Right in three rounds, so
 * ANIM_Right_jump_3 = 3 × 2 + 2 = 8.
 */
public interface KeeperSprite 
{
	public static final int FRM_commen1 = 0;
	public static final int FRM_commen2 = 1;
	public static final int FRM_commen3 = 2;
	
	public static final int FRM_streat_1 = 3;
	public static final int FRM_streat_2 = 4;
	
	public static final int FRM_right_1 = 5;
	public static final int FRM_right_2 = 6;

	
	public static final int FRM_left_1 = 7;
	public static final int FRM_left_2 = 8;
	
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
