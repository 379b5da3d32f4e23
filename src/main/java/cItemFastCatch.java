/*
 * Throws one item at a time across the screen from a random side. initNewItem picks the item type,
 * speed and one of four start heights, update moves the item sideways while it drops along a
 * free-fall curve, and paint draws it. Per-type caps grow with the running total, and the counts
 * restart every 100 items. When update returns false the item has been reset, so initNewItem must
 * run before the next paint.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cItemFastCatch {
	public static final byte ITEM_BALL = 0;
	public static final byte ITEM_BOTTLE = 1;
	public static final byte ITEM_SHOE = 2;
    Image imgItem;
    Random rand;
    public byte bItemType ;
    public byte bDirection;
    int iItemPos[];
    int iTime;
    int iSpeed;
    int iStartPosY;
    byte bGameMode;
    
    int iItemCountBottle = 0;
    int iItemCountBall = 0;
    int iItemCountShoe = 0;
    int iTotalItemCount = 0;
    
    int iMaxBall;
    int iMaxBottle;
    int iMaxShoe;
    
    cItemFastCatch( byte bGameMode )
    {
    	iItemCountBottle = 0;
    	iTotalItemCount = 0;
    	this.bGameMode = bGameMode;
    	
    	bItemType = ITEM_BALL;
    	iTime = 0;
    	iSpeed = 5;
    	rand = new Random();
    	iItemPos = new int[]{0,0};
    	bDirection = (byte)Math.abs(rand.nextInt(2));
    	if( bDirection == 0 )
    	{
    		iItemPos[0]= 0;
    	}
    	else
    	{
    		iItemPos[0]= Define.SCREEN_WIDTH;
    	}
    	// The start height is one of four lanes: BALL_THROW_Y plus 0 to 3 times BALL_THROW_GAP.
    	iStartPosY = Define.BALL_THROW_Y+(Math.abs(rand.nextInt(4))*Define.BALL_THROW_GAP);
    	System.out.println("iStartPosY: "+iStartPosY);
    }
    
    public void initNewItem()
    {
    	if(iTotalItemCount <10)
    	{
    		iMaxBall = 8;
    		iMaxBottle = 1;
    		iMaxShoe = 1;
    	}
    	else if(iTotalItemCount <30)
    	{
    		iMaxBall = 23;
    		iMaxBottle = 3;
    		iMaxShoe = 4;
    	}
    	else if(iTotalItemCount <50)
    	{
    		iMaxBall = 35;
    		iMaxBottle = 7;
    		iMaxShoe = 8;
    	}
    	else if(iTotalItemCount <100)
    	{
    		iMaxBall = 65;
    		iMaxBottle = 17;
    		iMaxShoe = 18;
    	}
    	else 
    	{
    		// all limits are reached, reset the counters
    		iTotalItemCount = 0;
    		iItemCountBall = 0;
    		iItemCountBottle = 0;
    		iItemCountShoe = 0;
    	}
    	
    	// game mode 2 only throws balls
    	if( bGameMode == Define.MODE_CAMPAIGN)
    	{
    		// Campaign items are always balls but still add to iItemCountBall and the total, so
    		// the bands advance as usual.
    		bItemType = ITEM_BALL;
    	}
    	else
    	{
    		bItemType=   getItemIndex();
    	}
    	switch(bItemType)
    	{
    		case ITEM_BALL:
    			imgItem = SynImage.createImage("/normalBall.png");
    			iItemCountBall ++;
	    		break;
	    	
	    	case ITEM_BOTTLE:
	    		imgItem = SynImage.createImage("/bottle.png");
	    		iItemCountBottle ++;
	    		break;
	    		
	   		case ITEM_SHOE:
	   			imgItem = SynImage.createImage("/shoes.png");
	   			iItemCountShoe++;
	  			break;
    	}
    	iTotalItemCount ++;
    	bDirection = (byte)Math.abs(rand.nextInt(2));
    	// Speed ranges from MIN_BALL_SPEED up to, but not including, MAX_BALL_SPEED.
    	iSpeed = Define.MIN_BALL_SPEED+Math.abs(rand.nextInt(Define.MAX_BALL_SPEED-Define.MIN_BALL_SPEED));
    	iStartPosY = Define.BALL_THROW_Y+(Math.abs(rand.nextInt(4))*Define.BALL_THROW_GAP);
    	System.out.println("iStartPosY: "+iStartPosY);
    	if( bDirection == 0 )
    	{
    		iItemPos[0]= 0;
    	}
    	else
    	{
    		iItemPos[0]= Define.SCREEN_WIDTH;
    	}
    }
    
    public byte getItemIndex()
    {
    	byte bIndex;
    	boolean bLockFlag = false;
    	do
    	{
   			bIndex = (byte)Math.abs(rand.nextInt(5));
   			// A draw of 3 or 4 matches no item type, and a draw whose type is at its cap also
   			// fails; both cases simply draw again.
   			if( (bIndex == ITEM_BALL && iItemCountBall<iMaxBall)||
    			(bIndex == ITEM_BOTTLE && iItemCountBottle <iMaxBottle) ||
    			(bIndex == ITEM_SHOE && iItemCountShoe < iMaxShoe )  )
   			{
   				bLockFlag = true;
   			}
    	}while(!bLockFlag);
    	return bIndex;
    }
    
    public boolean update()
    {
    	if(bDirection == 0)
    	{
    		if( iItemPos[0]<Define.SCREEN_WIDTH )
    		{
    			// The height is the start lane plus the free-fall distance for the frame count
    			// divided by 8; iTime restarts only through reset.
    			iItemPos[1] = iStartPosY+ (PHYSICS.getFreeFallHeightAtTime(iTime)>>3);
    			iItemPos[0] += iSpeed;
    			iTime ++;
    			return true;
    		}
    		else
    		{
    			reset();
    			return false;
    		}
    	}
    	else
    	{
    		if( iItemPos[0]>0)
    		{
    			iItemPos[1] = iStartPosY+ (PHYSICS.getFreeFallHeightAtTime(iTime)>>3);
    			iItemPos[0] -= iSpeed;
    			iTime++;
    			return true;
    		}
    		else
    		{
    			reset();
    			return false;
    		}
    	}
    }
    
    public void reset()
    {
    	imgItem = null;
    	iItemPos[0] = 0;
    	iItemPos[1] = 0;
    	iTime= 0;
    	
    }
  
    public void paint(Graphics g)
    {
    	g.drawImage(imgItem,iItemPos[0],iItemPos[1],Graphics.LEFT|Graphics.BOTTOM);
    }
}
