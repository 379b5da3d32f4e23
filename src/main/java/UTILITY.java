/*
 * Static helpers for the game: painting the screen and a loading bar, tiling a background, a
 * clock-based random number, loading a level grid from a resource, rectangle, point and triangle
 * hit tests, and a string table split by "<>" that stays in memory between openBinFile and
 * closeBinFile.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UTILITY {
	
	/**
	 * Filled by openBinFile, read by getString and cleared by closeBinFile.
	 */
	static String strBinFileData;
	
	public static void initialize(){}
	
	
	/**
	 * Example: 2.3 truncates to 2 and returns 3; 4.0 returns 4.
	 */
	public static double ceil(double number)
	{
		double ceilNumber = 0;
		int integerPart = (int) number;
		if(number == integerPart)
			ceilNumber = integerPart;
		else
		{
			ceilNumber = integerPart + 1;
		}
		return(ceilNumber);
	}
	
	public static void paintBlackBG(Graphics g){
		g.setColor(0x000000);
		g.fillRect(0, 0, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT);
	}
	
	/**
	 * Gives 0 to number-1 from the clock, so calls within the same millisecond return the same
	 * value, and a number of 0 throws ArithmeticException.
	 */
	public static int getRandomInt(int number){
		return (int)(System.currentTimeMillis()%number);
	}
	
	public static void paintflipImage(Graphics g,Image src,int x,int y,int transform,int anchor){
		g.drawRegion(src,0,0,src.getWidth(),src.getHeight(),transform,x,y,anchor);
	}
	
	/**
	 * With bittab each byte is taken as a signed value; otherwise each byte is an ASCII digit, so
	 * '7' (55) becomes 7. Each row is followed by 2 extra bytes, so a 2x3 text map needs 10 bytes.
	 */
	public static int[][] createMap(String binFileName,int iRow,int iColoumn,boolean bittab)
	{
		int row, coloumn;
		int [][]iMap = new int[iRow][iColoumn];
		InputStream input = "".getClass().getResourceAsStream(binFileName);
		DataInputStream dinput = new DataInputStream(input);
		if (dinput != null)
		{
			byte[] bytebuffer;
			if(bittab)
				bytebuffer = new byte[iRow*(iColoumn)];
			else
				bytebuffer = new byte[iRow*(iColoumn+2)];	//2 separator bytes per row
			try {
				dinput.readFully(bytebuffer, 0, bytebuffer.length);
				dinput.close();
			}
			catch (Exception e) { 
				System.out.println(new StringBuffer().append("Exception while reading Map Data.").append(e).toString());
			}
			int index = 0;
			for(row = 0; row < iRow; row++)
			{
				for(coloumn = 0; coloumn < iColoumn; coloumn++)
				{
					if(bittab)
						iMap[row][coloumn] = bytebuffer[index];
					else
						iMap[row][coloumn] = bytebuffer[index]-48;		//ascii of 0 = 48
					index++;
				}
				if(!bittab)
					index +=2;	//skip the 2 separator bytes of the row
			}
		}
		return iMap;
	}
	
	/**
	 * The checks are strict, so rectangles that only touch at an edge count as colliding. Example:
	 * x1+w1 equal to x2 still returns true.
	 */
	public static boolean isCollideRect(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2)		//x1,y1,w1,h1 = (x,y,w,h) of rect1 ; x2,y2,w2,h2 = (x,y,w,h) of rect2
	{
		if (x1 + w1 < x2) return false;
		if (y1 + h1 < y2) return false;
		if (x1 > x2 + w2) return false;
		if (y1 > y2 + h2) return false;
		
		return true;
	}
	
	public static boolean isCollideRect(int arr1[], int arr2[])		//arr1[] = array of (x,y,w,h) of rect1 ; arr2[] = array of (x,y,w,h) of rect2
	{
		return isCollideRect(arr1[0], arr1[1], arr1[2], arr1[3], arr2[0], arr2[1], arr2[2], arr2[3]);
	}
	
	public static boolean isCollideRect(int arr1[], int w, int h, int arr2[])		//arr1[] = array of (x,y) of rect1 ; arr2[] = array of (x,y,w,h) of rect2
	{
		return isCollideRect(arr1[0], arr1[1], w, h, arr2[0], arr2[1], arr2[2], arr2[3]);
	}
	
	/**
	 * Unlike the rectangle test, the right and bottom edges are outside: a point at rectX+rectW is
	 * not inside.
	 */
	public static boolean isPointInRect(int pointX, int pointY, int rectX, int rectY, int rectW, int rectH)
	{
		return (pointX >= rectX && pointX < rectX+rectW && pointY >= rectY && pointY < rectY+rectH);
	}
	
	/**
	 * Each byte becomes one char with no multi-byte decoding, so the text must be single-byte.
	 */
	public static void openBinFile(String fileName)
	{
		InputStream istream = "".getClass().getResourceAsStream(fileName);
		DataInputStream dinputStream = new DataInputStream(istream);
		StringBuffer sb = new StringBuffer("");
		if(dinputStream != null){
			sb = new StringBuffer();
			try{ 
				int ch; 
				while((ch = dinputStream.read()) != -1)
				{
					sb.append((char)ch); 
				}				
				dinputStream.close();
			} 
			catch (Exception e){
				System.out.println(new StringBuffer().append("Exception while reading String.").append(e).toString());
			}
		} 
		strBinFileData = new String (sb);
		sb = null;
		dinputStream = null;
	}
	
	public static void closeBinFile()
	{
		strBinFileData = null;
	}
	
	/**
	 * Skips index "<>" separators and returns the text up to the next one, or to the end. Example:
	 * "A<>BC<>D" with index 1 gives "BC". When no file is loaded, the exception is caught and a
	 * fixed message is returned.
	 */
	public static String getString(int index)
	{
		try{
			int prevIndex = 0;
			int currentIndex = prevIndex;
			while (index != 0)
			{
				prevIndex = strBinFileData.indexOf("<>", prevIndex);
				prevIndex += 2;
				currentIndex = prevIndex;
				index--;
			}
			currentIndex = strBinFileData.indexOf("<>", prevIndex);
			if(currentIndex == -1)
				currentIndex = strBinFileData.length();
			return(strBinFileData.substring(prevIndex , currentIndex));
		}
		catch (Exception e){
			e.printStackTrace();
			return "Error in getString";
		}
	}

	/**
	 * The box is centred on the screen with its outline 1 pixel outside the bar; the red fill
	 * grows by 10 pixels per xPos step.
	 */
	public static void paintLoadingBar(Graphics g, int imgW, int width, int xPos) //loading bar
	{
		g.setColor(255,255,255);
		g.drawRect(((Define.SCREEN_WIDTH  - imgW)>>1) -1, ((Define.SCREEN_HEIGHT - width)>>1) -1, imgW+1, width+1);
		g.setColor(255,0,0);
		g.fillRect((Define.SCREEN_WIDTH  - imgW)>>1 , (Define.SCREEN_HEIGHT - width)>>1 , xPos *10, width);
	}
	
	/**
	 * The point is inside when the three triangles it forms with the corners add up to the whole
	 * triangle's area. Longs keep the cross products from overflowing. Since the areas are whole
	 * numbers, any difference of 1 or more fails the test, so the sums must match exactly, and
	 * points on an edge count as inside.
	 */
	public static boolean checkTriangleCollision(int triangle[][], int spriteX, int spriteY) {
		long pnt1x			= triangle[0][0];
		long pnt1y			= triangle[0][1];
		long pnt2x			= triangle[1][0];
		long pnt2y			= triangle[1][1];
		long pnt3x			= triangle[2][0];
		long pnt3y			= triangle[2][1];
		long x				= spriteX;
		long y				= spriteY;
		
		boolean bIsInside	= true;
        
        // twice the area of triangle ABC
        long A        		= Math.abs((pnt2x - pnt1x) * (pnt3y - pnt1y) - (pnt3x - pnt1x) * (pnt2y - pnt1y));

        // twice the area of triangle PAB
        long A1      		= Math.abs((pnt1x - x) * (pnt2y - y) - (pnt2x - x) * (pnt1y - y));

        // twice the area of triangle PBC
        long A2      		= Math.abs((pnt2x - x) * (pnt3y - y) - (pnt3x - x) * (pnt2y - y));

        // twice the area of triangle PCA
        long A3      		= Math.abs((pnt3x - x) * (pnt1y - y) - (pnt1x - x) * (pnt3y - y));

        // the point is inside if A1 + A2 + A3 matches A
        if(Math.abs(A1 + A2 + A3 - A) * 10000 > 39) {
			bIsInside = false;
		}
		return(bIsInside);
	}
	
	/**
	 * Tiles src from the rectangle's top-left corner; the temporary clip trims the last partial
	 * tiles at the right and bottom, and the caller's clip is restored after. An anchor of 0 is
	 * treated as TOP|LEFT.
	 */
	public static void paintTransBG(Graphics g, int gameScreen[], Image src)
	{
		int clip_x, clip_y, clip_w, clip_h;
		clip_x = g.getClipX();
		clip_y = g.getClipY();
		clip_w = g.getClipWidth();
		clip_h = g.getClipHeight();

		g.setClip(gameScreen[0], gameScreen[1], gameScreen[2], gameScreen[3]);

		for(int i = gameScreen[0]; i < gameScreen[0] + gameScreen[2]; i+=src.getWidth())
		{
			for(int j = gameScreen[1]; j < gameScreen[1] + gameScreen[3]; j+=src.getHeight())
			{
				g.drawImage(src, i, j, 0);
			}
		}

		g.setClip(clip_x, clip_y, clip_w, clip_h);
	}
}
