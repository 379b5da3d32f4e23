import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Image loading and recolouring for the game's resources.
 */
public class SynImage
{
	/**
	 * Returns the image of the resource, or null with a printed message when it can't be read.
	 */
	public static Image createImage(String imageName)
	{
		try
		{
			InputStream input = "".getClass().getResourceAsStream(imageName);
			// A missing resource gives a null stream, and createImage throws on it, so that case
			// also ends in the catch.
			return Image.createImage(input);
		}
		catch(Exception e)
		{
			System.out.println("Exception while loading image " + imageName + ": " + e);
			return null;
		}
	}

	/**
	 * Returns a copy in which each pixel of colour colorFrom[i] becomes colorTo[i].
	 */
	public static Image changeColors(Image img, int[] colorFrom, int[] colorTo)
	{
		int iWidth = img.getWidth();
		int iHeight = img.getHeight();
		// colorTo needs at least as many entries as colorFrom.
		int[] iPixels = new int[iWidth * iHeight];
		img.getRGB(iPixels, 0, iWidth, 0, 0, iWidth, iHeight);
		for(int i = 0; i < iPixels.length; i++)
		{
			for(int j = 0; j < colorFrom.length; j++)
			{
				if(iPixels[i] == colorFrom[j])
				{
					iPixels[i] = colorTo[j];
					// Only the first matching pair applies, so a replaced pixel is not matched
					// again by a later pair.
					break;
				}
			}
		}
		// The true flag keeps each pixel's alpha, so both colour arrays compare and write full
		// ARGB values.
		return Image.createRGBImage(iPixels, iWidth, iHeight, true);
	}
}
