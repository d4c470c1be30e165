/*
 * Keeps one static socket shared by every caller. getSocket opens and connects it lazily and wraps
 * its input in a reader; sendMsg writes raw bytes; SocketRecieve reads and logs one reply.
 * closeSocket releases everything, so the next getSocket starts fresh. SocketRecieve uses br,
 * which only getSocket sets, so getSocket must run first.
 */
package com.rentevo.theworld.global;

import com.dalvivel.game.engine.UT;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

public class UNRentevoSocketManager {
	private static Socket socket;
	private static BufferedReader br;
	private static InputStream im;
	public static final String HOST = "cashlog.example";
	public static final int PORT = 10111;
	

	/**
	 * socket is assigned before the nested getSocket call, so that call skips creation and
	 * connects, and the input stream comes from the connected socket. Errors there are ignored and
	 * leave br unset.
	 */
	public static Socket getSocket() throws IOException {
		if (socket == null) {
			socket = new Socket();
			try{
				im = getSocket().getInputStream();
				br = new BufferedReader(new InputStreamReader(im));
			}
			catch(Exception e)
			{}
		}
		
		if ( socket.isConnected() == false )
		{
			socket.connect(new InetSocketAddress(HOST, PORT));
		}
		return socket;
	}
	
	public static void closeSocket() throws IOException {
		if (socket != null) {
			socket.close();
			socket = null;
		}
		
		if( im != null)
		{
			im.close();
			im = null;
		}
		
		if( br != null )
		{
			br.close();
			br = null;
		}
	}

	public static void sendMsg(byte[] msg) throws IOException {
		getSocket().getOutputStream().write(msg);
	}
	
	/**
	 * Reads up to 100 chars and treats each as one reply byte: a 2-byte length, a 2-byte command,
	 * a 1-byte ack and three little-endian ints at offsets 5, 9 and 13, all only logged. Unread
	 * positions stay 0, and the result is always true.
	 */
	public static boolean SocketRecieve() throws IOException{        

        char getMsg[] = new char[100];

        int length = br.read(getMsg);
        if (length > 0) 
        {
        	byte tHeader[] = new byte[2];
        	byte tCommand[] = new byte[2];
        	byte tAck[] = new byte[1];
        	byte tCash1[] = new byte[4];
        	byte tCash2[] = new byte[4];
        	byte tCash3[] = new byte[4];
        	
        	tHeader[0]= (byte)getMsg[0];
        	tHeader[1]= (byte)getMsg[1];
        	
        	tCommand[0]= (byte)getMsg[2];
        	tCommand[1]= (byte)getMsg[3];
        	
        	UT.DEBUG("-----------------------------------------");
        	UT.DEBUG("Length : "+UNRentevoCashLog.ShortFromByte(tHeader));
        	UT.DEBUG("Command : "+UNRentevoCashLog.ShortFromByte(tCommand));
        	
        	tAck[0] = (byte)getMsg[4];
        	tCash1[0] = (byte)getMsg[5];
        	tCash1[1] = (byte)getMsg[6];
        	tCash1[2] = (byte)getMsg[7];
        	tCash1[3] = (byte)getMsg[8];
        	
        	tCash2[0] = (byte)getMsg[9];
        	tCash2[1] = (byte)getMsg[10];
        	tCash2[2] = (byte)getMsg[11];
        	tCash2[3] = (byte)getMsg[12];
        	
        	tCash3[0] = (byte)getMsg[13];
        	tCash3[1] = (byte)getMsg[14];
        	tCash3[2] = (byte)getMsg[15];
        	tCash3[3] = (byte)getMsg[16];
        	
        	UT.DEBUG("Ack : " + (int)tAck[0]);
        	UT.DEBUG("Cash1 : " + UNRentevoCashLog.IntFromByte(tCash1));
        	UT.DEBUG("Cash2 : " + UNRentevoCashLog.IntFromByte(tCash2));
        	UT.DEBUG("Cash3 : " + UNRentevoCashLog.IntFromByte(tCash3));

        }  
        return true;
	}
}
