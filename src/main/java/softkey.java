//      ANIMATIONS : 0
//      FRAMES : 5
public interface softkey
{
        //frames

        public static final int FRM_select = 0;
        /**
         * Indices 0 to 4 cover the header's five frames; this sprite has no animations.
         */
        public static final int FRM_cross = 1;
        public static final int FRM_next = 2;
        public static final int FRM_back = 3;
        public static final int FRM_pause = 4;
}
