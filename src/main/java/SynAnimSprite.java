import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A sprite sheet image with the frames and animations of its .bin file. Every number in the file
 * is a signed big-endian short, as DataInputStream.readShort reads it:
 *
 *   frame count
 *   per frame:      x, y, w, h        the frame's region of the image
 *                   dx, dy            where the region's top-left corner is drawn from the anchor
 *                   cx, cy, cw, ch    collision rect from the anchor (cw or ch 0: none)
 *   animation count
 *   per animation:  step count, then per step: frame, dx, dy (that frame's offset from the anchor)
 *
 * Each animation keeps its own current step.
 */
public class SynAnimSprite
{
	String strImageName, strBinName;
	Image imgSprite;
	int[][] iFrameData;
	int[][][] iAnimData;
	int[] iCurStep;

	public SynAnimSprite(String imageName, String binName)
	{
		strImageName = imageName;
		strBinName = binName;
	}

	public void loadSprite()
	{
		imgSprite = SynImage.createImage(strImageName);
		try
		{
			// Resolved through String's class, so a name without a leading slash is looked up
			// relative to the java/lang package.
			DataInputStream dinput = new DataInputStream("".getClass().getResourceAsStream(strBinName));
			// Each frame takes ten shorts, in the order the class comment lists.
			iFrameData = new int[dinput.readShort()][10];
			for(int i = 0; i < iFrameData.length; i++)
				for(int j = 0; j < 10; j++)
					iFrameData[i][j] = dinput.readShort();
			iAnimData = new int[dinput.readShort()][][];
			for(int i = 0; i < iAnimData.length; i++)
			{
				iAnimData[i] = new int[dinput.readShort()][3];
				for(int j = 0; j < iAnimData[i].length; j++)
					for(int k = 0; k < 3; k++)
						iAnimData[i][j][k] = dinput.readShort();
			}
			// One current step per animation, all starting at step 0.
			iCurStep = new int[iAnimData.length];
			dinput.close();
		}
		catch(Exception e)
		{
			// On a read failure the fields not yet reached stay null, and later calls on this
			// sprite throw NullPointerException.
			System.out.println("Exception while reading sprite " + strBinName + ": " + e);
		}
	}

	public void paintFrame(Graphics g, int frame, int x, int y)
	{
		int[] iFrame = iFrameData[frame];
		g.drawRegion(imgSprite, iFrame[0], iFrame[1], iFrame[2], iFrame[3], Sprite.TRANS_NONE,
				x + iFrame[4], y + iFrame[5], Graphics.TOP | Graphics.LEFT);
	}

	public int getFrameWidthof(int frame)
	{
		return iFrameData[frame][2];
	}

	public int[] getCollisionRect(int frame)
	{
		int[] iFrame = iFrameData[frame];
		// A new array on every call, so callers may shift it in place, as getCollisionRectOfAnim
		// does.
		return new int[]{iFrame[6], iFrame[7], iFrame[8], iFrame[9]};
	}

	public int[] getCollisionRectOfAnim(int anim)
	{
		// The frame's rect moved by the step offset; for example, rect x 4 with step dx 10 gives
		// 14.
		int[] iStep = iAnimData[anim][iCurStep[anim]];
		int[] iRect = getCollisionRect(iStep[0]);
		iRect[0] += iStep[1];
		iRect[1] += iStep[2];
		return iRect;
	}

	public void resetAnim(int anim)
	{
		iCurStep[anim] = 0;
	}

	/**
	 * Steps the animation and returns true while it has not played through; once on its last step
	 * it stays there and returns false.
	 */
	public boolean updateAnimOnce(int anim)
	{
		if(iCurStep[anim] < iAnimData[anim].length - 1)
		{
			iCurStep[anim]++;
			return true;
		}
		return false;
	}

	public void updateAnim(int anim)
	{
		// Wraps from the last step to step 0. An animation with no steps throws
		// ArithmeticException here.
		iCurStep[anim] = (iCurStep[anim] + 1) % iAnimData[anim].length;
	}

	public void paintAnim(Graphics g, int anim, int x, int y)
	{
		int[] iStep = iAnimData[anim][iCurStep[anim]];
		// Step and frame offsets add: the region is drawn at x + step dx + frame dx.
		paintFrame(g, iStep[0], x + iStep[1], y + iStep[2]);
	}

	/**
	 * Only paints the current step; advancing it is left to updateAnimOnce.
	 */
	public void paintAnimOnce(Graphics g, int anim, int x, int y)
	{
		paintAnim(g, anim, x, y);
	}
}
