/*
 * Keeps the game's saved bytes in the static array bLevel and stores them as record 1 of the
 * record store. The store must be opened before saveRecord or retrieveRecord. The first open
 * creates the store with a zero-filled record, and the int/byte helpers pack values little-endian.
 */
import javax.microedition.rms.RecordStore;

public class SynRMS
{
	RecordStore rs;
	String recordStoreName = "U_fldr";
	/**
	 * Static, so every SynRMS instance shares one copy; its size comes from Define.bRmsSize.
	 */
	public static byte[] bLevel = new byte[Define.bRmsSize];
	public static final byte bResetIndex = -1;
	public static final byte bResetValue = 0;
	public static String strError="";
	
	public void openRecordStore()
	{
		try{
			strError = "";
			// The first attempt does not create the store; if it fails, the store is created and
			// the zeroed array is added as its first record, which is why the other methods use
			// record id 1.
			rs = RecordStore.openRecordStore(recordStoreName, false);
		}
		catch(Exception e){
			strError += "1";
			System.out.println(" Creating new record store ");
			try{
				rs = RecordStore.openRecordStore(recordStoreName, true);
				setRecord(bResetIndex, bResetValue);
				rs.addRecord(bLevel, 0 , bLevel.length);
			}catch (Exception exception){
				strError += "2";
				System.out.println(" Error creating new record store "+exception);
				exception.printStackTrace();
			} 
		}
	}

	public void closeRecordStore()
	{
		try{
			rs.closeRecordStore();
		}catch(Exception e){
			System.out.println(" Error closing record store "+e);
			e.printStackTrace();
		}
	}

	public byte getRecord(byte bIndex)
	{
		return(bLevel[bIndex]);
	}
	
	public void setRecord(byte bIndex, byte bValue)
	{
		// Index -1 writes the value to every entry; any other index sets one entry.
		if(bIndex == bResetIndex){
			int index= 0;
			while(index < bLevel.length){
				bLevel[index] = bValue;
				index++;
			}
		}
		else
			bLevel[bIndex] = bValue;
	}

	public void saveRecord()
	{
		try{
			rs.setRecord(1, bLevel, 0, bLevel.length);
		}catch(Exception e){
			System.out.println(" Error adding record in record store "+e);
			e.printStackTrace();
		}
	}

	public void retrieveRecord()
	{
		try{
			rs.getRecord(1, bLevel, 0);
		}catch(Exception e){
			System.out.println(" Error getting record from record store "+e);
			e.printStackTrace();
		}
	}

	/**
	 * Low byte first. Example: 0x01020304 gives {04, 03, 02, 01}, and ByteToInt(b[0], b[1], b[2],
	 * b[3]) rebuilds it, since its first argument is the low byte.
	 */
	public static byte[] IntToByte(int i) {
		 byte[] b = new byte[4];
		 b[0] = (byte) (i & 0x00FF);
		 b[1] = (byte) ((i >>> 8) & 0x000000FF);
		 b[2] = (byte) ((i >>> 16) & 0x000000FF);
		 b[3] = (byte) ((i >>> 24) & 0x000000FF);
		 return b;
	 }
	
	public static int ByteToInt(byte b3,byte b2,byte b1,byte b0) 
	{	
		int i = 0;
		i += ((b0 & 0x000000FF) << 24);
		i += ((b1 & 0x000000FF) << 16);
		i += ((b2 & 0x000000FF) << 8);
		i += (b3 & 0x000000FF);
		return i;
	}
}
