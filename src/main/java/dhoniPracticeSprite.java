//      ANIMATIONS : 2
//      FRAMES : 7
public interface dhoniPracticeSprite
{
        //frames

        public static final int FRM_idle = 0;
        /**
         * Frame indices run on from FRM_idle at 0, so FRM_frame_n is index n-1 of the seven
         * frames.
         */
        public static final int FRM_frame_2 = 1;
        public static final int FRM_frame_3 = 2;
        public static final int FRM_frame_4 = 3;
        public static final int FRM_frame_5 = 4;
        public static final int FRM_frame_6 = 5;
        public static final int FRM_bling = 6;

        //animations

        public static final int ANIM_catch_anim = 0;
        /**
         * The two animation indices, 0 and 1, match the header's count.
         */
        public static final int ANIM_blink = 1;

}
