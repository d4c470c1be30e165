/*
 * Builds two fixed-size binary packets for a cash log server and sends them over
 * UNRentevoSocketManager's shared socket. SendRentevoBuyCashLog fixes the order: open the socket,
 * send the device packet, read a reply, send the purchase packet, read a reply, close. Each packet
 * begins with a 2-byte length that excludes the 4-byte header, then a 2-byte command. All numbers
 * are little-endian, written by the static converters.
 */
package com.rentevo.theworld.global;

import com.dalvivel.game.engine.UT;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class UNRentevoCashLog
{	
	public void ConnectCash(String nUUID, String nMIN, String nUDID, String nMODEL, String nVERSION, int nGameID)
	{
		UT.DEBUG("----- ConnectCash -----");
		// 4 header bytes, three 64-byte fields, 30, 10, two single bytes and two ints sum to 246,
		// so the length field holds 242.
		short tLenght = 246;
		byte[] tPacket = new byte[tLenght];
		
		int tOffset = 0;
		
		// 1. Header
		System.arraycopy(ByteFromShort((short)(tLenght-4)), 0, tPacket, tOffset, 2);	tOffset+=2;
		System.arraycopy(ByteFromShort((short)2560), 0, tPacket, tOffset, 2);			tOffset+=2;
		
		// 2. Data
		System.arraycopy(nUUID.getBytes(), 0, tPacket, tOffset, nUUID.getBytes().length);	tOffset += 64;
		System.arraycopy(nMIN.getBytes(),  0, tPacket, tOffset, nMIN. getBytes().length);	tOffset += 64;
		System.arraycopy(nUDID.getBytes(), 0, tPacket, tOffset, nUDID.getBytes().length);	tOffset += 64;
		System.arraycopy(nMODEL.getBytes(),0, tPacket, tOffset, nMODEL.getBytes().length);	tOffset += 30;
		System.arraycopy(nVERSION.getBytes(),0, tPacket, tOffset, nVERSION.getBytes().length);	tOffset += 10;
		tPacket[tOffset] = (byte)14;			tOffset++;
		tPacket[tOffset] = 5;					tOffset++;
		System.arraycopy(ByteFromInt(nGameID), 0, tPacket, tOffset, 4);		tOffset += 4;
		System.arraycopy(ByteFromInt(0), 0, tPacket, tOffset, 4);			tOffset += 4;
		
		 
		try{
			UNRentevoSocketManager.sendMsg(tPacket); 
		}catch (Exception e) {
				UT.DEBUG("SEND ERROR : " + e.toString()); 
		}
	}
	
	public void ConnectCashBuy(String nItemName, String nItemCode, int nItemPrice, int nItemAmount)
	{
		UT.DEBUG("----- ConnectCashBuy -----");
		// 4 header bytes, one zero byte, 40- and 12-byte strings, two ints, a 20-byte field and a
		// final int total 89.
		short tLenght = 89;
		byte[] tPacket = new byte[tLenght];
		 
		int tOffset = 0;
		
		// 1. Header
		System.arraycopy(ByteFromShort((short)(tLenght-4)), 0, tPacket, tOffset, 2);		tOffset+=2;
		System.arraycopy(ByteFromShort(((short)2572)), 0, tPacket, tOffset, 2);				tOffset+=2;
		
		// 2. Data
		tPacket[tOffset] = 0;	tOffset++;
		System.arraycopy(nItemName.getBytes(),0, tPacket, tOffset, nItemName.getBytes().length);	tOffset += 40;

		System.arraycopy(nItemCode.getBytes(),0, tPacket, tOffset, nItemCode.getBytes().length);	tOffset += 12;
		System.arraycopy(ByteFromInt(nItemPrice), 0, tPacket, tOffset, 4);					tOffset += 4;
		System.arraycopy(ByteFromInt(nItemAmount), 0, tPacket, tOffset, 4);					tOffset += 4;

		String moid = "0";

		System.arraycopy(moid.getBytes(),0, tPacket, tOffset, moid.getBytes().length);		tOffset += 20;
		System.arraycopy(ByteFromInt(0), 0, tPacket, tOffset, 4);							tOffset += 4;
 
		try{
			UNRentevoSocketManager.sendMsg(tPacket); 
		}catch (Exception e) {
				UT.DEBUG("SEND ERROR : " + e.toString());
		}
	}
	
	/**
	 * Little-endian, so 242 becomes the bytes 0xF2, 0x00.
	 */
	public static byte[] ByteFromShort(short tLenght) {
	    ByteBuffer buf = ByteBuffer.allocate(2);
	    buf.order(ByteOrder.LITTLE_ENDIAN);
	    buf.putShort(tLenght);
	    return buf.array();
	}	

	/**
	 * Reads the first two bytes of b as a little-endian short, so b needs at least two bytes.
	 */
	public static short ShortFromByte( byte[] b)
	{
	  ByteBuffer buf = ByteBuffer.wrap(b);
	  buf.order(ByteOrder.LITTLE_ENDIAN);
	  return  (short) buf.getShort();
	}
	
	public static byte[] ByteFromInt(int tLenght) {
	    ByteBuffer buf = ByteBuffer.allocate(4);
	    buf.order(ByteOrder.LITTLE_ENDIAN);
	    buf.putInt(tLenght);
	    return buf.array();
	}
	
	public static int IntFromByte( byte[] b)
	{
	  ByteBuffer buf = ByteBuffer.wrap(b);
	  buf.order(ByteOrder.LITTLE_ENDIAN);
	  return  buf.getInt();
	}

	/**
	 * An exception at any step is ignored and skips the remaining steps, closeSocket included.
	 */
	public void SendRentevoBuyCashLog(String nUUID, String nMIN, String nUDID, String nMODEL, String nVERSION, int nGameID, String nItemName, String nItemCode, int nItemPrice, int nItemAmount)
	{
        try
        {
        UNRentevoSocketManager.getSocket();
        ConnectCash(nUUID, nMIN, nUDID,nMODEL, nVERSION, nGameID);
		UNRentevoSocketManager.SocketRecieve();
        ConnectCashBuy(nItemName, nItemCode, nItemPrice,nItemAmount);
        UNRentevoSocketManager.SocketRecieve();
        UNRentevoSocketManager.closeSocket();
        }
        catch(Exception e)
        {
        	
        }
	}
}
