/*
 * Static 2D drawing layer over OpenGL ES 1.x for an Android surface. Init stores the GL handle and
 * context and wraps two small direct buffers, then Setup sets the viewport, a letterboxed y-down
 * orthographic camera and fixed blend state; both must run, in that order, before any other call.
 * Loaders decode resources or bitmaps into textures recorded in caller-owned UG_IMG and
 * texture-name arrays, keeping a bit-count tally in memUsage and a reload id for RELOAD, and a
 * one-time server check decides whether they read the requested resource or unregistered.png.
 * World-space draws reset the modelview, build a quad in shared scratch arrays and draw a triangle
 * strip, culling against the camera last applied by setCam, while the screenDraw calls place
 * pixels directly in window coordinates. Touch, pinch and camera helpers convert between surface
 * pixels, view units and world units and change pending camera bounds that setCam applies.
 */
package com.dalvivel.game.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * 그래픽 작업에 관한 프레임웍 클래스이다. 설정과 실행 역할을 겸하고 있다.
 * @see UG_IMG, UG_COLOR, UG_RECT, UG_DOT
 */
public class UG {
    /**
     * Colour chosen through SetColor or SetAlpha; Init makes it opaque white, and every fill, line
     * and screen-fill call pushes it back to GL after drawing with etcColor, so it stays the tint
     * for later image draws.
     */
    private static UG_COLOR gColor = new UG_COLOR();
    /**
     * Scratch colour for the fill, line and screen-fill calls, kept apart from gColor so those
     * calls can use their own colour and then restore the caller's.
     */
    private static UG_COLOR etcColor = new UG_COLOR();
    /**
     * Float views over gByteBuf2 and gByteBuf1, eight floats each, made in Init; every quad or
     * strip draw copies its scratch array in, rewinds to position 0 and hands the buffer to GL, so
     * only one set of coordinates is pending at a time.
     */
    private static FloatBuffer textureBuffer;
    private static FloatBuffer vertexBuffer;
    /**
     * Scratch arrays reused by every draw for four x,y vertex pairs and four s,t texture pairs, in
     * triangle-strip order; each draw call overwrites them before use.
     */
    private static float[] m_bgVertices = new float[8];
    private static float[] bgTexCoords_new = new float[8];
    // 4: 미확인, 3: 확인 불가(오프라인 등), 2: 등록됨, 1: 미등록
    private static int servercheck=4;
    /**
     * Pinch rate last accepted by pinchZoom, seeded from zoom by startpinch and copied, clamped,
     * into zoom by endPinch; pinchZoom rejects any new rate outside half to one and a half times
     * this value.
     */
    static float exrate;
    /**
     * Physical pixels per view unit, chosen by setOrthoViewDefault from the axis that fits the
     * screen; a 480x800 view on a 720x1280 surface gives 1.5.
     */
    public static float sizeFactor;
    /**
     * Half the square root of two, the cosine of a quarter of pi; the perspective draw uses it to
     * size the square inscribed in its texture circle.
     */
    public static float phiper4=0.707106781f;
    /**
     * Letterbox margin in view units on the axis where the screen is longer than the view's
     * aspect; screen-space draws and touch conversions shift by it times sizeFactor.
     */
    public static int marginX;
    public static int marginY;
    /**
     * Half of the view size, set in Setup from the values Init stored.
     */
    public static int MX;
    public static int MY;
    /**
     * GL handle stored by Init; every call goes through it, so none may run before Init.
     */
    public static GL10 gGl;
    public static Context gContext;
    /**
     * Camera scale committed by endPinch or camZoom; measurescreen multiplies the view size by it.
     */
    public static float zoom;
    public static float maxzoom = 2.0f;
    public static float minzoom = 0.5f;
    /**
     * Physical surface size in pixels as passed to Setup; the viewport, window positions for
     * glDrawTexfOES and the touch fractions all use it.
     */
    public static int WIDTH;
    public static int HEIGHT;
    /**
     * Design resolution in view units given to Init; the default camera shows this rectangle plus
     * any letterbox margin.
     */
    public static int viewSizeX;
    public static int viewSizeY;
    /**
     * Pending camera bounds in world units. camMove, camZoom and pinchZoom change them, but GL
     * sees them only after setCam; clear, the touch conversions and MaskCropBoxWorld read these
     * pending values directly.
     */
    public static int orthoLeft;
    public static int orthoRight;
    /**
     * Default bounds saved by setOrthoViewDefault; camZoom measures its half-extents from these,
     * so repeated zooms do not compound.
     */
    public static int orgorthoTop;
    public static int orgorthoBottom;
    public static int orgorthoLeft;
    public static int orgorthoRight;
    public static int orthoTop;
    public static int orthoBottom;
    /**
     * Bounds last sent to GL by Setup or setCam. The culling tests in the world-space draws use
     * these, so an image is tested against what is on screen, not against a camera move not yet
     * applied.
     */
    public static int settedorthoLeft;
    public static int settedorthoRight;
    public static int settedorthoTop;
    public static int settedorthoBottom;
    /**
     * Derived centre and size values refreshed by measurescreen after the default or an applied
     * camera.
     */
    public static int centerX;
    public static int centerY;
    public static int halfx;
    public static int halfy;
    public static int sizex;
    public static int sizey;
    public static int flgZoom;
    /**
     * Running estimate in bits: Setup seeds it with surface pixels times 32, each loader adds
     * texture width times height times 16 or 32, and FreeImage subtracts the same amount.
     */
    public static long memUsage;

    /**
     * True for surfaces at least 600 pixels wide; it reads WIDTH, so it means nothing before
     * Setup.
     */
    public static boolean SIZE_600_1024(){
    	return (WIDTH>=600)?true:false;
    }

    /**
     * True for widths from 480 up to 599 inclusive.
     */
    public static boolean SIZE_MIDDLE(){
    	return (WIDTH<600&&WIDTH>=480)?true:false;
    }

    /**
     * Only the exact 540 by 960 surface matches; a 960 by 540 surface does not.
     */
    public static boolean SIZE_540_960(){
    	return (WIDTH==540&&HEIGHT==960)?true:false;
    }

	/**
	 * Must run first: it stores the GL handle and context every other call uses, resets the colour
	 * to opaque white and zoom to 1, and builds the float views over the two direct byte buffers.
	 */
	public static void Init(GL10 mGL, Context nContext, int viewX, int viewY) {
		gGl = mGL;
		gContext = nContext;
		gColor.fRed = 1f;
		gColor.fGreen = 1f;
		gColor.fBlue = 1f;
		gColor.fAlpha = 1f;
		viewSizeX = viewX;
		viewSizeY = viewY;
		zoom = 1f;
		// The order is set before asFloatBuffer because a float view takes the buffer's byte order
		// when it is created; GL reads the floats in native order.
		gByteBuf2.order(ByteOrder.nativeOrder());
		textureBuffer = gByteBuf2.asFloatBuffer();
		gByteBuf1.order(ByteOrder.nativeOrder());
		vertexBuffer = gByteBuf1.asFloatBuffer();
	}

	/**
	 * Called with the physical surface size after Init; it runs the registration check, sets the
	 * viewport and default camera, and puts GL into the fixed state every draw call assumes.
	 */
	public static void Setup(int nWidth, int nHeight) {
		// Needs gContext, so Init must have run.
		checkserv();//오프라인 체크 메소드
		WIDTH = nWidth;
		HEIGHT = nHeight;
        MX = viewSizeX / 2;
        MY = viewSizeY / 2;
		gGl.glViewport(0, 0, WIDTH, HEIGHT);
		// Baseline for memUsage: surface pixels times 32 bits; loaders add to it from here.
		memUsage=nWidth*nHeight*32;
		
		gGl.glDisable(GL10.GL_CULL_FACE);
		gGl.glDisable(GL10.GL_DEPTH_TEST);

		gGl.glMatrixMode(GL10.GL_PROJECTION);
		gGl.glLoadIdentity();
		// Fills the ortho bounds, sizeFactor and the margins that the glOrthox call below needs.
		setOrthoViewDefault();
		// orthoBottom is passed as GL's bottom and orthoTop as its top, so world y grows downward
		// like screen y; with a 480x800 view and no margin, y 0 is the top edge and y 800 the
		// bottom.
		gGl.glOrthox(
				UT.FixedFromInt(orthoLeft),
				UT.FixedFromInt(orthoRight),
				UT.FixedFromInt(orthoBottom),
				UT.FixedFromInt(orthoTop),
				UT.FixedFromInt(1),
				UT.FixedFromInt(-1)
		);
		// Both client arrays stay enabled for the life of the context; every draw only swaps the
		// pointers.
		gGl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		
		gGl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		// Leaves GL in MODELVIEW mode, which all draw calls assume when they call glLoadIdentity
		// and glTranslatex; setCam switches back to it for the same reason.
		gGl.glMatrixMode(GL10.GL_MODELVIEW);
		gGl.glEnable(GL10.GL_TEXTURE_2D);
	    gGl.glEnable(GL11.GL_LINE_SMOOTH);
		gGl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gGl.glEnable(GL10.GL_BLEND);
		gGl.glEnable(GL10.GL_ALPHA_TEST);
		// Source factor ONE suits colour already multiplied by alpha; SetAlpha and changeBlendMode
		// later change this function.
		gGl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Alpha testing is on, but GL_ALWAYS lets every fragment through.
		gGl.glAlphaFunc(GL10.GL_ALWAYS, 0.0f);
	}

	// 패키지 등록 여부를 서버에 한 번 확인한다. 네트워크가 없거나 오류가 나면 확인을 건너뛴다.
    private static void checkserv(){
    	// Runs only while the state is 4, so after any ending in 1, 2 or 3 later calls return at
    	// once.
    	if(servercheck==4){
		    try{
			    // Any exception while reading network state falls to the outer catch and records
			    // 3.
			    ConnectivityManager cm = (ConnectivityManager) gContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			    NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			    boolean isWifiConn = ni.isConnected();
			    boolean isMobileConn = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();
		
		    	// With neither Wi-Fi nor mobile connected, the check is recorded as 3 without
		    	// contacting the server.
		    	if(isWifiConn||isMobileConn){
				    try {
						URL url = new URL("http://www.studio.example:8080/packageCheck.jsp");
						
				        HttpURLConnection con = (HttpURLConnection) url.openConnection();
				        con.setDefaultUseCaches(false);
		    			con.setDoInput(true);
		    			// Output is enabled so the package name can be written as the POST body.
		    			con.setDoOutput(true);
		    			con.setRequestMethod("POST");
		    			
				        // Form-style body holding this app's package name.
				        String query = "pName=" + gContext.getPackageName();
				        
				        Log.e("query : ", query);
				        OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());

		    			// 전송
		    			wr.write(query);
		    			wr.flush();

		    			// 수신부 실행
		    			BufferedReader rd = new BufferedReader(
		    					new InputStreamReader(con.getInputStream()));
			            // The response code is only logged; the decision rests on the body text.
			            int respond = con.getResponseCode();
			            
			            Log.e("UGcheck Netrespond", ":"+respond);
			            
			            // The first response line is logged and discarded; the second line carries
			            // the answer.
			            Log.e("read", rd.readLine());
			            String line=rd.readLine();

			            // If the body has no second line, servercheck stays 4 and the check runs
			            // again on the next call.
			            if(line!=null){
	        	            	Log.e("VTline",line);
				        	// A second line beginning with OK records 2 and anything else records
				        	// 1; a line shorter than two characters throws, which the catch below
				        	// turns into 3.
				        	if(line.charAt(0)=='O'&&line.charAt(1)=='K'){
						    	servercheck=2;
		                	}else servercheck=1;
			            }
		
			            //모두 닫기
			            wr.close();
		    			rd.close();
			        } catch (Exception e) {
			        	// Any I/O or parsing failure after the network check is recorded as 3,
			        	// which the loaders treat like a registered package.
			        	Log.e("UGnet","네트워크에러"+e);
			    		servercheck=3;
			        }
		    	}else servercheck=3;
		    }catch(Exception e){
		    	Log.e("checkserv","can't get newtwork status server. :: server check passed");
		    	servercheck=3;
		    }
    	}
    }
	/**
	 * Sends a colour to GL; under GL's default modulate texture mode it tints images, and with
	 * texturing off it is the fill and line colour.
	 */
	private static void setColor(UG_COLOR clr) { gGl.glColor4f(clr.fRed, clr.fGreen, clr.fBlue, clr.fAlpha); }
    /**
     * 	RGB float형 값으로 현재 색상을 설정합니다.<br>
     * 	The range for red,green,blue is from <u> <b>0.0(black) to 1.0(fully lit RGB color)</b> </u> inclusive.
     * @param red is color of red value,0.0 to 1.0 inclusive
     * @param green is color of green value,0.0 to 1.0 inclusive
     * @param blue is color of blue value,0.0 to 1.0 inclusive
     * @see #SetColor(int red, int green, int blue)
     **/
	public static void SetColor(float red, float green, float blue) {
		// Alpha is left as it is, so a value set by SetAlpha survives colour changes.
		gColor.fRed = red;
		gColor.fGreen = green;
		gColor.fBlue = blue;
		setColor(gColor);
	}
	/** 
	 * 	RGB 방식으로 색을 설정합니다. The range for red,green,blue is from <u><b>0 to 255</b></u> inclusive. <br>
	 *	@param red 255기준의 red값
	 *	@param green 255기준의 green값
	 *	@param blue 255기준의 blue값
	 *	@see #SetColor(float red, float green, float blue)
	**/
	public static void SetColor(int red, int green, int blue) {
		// Each 0..255 channel is divided by 255, so 128 becomes about 0.502; nothing here clamps
		// values outside that range.
		gColor.fRed = (float) red / 255f;
		gColor.fGreen = (float) green / 255f;
		gColor.fBlue = (float) blue / 255f;
		setColor(gColor);
	}
	/** 
	 *	setting image's base color. <br>
	 *	색을 흰색으로 되돌린다.<br>
	 *	@see #SetColor(float red, float green, float blue)
	 *	@see #SetColor(int red, int green, int blue)
	**/	 
    public static void SetColorDefault(){SetColor(1.0f, 1.0f, 1.0f);}
    /**
     *	이미지를 월드 좌표에 그린다. 화면 밖이면 그리지 않는다.
     * @param nImage 그릴 UG_IMG 이미지 객체
     * @param nPosx 그릴 좌표의 x좌표
     * @param nPosy 그릴 좌표의 y좌표
     * @see UG_IMG
     * */
	public static void DrawImage(UG_IMG nImage, int nPosx, int nPosy) {
		// Draws only when the image rectangle overlaps the last applied camera: with
		// settedorthoLeft 0, a 64-wide image at x -63 is drawn and one at x -65 is skipped. The
		// image's top-left corner sits at the given point.
		if(
				nPosy >= settedorthoTop-nImage.nHeight && 
				nPosy <= settedorthoBottom && 
				nPosx >= settedorthoLeft-nImage.nWidth && 
				nPosx <= settedorthoRight
		){
			// Each world draw resets the modelview, so transforms never carry over between calls.
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
			// setVertexRect builds the quad from the origin to (width, height) and setTextureRect
			// then issues the draw.
			setVertexRect(nImage.nWidth, nImage.nHeight);
			setTextureRect(nImage);
		}
	}
	// clock(라디안)만큼 시계 방향으로 잘라낸 이미지를 그린다.
	public static void DrawImageClockCut(UG_IMG nImage, int nPosx, int nPosy, float clock) {
		// Draws the part of the image swept clockwise from the top centre through clock radians
		// around the image centre, band by band: up to about 0.785 only a top-right wedge, then
		// down the right edge, along the bottom, up the left edge and across the top-left, while
		// 6.28 or more draws the whole image through DrawImage. The DrawImage culling test applies
		// first.
		if(
				nPosy >= settedorthoTop-nImage.nHeight && 
				nPosy <= settedorthoBottom && 
				nPosx >= settedorthoLeft-nImage.nWidth && 
				nPosx <= settedorthoRight
		){
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
			
			// Fraction of the texture the image fills, since textures may be larger than nWidth by
			// nHeight.
			float txheightbase=(float)nImage.nHeight/(float)nImage.nTexHeight;
			float txwidthbase=(float)nImage.nWidth/(float)nImage.nTexWidth;
			
			// Half the diagonal, the distance from centre to corner; for 100x100 it is about
			// 70.71, which the sine and cosine below scale to reach the edges.
			double radius=Math.sqrt((double)(nImage.nWidth*nImage.nWidth+nImage.nHeight*nImage.nHeight))/2.0f;
			
			// Zero or negative clock draws nothing, though the modelview has already been reset
			// and translated.
			if (clock <= 0) return;
			else if (clock <= (0.785)){
				// Band one: a triangle from the top centre and the centre to a top-edge point at x
				// = nWidth/2 + sin(clock)*radius; for 100x100 at clock 0.5 that is about 50 +
				// 0.479*70.71 = 83.9.
				m_bgVertices[0] = nImage.nWidth / 2;
				m_bgVertices[1] = 0;
				m_bgVertices[2] = nImage.nWidth / 2;
				m_bgVertices[3] = nImage.nHeight / 2;
				m_bgVertices[4] = (float) (nImage.nWidth / 2 + (Math.sin(clock) * radius));
				m_bgVertices[5] = 0;
				// Repeating the third vertex collapses the four-vertex strip into one triangle, so
				// triangles and quads share one draw path and buffer size.
				m_bgVertices[6] = m_bgVertices[4];
				m_bgVertices[7] = m_bgVertices[5];
				
				vertexBuffer.put(m_bgVertices);
				vertexBuffer.position(0);
				gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
				//texture coords
				bgTexCoords_new[0] = txwidthbase/2.0f;
				bgTexCoords_new[1] = 0;
				bgTexCoords_new[2] = txwidthbase / 2.0f;
				bgTexCoords_new[3] = txheightbase/2.0f;
				// Texture x follows vertex x as a fraction of nWidth scaled by txwidthbase, so the
				// sampled region matches the drawn shape.
				bgTexCoords_new[4] = (float) ((nImage.nWidth / 2 + Math.sin(clock) * radius) / nImage.nWidth) * txwidthbase;
				bgTexCoords_new[5] = 0;
				bgTexCoords_new[6] = bgTexCoords_new[4];
				bgTexCoords_new[7] = bgTexCoords_new[5];
				textureBuffer.put(bgTexCoords_new);
				textureBuffer.position(0);
				gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
				gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
				gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			}else if (clock <= (2.355)){
				m_bgVertices[0] = nImage.nWidth / 2;
				m_bgVertices[1] = 0;
				m_bgVertices[2] = nImage.nWidth / 2;
				m_bgVertices[3] = nImage.nHeight / 2;
				m_bgVertices[4] = nImage.nWidth;
				m_bgVertices[5] = 0;
				m_bgVertices[6] = nImage.nWidth;
				m_bgVertices[7] = (float) (nImage.nHeight / 2 - (Math.cos(clock) * radius));
				
				vertexBuffer.put(m_bgVertices);
				vertexBuffer.position(0);
				gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
				//texture coords
				bgTexCoords_new[0] = txwidthbase/2.0f;
				bgTexCoords_new[1] = 0;
				bgTexCoords_new[2] = txwidthbase / 2.0f;
				bgTexCoords_new[3] = txheightbase/2.0f;
				bgTexCoords_new[4] = txwidthbase;
				bgTexCoords_new[5] = 0;
				bgTexCoords_new[6] = txwidthbase;
				bgTexCoords_new[7] = (float) ((nImage.nHeight / 2 - Math.cos(clock) * radius) / nImage.nHeight) * txheightbase;
	
				textureBuffer.put(bgTexCoords_new);
				textureBuffer.position(0);
				gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
				gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
				gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			}else if (clock <= (3.9250000000000003)){
				m_bgVertices[0] = nImage.nWidth / 2;
				m_bgVertices[1] = 0;
				m_bgVertices[2] = nImage.nWidth / 2;
				m_bgVertices[3] = nImage.nHeight / 2;
				m_bgVertices[4] = nImage.nWidth;
				m_bgVertices[5] = 0;
				m_bgVertices[6] = nImage.nWidth;
				m_bgVertices[7] = nImage.nHeight;
				
				vertexBuffer.put(m_bgVertices);
				vertexBuffer.position(0);
				gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
				//texture coords
				bgTexCoords_new[0] = txwidthbase/2.0f;
				bgTexCoords_new[1] = 0;
				bgTexCoords_new[2] = txwidthbase / 2.0f;
				bgTexCoords_new[3] = txheightbase/2.0f;
				bgTexCoords_new[4] = txwidthbase;
				bgTexCoords_new[5] = 0;
				bgTexCoords_new[6] = txwidthbase;
				bgTexCoords_new[7] = txheightbase;
	
				textureBuffer.put(bgTexCoords_new);
				textureBuffer.position(0);
				gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
				gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
				gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
				
				// The second piece starts at the bottom-right corner so the new triangle joins the
				// right half without a gap.
				m_bgVertices[0] = nImage.nWidth;
				m_bgVertices[1] = nImage.nHeight;
				m_bgVertices[2] = nImage.nWidth / 2;
				m_bgVertices[3] = nImage.nHeight / 2;
				m_bgVertices[4] = (float) (nImage.nWidth / 2 + (Math.sin(clock) * radius));
				m_bgVertices[5] = nImage.nHeight;
				m_bgVertices[6] = m_bgVertices[4];
				m_bgVertices[7] = m_bgVertices[5];
				
				vertexBuffer.put(m_bgVertices);
				vertexBuffer.position(0);
				gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
				//texture coords
				bgTexCoords_new[0] = txwidthbase;
				bgTexCoords_new[1] = txheightbase;
				bgTexCoords_new[2] = txwidthbase / 2.0f;
				bgTexCoords_new[3] = txheightbase/2.0f;
				bgTexCoords_new[4] = (float) ((nImage.nWidth / 2 + Math.sin(clock) * radius) / nImage.nWidth) * txwidthbase;
				bgTexCoords_new[5] = txheightbase;
				bgTexCoords_new[6] = bgTexCoords_new[4];
				bgTexCoords_new[7] = bgTexCoords_new[5];
				textureBuffer.put(bgTexCoords_new);
				textureBuffer.position(0);
				gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
				gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
				gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			}else if (clock <= (5.495)){
				m_bgVertices[0] = nImage.nWidth / 2;
				m_bgVertices[1] = 0;
				m_bgVertices[2] = nImage.nWidth / 2;
				m_bgVertices[3] = nImage.nHeight / 2;
				m_bgVertices[4] = nImage.nWidth;
				m_bgVertices[5] = 0;
				m_bgVertices[6] = nImage.nWidth;
				m_bgVertices[7] = nImage.nHeight;
				
				vertexBuffer.put(m_bgVertices);
				vertexBuffer.position(0);
				gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
				//texture coords
				bgTexCoords_new[0] = txwidthbase/2.0f;
				bgTexCoords_new[1] = 0;
				bgTexCoords_new[2] = txwidthbase / 2.0f;
				bgTexCoords_new[3] = txheightbase/2.0f;
				bgTexCoords_new[4] = txwidthbase;
				bgTexCoords_new[5] = 0;
				bgTexCoords_new[6] = txwidthbase;
				bgTexCoords_new[7] = txheightbase;
	
				textureBuffer.put(bgTexCoords_new);
				textureBuffer.position(0);
				gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
				gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
				gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

				m_bgVertices[0] = nImage.nWidth;
				m_bgVertices[1] = nImage.nHeight;
				m_bgVertices[2] = nImage.nWidth / 2;
				m_bgVertices[3] = nImage.nHeight / 2;
				m_bgVertices[4] = 0;
				m_bgVertices[5] = nImage.nHeight;
				m_bgVertices[6] = 0;
				m_bgVertices[7] = (float) (nImage.nHeight / 2 - (Math.cos(clock) * radius));
				
				vertexBuffer.put(m_bgVertices);
				vertexBuffer.position(0);
				gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
				//texture coords
				bgTexCoords_new[0] = txwidthbase;
				bgTexCoords_new[1] = txheightbase;
				bgTexCoords_new[2] = txwidthbase / 2.0f;
				bgTexCoords_new[3] = txheightbase/2.0f;
				bgTexCoords_new[4] = 0;
				bgTexCoords_new[5] = txheightbase;
				bgTexCoords_new[6] = 0;
				bgTexCoords_new[7] = (float) ((nImage.nHeight / 2 - Math.cos(clock) * radius) / nImage.nHeight) * txheightbase;
				textureBuffer.put(bgTexCoords_new);
				textureBuffer.position(0);
				gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
				gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
				gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			}else if (clock < 6.28){
				m_bgVertices[0] = nImage.nWidth / 2;
				m_bgVertices[1] = 0;
				m_bgVertices[2] = nImage.nWidth / 2;
				m_bgVertices[3] = nImage.nHeight / 2;
				m_bgVertices[4] = nImage.nWidth;
				m_bgVertices[5] = 0;
				m_bgVertices[6] = nImage.nWidth;
				m_bgVertices[7] = nImage.nHeight;
				
				vertexBuffer.put(m_bgVertices);
				vertexBuffer.position(0);
				gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
				//texture coords
				bgTexCoords_new[0] = txwidthbase/2.0f;
				bgTexCoords_new[1] = 0;
				bgTexCoords_new[2] = txwidthbase / 2.0f;
				bgTexCoords_new[3] = txheightbase/2.0f;
				bgTexCoords_new[4] = txwidthbase;
				bgTexCoords_new[5] = 0;
				bgTexCoords_new[6] = txwidthbase;
				bgTexCoords_new[7] = txheightbase;
	
				textureBuffer.put(bgTexCoords_new);
				textureBuffer.position(0);
				gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
				gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
				gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

				m_bgVertices[0] = nImage.nWidth;
				m_bgVertices[1] = nImage.nHeight;
				m_bgVertices[2] = nImage.nWidth / 2;
				m_bgVertices[3] = nImage.nHeight / 2;
				m_bgVertices[4] = 0;
				m_bgVertices[5] = nImage.nHeight;
				m_bgVertices[6] = 0;
				m_bgVertices[7] = 0;
				
				vertexBuffer.put(m_bgVertices);
				vertexBuffer.position(0);
				gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
				//texture coords
				bgTexCoords_new[0] = txwidthbase;
				bgTexCoords_new[1] = txheightbase;
				bgTexCoords_new[2] = txwidthbase / 2.0f;
				bgTexCoords_new[3] = txheightbase/2.0f;
				bgTexCoords_new[4] = 0;
				bgTexCoords_new[5] = txheightbase;
				bgTexCoords_new[6] = 0;
				bgTexCoords_new[7] = 0;
				
				textureBuffer.put(bgTexCoords_new);
				textureBuffer.position(0);
				gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
				gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
				gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
				
				// Top-left piece: corner (0,0), the centre and the moving top-edge point.
				m_bgVertices[0] = 0;
				m_bgVertices[1] = 0;
				m_bgVertices[2] = nImage.nWidth / 2;
				m_bgVertices[3] = nImage.nHeight / 2;
				m_bgVertices[4] = (float) (nImage.nWidth / 2 + (Math.sin(clock) * radius));
				m_bgVertices[5] = 0;
				m_bgVertices[6] = m_bgVertices[4];
				m_bgVertices[7] = m_bgVertices[5];
				
				vertexBuffer.put(m_bgVertices);
				vertexBuffer.position(0);
				gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
				//texture coords
				bgTexCoords_new[0] = 0;
				bgTexCoords_new[1] = 0;
				bgTexCoords_new[2] = txwidthbase/2.0f;
				bgTexCoords_new[3] = txheightbase/2.0f;
				bgTexCoords_new[4] = (float) ((nImage.nWidth / 2 + Math.sin(clock) * radius) / nImage.nWidth) * txwidthbase;
				bgTexCoords_new[5] = 0;
				bgTexCoords_new[6] = bgTexCoords_new[4];
				bgTexCoords_new[7] = bgTexCoords_new[5];
				textureBuffer.put(bgTexCoords_new);
				textureBuffer.position(0);
				gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		
				gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
				gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
			}else DrawImage(nImage, nPosx, nPosy);
		}
	}

	/**
	 * Mirrors the image left to right through the flipped vertex order with the same texture
	 * rectangle; culling and placement match DrawImage.
	 */
	public static void DrawImageHorizontalFlip(UG_IMG nImage, int nPosx, int nPosy) {
		if(
				nPosy >= settedorthoTop-nImage.nHeight && 
				nPosy <= settedorthoBottom && 
				nPosx >= settedorthoLeft-nImage.nWidth && 
				nPosx <= settedorthoRight
		){
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
			
			setVertexRectFlip(nImage.nWidth, nImage.nHeight);
			setTextureRect(nImage);
		}
	}

    /**
     * Scaled draw anchored at the top-left corner, with the scale applied about that corner.
     */
    public static void DrawImageScale(UG_IMG nImage, int nPosx, int nPosy, float scalex, float scaley) {
		// The culling test is written as a skip condition with an empty statement, and the draw
		// happens in the else branch. Only the top and left limits use the scaled size: a 64-wide
		// image scaled by 2 is kept until x falls below settedorthoLeft - 128.
		if(
				nPosy < settedorthoTop-nImage.nHeight*scaley || 
				nPosy > settedorthoBottom || 
				nPosx < settedorthoLeft-nImage.nWidth*scalex || 
				nPosx > settedorthoRight
		);
		else{
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);

			// A z scale of 0 flattens depth, which a 2D quad does not use.
			gGl.glScalef(scalex, scaley,  0.0f);
			setVertexRect(nImage.nWidth, nImage.nHeight);
			setTextureRect(nImage);
		}
	}
    /**
     * 	해당 이미지를 그리는 것이다.<br>  이 때 회전 작업은 <u><b>이미지 중앙</b></u><br>
     *	을 기준으로 한다. <br>
     *	@param nImage 해당 이미지 변수
     *	@param nPosx 월드상의 x위치 좌표
     *	@param nPosy 월드상의 y위치 좌표
     *	@param angle 회전해야 할 각도(도 단위).
     *	@see #DrawImageRotateWith(UG_IMG nImage, int nPosx, int nPosy, int rotx, int roty, float angle)
     */
	public static void DrawImageRotate(UG_IMG nImage, int nPosx, int nPosy, float angle) {
		// No culling here. The image centre lands on the given point and angle is in degrees; GL
		// turns positive angles counterclockwise in y-up terms, which shows as clockwise on screen
		// because world y points down.
		gGl.glLoadIdentity();
		
		gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
		gGl.glRotatef(angle,0f, 0f, 1f);
		
		setVertexRectCenter(nImage.nWidth, nImage.nHeight);
		setTextureRect(nImage);
	}
	/**
     * 	해당 이미지를 그리는 것이다.<br>  이 때 회전 작업은 <br>
     *	<u><b>이미지 중앙을 기준으로 하지 않고,<br>
     *	rotx,roty에 해당한 좌표가 중점이 된다.</b></u> <br> 
     *	@param nImage 해당 이미지 변수
     *	@param nPosx 월드상의 x위치 좌표
     *	@param nPosy 월드상의 y위치 좌표
     *	@param rotx 사용자가 회전의 기준점을 정하는 x좌표
     *	@param roty 사용자가 회전의 기준점을 정하는 y좌표
     *	@param angle 회전해야 할 각도(도 단위).
     *	@see #DrawImageRotate(UG_IMG nImage, int nPosx, int nPosy, float angle)
     */
	public static void DrawImageRotateWith(UG_IMG nImage, 
			int nPosx, 
			int nPosy, 
			int rotx,
			int roty,
			float angle
	) {
		// Rotates about a chosen pivot: rotx, roty is measured from the image's top-left corner,
		// and after the three transforms that pivot sits exactly at nPosx, nPosy with the image
		// turned around it. No culling.
		gGl.glLoadIdentity();
		
		gGl.glTranslatef(nPosx, nPosy, 0f);
		gGl.glRotatef(angle,0f, 0f, 1f);
		gGl.glTranslatef(-rotx, -roty, 0f);
		
		setVertexRect(nImage.nWidth, nImage.nHeight);
		setTextureRect(nImage);
		
		// Resets the modelview afterwards so calls that draw with the current matrix, such as
		// DrawImageN, start from identity.
		gGl.glLoadIdentity();
	}
	// 현재 행렬을 그대로 두고 원점 중심으로 이미지를 그린다.
	public static void DrawImageN(UG_IMG nImage) { 
		// Uses whatever modelview the caller has built and draws the image centred on its origin;
		// it sets no colour or matrix and does no culling.
		setVertexRectCenter(nImage.nWidth, nImage.nHeight);
		setTextureRect(nImage);
	}

	public static void DrawImageScaleRotate(UG_IMG nImage, int nPosx, int nPosy, float scalex, float scaley, float angle) {
		// glScalef comes before glRotatef, so each vertex is rotated first and then scaled; with
		// unequal scales the turned image is stretched along the world axes, not its own.
		gGl.glLoadIdentity();
		
		gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
		gGl.glScalef(scalex, scaley,  0.0f);
		gGl.glRotatef(angle,0f, 0f, 1f);
		
		setVertexRectCenter(nImage.nWidth, nImage.nHeight);
		setTextureRect(nImage);
	}

    public static void DrawImagePerspectiveRotateScale(UG_IMG nImage, int nPosx, int nPosy, float scale, float angle, float perspective, float height) {
		// Draws a trapezoid whose texture is sampled through a square that turns inside the image,
		// using four-component texture coordinates so GL divides by q and keeps the texture
		// straight across the trapezoid. angle here is in radians, unlike the rotate calls;
		// nothing is culled and scale applies to both axes about the given point.
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
		gGl.glScalef(scale, scale,  0.0f);
		gGl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_NICEST);

		float[] TexCoords = new float[16];
		// A fresh 64-byte direct buffer holds the sixteen floats, since the shared textureBuffer
		// has room for only eight.
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(64);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer textureB = byteBuffer.asFloatBuffer();
		
		// Height of the trapezoid: image height times phiper4 times the height factor; a 100-pixel
		// image with factor 1 gives about 70.71.
		float baseHeight=nImage.nHeight * phiper4 * height;
		//vertex
					m_bgVertices[0] = (nImage.nWidth/2)*(-phiper4)*perspective;
					// The near edge, at negative y, is narrowed or widened by perspective while
					// the far edge keeps half-width nWidth/2*phiper4. The two edge y values always
					// span baseHeight: for the example above, perspective 1 gives -35.36 and
					// 35.36, and perspective 3 gives -53.03 and 17.68.
					m_bgVertices[1] = (-baseHeight*perspective)/(1f+perspective);
					m_bgVertices[2] = (nImage.nWidth/2)*phiper4*perspective;
					m_bgVertices[3] = m_bgVertices[1];
					m_bgVertices[4] = (nImage.nWidth/2)*(-phiper4);
					m_bgVertices[5] = baseHeight/(1f+perspective);
					m_bgVertices[6] = (nImage.nWidth/2)*phiper4;
					m_bgVertices[7] = m_bgVertices[5];

					
					vertexBuffer.put(m_bgVertices);
					vertexBuffer.position(0);
					gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);

		
		//texcoord
		float baseWrate=(float)nImage.nWidth/(float)nImage.nTexWidth;
		// Ratios of image to texture size, so the sampling circle stays inside the real image
		// pixels of an enlarged texture.
		float baseHrate=(float)nImage.nHeight/(float)nImage.nTexHeight;
		
		// Circle of radius 0.5 around the image centre in normalised units; its points at
		// 45-degree offsets are the corners of the sampled square.
		float radious=0.5f;
		float yonphi=0.785398f;// pi/4
		
		// Each corner is the circle point at angle plus or minus an odd multiple of pi/4. With
		// angle 0, vertex 0 samples about (0.146, 0.146) of the image and vertex 3 about (0.854,
		// 0.854); near-edge s and t are multiplied by perspective.
		TexCoords[0] = (float)((0.5+radious*Math.cos(angle-3f*yonphi))*baseWrate)*perspective;
		TexCoords[1] = (float)((0.5+radious*Math.sin(angle-3f*yonphi))*baseHrate)*perspective;
		TexCoords[2] = 0f;
		// q is perspective on the near edge and 1 on the far edge, so after GL divides s and t by
		// q the near corners land back on the circle; r is unused and left 0.
		TexCoords[3] = 1f*perspective;
		//-------------------------
		TexCoords[4] = (float)((0.5+radious*Math.cos(angle-1f*yonphi))*baseWrate)*perspective;
		TexCoords[5] = (float)((0.5+radious*Math.sin(angle-1f*yonphi))*baseHrate)*perspective;
		TexCoords[6] = 0f;
		TexCoords[7] = 1f*perspective;
		//-------------------------
		TexCoords[8] = (float)((0.5+radious*Math.cos(3f*yonphi+angle))*baseWrate);
		TexCoords[9] = (float)((0.5+radious*Math.sin(3f*yonphi+angle))*baseHrate);
		TexCoords[10] = 0f;
		TexCoords[11] = 1f;
		//-------------------------
		TexCoords[12] = (float)((0.5+radious*Math.cos(1f*yonphi+angle))*baseWrate);
		TexCoords[13] = (float)((0.5+radious*Math.sin(1f*yonphi+angle))*baseHrate);
		TexCoords[14] = 0f;
		TexCoords[15] = 1f;
		//-------------------------
		
		textureB.put(TexCoords);
		textureB.position(0);
		// Size 4 tells GL each texture coordinate is s, t, r, q.
		gGl.glTexCoordPointer(4, GL10.GL_FLOAT, 0, textureB);

		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
  //원근/매달림 
  public static void DrawImagePerspectiveHang(UG_IMG nImage, int nPosx, int nPosy, float perspective, float skew, float height) {
  		// Draws a trapezoid hanging from the given point: the edge at y 0 is the full image width,
  		// the edge at nHeight*height is that width times perspective, and the projective texture
  		// mapping keeps the image from kinking along the diagonal. No culling and no scale.
  		gGl.glLoadIdentity();
  		gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
  		gGl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT,GL10.GL_NICEST);

  		float[] TexCoords = new float[16];
  		ByteBuffer byteBuffer = ByteBuffer.allocateDirect(64);
  		byteBuffer.order(ByteOrder.nativeOrder());
  		FloatBuffer textureB = byteBuffer.asFloatBuffer();
  		
  		//vertex
  					m_bgVertices[0] = -(nImage.nWidth/2);
  					// Vertices are centred on x 0: with a 100-wide image, perspective 0.5 and
  					// height 1, the first edge runs -50..50 at y 0 and the second -25..25 at y
  					// 100.
  					m_bgVertices[1] = 0;
  					m_bgVertices[2] = nImage.nWidth / 2;
  					m_bgVertices[3] = m_bgVertices[1];
  					m_bgVertices[4] = -(nImage.nWidth/2)*perspective;
  					m_bgVertices[5] = nImage.nHeight * height;
  					m_bgVertices[6] = nImage.nWidth / 2 * perspective;
  					m_bgVertices[7] = m_bgVertices[5];

  					
  					vertexBuffer.put(m_bgVertices);
  					vertexBuffer.position(0);
  					gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);

  		
  		//texcoord
  		float baseWrate=(float)nImage.nWidth/(float)nImage.nTexWidth;
  		float baseHrate=(float)nImage.nHeight/(float)nImage.nTexHeight;
  		
  		// First edge: q of 1, with s from 0 to the image's width ratio.
  		TexCoords[0] = 0f;
  		TexCoords[1] = 0f;
  		TexCoords[2] = 0f;
  		TexCoords[3] = 1f;
  		//-------------------------
  		TexCoords[4] = 1f*baseWrate;
  		TexCoords[5] = 0f;
  		TexCoords[6] = 0f;
  		TexCoords[7] = 1f;
  		//-------------------------
  		TexCoords[8] = 0f;
  		// Second edge: s and t multiplied by perspective and q set to perspective, so after the
  		// divide they are the plain image corners; the varying q is what makes the mapping
  		// projective.
  		TexCoords[9] = 1f*baseHrate*perspective;
  		TexCoords[10] = 0f;
  		TexCoords[11] = perspective;
  		//-------------------------
  		TexCoords[12] = 1f*baseWrate*perspective;
  		TexCoords[13] = 1f*baseHrate*perspective;
  		TexCoords[14] = 0f;
  		TexCoords[15] = perspective;
  		//-------------------------
  		
  		textureB.put(TexCoords);
  		textureB.position(0);
  		gGl.glTexCoordPointer(4, GL10.GL_FLOAT, 0, textureB);

  		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
  		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
  	}
    //화면 표시 함수단///////////////////////////////////////////////////////////////////////////
	public static void screenDrawImage(UG_IMG nImage,int nPosx,int nPosy){
		// Screen-space draw through the draw-texture extension, which places pixels directly in
		// window coordinates and ignores the modelview and projection, so no camera applies. The
		// crop rectangle starts at row getHeight() with a negative height so the window's bottom
		// samples the image's last row and the image shows upright. The casts need a context
		// implementing GL11 and GL11Ext.
		int[] mTextureIV = { 0, nImage.getHeight(), nImage.getWidth(), -nImage.getHeight() };
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glLoadIdentity();
		
		// View units to window pixels: add the margin, then multiply by sizeFactor. The draw then
		// flips y because window rows count from the bottom: with sizeFactor 1.5, marginY 26, y
		// 100, a 50-high image and HEIGHT 1280, the bottom edge lands at 1280 - 189 - 75 = 1016.
		int screenX= (int) (marginX*sizeFactor+nPosx*sizeFactor);
		int screenY= (int) (marginY*sizeFactor+nPosy*sizeFactor);
			
		((GL11) gGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mTextureIV, 0);
		((GL11Ext) gGl).glDrawTexfOES(screenX , HEIGHT-screenY-(nImage.nHeight*sizeFactor), 0.f, nImage.nWidth*sizeFactor, nImage.nHeight*sizeFactor);
	}

	/**
	 * Like screenDrawImage, but the drawn size is multiplied by the absolute scale and negative
	 * factors mirror through the crop rectangle. The window bottom comes from the unscaled height,
	 * so scaling moves the top edge while the bottom edge stays put.
	 */
	public static void screenDrawImageScale(UG_IMG nImage,int nPosx,int nPosy,float scalex,float scaley){
		int[] mTextureIV = { 0, nImage.getHeight(), nImage.getWidth(), -nImage.getHeight() };
		
        // Negative scalex starts the crop at the right column with negative width, mirroring the
        // image left to right.
        if(scalex<0f){
            mTextureIV[0]=nImage.getWidth();
            mTextureIV[2]=-nImage.getWidth();
        }
        
        // Negative scaley reads rows from the top downward, so the image shows upside down.
        if(scaley<0f){
            mTextureIV[1]=0;
            mTextureIV[3]=nImage.getHeight();
        }
		
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glLoadIdentity();
		
		int screenX= (int) (marginX*sizeFactor+nPosx*sizeFactor);
		int screenY= (int) (marginY*sizeFactor+nPosy*sizeFactor);
			
		((GL11) gGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mTextureIV, 0);
		
		((GL11Ext) gGl).glDrawTexfOES(screenX , HEIGHT-screenY-(nImage.nHeight*sizeFactor), 0.f, Math.abs(nImage.nWidth*sizeFactor*scalex), Math.abs(nImage.nHeight*sizeFactor*scaley));
	}

	public static void screenDrawFrame(UG_IMG nImage,int nPosx,int nPosy,int nWidth,int nIndex){
		// Frame nIndex of a horizontal strip of frames nWidth wide: with nWidth 32 and index 3 the
		// crop starts at column 96.
		int[] mTextureIV = { nWidth*nIndex, nImage.getHeight(), nWidth, -nImage.getHeight() };
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glLoadIdentity();
		
		int screenX= (int) (marginX*sizeFactor+nPosx*sizeFactor);
		int screenY= (int) (marginY*sizeFactor+nPosy*sizeFactor);
			
		((GL11) gGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mTextureIV, 0);
		((GL11Ext) gGl).glDrawTexfOES(screenX , HEIGHT-screenY-(nImage.nHeight*sizeFactor), 0.f, nWidth*sizeFactor, nImage.nHeight*sizeFactor);
	}

	public static void screenDrawFrameScale(UG_IMG nImage,int nPosx,int nPosy,int nWidth,int nIndex,float scalex,float scaley){
		int[] mTextureIV = { nWidth*nIndex, nImage.getHeight(), nWidth, -nImage.getHeight() };
		if(scalex<0f){
			// Mirrored frame: the crop starts at the frame's right edge, (nIndex+1)*nWidth, and
			// runs left by nWidth.
			mTextureIV[0]=(nIndex+1)*nWidth;
			mTextureIV[2]=-nWidth;
		}
		if(scaley<0f){
			mTextureIV[1]=0;
			mTextureIV[3]=nImage.getHeight();
		}
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glLoadIdentity();
		
		int screenX= (int) (marginX*sizeFactor+nPosx*sizeFactor);
		int screenY= (int) (marginY*sizeFactor+nPosy*sizeFactor);
		
			
		((GL11) gGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mTextureIV, 0);
		
		((GL11Ext) gGl).glDrawTexfOES(screenX , HEIGHT-screenY-(nImage.nHeight*sizeFactor), 0.f, Math.abs(nWidth*sizeFactor*scalex), Math.abs(nImage.nHeight*sizeFactor*scaley));
	}

	public static void screenDrawFrameEX(UG_IMG nImage,int nPosx,int nPosy,int nWidth,int nHeight,int column,int nIndex){
		// Grid frame at column nIndex % column and row nIndex / column; with column 4, index 6 and
		// 32x32 cells the crop starts at x 64 and at row 64, the bottom of the second row, running
		// up 32 rows.
		int[] mTextureIV = { (nIndex%column)*nWidth, (nIndex/column+1)*nHeight, nWidth, -nHeight };
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glLoadIdentity();
		
		int screenX= (int) (marginX*sizeFactor+nPosx*sizeFactor);
		int screenY= (int) (marginY*sizeFactor+nPosy*sizeFactor);
			
		((GL11) gGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mTextureIV, 0);
		((GL11Ext) gGl).glDrawTexfOES(screenX , HEIGHT-screenY-(nHeight*sizeFactor), 0.f, nWidth*sizeFactor, nHeight*sizeFactor);
	}

	public static void screenDrawFrameEXScale(UG_IMG nImage,int nPosx,int nPosy,int nWidth,int nHeight,int column,int nIndex,float scalex,float scaley){
		int[] mTextureIV = { (nIndex%column)*nWidth, (nIndex/column+1)*nHeight, nWidth, -nHeight };
		if(scalex<0f){
			// Mirrored grid frame: the crop starts from the cell's right edge.
			mTextureIV[0]=(nIndex%column+1)*nWidth;
			mTextureIV[2]=-nWidth;
		}
		if(scaley<0f){
			// Flipped grid frame: the crop starts at the cell's top row and reads downward.
			mTextureIV[1]=(nIndex/column)*nHeight;
			mTextureIV[3]=nHeight;
		}
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glLoadIdentity();
		
		int screenX= (int) (marginX*sizeFactor+nPosx*sizeFactor);
		int screenY= (int) (marginY*sizeFactor+nPosy*sizeFactor);
			
		((GL11) gGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mTextureIV, 0);
		((GL11Ext) gGl).glDrawTexfOES(screenX , HEIGHT-screenY-(nHeight*sizeFactor), 0.f, Math.abs(nWidth*sizeFactor*scalex), Math.abs(nHeight*sizeFactor*scaley));
	}

	public static void screenDrawSetClip(UG_IMG nImage,int nPosx,int nPosy,int nStartX,int nStartY,int nShowW,int nShowH){
		// Shows the source rectangle nShowW by nShowH from (nStartX, nStartY) at its own size in
		// view units.
		int[] mTextureIV = { nStartX, nStartY+nShowH, nShowW, -nShowH };
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glLoadIdentity();
		int screenX= (int) (marginX*sizeFactor+nPosx*sizeFactor);
		int screenY= (int) (marginY*sizeFactor+nPosy*sizeFactor);
			
		((GL11) gGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mTextureIV, 0);
		((GL11Ext) gGl).glDrawTexfOES(screenX , HEIGHT-screenY-(nShowH*sizeFactor), 0.f, nShowW*sizeFactor, nShowH*sizeFactor);
	}

	public static void screenDrawSetClipScale(UG_IMG nImage,int nPosx,int nPosy,int nStartX,int nStartY,int nShowW,int nShowH,float scalex,float scaley){
		int[] mTextureIV = { nStartX, nStartY+nShowH, nShowW, -nShowH };
		if(scalex<0f){
			// Negative scales mirror within the same source rectangle, starting from its right
			// edge or its top row.
			mTextureIV[0]=nStartX+nShowW;
			mTextureIV[2]=-nShowW;
		}
		if(scaley<0f){
			mTextureIV[1]=nStartY;
			mTextureIV[3]=nShowH;
		}
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glLoadIdentity();
		
		int screenX= (int) (marginX*sizeFactor+nPosx*sizeFactor);
		int screenY= (int) (marginY*sizeFactor+nPosy*sizeFactor);
			
		((GL11) gGl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mTextureIV, 0);
		((GL11Ext) gGl).glDrawTexfOES(screenX , HEIGHT-screenY-(nShowH*sizeFactor), 0.f, Math.abs(nShowW*sizeFactor*scalex), Math.abs(nShowH*sizeFactor*scaley));
	}

	public static void screenDrawFillRect(int nPosx,int nPosy,int nWidth,int nHeight,int nR,int nG,int nB){
		// Solid rectangle in view units drawn with the draw-texture call while texturing is off,
		// so only the colour fills the window rectangle; etcColor carries the colour and gColor is
		// restored after.
		etcColor.fRed = (float) nR/255f;
		etcColor.fGreen = (float) nG/255f;
		etcColor.fBlue = (float) nB/255f;
		etcColor.fAlpha = 1f;
		setColor(etcColor);//색 적용
		int screenX= (int) (marginX*sizeFactor+nPosx*sizeFactor);
		int screenY= (int) (marginY*sizeFactor+nPosy*sizeFactor);
		// Texturing goes off only for this fill and back on right after, since every other draw
		// expects it enabled.
		gGl.glDisable(GL10.GL_TEXTURE_2D);
		((GL11Ext) gGl).glDrawTexfOES(screenX , HEIGHT-screenY-(nHeight*sizeFactor), 0.f, nWidth*sizeFactor, nHeight*sizeFactor);
		gGl.glEnable(GL10.GL_TEXTURE_2D);
		
		//draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);//색 되돌리기
	}
    //화면 표시 함수단///////////////////////////////////////////////////////////////////////////

    /**
     * 가로로 나열된 프레임 중 nIndex번째 프레임을 그린다.
     * @param nImage 해당 이미지 UG_IMG변수
     * @param nPosx 그것을 그릴 화면(월드)좌표의 x좌표
     * @param nPosy 그것을 그릴 화면(월드)좌표의 y좌표
     * @param nWidth 한 프레임의 가로 길이
     * @param nIndex 그릴 프레임 번호 (0부터 시작)
     */
	public static void DrawFrame(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nIndex) {
		// Culling uses the frame width, not the whole strip, so a frame is kept while any of its
		// nWidth columns could show.
		if(
				nPosy >= settedorthoTop-nImage.nHeight && 
				nPosy <= settedorthoBottom && 
				nPosx >= settedorthoLeft-nWidth && 
				nPosx <= settedorthoRight
		){
			
			// 넓이, 높이
			int nPartWidth = nWidth;
			int nPartHeight = nImage.nHeight;
			
			// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
	
			// 출력될 vetex와 texture 설정
			setVertexRect(nPartWidth, nPartHeight);
			// Samples columns nWidth*nIndex to nWidth*(nIndex+1) over the full image height.
			setPartTextureRect(nImage, nWidth, nIndex);
			
		}
	}

	/**
	 * Frame version of the horizontal flip: flipped vertices, same texture slice.
	 */
	public static void DrawFrameHorizontalFlip(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nIndex) {
		if(
				nPosy >= settedorthoTop-nImage.nHeight && 
				nPosy <= settedorthoBottom && 
				nPosx >= settedorthoLeft-nWidth && 
				nPosx <= settedorthoRight
		){
			
			// 넓이, 높이
			int nPartWidth = nWidth;
			int nPartHeight = nImage.nHeight;
			
			// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
	
			// 출력될 vetex와 texture 설정
			setVertexRectFlip(nPartWidth, nPartHeight);
			setPartTextureRect(nImage, nWidth, nIndex);
		}
	}

	/**
	 * Scaled frame; the culling test uses the same skip-with-empty-statement form as
	 * DrawImageScale.
	 */
	public static void DrawFrameScale(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nIndex, float scalex, float scaley) {
	
		if(
				nPosy < settedorthoTop-nImage.nHeight*scaley || 
				nPosy > settedorthoBottom || 
				nPosx < settedorthoLeft-nWidth*scalex || 
				nPosx > settedorthoRight
		);
		else{
			// 넓이, 높이
			int nPartWidth = nWidth;
			int nPartHeight = nImage.nHeight;
			
			// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
			gGl.glScalef(scalex, scaley,  0.0f);
			
			// 출력될 vetex와 texture 설정
			setVertexRect(nPartWidth, nPartHeight);
			setPartTextureRect(nImage, nWidth, nIndex);
		}
	}

	/**
	 * Frame centred on the given point and turned by angle degrees; no culling.
	 */
	public static void DrawFrameRotate(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nIndex, float angle) {
		// 넓이, 높이
		int nPartWidth = nWidth;
		int nPartHeight = nImage.nHeight;
		
		// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
		gGl.glRotatef(angle, 0f, 0f, 1f);

		// 출력될 vetex와 texture 설정
		setVertexRectCenter(nPartWidth, nPartHeight);
		setPartTextureRect(nImage, nWidth, nIndex);	
	}
	/**
	 * Frame turned about rotx, roty measured from its top-left corner, with that pivot placed at
	 * nPosx, nPosy; the modelview is reset afterwards.
	 */
	public static void DrawFrameRotateWith(UG_IMG nImage,
			int nPosx, 
			int nPosy, 
			int nWidth,
			int rotx,
			int roty, 
			int nIndex, 
			float angle) {
		
		gGl.glLoadIdentity();
		gGl.glTranslatef(nPosx, nPosy, 0f);
		gGl.glRotatef(angle, 0f, 0f, 1f);
		gGl.glTranslatef(-rotx, -roty, 0f);
		
		int nPartWidth = nWidth;
		int nPartHeight = nImage.nHeight;
		
		// 출력될 vetex와 texture 설정
		setVertexRect(nPartWidth, nPartHeight);
		setPartTextureRect(nImage, nWidth, nIndex);	
		
		gGl.glLoadIdentity();//리셋회전
	}

	/**
	 * Frame centred on the caller's current modelview origin.
	 */
	public static void DrawFrameN(UG_IMG nImage, int nWidth, int nIndex) {
		// 넓이, 높이
		int nPartWidth = nWidth;
		int nPartHeight = nImage.nHeight;
		
		setVertexRectCenter(nPartWidth, nPartHeight);
		setPartTextureRect(nImage, nWidth, nIndex);	
	}

	/**
	 * Centred frame, rotated then scaled as in DrawImageScaleRotate.
	 */
	public static void DrawFrameScaleRotate(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nIndex, float scalex, float scaley, float angle) {
		// 넓이, 높이
		int nPartWidth = nWidth;
		int nPartHeight = nImage.nHeight;
		
		// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
		
		gGl.glScalef(scalex, scaley,  0.0f);
		gGl.glRotatef(angle,0f, 0f, 1f);

		// 출력될 vetex와 texture 설정
		setVertexRectCenter(nPartWidth, nPartHeight);
		setPartTextureRect(nImage, nWidth, nIndex);	
	}
	/**
	 * 한 행에 column개씩 나열된 프레임 중 nIndex번째 프레임을 그린다. <br>
	 * @param nImage 해당 이미지 UG_IMG변수
	 * @param nPosx 그것을 그릴 화면(월드)좌표의 x좌표
	 * @param nPosy 그것을 그릴 화면(월드)좌표의 y좌표
	 * @param nWidth 한 프레임의 가로 길이
	 * @param nHeight 한 프레임의 세로 길이
	 * @param column 한 행(가로)에 담긴 프레임 개수
	 * @param nIndex 그릴 프레임 번호 (0부터 시작)
	 * */
	public static void DrawFrameEX(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nHeight, int column, int nIndex) {
	
		// Culling uses the single cell size nWidth by nHeight.
		if(
				nPosy >= settedorthoTop-nHeight && 
				nPosy <= settedorthoBottom && 
				nPosx >= settedorthoLeft-nWidth && 
				nPosx <= settedorthoRight
		){
			
			// 출력될 이미지의 원본
			gTempRect.nLeft = (nIndex%column) * nWidth;
			// Cell bounds in texture pixels; with column 4, index 6 and 32x32 cells this gives
			// left 64, top 32, right 96, bottom 64. gTempRect is shared scratch, overwritten by
			// every grid or clip draw.
			gTempRect.nTop = (nIndex/column) * nHeight;
			gTempRect.nRight = ((nIndex%column)+1) * nWidth;
			gTempRect.nBottom = ((nIndex/column)+1) * nHeight;
	
			// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
	
			// 출력될 vetex와 texture 설정
			setVertexRect(nWidth, nHeight);
			// setBoundTextureRect turns the pixel rectangle into texture fractions and issues the
			// draw.
			setBoundTextureRect(nImage, gTempRect);
			
		}	
	}

	/**
	 * Grid frame mirrored left to right through the flipped vertex order.
	 */
	public static void DrawFrameEXHorizontalFlip(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nHeight, int column, int nIndex) {
		if(
				nPosy >= settedorthoTop-nHeight && 
				nPosy <= settedorthoBottom && 
				nPosx >= settedorthoLeft-nWidth && 
				nPosx <= settedorthoRight
		){
			// 출력될 이미지의 원본
			gTempRect.nLeft = (nIndex%column) * nWidth;
			gTempRect.nTop = (nIndex/column) * nHeight;
			gTempRect.nRight = ((nIndex%column)+1) * nWidth;
			gTempRect.nBottom = ((nIndex/column)+1) * nHeight;
	
			// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
	
			// 출력될 vetex와 texture 설정
			setVertexRectFlip(nWidth, nHeight);
			setBoundTextureRect(nImage, gTempRect);
		}
	}

	/**
	 * Scaled grid frame, drawn in the else branch after the inverted culling test.
	 */
	public static void DrawFrameEXScale(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nHeight, int column, int nIndex, float scalex, float scaley) {
	
		if(
				nPosy < settedorthoTop-nHeight*scaley || 
				nPosy > settedorthoBottom || 
				nPosx < settedorthoLeft-nWidth*scalex || 
				nPosx > settedorthoRight
		);
		else{
			// 출력될 이미지의 원본
			gTempRect.nLeft = (nIndex%column) * nWidth;
			gTempRect.nTop = (nIndex/column) * nHeight;
			gTempRect.nRight = ((nIndex%column)+1) * nWidth;
			gTempRect.nBottom = ((nIndex/column)+1) * nHeight;
	
			// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
			gGl.glScalef(scalex, scaley, 0f);
			// 출력될 vetex와 texture 설정
			setVertexRect(nWidth, nHeight);
			setBoundTextureRect(nImage, gTempRect);
		}
	}

	/**
	 * Centred, rotated grid frame with no culling.
	 */
	public static void DrawFrameEXRotate(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nHeight, int column, int nIndex, float angle) {
		// 출력될 이미지의 원본
		gTempRect.nLeft = (nIndex%column) * nWidth;
		gTempRect.nTop = (nIndex/column) * nHeight;
		gTempRect.nRight = ((nIndex%column)+1) * nWidth;
		gTempRect.nBottom = ((nIndex/column)+1) * nHeight;

		// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
		gGl.glRotatef(angle, 0f, 0f, 1f);

		// 출력될 vetex와 texture 설정
		setVertexRectCenter(nWidth, nHeight);
		setBoundTextureRect(nImage, gTempRect);	
	}

	/**
	 * Grid frame turned about rotx, roty from the cell's top-left corner and placed at nPosx,
	 * nPosy; modelview reset afterwards.
	 */
	public static void DrawFrameEXRotateWith(UG_IMG nImage,
			int nPosx, 
			int nPosy,
			int nWidth,
			int nHeight,
			int column,
			int rotx,
			int roty,
			int nIndex, 
			float angle) {
		
		gGl.glLoadIdentity();
		gGl.glTranslatef(nPosx, nPosy, 0f);
		gGl.glRotatef(angle, 0f, 0f, 1f);
		gGl.glTranslatef(-rotx, -roty, 0f);
		
		// 출력될 이미지의 원본
		gTempRect.nLeft = (nIndex%column) * nWidth;
		gTempRect.nTop = (nIndex/column) * nHeight;
		gTempRect.nRight = ((nIndex%column)+1) * nWidth;
		gTempRect.nBottom = ((nIndex/column)+1) * nHeight;

		// 출력될 vetex와 texture 설정
		setVertexRect(nWidth, nHeight);
		setBoundTextureRect(nImage, gTempRect);	
		
		gGl.glLoadIdentity();//리셋회전
	}

	/**
	 * Grid frame centred on the caller's current modelview origin.
	 */
	public static void DrawFrameEXN(UG_IMG nImage, int nWidth, int nHeight, int column, int nIndex) {
		// 출력될 이미지의 원본
		gTempRect.nLeft = (nIndex%column) * nWidth;
		gTempRect.nTop = (nIndex/column) * nHeight;
		gTempRect.nRight = ((nIndex%column)+1) * nWidth;
		gTempRect.nBottom = ((nIndex/column)+1) * nHeight;

		// 출력될 vetex와 texture 설정
		setVertexRectCenter(nWidth, nHeight);
		setBoundTextureRect(nImage, gTempRect);	
	}

	/**
	 * Centred grid frame, rotated then scaled.
	 */
	public static void DrawFrameEXScaleRotate(UG_IMG nImage, int nPosx, int nPosy, int nWidth, int nHeight, int column, int nIndex, float scalex, float scaley, float angle) {
		// 출력될 이미지의 원본
		gTempRect.nLeft = (nIndex%column) * nWidth;
		gTempRect.nTop = (nIndex/column) * nHeight;
		gTempRect.nRight = ((nIndex%column)+1) * nWidth;
		gTempRect.nBottom = ((nIndex/column)+1) * nHeight;

		// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(nPosx),UT.FixedFromInt(nPosy), 0);
		gGl.glScalef(scalex, scaley,  0.0f);
		gGl.glRotatef(angle, 0f, 0f, 1f);

		// 출력될 vetex와 texture 설정
		setVertexRectCenter(nWidth, nHeight);
		setBoundTextureRect(nImage, gTempRect);	
	}
	/**
	 * 해당 UG_IMG 변수에서 (nStartX, nStartY)부터 nShowW, nShowH 크기만큼 잘라 출력한다. 
	 * @param nImage 해당 이미지 UG_IMG변수
	 * @param nPosX 출력할 위치 좌표(world coordinates)
	 * @param nPosY 출력할 위치 좌표(world coordinates)
	 * @param nStartX 원본 이미지에서 잘라낼 왼쪽 상단 좌표 (sX, sY)
	 * @param nStartY 원본 이미지에서 잘라낼 왼쪽 상단 좌표 (sX, sY)
	 * @param nShowW 원본 이미지에서 가져올 가로 길이
	 * @param nShowH 원본 이미지에서 가져올 세로 길이 
	 * */
	public static void DrawSetClip(UG_IMG nImage, int nPosX, int nPosY, int nStartX, int nStartY, int nShowW, int nShowH) {
		// Culling uses the clipped size nShowW by nShowH.
		if(
				nPosY >= settedorthoTop-nShowH && 
				nPosY <= settedorthoBottom && 
				nPosX >= settedorthoLeft-nShowW && 
				nPosX <= settedorthoRight
		){
			// 출력될 이미지의 원본
			gTempRect.nLeft = nStartX;
			gTempRect.nTop = nStartY;
			// Right and bottom are start plus size: start 10 and width 20 put the right edge at
			// texture pixel 30.
			gTempRect.nRight = nStartX + nShowW;
			gTempRect.nBottom = nStartY + nShowH;

			// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosX),UT.FixedFromInt(nPosY), 0);

			// 출력할 vetex와 texture 설정
			setVertexRect(nShowW, nShowH);
			setBoundTextureRect(nImage, gTempRect);	
		}
	}

	/**
	 * Clipped region mirrored left to right.
	 */
	public static void DrawSetClipHorizontalFlip(UG_IMG nImage, int nPosX, int nPosY, int nStartX, int nStartY, int nShowW, int nShowH) {
		if(
				nPosY >= settedorthoTop-nShowH && 
				nPosY <= settedorthoBottom && 
				nPosX >= settedorthoLeft-nShowW && 
				nPosX <= settedorthoRight
		){
			// 출력될 이미지의 원본
			gTempRect.nLeft = nStartX;
			gTempRect.nTop = nStartY;
			gTempRect.nRight = nStartX + nShowW;
			gTempRect.nBottom = nStartY + nShowH;

			// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosX),UT.FixedFromInt(nPosY), 0);

			// 출력할 vetex와 texture 설정
			setVertexRectFlip(nShowW, nShowH);
			setBoundTextureRect(nImage, gTempRect);	
		}
	}

    /**
     * 잘라낸 이미지를 scalex, scaley 비율만큼 확대 / 축소를 해서 그린다.
     * 화면 밖이면 그리지 않는다.
     * */
	public static void DrawSetClipScale(UG_IMG nImage, int nPosX, int nPosY, int nStartX, int nStartY, int nShowW, int nShowH, float scalex, float scaley) {
		// Clipped region scaled about its top-left corner, drawn in the else branch.
		if(
				nPosY < settedorthoTop-nShowH*scaley || 
				nPosY > settedorthoBottom || 
				nPosX < settedorthoLeft-nShowW*scalex || 
				nPosX > settedorthoRight
		);
		else{
			// 출력될 이미지의 원본
			gTempRect.nLeft = nStartX;
			gTempRect.nTop = nStartY;
			gTempRect.nRight = nStartX + nShowW;
			gTempRect.nBottom = nStartY + nShowH;
	
			// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
			gGl.glLoadIdentity();
			gGl.glTranslatex(UT.FixedFromInt(nPosX),UT.FixedFromInt(nPosY), 0);
			gGl.glScalef(scalex, scaley,  0.0f);
			
			// 출력할 vetex와 texture 설정
			setVertexRect(nShowW, nShowH);
			setBoundTextureRect(nImage, gTempRect);	
		}
	}

	/**
	 * Clipped region centred on the point and turned by inrotate degrees; no culling.
	 */
	public static void DrawSetClipRotate(UG_IMG nImage, int nPosX, int nPosY, int nStartX, int nStartY, int nShowW, int nShowH, float inrotate) {
		// 출력될 이미지의 원본
		gTempRect.nLeft = nStartX;
		gTempRect.nTop = nStartY;
		gTempRect.nRight = nStartX + nShowW;
		gTempRect.nBottom = nStartY + nShowH;

		// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(nPosX),UT.FixedFromInt(nPosY), 0);
		gGl.glRotatef(inrotate, 0f, 0f, 1f);

		// 출력할 vetex와 texture 설정
		setVertexRectCenter(nShowW, nShowH);
		setBoundTextureRect(nImage, gTempRect);	
	}

	/**
	 * Clipped region turned about rotx, roty from its top-left corner; modelview reset afterwards.
	 */
	public static void DrawSetClipRotateWith(UG_IMG nImage,
			int nPosX,
			int nPosY, 
			int nStartX,
			int nStartY, 
			int nShowW, 
			int nShowH, 
			int rotx,
			int roty, 
			float inrotate) {
		gGl.glLoadIdentity();
		gGl.glTranslatef(nPosX, nPosY, 0f);
		gGl.glRotatef(inrotate, 0f, 0f, 1f);
		gGl.glTranslatef(-rotx, -roty, 0f);
		
		// 출력될 이미지의 원본
		gTempRect.nLeft = nStartX;
		gTempRect.nTop = nStartY;
		gTempRect.nRight = nStartX + nShowW;
		gTempRect.nBottom = nStartY + nShowH;

		// 출력할 vetex와 texture 설정
		setVertexRect(nShowW, nShowH);
		setBoundTextureRect(nImage, gTempRect);
		
		gGl.glLoadIdentity();//리셋회전
	}

	/**
	 * Clipped region centred on the caller's current modelview origin.
	 */
	public static void DrawSetClipN(UG_IMG nImage, int nStartX, int nStartY, int nShowW, int nShowH) {
		// 출력될 이미지의 원본
		gTempRect.nLeft = nStartX;
		gTempRect.nTop = nStartY;
		gTempRect.nRight = nStartX + nShowW;
		gTempRect.nBottom = nStartY + nShowH;

		// 출력할 vetex와 texture 설정
		setVertexRectCenter(nShowW, nShowH);
		setBoundTextureRect(nImage, gTempRect);
	}

	/**
	 * Clipped region centred, rotated then scaled.
	 */
	public static void DrawSetClipScaleRotate(UG_IMG nImage, int nPosX, int nPosY, int nStartX, int nStartY, int nShowW, int nShowH, float scalex, float scaley, float inrotate) {
		// 출력될 이미지의 원본
		gTempRect.nLeft = nStartX;
		gTempRect.nTop = nStartY;
		gTempRect.nRight = nStartX + nShowW;
		gTempRect.nBottom = nStartY + nShowH;

		// 모델뷰에서 조작하지 않는 것들 중에 리셋해야 될 것들
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(nPosX),UT.FixedFromInt(nPosY), 0);
		gGl.glScalef(scalex, scaley,  0.0f);
		gGl.glRotatef(inrotate, 0f, 0f, 1f);
		
		// 출력할 vetex와 texture 설정
		setVertexRectCenter(nShowW, nShowH);
		setBoundTextureRect(nImage, gTempRect);
	}
	// 이미지의 ys부터 yh 높이만큼을 가로로 반복하여 그린다. start는 가로 텍스쳐 시작 위치.
	public static void drawreapeaterH(UG_IMG nImage, float x, float y, int w, int h, int ys, int yh, float start){
		// Tiles a horizontal band of the texture across a world rectangle whose top-left is (x,
		// y). s spans start to start + 1, one full texture width including any enlarged area, and
		// the repeat wrap set by the loaders lets a fractional start scroll the band. t covers
		// rows ys to ys + yh: with ys 32, yh 64 and nTexHeight 256 that is 0.125 to 0.375.
		gGl.glLoadIdentity();
		
		m_bgVertices[0] = x;
		m_bgVertices[1] = y;
		m_bgVertices[2] = w+x;
		m_bgVertices[3] = y;
		m_bgVertices[4] = x;
		m_bgVertices[5] = h+y;
		m_bgVertices[6] = w+x;
		m_bgVertices[7] = h+y;
		
		vertexBuffer.put(m_bgVertices);
		vertexBuffer.position(0);
		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		//texture coords
		float size=nImage.nHeight;
		bgTexCoords_new[0] = start;
		bgTexCoords_new[1] = (float) ys/nImage.nTexHeight;
		bgTexCoords_new[2] = 1f+start;
		bgTexCoords_new[3] = bgTexCoords_new[1];
		bgTexCoords_new[4] = start;
		bgTexCoords_new[5] = (float) (ys+yh)/nImage.nTexHeight;
		bgTexCoords_new[6] = 1f+start;
		bgTexCoords_new[7] = bgTexCoords_new[5];

		textureBuffer.put(bgTexCoords_new);
		textureBuffer.position(0);
		gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);

		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		
		//draw사용 후에는 설정값으로 다시 설정한다.
		gGl.glLoadIdentity();
	}   
	
	/**
	 * Quad from the origin to (width, height) in strip order (0,0), (0,h), (w,0), (w,h), matching
	 * the order of the texture helpers. width/2 is integer division, so an odd size loses a pixel:
	 * 33 gives 16 * 2 = 32.
	 */
	private static void setVertexRect(int width, int height) {
		for (int i = 0; i < 8; i++) {
			if (i % 2 == 0) {
				m_bgVertices[i] = bgVertices[i] * (width / 2);
			} else {
				m_bgVertices[i] = bgVertices[i] * (height / 2);
			}
		}
		vertexBuffer.put(m_bgVertices);
		vertexBuffer.position(0);
		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
	}
	/**
	 * Same corners in the order (w,0), (w,h), (0,0), (0,h); with unchanged texture coordinates
	 * this swaps left and right.
	 */
	private static void setVertexRectFlip(int width, int height) {
		for (int i = 0; i < 8; i++) {
			if (i % 2 == 0) {
				m_bgVertices[i] = bgVerticesFlip[i] * (width / 2);
			} else {
				m_bgVertices[i] = bgVerticesFlip[i] * (height / 2);
			}
		}
		vertexBuffer.put(m_bgVertices);
		vertexBuffer.position(0);
		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
	}

	// 원점을 중심으로 하는 사각형
	private static void setVertexRectCenter(int width, int height) {
		// Quad from (-w/2, -h/2) to (w/2, h/2), so rotation and scale act about the image centre;
		// odd sizes lose a pixel here too.
		for (int i = 0; i < 8; i++) {
			if (i % 2 == 0) {
				m_bgVertices[i] = bgVerticesCenter[i] * (width / 2);
			} else {
				m_bgVertices[i] = bgVerticesCenter[i] * (height / 2);
			}
		}
		vertexBuffer.put(m_bgVertices);
		vertexBuffer.position(0);
		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
	}

	/**
	 * Texture coordinates for the whole image, then the draw itself; every quad draw ends in this
	 * or one of the two helpers below. A 100x60 image in a 128x64 texture gives a far corner of
	 * (0.78125, 0.9375).
	 */
	private static void setTextureRect(UG_IMG nImage) {
		bgTexCoords_new[0] = 0.0f;
		bgTexCoords_new[1] = 0.0f;
		bgTexCoords_new[2] = bgTexCoords_new[0];
		bgTexCoords_new[3] = (float) nImage.nHeight / nImage.nTexHeight;
		bgTexCoords_new[4] = (float) nImage.nWidth / nImage.nTexWidth;
		bgTexCoords_new[5] = bgTexCoords_new[1];
		bgTexCoords_new[6] = bgTexCoords_new[4];
		bgTexCoords_new[7] = bgTexCoords_new[3];
		textureBuffer.put(bgTexCoords_new);
		textureBuffer.position(0);
		gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
	
	/**
	 * Texture slice for frame nIndex of a horizontal strip over the full image height; nPartWidth
	 * 32, index 2 and nTexWidth 128 give s from 0.5 to 0.75.
	 */
	private static void setPartTextureRect(UG_IMG nImage, int nPartWidth, int nIndex) {
	
		// 출력될 부분이 이미지 전체에서 어느부분에 위치하는 지 계산하는 곳
		int width = nPartWidth;
		int height = nImage.nHeight;
	
		// 출력될 부분의 절대 좌표를 구한다.
		int nStartX = width * nIndex;
		int nEndX = width * (nIndex + 1);
		int nStartY = height * 0;
		int nEndY = height * 1;
	
		bgTexCoords_new[0] = (float) nStartX / nImage.nTexWidth;
		bgTexCoords_new[1] = (float) nStartY / nImage.nTexHeight;
		bgTexCoords_new[2] = bgTexCoords_new[0];
		bgTexCoords_new[3] = (float) nEndY / nImage.nTexHeight;
		bgTexCoords_new[4] = (float) nEndX / nImage.nTexWidth;
		bgTexCoords_new[5] = bgTexCoords_new[1];
		bgTexCoords_new[6] = bgTexCoords_new[4];
		bgTexCoords_new[7] = bgTexCoords_new[3];
	
		textureBuffer.put(bgTexCoords_new);
		textureBuffer.position(0);
		gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
	
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	/**
	 * Texture coordinates from a pixel rectangle, each edge divided by the texture size, then the
	 * draw. Bounds are not checked, so a rectangle past the texture edge samples through the
	 * repeat wrap.
	 */
	private static void setBoundTextureRect(UG_IMG nImage, UG_RECT rt) {
		// 출력될 부분의 절대 좌표를 구한다.
		int nStartX = rt.nLeft;
		int nEndX = rt.nRight;
		int nStartY = rt.nTop;
		int nEndY = rt.nBottom;
		
		bgTexCoords_new[0] = (float) nStartX / nImage.nTexWidth;
		bgTexCoords_new[1] = (float) nStartY / nImage.nTexHeight;
		bgTexCoords_new[2] = bgTexCoords_new[0];
		bgTexCoords_new[3] = (float) nEndY / nImage.nTexHeight;
		bgTexCoords_new[4] = (float) nEndX / nImage.nTexWidth;
		bgTexCoords_new[5] = bgTexCoords_new[1];
		bgTexCoords_new[6] = bgTexCoords_new[4];
		bgTexCoords_new[7] = bgTexCoords_new[3];
		
		textureBuffer.put(bgTexCoords_new);
		textureBuffer.position(0);
		gGl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
	
		gGl.glBindTexture(GL10.GL_TEXTURE_2D, nImage.pImage);
		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
	/**
	 * 리소스(.png)를 읽어 텍스쳐를 만들고 UG_IMG 배열의 nID번째에 설정한다.
	 * 등록되지 않은 패키지로 확인되면 unregistered.png를 대신 읽는다.
     *
     * @param nImage 설정할 UG_IMG 배열
     * @param nTexture 텍스쳐 이름 배열
     * @param nID 설정할 배열 위치
     * @param nResID 리소스 ID
     * @param nWidth 화면 그릴 가로 길이
     * @param nHeight 화면 그릴 세로 길이
     * @see  #FreeImage(UG_IMG[] nImage, int[] nTexture, int nIndex)
	 * */
	public static void CreateImage(UG_IMG[] nImage, int[] nTexture, int nID, int nResID, int nWidth, int nHeight) {
		// Loads a resource into texture slot nID at the bitmap's own size, recording nWidth and
		// nHeight as the drawing size, so draw calls use nWidth/nTexWidth as the texture ratio. It
		// does not run checkserv and reads whatever servercheck holds.
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			// Values 2, 3 and 4 load the requested resource; only 1 loads unregistered.png from
			// assets.
			if(servercheck>1){
				is = gContext.getResources().openRawResource(nResID);
			}else {
				is=gContext.getAssets().open("unregistered.png");
		    }
			// options is one shared object, so every load sets its config again.
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
		    bitmap = BitmapFactory.decodeStream(is,null,options);
		} catch (Exception e) {
		    UT.DEBUG(""+e);
		} finally {
		    try {is.close();} catch (IOException e) {}
		}
        
		// 이미 생성되어 있는 이미지인 경우 삭제 후 재생성한다.
		if(nImage[nID].nReloadID != -1) 
		{
			// A slot whose nReloadID is not -1 still owns a texture, so it is deleted and its
			// memUsage share removed before a new name is generated into the same index.
			FreeImage(nImage, nTexture, nID);
		}
			
		// 새로운 텍스쳐를 하나 생성한다.
		gGl.glGenTextures(1, nTexture, nID);

	    // 생성한 텍스쳐를 바인딩 시킨다. 이후의 모든 텍스쳐 작업(텍스쳐 속성정의/그리기...)은
	    // 바인딩 된 텍스쳐에 적용이 된다.
	    gGl.glBindTexture(GL10.GL_TEXTURE_2D, nTexture[nID]);
	    
	    // Linear filtering both ways and repeat wrapping on both axes; drawreapeaterH depends on
	    // the repeat.
	    gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
	    
        /* Load the bitmap into the bound texture. */
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        	        
	    // 만든 리소스이미지를 UG_IMG에 설정한다.
	    nImage[nID].pImage = nTexture[nID];
	    // The drawing size comes from the caller, not from the bitmap.
	    nImage[nID].nWidth = nWidth;
	    nImage[nID].nHeight = nHeight;
	    
	    // Texture size is the decoded bitmap's size.
	    nImage[nID].nTexWidth = bitmap.getWidth();
	    nImage[nID].nTexHeight = bitmap.getHeight();
	    
	    nImage[nID].truecolcor = false;
	    //리로드
	    nImage[nID].nReloadID = nResID;
	    // Adds pixels times 16 bits for the 4444 format: a 128x64 texture adds 131072.
	    memUsage+=nImage[nID].nTexWidth *16* nImage[nID].nTexHeight;
		 Log.i("[SGSG]", String.format("[SGSG] id :%d, width: %d, height: %d",nID,nImage[nID].nWidth,nImage[nID].nHeight));
	    // The bitmap is recycled once texImage2D has copied it into GL.
	    bitmap.recycle();
	}
	// 2의 거듭제곱 크기 텍스쳐로 만든다. ARGB_4444
	public static void CreateImage(UG_IMG[] nImage, int[] nTexture, int nID, int nResID) {
		
		// Runs the one-time registration check before choosing which file to read.
		checkserv();//오프라인 여부 체크
		
		InputStream is = null;
		Bitmap bitmap = null;
		Bitmap doublebitmap = null;
		
		try {
			if(servercheck>1){
				is = gContext.getResources().openRawResource(nResID);
			}else {
				is=gContext.getAssets().open("unregistered.png");
		    }
			
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
	        bitmap = BitmapFactory.decodeStream(is,null,options);
	        
	        // 파워오브투로 만듬.
			doublebitmap = Bitmap.createBitmap(
								UT.GetSquare(bitmap.getWidth()), 
								UT.GetSquare(bitmap.getHeight()), 
								Bitmap.Config.ARGB_4444
			);
	        // The decoded bitmap is drawn at the top-left of a larger bitmap whose sides come from
	        // UT.GetSquare; nWidth and nHeight keep the original size and nTexWidth and nTexHeight
	        // the larger one, which is why draws use their ratio.
	        Canvas canvas = new Canvas();
	        canvas.setBitmap(doublebitmap);
	        canvas.drawBitmap(bitmap, 0, 0, null);
		} catch (Exception e) {
		    UT.DEBUG(""+e);
		} finally {
		    try {is.close();} catch (IOException e) {}
		}
        
		// 이미 생성되어 있는 이미지인 경우 삭제 후 재생성한다.
		if(nImage[nID].nReloadID != -1) 
		{
			FreeImage(nImage, nTexture, nID);
		}
			
		// 새로운 텍스쳐를 하나 생성한다.
		gGl.glGenTextures(1, nTexture, nID);

	    // 생성한 텍스쳐를 바인딩 시킨다. 이후의 모든 텍스쳐 작업(텍스쳐 속성정의/그리기...)은
	    // 바인딩 된 텍스쳐에 적용이 된다.
	    gGl.glBindTexture(GL10.GL_TEXTURE_2D, nTexture[nID]);
	    
	    gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
	    
        /* Load the bitmap into the bound texture. */
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, doublebitmap, 0);
       	    	
	    // 만든 리소스이미지를 UG_IMG에 설정한다.
	    nImage[nID].pImage = nTexture[nID];
	    nImage[nID].nWidth = bitmap.getWidth();
	    nImage[nID].nHeight = bitmap.getHeight();
	    
	    nImage[nID].nTexWidth = doublebitmap.getWidth();
	    nImage[nID].nTexHeight = doublebitmap.getHeight();
	    
	    nImage[nID].truecolcor = false;
	    //리로드
	    nImage[nID].nReloadID = nResID;
	    memUsage+=nImage[nID].nTexWidth *16* nImage[nID].nTexHeight;
	    
	    bitmap.recycle();
	    doublebitmap.recycle();
	}
	/**
	 * 비트맵을 가져와서 UG_IMG로 바꾼다. 파워 오브 투 비트맵으로 만든다.<br>
	 * 여기서, 리로드id는 -1000으로 들어간다.<br>
	 * @param nImage 해당 UG_IMG 참조<br> 
	 * @param nTexture nTexture 참조 <br>
	 * @param nID 그리기 할 이미지의 아이디 <br>
	 * @param bmap 비트맵<br> 
	 * @see #CreateImage(UG_IMG[] nImage, int[] nTexture, int nID, int nResID, int nWidth, int nHeight)
	 * */
	public static void CreateImageFromBitmap(UG_IMG[] nImage, int[] nTexture, int nID, Bitmap bmap) {
		// Builds a texture from a caller-owned bitmap through the same enlarged copy as the
		// resource loaders; the caller's bitmap is not recycled here.
		checkserv();//오프라인 여부 체크
		Bitmap doublebitmap = null;
		
		try {
		        // 파워오브투로 만듬.		        
				doublebitmap = Bitmap.createBitmap(
									UT.GetSquare(bmap.getWidth()),
									UT.GetSquare(bmap.getHeight()),
									Bitmap.Config.ARGB_4444
				);
		        Canvas canvas = new Canvas();
		        canvas.setBitmap(doublebitmap);
		        canvas.drawBitmap(bmap, 0, 0, null);
			} catch (Exception e) {
			    UT.DEBUG(""+e);
			}
	        
			// 이미 생성되어 있는 이미지인 경우 삭제 후 재생성한다.
			if(nImage[nID].nReloadID != -1) 
			{
				FreeImage(nImage, nTexture, nID);
			}
				
			// 새로운 텍스쳐를 하나 생성한다.
			gGl.glGenTextures(1, nTexture, nID);
	
		    // 생성한 텍스쳐를 바인딩 시킨다. 이후의 모든 텍스쳐 작업(텍스쳐 속성정의/그리기...)은
		    // 바인딩 된 텍스쳐에 적용이 된다.
		    gGl.glBindTexture(GL10.GL_TEXTURE_2D, nTexture[nID]);
		    
		    gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

            gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

            gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);

            gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
		    
            /* Load the bitmap into the bound texture. */
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, doublebitmap, 0);
           	    	
		    // 만든 리소스이미지를 UG_IMG에 설정한다.
		    nImage[nID].pImage = nTexture[nID];
		    nImage[nID].nWidth = bmap.getWidth();
		    nImage[nID].nHeight = bmap.getHeight();
		    
		    nImage[nID].nTexWidth = doublebitmap.getWidth();
		    nImage[nID].nTexHeight = doublebitmap.getHeight();
		    
		    nImage[nID].truecolcor = false;
		    //리로드
		    nImage[nID].nReloadID = -1000;
		    // nReloadID was set to -1000: not -1, so FreeImage still releases the slot, but
		    // negative, so RELOAD skips it.
		    memUsage+=nImage[nID].nTexWidth *16* nImage[nID].nTexHeight;
		    
		    doublebitmap.recycle();
	}

	//565
	public static void CreateImage565(UG_IMG[] nImage, int[] nTexture, int nID, int nResID, int nWidth, int nHeight) {
		
		// Same as the sized CreateImage but decoded as RGB_565 without alpha; memUsage still
		// counts 16 bits per pixel.
		checkserv();//오프라인 여부 체크
		
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			if(servercheck>1){
				is = gContext.getResources().openRawResource(nResID);
			}else {
				is=gContext.getAssets().open("unregistered.png");
		    }
			
			options.inPreferredConfig = Bitmap.Config.RGB_565;
		    bitmap = BitmapFactory.decodeStream(is,null,options);
		} catch (Exception e) {
		    UT.DEBUG(""+e);
		} finally {
		    try {is.close();} catch (IOException e) {}
		}
        
		// 이미 생성되어 있는 이미지인 경우 삭제 후 재생성한다.
		if(nImage[nID].nReloadID != -1) 
		{
			FreeImage(nImage, nTexture, nID);
		}
			
		// 새로운 텍스쳐를 하나 생성한다.
		gGl.glGenTextures(1, nTexture, nID);

	    // 생성한 텍스쳐를 바인딩 시킨다. 이후의 모든 텍스쳐 작업(텍스쳐 속성정의/그리기...)은
	    // 바인딩 된 텍스쳐에 적용이 된다.
	    gGl.glBindTexture(GL10.GL_TEXTURE_2D, nTexture[nID]);
	    
	    gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
	    
        /* Load the bitmap into the bound texture. */
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
       	    	
	    // 만든 리소스이미지를 UG_IMG에 설정한다.
	    nImage[nID].pImage = nTexture[nID];
	    nImage[nID].nWidth = nWidth;
	    nImage[nID].nHeight = nHeight;
	    
	    nImage[nID].nTexWidth = bitmap.getWidth();
	    nImage[nID].nTexHeight = bitmap.getHeight();
	    
	    nImage[nID].truecolcor = false;
	    //리로드
	    nImage[nID].nReloadID = nResID;
	    memUsage+=nImage[nID].nTexWidth *16* nImage[nID].nTexHeight;
		 Log.i("[SGSG]", String.format("[SGSG] id :%d, width: %d, height: %d",nID,nImage[nID].nWidth,nImage[nID].nHeight));
	    bitmap.recycle();
	}
	//565
	public static void CreateImage565(UG_IMG[] nImage, int[] nTexture, int nID, int nResID) {
		
		// Enlarged RGB_565 variant; the larger bitmap uses the same format.
		checkserv();//오프라인 여부 체크
		
		InputStream is = null;
		Bitmap bitmap = null;
		Bitmap doublebitmap = null;
		
		try {
			if(servercheck>1){
				is = gContext.getResources().openRawResource(nResID);
			}else {
				is=gContext.getAssets().open("unregistered.png");
		    }
			
			options.inPreferredConfig = Bitmap.Config.RGB_565;
	        bitmap = BitmapFactory.decodeStream(is,null,options);
	        
	        // 파워오브투로 만듬.
			doublebitmap = Bitmap.createBitmap(
								UT.GetSquare(bitmap.getWidth()), 
								UT.GetSquare(bitmap.getHeight()), 
								Bitmap.Config.RGB_565
			);
	        Canvas canvas = new Canvas();
	        canvas.setBitmap(doublebitmap);
	        canvas.drawBitmap(bitmap, 0, 0, null);
		} catch (Exception e) {
		    UT.DEBUG(""+e);
		} finally {
		    try {is.close();} catch (IOException e) {}
		}
        
		// 이미 생성되어 있는 이미지인 경우 삭제 후 재생성한다.
		if(nImage[nID].nReloadID != -1) 
		{
			FreeImage(nImage, nTexture, nID);
		}
			
		// 새로운 텍스쳐를 하나 생성한다.
		gGl.glGenTextures(1, nTexture, nID);

	    // 생성한 텍스쳐를 바인딩 시킨다. 이후의 모든 텍스쳐 작업(텍스쳐 속성정의/그리기...)은
	    // 바인딩 된 텍스쳐에 적용이 된다.
	    gGl.glBindTexture(GL10.GL_TEXTURE_2D, nTexture[nID]);
	    
	    gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
	    
        /* Load the bitmap into the bound texture. */
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, doublebitmap, 0);
       	    	
	    // 만든 리소스이미지를 UG_IMG에 설정한다.
	    nImage[nID].pImage = nTexture[nID];
	    nImage[nID].nWidth = bitmap.getWidth();
	    nImage[nID].nHeight = bitmap.getHeight();
	    
	    nImage[nID].nTexWidth = doublebitmap.getWidth();
	    nImage[nID].nTexHeight = doublebitmap.getHeight();
	    
	    nImage[nID].truecolcor = false;
	    //리로드
	    nImage[nID].nReloadID = nResID;
	    memUsage+=nImage[nID].nTexWidth *16* nImage[nID].nTexHeight;
	    
	    bitmap.recycle();
	    doublebitmap.recycle();
	}
	//truecolor
	public static void CreateImageTrue(UG_IMG[] nImage, int[] nTexture, int nID, int nResID, int nWidth, int nHeight) {
		
		// ARGB_8888 variant; truecolcor marks the slot so FreeImage subtracts 32 bits per pixel.
		checkserv();//오프라인 여부 체크
		
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			if(servercheck>1){
				is = gContext.getResources().openRawResource(nResID);
			}else {
				is=gContext.getAssets().open("unregistered.png");
		    }
			
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		    bitmap = BitmapFactory.decodeStream(is,null,options);
		} catch (Exception e) {
		    UT.DEBUG(""+e);
		} finally {
		    try {is.close();} catch (IOException e) {}
		}
        
		// 이미 생성되어 있는 이미지인 경우 삭제 후 재생성한다.
		if(nImage[nID].nReloadID != -1) 
		{
			FreeImage(nImage, nTexture, nID);
		}
			
		// 새로운 텍스쳐를 하나 생성한다.
		gGl.glGenTextures(1, nTexture, nID);

	    // 생성한 텍스쳐를 바인딩 시킨다. 이후의 모든 텍스쳐 작업(텍스쳐 속성정의/그리기...)은
	    // 바인딩 된 텍스쳐에 적용이 된다.
	    gGl.glBindTexture(GL10.GL_TEXTURE_2D, nTexture[nID]);
	    
	    gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
	    
        /* Load the bitmap into the bound texture. */
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
       	    	
	    // 만든 리소스이미지를 UG_IMG에 설정한다.
	    nImage[nID].pImage = nTexture[nID];
	    nImage[nID].nWidth = nWidth;
	    nImage[nID].nHeight = nHeight;
	    
	    nImage[nID].nTexWidth = bitmap.getWidth();
	    nImage[nID].nTexHeight = bitmap.getHeight();
	    
	    nImage[nID].truecolcor = true;
	    //리로드
	    nImage[nID].nReloadID = nResID;
	    // 32 bits per texture pixel: a 128x64 texture adds 262144.
	    memUsage+=nImage[nID].nTexWidth *32* nImage[nID].nTexHeight;
		 Log.i("[SGSG]", String.format("[SGSG] id :%d, width: %d, height: %d",nID,nImage[nID].nWidth,nImage[nID].nHeight));
	    bitmap.recycle();
	}
	//truecolor
	public static void CreateImageTrue(UG_IMG[] nImage, int[] nTexture, int nID, int nResID) {
		
		// Enlarged ARGB_8888 variant.
		checkserv();//오프라인 여부 체크
		
		InputStream is = null;
		Bitmap bitmap = null;
		Bitmap doublebitmap = null;
		
		try {
			if(servercheck>1){
				is = gContext.getResources().openRawResource(nResID);
			}else {
				is=gContext.getAssets().open("unregistered.png");
		    }
			
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
	        bitmap = BitmapFactory.decodeStream(is,null,options);
	        
	        // 파워오브투로 만듬.
			doublebitmap = Bitmap.createBitmap(
								UT.GetSquare(bitmap.getWidth()), 
								UT.GetSquare(bitmap.getHeight()), 
								Bitmap.Config.ARGB_8888
			);
	        Canvas canvas = new Canvas();
	        canvas.setBitmap(doublebitmap);
	        canvas.drawBitmap(bitmap, 0, 0, null);
		} catch (Exception e) {
		    UT.DEBUG(""+e);
		} finally {
		    try {is.close();} catch (IOException e) {}
		}
        
		// 이미 생성되어 있는 이미지인 경우 삭제 후 재생성한다.
		if(nImage[nID].nReloadID != -1) 
		{
			FreeImage(nImage, nTexture, nID);
		}
			
		// 새로운 텍스쳐를 하나 생성한다.
		gGl.glGenTextures(1, nTexture, nID);

	    // 생성한 텍스쳐를 바인딩 시킨다. 이후의 모든 텍스쳐 작업(텍스쳐 속성정의/그리기...)은
	    // 바인딩 된 텍스쳐에 적용이 된다.
	    gGl.glBindTexture(GL10.GL_TEXTURE_2D, nTexture[nID]);
	    
	    gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                            GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
	    
        /* Load the bitmap into the bound texture. */
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, doublebitmap, 0);
       	    	
	    // 만든 리소스이미지를 UG_IMG에 설정한다.
	    nImage[nID].pImage = nTexture[nID];
	    nImage[nID].nWidth = bitmap.getWidth();
	    nImage[nID].nHeight = bitmap.getHeight();
	    
	    nImage[nID].nTexWidth = doublebitmap.getWidth();
	    nImage[nID].nTexHeight = doublebitmap.getHeight();
	    
	    nImage[nID].truecolcor = true;
	    //리로드
	    nImage[nID].nReloadID = nResID;
	    memUsage+=nImage[nID].nTexWidth *32* nImage[nID].nTexHeight;
	    
	    bitmap.recycle();
	    doublebitmap.recycle();
	}
	/** 
	 * 리소스 ID가 있는 이미지들의 텍스쳐를 다시 만든다. <br>
	 * 복구 가능한 이미지만 복구를 하게 된다.<br>
	 * @param nImage UG_IMG 배열<br>
	 * @param nTexture 텍스쳐 배열<br>
	 * */
	public static void RELOAD(UG_IMG[] nImage, int[] nTexture) {
		// Rebuilds every slot whose resource id is 0 or more through the four-argument
		// CreateImage, so each comes back as an enlarged ARGB_4444 texture at its bitmap's own
		// size with truecolcor false, whichever loader made it first. Slots at -1 or -1000 are
		// left alone.
		int tLength = nImage.length;
		for (int i = 0; i < tLength; i++) {
	    	if(nImage[i].nReloadID>=0){
	    		// CreateImage deletes the old texture name first, because the slot's nReloadID is
	    		// not -1.
	    		CreateImage(nImage, nTexture, i, nImage[i].nReloadID);
	    	}
	    }
	}
	/**
	 * 내부저장소의 Ban.png를 가져와서 텍스쳐 설정하고<br>
	 * UG_IMG에 설정한다.<br>
	 * @param nImage UG_IMG 배열<br>
	 * @param nTexture 텍스쳐 배열<br>
	 * @param nID 해당 이미지의 아이디 
	 * */
	public static void loadBan(UG_IMG[] nImage, int[] nTexture, int nID) {
		// Loads Ban.png from the app's private file storage into slot nID, enlarged as in the
		// resource loaders. It does not free an old texture or set nReloadID, truecolcor or
		// memUsage, so those keep their previous values.
		Bitmap bitmap = null;
		Bitmap doublebitmap = null;
		try {
				options.inPreferredConfig = Bitmap.Config.ARGB_4444;
				
				FileInputStream inp;
				// A missing or unreadable file throws an IOException that is only logged.
				inp = gContext.openFileInput("Ban.png");
			    bitmap = BitmapFactory.decodeStream(inp);			    
		        // 파워오브투로 만듬.
				doublebitmap = Bitmap.createBitmap(
									UT.GetSquare(bitmap.getWidth()), 
									UT.GetSquare(bitmap.getHeight()), 
									Bitmap.Config.ARGB_4444
				);
		        Canvas canvas = new Canvas();
		        canvas.setBitmap(doublebitmap);
		        canvas.drawBitmap(bitmap, 0, 0, null);
		        inp.close();
		} 
		catch (IOException e) {
			Log.e("BANload",""+e);
		}
				
		// 새로운 텍스쳐를 하나 생성한다.
		gGl.glGenTextures(1, nTexture, nID);
		
	    // 생성한 텍스쳐를 바인딩 시킨다.
	    //
	    // 참고로 다음에 나오는 GL10.GL_TEXTURE_MIN_FILTER,
	    // GL10.GL_TEXTURE_MAG_FILTER 등은 텍스쳐를 작게 뿌리거나 크게
	    // 뿌리기 위한 보간법 설정이다. 일단 Linear로 다 선언해주기로 함.
	    gGl.glBindTexture(GL10.GL_TEXTURE_2D, nTexture[nID]);
	    gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);

        gGl.glTexParameterf(GL10.GL_TEXTURE_2D,
                                GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
	    
        /* Load the bitmap into the bound texture. */
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, doublebitmap, 0);
	    
	    // 만든 리소스이미지를 UG_IMG에 설정한다.
	    nImage[nID].pImage = nTexture[nID];
	    
	    //원본 크기 설정
	    nImage[nID].nWidth = bitmap.getWidth();
	    nImage[nID].nHeight = bitmap.getHeight();
	    
	    //원본 텍스쳐 크기
	    nImage[nID].nTexWidth = doublebitmap.getWidth();
	    nImage[nID].nTexHeight = doublebitmap.getHeight();
	    
        bitmap.recycle();
        doublebitmap.recycle();
	}

	/**
	 * nTexture.length 만큼의 텍스쳐를 메모리에서 지운다.<br>
     *
     * @param nImage UG_IMG 배열
     * @param nTexture 텍스쳐 배열
	 * @see #FreeImage(UG_IMG[] nImage, int[] nTexture, int nIndex)
	 * */ 
	public static void FreeImage(UG_IMG[] nImage, int[] nTexture) {
		// Releases every live slot up to nTexture.length, so nImage must be at least that long.
		// Null slots and slots already at -1 are skipped, so a second call does nothing for them.
		for (int i = 0; i < nTexture.length; i++) {
			    if(nImage[i] == null) continue;
			    if(nImage[i].nReloadID == -1) continue;
				gGl.glDeleteTextures(1, nTexture, i);
				// The subtraction uses the same bits per pixel the loader added.
				if(nImage[i].truecolcor){
					memUsage-=nImage[i].nTexWidth *32* nImage[i].nTexHeight;
				}else memUsage-=nImage[i].nTexWidth *16* nImage[i].nTexHeight;
				// 해제한 이미지는 리로드 대상에서 빠진다.
				nImage[i].nReloadID = -1;
	    }
	}
	/**
	 * 어떤 특정 그림만 메모리로 부터 지움<br>
	 * @param nImage UG_IMG 배열
	 * @param nTexture 텍스쳐 배열
	 * @param nIndex 지울 이미지의 위치
	 * @see #FreeImage(UG_IMG[] nImage, int[] nTexture)
	 * */
	public static void FreeImage(UG_IMG[] nImage, int[] nTexture, int nIndex) {
			    // Single-slot release; it returns early for a null slot or one already released,
			    // so a repeated call never subtracts memUsage twice.
			    if(nImage[nIndex] == null) return;
			    if(nImage[nIndex].nReloadID == -1) return;
				gGl.glDeleteTextures(1, nTexture, nIndex);
				if(nImage[nIndex].truecolcor){
					memUsage-=nImage[nIndex].nTexWidth *32* nImage[nIndex].nTexHeight;
				}else memUsage-=nImage[nIndex].nTexWidth *16* nImage[nIndex].nTexHeight;
				// 해제한 이미지는 리로드 대상에서 빠진다.
				nImage[nIndex].nReloadID = -1;
	}
	// 화면 비율에 맞춰 기본 직교 투영 영역과 여백을 정한다.
	public static void setOrthoViewDefault()
	{
		// Fits the design view into the surface: the matching axis keeps 0..viewSize and the other
		// gets equal margins on both sides, so the view stays centred with its aspect kept.
		float srate = (float)WIDTH/(float)HEIGHT;
		float orate = ((float)viewSizeX*1.0f/(float)viewSizeY*1.0f);
		
		// 같을 때
		if(srate==orate){
			// Reached only when the two float ratios are exactly equal; any other ratio takes one
			// of the branches below.
			orthoLeft=0;
			orthoRight=viewSizeX;
			orthoBottom=viewSizeY;
		    orthoTop=0;
		    sizeFactor=(float)WIDTH/(float)viewSizeX;
		    marginX=0;
		    marginY=0;
		}else 
		// 화면의 비율이 작으면(폭이 좁음)
		if(srate<orate)
		{
			// Screen relatively taller, so the world height grows: a 480x800 view on 720x1280
			// gives srate 0.5625 < 0.6 and length 853.33, hence top -26, bottom 826, sizeFactor
			// 1.5 and marginY 26.
			float length=(float)viewSizeX*HEIGHT/WIDTH;
			orthoLeft=0;
			orthoRight=viewSizeX;
			orthoBottom=(int) (viewSizeY + (length - viewSizeY)/2.0f);
		    orthoTop=-(int) ((length - viewSizeY)/2.0f);
		    sizeFactor=(float)WIDTH/(float)viewSizeX;
		    marginX=0;
		    marginY=(int) ((length - viewSizeY)/2.0f);
		}
		else if(srate>orate)
		{
			// Screen relatively wider, so the world width grows: an 800x480 view on 1280x720 gives
			// length 853.33, hence left -26, right 826, sizeFactor 1.5 and marginX 26.
			float length=(float)viewSizeY*WIDTH/HEIGHT;
			
			orthoLeft=-(int) ((length - viewSizeX)/2.0f);
			orthoRight=(int)(viewSizeX + (length - viewSizeX)/2.0f);
			orthoBottom=viewSizeY;
		    orthoTop=0;
		    sizeFactor=(float)HEIGHT/(float)viewSizeY;
		    marginX=(int) ((length - viewSizeX)/2.0f);
		    marginY=0;
		}
		
		// The default bounds become both the zoom base and the applied bounds used for culling.
		orgorthoLeft  = orthoLeft;
		orgorthoRight = orthoRight;
		orgorthoBottom= orthoBottom;
		orgorthoTop   = orthoTop;
		settedorthoLeft  = orthoLeft;
		settedorthoRight = orthoRight;
		settedorthoBottom= orthoBottom;
		settedorthoTop   = orthoTop;
		
		// Refreshes the derived centre and size values.
		measurescreen();//화면의 속성 측정
	}
	/**
	 * World coordinates to screen coordinates(월드좌표 to 스크린좌표)<br>
	 * @return UG_DOT
     * */
	public static UG_DOT calcDotWorld2screen(UG_DOT inputdot)
	{
		// World point to view units: the point's fraction across the pending camera gives a pixel
		// position, then removing the margin and dividing by sizeFactor gives view units. Under
		// the default camera this is close to the identity, because orthoLeft and orthoTop are
		// minus the margins.
		UG_DOT result = new UG_DOT();
		result.x = ((((inputdot.x - orthoLeft) / (orthoRight-orthoLeft)) * ((float)WIDTH))-marginX*sizeFactor)/sizeFactor;
		result.y = ((((inputdot.y - orthoTop) / (orthoBottom-orthoTop)) * ((float)HEIGHT))-marginY*sizeFactor)/sizeFactor;
		return result;
	}
	/** 
     * screen coordinates to world coordinates(스크린 좌표 to 월드 좌표)<br>
	 * @param inputdot 월드좌표계로 바꾸고 싶은 스크린좌표계 점. (UG_DOT:2D x,y)
	 * @return 변환된 UG_DOT 월드 좌표계
     */
	public static UG_DOT calcDotScreen2World(UG_DOT inputdot)
	{
		// Inverse mapping: view units to pixels, then to a fraction of the surface, then into the
		// pending camera bounds. A new UG_DOT is allocated per call.
		UG_DOT result = new UG_DOT(); 
		result.x = orthoLeft + ((orthoRight-orthoLeft) * ((inputdot.x+marginX)*sizeFactor/(float)WIDTH));
		result.y = orthoTop + ((orthoBottom-orthoTop) * ((inputdot.y+marginY)*sizeFactor/(float)HEIGHT));
		return result;
	}
	/** 
     *  터치 정보 계산 및 대입(down 터치 이벤트 일 경우)
	 * @param x TouchEvetvalue from screen information
	 * @param y TouchEvetvalue from screen information
	 * @see #calcTouchWorldMove(int x, int y, int timelag)
	 * @see #calcTouchWorldRelease(int x, int y, int timelag)
	 * @see #calcTouchWorldSecond(int x, int y)
	 */
	public static void calcTouchWorldDown(int x, int y) {
		// Touch-down from raw surface pixels: records the pixel, view-unit and world positions and
		// copies each into its start field for later drags.
		UT.gTouchX = x; //SCREEN
		UT.gTouchY = y; //SCREEN
		
		UT.gTouch = true;
		// Pixels to view units: with sizeFactor 1.5 and marginY 26, pixel y 639 becomes (639 - 39)
		// / 1.5 = 400.
		float legthX=(x-marginX*sizeFactor)/sizeFactor;
		float legthY=(y-marginY*sizeFactor)/sizeFactor;
		UT.gTouchScreenX = legthX;
		UT.gTouchScreenY = legthY;

		// Pixels to world through the pending camera: with bounds -26..826 on a 1280-high surface,
		// y 639 gives 852 * 0.499 - 26, about 399.3.
		legthX=(orthoRight-orthoLeft) * ((float)x/(float)WIDTH);
		legthY=(orthoBottom-orthoTop) * ((float)y/(float)HEIGHT);
		UT.gTouchWorldX = orthoLeft + legthX;
		UT.gTouchWorldY = orthoTop + legthY;
		
		UT.gTouchStartX = x;//first time
		UT.gTouchStartY = y;//first time
		
		UT.gTouchScreenStartX = UT.gTouchScreenX;//first time
		UT.gTouchScreenStartY = UT.gTouchScreenY;//first time
		
		UT.gTouchWorldStartX = UT.gTouchWorldX;//first time
		UT.gTouchWorldStartY = UT.gTouchWorldY;//first time
	}
	/** 
     *  터치 정보 계산 및 대입(move 터치 이벤트 일 경우)
	 * @param x TouchEvetvalue from screen information
	 * @param y TouchEvetvalue from screen information
	 * @param timelag 지난 호출 이후 흐른 시간
	 * @see #calcTouchWorldDown(int x, int y)
	 * @see #calcTouchWorldRelease(int x, int y, int timelag)
	 * @see #calcTouchWorldSecond(int x, int y)
	 */
	public static void calcTouchWorldMove(int x, int y, int timelag) {
		// Drag update: the same conversions as touch-down into the move fields, leaving the start
		// fields alone.
		UT.gTouchMoveX = x; // SCREEN
		UT.gTouchMoveY = y; // SCREEN

		UT.gTouchMove = true;
		// Accumulates elapsed time; pinchZoom treats a total above 5 as a settled gesture, and
		// nothing here resets it.
		UT.gTouchMoveTimer += timelag;
		float legthX=(x-marginX*sizeFactor)/sizeFactor;
		float legthY=(y-marginY*sizeFactor)/sizeFactor;
		UT.gTouchScreenMoveX = legthX;
		UT.gTouchScreenMoveY = legthY;

		legthX=(orthoRight-orthoLeft) * ((float)x/(float)WIDTH);
		legthY=(orthoBottom-orthoTop) * ((float)y/(float)HEIGHT);
		UT.gTouchWorldMoveX = orthoLeft +  legthX;
		UT.gTouchWorldMoveY = orthoTop + legthY;
	}
	/** 
     *  터치 정보 계산 및 대입(up 터치 이벤트 일 경우)
	 * @param x TouchEvetvalue from screen information
	 * @param y TouchEvetvalue from screen information
	 * @param timelag 지난 호출 이후 흐른 시간
	 * @see #calcTouchWorldDown(int x, int y)
	 * @see #calcTouchWorldMove(int x, int y, int timelag)
	 * @see #calcTouchWorldSecond(int x, int y)
	 */
	public static void calcTouchWorldRelease(int x, int y, int timelag) {
		// Release: clears the touch and move flags, sets the release flag and stores the release
		// position in view and world units; the raw pixels go to the move fields.
		UT.gTouchMoveX = x; // SCREEN
		UT.gTouchMoveY = y; // SCREEN
		
		// Clearing gTouch and gTouchMove here is what ends a gesture for code that polls those
		// flags.
		UT.gTouch = false;
		UT.gTouchMove = false;
		UT.gTouchRelease = true;
		UT.gTouchMoveTimer += timelag;
		float legthX=(x-marginX*sizeFactor)/sizeFactor;
		float legthY=(y-marginY*sizeFactor)/sizeFactor;
		UT.gTouchScreenReleaseX = legthX;
		UT.gTouchScreenReleaseY = legthY;
		
		legthX=(orthoRight-orthoLeft) * ((float)x/(float)WIDTH);
		legthY=(orthoBottom-orthoTop) * ((float)y/(float)HEIGHT);
		UT.gTouchWorldReleaseX = orthoLeft + legthX;
		UT.gTouchWorldReleaseY = orthoTop + legthY;
	}
	/** 
     *  touch 2-pointer<br>
     *  두 번째 손가락의 터치 정보 계산 및 대입
	 * @param rx TouchEvetvalue from screen information
	 * @param ry TouchEvetvalue from screen information
	 * @see #calcTouchWorldDown(int x, int y)
	 * @see #calcTouchWorldMove(int x, int y, int timelag)
	 * @see #calcTouchWorldRelease(int x, int y, int timelag)
	 */
	public static void calcTouchWorldSecond(int rx, int ry){
		// Second pointer: the same conversions into the Second fields, with no flags set, so it
		// must be called on each move for pinch distances to stay current.
		float legthX=(rx-marginX*sizeFactor)/sizeFactor;
		float legthY=(ry-marginY*sizeFactor)/sizeFactor;
		UT.gTouchScreenSecondX = legthX;
		UT.gTouchScreenSecondY = legthY;

		legthX=(orthoRight-orthoLeft) * ((float)rx/(float)WIDTH);
		legthY=(orthoBottom-orthoTop) * ((float)ry/(float)HEIGHT);
		UT.gTouchWorldSecondX = orthoLeft + legthX;
		UT.gTouchWorldSecondY = orthoTop + legthY;
	}
	/** 
     *  핀치 시작 시의 두 손가락 간격과 화면 중심을 기록한다.
	 * @see #pinchRate()
	 */
	public static void startpinch() {
		// Starts a pinch from the current move and second-pointer positions, so calcTouchWorldMove
		// and calcTouchWorldSecond must have run for both fingers first; the pinch centre is the
		// pending camera centre.
		UT.pinching = true;
		exrate = zoom;

		
		float x = UT.gTouchScreenMoveX - UT.gTouchScreenSecondX;
		float y = UT.gTouchScreenMoveY - UT.gTouchScreenSecondY;
		// Start distance in view units; if both fingers share a point it is 0 and pinchRate
		// divides by zero.
		UT.pinchingStartSize = (float) Math.sqrt(x*x+y*y);
		
		//pinch zoom용
		UT.pinchingWorldcenterX = (orthoLeft + orthoRight)/2;
		UT.pinchingWorldcenterY = (orthoTop + orthoBottom)/2;
		// Half extents of the full letterboxed area in view units: a 480-wide view with marginX 0
		// gives 240, an 800-high view with marginY 26 gives 426.
		UT.pinchStartToLeft = (viewSizeX + marginX * 2)/2;
		UT.pinchStartToRight = (viewSizeX + marginX * 2)/2;
		UT.pinchStartToTop = (viewSizeY + marginY * 2)/2;
		UT.pinchStartToBottom = (viewSizeY + marginY * 2)/2;
	}
	/** 
     *  핀치 시작 때의 간격에 대한 현재 두 손가락 간격의 비율
	 * @return 간격 비율
	 * @see #startpinch()
	 */
	public static float pinchRate() {
		// Current finger distance over the start distance, with 1 meaning unchanged. A start
		// distance of 0 yields infinity or NaN in float, which pinchZoom's range test rejects.
		float x = UT.gTouchScreenMoveX - UT.gTouchScreenSecondX;
		float y = UT.gTouchScreenMoveY - UT.gTouchScreenSecondY;
		UT.pinchingSize = (float) Math.sqrt(x*x+y*y); 
		
		return UT.pinchingSize/UT.pinchingStartSize;
	}
	/** 
	 * 블렌드 모드변경<br>
	 * @param blendmode 0(default) || 1(additive) :: blend mode no. Integer
	 * */
	public static void changeBlendMode(int blendmode){
		// 0 restores the default blend, 1 adds source times alpha onto the destination; any other
		// value changes nothing.
		if(blendmode==0){
			gGl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}else if(blendmode==1){
			gGl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		}
	}
	/** 
     * 현재 보이는 영역 전체를 지정한 색으로 채운다.<br>
	 * 
	 * @param red int형 0 ~ 255 RGB 값<br>
	 * @param green int형 0 ~ 255 RGB 값<br>
	 * @param blue int형 0 ~ 255 RGB 값<br>
	 * @param alpha int형 0 ~ 255 alpha 값<br>
	**/
	public static void clear(int red, int green, int blue, int alpha) {
		// Fills the pending camera rectangle, which matches the screen only once setCam has
		// applied it.
		DrawFillRect(orthoLeft, orthoTop, orthoRight-orthoLeft, orthoBottom-orthoTop,red,green,blue,alpha);
	}
	/** 
	 * (centerX, centerY)를 중심으로 rate 배율의 영역을 잡는다.<br>
	 * rate는 minzoom ~ maxzoom으로 제한되고 zoom값도 바뀐다.<br>
	 * */
	public static void camZoom( float centerX,
			float centerY,
			float rate) {
		// Clamps rate to minzoom..maxzoom and sets pending bounds around the given centre; the
		// parameters hide the static centerX and centerY, so the arguments are used. Default
		// bounds 0..480, rate 2 and centre 240 give -240..720. Neither setCam nor measurescreen is
		// called.
		if(rate<minzoom) rate = minzoom;
		if(rate>maxzoom) rate = maxzoom;  

		int length=(orgorthoRight-orgorthoLeft)/2;
		orthoLeft=(int) (centerX - length*rate);
		orthoRight=(int) (centerX + length*rate);
		length=(orgorthoBottom-orgorthoTop)/2;
		orthoTop=(int) (centerY - length*rate);
		orthoBottom=(int) (centerY + length*rate);
		  
		zoom=rate;
	}
	/** 
	 * zoom 배율에 따라 직교 투영 영역을 다시 설정한다.<br>
	 * rate에 대해 값이 급격하게 바뀌면, 그것을 사용하지 않는다.
     *
     * @param rate pinchRate()로 가져오면 되고, setCam()하면 적용된다.
	 * @see #pinchRate()
	 * @see #setCam()
	 * @see #endPinch()
	 * */
	public static void pinchZoom( float rate) {
		// Applies a pinch rate to the pending bounds, but only after more than 5 of accumulated
		// move time and only if the rate lies strictly between half and one and a half times the
		// last accepted rate, so a sudden jump is ignored.
		if(UT.gTouchMoveTimer>5){
			if(rate<exrate*1.5f&&rate>exrate*0.5f){
				if(rate<minzoom) rate = minzoom;
				if(rate>maxzoom) rate = maxzoom;  
				
				// Bounds scale about the pinch centre: centre 240, half-width 240 and rate 1.2
				// give -48..528, so a rate above 1 shows more of the world.
				orthoLeft=(int) (UT.pinchingWorldcenterX - UT.pinchStartToLeft * rate);
				orthoRight=(int) (UT.pinchingWorldcenterX + UT.pinchStartToRight * rate);
				orthoTop=(int) (UT.pinchingWorldcenterY - UT.pinchStartToTop * rate);
				orthoBottom=(int) (UT.pinchingWorldcenterY + UT.pinchStartToBottom * rate);  
				
				exrate = rate;
			}
		}else {
			// Too early in the gesture: commits the last rate to zoom and restarts the pinch from
			// the current finger positions.
			endPinch();
			startpinch();
			Log.e("repinch","re");
		}
		
	}
	/** 
	 * 핀치가 끝났을 때 마지막 배율을 zoom에 기록함. <br>
	 * @see #pinchZoom(float rate)
	 * */
	public static void endPinch(){
		// Clamps the last accepted rate and makes it the zoom that measurescreen uses.
		if(exrate<minzoom) exrate = minzoom;
		if(exrate>maxzoom) exrate = maxzoom;  
		zoom=exrate;  
		UT.pinching=false;
	}	  
	 /** 
	 * 카메라 영역을 nX, nY만큼 옮긴다. setCam()하면 적용된다.
	 * @param nX 정수로 잘라 사용한다.
	 * @param nY 정수로 잘라 사용한다.
	 * */
	public static void camMove(
			float nX, 
			float nY
	) {
		// Shifts the pending bounds; the int cast truncates toward zero, so 0.9 moves nothing and
		// -1.5 moves by -1. Both edges move together, keeping the span.
		orthoLeft+=(int)nX;
		orthoRight+=(int)nX;
		orthoTop+=(int)nY;
		orthoBottom+=(int)nY;
		
		Log.e("camwhere",""+(orthoLeft)+" "+(orthoTop));
	}  
	/** 
	 * 카메라 상황 정보값 적용 함수
	 * */
	public static void setCam() {
		// Applies the pending bounds to the projection with the same y-down mapping as Setup,
		// copies them into the culling bounds and refreshes the derived values; draws made before
		// this call used the old camera.
		gGl.glMatrixMode(GL10.GL_PROJECTION);
		gGl.glLoadIdentity();
		gGl.glOrthox(
				UT.FixedFromInt(orthoLeft),
				UT.FixedFromInt(orthoRight),
				UT.FixedFromInt(orthoBottom),
				UT.FixedFromInt(orthoTop),
				UT.FixedFromInt(1),
				UT.FixedFromInt(-1)
		);
		settedorthoLeft  = orthoLeft;
		settedorthoRight = orthoRight;
		settedorthoBottom= orthoBottom;
		settedorthoTop   = orthoTop;
		
		// Returns to MODELVIEW, which every draw call assumes.
		gGl.glMatrixMode(GL10.GL_MODELVIEW);
		measurescreen();
	}
	/**
	 * 스텐실 마스크 그리기 시작. 이후 그리는 곳의 스텐실 값이 올라간다.
	 * */
	public static void MaskingModeStart(){
			// Begins drawing a stencil mask: the buffer is cleared, every fragment passes, and
			// each drawn fragment raises its stencil value. Mask shapes are also drawn in colour,
			// since the colour mask is not changed, and all this needs a surface with a stencil
			// buffer.
			gGl.glClear(GL10.GL_STENCIL_BUFFER_BIT);
			gGl.glEnable(GL10.GL_STENCIL_TEST);
			gGl.glStencilFunc(GL10.GL_ALWAYS, 0, 0);
			// With depth testing off since Setup, the depth-pass operation INCR is the one that
			// applies.
			gGl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_INCR);
	}
	 /** 
	 * 스텐실 마스크 그리기 끝. 이후에는 마스크가 그려진 곳에만 그려진다.
	 * */
	public static void MaskingModeEnd(){
		// From here a fragment is drawn only where 1 <= its stencil value, that is where the mask
		// was drawn at least once; stencil values stay unchanged.
		gGl.glStencilFunc(GL10.GL_LEQUAL, 1, -1);
		gGl.glStencilOp(GL10.GL_KEEP, GL10.GL_KEEP, GL10.GL_KEEP);			
	}   
	 /** 
	 * 스텐실 마스크 해제
	 * */
	public static void MaskingClear(){
		// Turns stencil testing off; the buffer is cleared again at the next MaskingModeStart.
		gGl.glDisable(GL10.GL_STENCIL_TEST);
	}   
	/** 
	 * 월드좌표계 기준의 사각형 영역 밖은 그리지 않도록 잘라낸다.
	 * @param x x좌표
	 * @param y y좌표
	 * @param w 가로길이
	 * @param h 세로길이
	 * */
	public static void MaskCropBoxWorld(float x, float y, float w, float h){
		// World rectangle to scissor pixels through the pending camera bounds. glScissor counts
		// rows from the bottom, so the rectangle's lower edge y + h is converted and subtracted
		// from HEIGHT.
		int nativex = (int) (WIDTH * (x - orthoLeft)/(orthoRight - orthoLeft));
	    // With bounds -26..826 on 1280 rows, y 100 and h 50 give 1280 - (int)(1280 * 176 / 852) =
	    // 1280 - 264 = 1016.
	    int nativey = HEIGHT - (int) (HEIGHT * (y + h - orthoTop)/(orthoBottom - orthoTop));
	    int nativew = (int) (WIDTH * w /(orthoRight - orthoLeft));
	    int nativeh = (int) (HEIGHT * h/(orthoBottom - orthoTop));
		gGl.glEnable(GL11.GL_SCISSOR_TEST);
		
		gGl.glScissor(
				nativex,
				nativey,
				nativew,
				nativeh
		);
	}
	
	/**
	 * 스크린좌표계 기준의 사각형 영역 밖은 그리지 않도록 잘라낸다.
	 * @param x x좌표
	 * @param y y좌표
	 * @param w 가로길이
	 * @param h 세로길이
	 * */
	public static void MaskCropBoxScreen(float x, float y, float w, float h){
		// View units to scissor pixels: add the margin, scale by sizeFactor and flip y; with
		// sizeFactor 1.5, marginY 26, y 100 and h 50 the box starts at row 1280 - 264 = 1016 and
		// is 75 rows high.
		int screenX= (int) ((marginX+x)*sizeFactor);
		int screenY= HEIGHT-(int) ((y+h+marginY)*sizeFactor);
		int screenW= (int) (sizeFactor*w);//length screen
		int screenH= (int) (sizeFactor*h);//length screen
		
		gGl.glEnable(GL11.GL_SCISSOR_TEST);
		
		gGl.glScissor(
				screenX,
				screenY,
				screenW,
				screenH
		);
	}
	/**
	 * 사각형 영역을 clipping하는 부분 해제 함수<br>
	 * */
	public static void MaskCropBoxClear(){
		// The scissor stays on until this is called.
		gGl.glDisable(GL11.GL_SCISSOR_TEST);
	}
	/**
     * <pre>그린 이미지 나 사각형들을 반 투명하도록 해준다.</pre>
	 * @param nAlpha 알파 값 지정(0 ~ 255)
	**/
	public static void SetAlpha(float nAlpha) { 
		// nAlpha is on a 0..255 scale and stays in gColor for later draws. Exactly 255 restores
		// the default blend; any other value switches to source alpha, since with source factor
		// ONE a lowered colour alpha would not fade the drawn colour. Either way it replaces a
		// mode set by changeBlendMode.
		gColor.fAlpha = nAlpha/255f;
		setColor(gColor);
		
		if(nAlpha==255){
			gGl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}else gGl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	public static void DrawFilltri(int x1,int y1,int x2,int y2,int x3,int y3){
		// Filled triangle in world units in the current gColor; three vertices in a strip form
		// exactly one triangle, and only the first six scratch floats are read.
		gGl.glLoadIdentity();
		m_bgVertices[0] = x1;
		m_bgVertices[1] = y1;
		m_bgVertices[2] = x2;
		m_bgVertices[3] = y2;
		m_bgVertices[4] = x3;
		m_bgVertices[5] = y3;
		vertexBuffer.put(m_bgVertices);
		vertexBuffer.position(0);

		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		
		gGl.glDisable(GL10.GL_TEXTURE_2D);
		
		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 3);
		
		gGl.glEnable(GL10.GL_TEXTURE_2D);
//		draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	}

	public static void DrawFillArc(int x, int y, float radius, float start, float size ,int edges){
		// Filled pie slice around (x, y) as a fan of the centre plus edges + 1 rim points. start
		// is offset by -1.57 so start 0 begins straight above the centre, since world y points
		// down; size is the sweep in radians. edges must be at least 1: with 0, loop/edges is 0/0
		// in float and every rim point is NaN.
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(x),UT.FixedFromInt(y), 0);
		
		// Two floats for the centre plus two per rim point, in a new direct buffer per call.
		float[] Vertices = new float[(edges * 2) + 4];

		ByteBuffer byteBuffer = ByteBuffer.allocateDirect((edges * 2 + 4) * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer vertexB = byteBuffer.asFloatBuffer();
		
		//처음 중심점의 x,y정보
		Vertices[0] = 0f;
		Vertices[1] = 0f;
		
		for (int loop = 0; loop <= edges; loop++) {
			// With edges 4, start 0 and size pi, the rim points sit at -pi/2, -pi/4, 0, pi/4 and
			// pi/2 from the x axis.
			Vertices[(loop+1) * 2] = ((float) Math.cos((start-1.57)+ (float) loop / (edges) * size))*radius;
			Vertices[(loop+1) * 2 + 1] = ((float) Math.sin((start-1.57)+ (float) loop / (edges) * size))*radius;
		}
		
		vertexB.put(Vertices);
		vertexB.position(0);

		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexB);
		
		gGl.glDisable(GL10.GL_TEXTURE_2D);
		
		gGl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, edges+2);
		
		gGl.glEnable(GL10.GL_TEXTURE_2D);
//		draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	}

	public static void DrawFillCircle(int x,int y,float radius,int edges){
		// Full disc as a fan; 6.2832 closes the loop, so the last rim point repeats the first.
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(x),UT.FixedFromInt(y), 0);
		
		float[] Vertices = new float[(edges * 2) + 4];

		ByteBuffer byteBuffer = ByteBuffer.allocateDirect((edges * 2 + 4) * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer vertexB = byteBuffer.asFloatBuffer();
		
		//처음 중심점의 x,y정보
		Vertices[0] = 0f;
		Vertices[1] = 0f;
		
		for (int loop = 0; loop <= edges; loop++) {
			Vertices[(loop+1) * 2] = ((float) Math.cos((float) loop / (edges) * 6.2832f))*radius;
			Vertices[(loop+1) * 2 + 1] = ((float) Math.sin((float) loop / (edges) * 6.2832f))*radius;
		}
		
		vertexB.put(Vertices);
		vertexB.position(0);

		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexB);
		
		gGl.glDisable(GL10.GL_TEXTURE_2D);
		
		gGl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, edges+2);
		
		gGl.glEnable(GL10.GL_TEXTURE_2D);
//		draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	}   

	public static void DrawFillCircleScaleRotate(int x, int y, float radius, int edges, float scalex, float scaley, float rotate) {
		// Rotation is set before scale, so each vertex is scaled first and then rotated: the
		// ellipse axes turn with rotate degrees.
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(x),UT.FixedFromInt(y), 0);
		gGl.glRotatef(rotate,0f, 0f, 1f);

		gGl.glScalef(
				scalex, 
				scaley,  
				0.0f
		);
		
		float[] Vertices = new float[(edges * 2) + 4];
		
		ByteBuffer byteBuffer = ByteBuffer.allocateDirect((edges * 2 + 4) * 4);
		byteBuffer.order(ByteOrder.nativeOrder());
		FloatBuffer vertexB = byteBuffer.asFloatBuffer();
		
		//처음 중심점의 x,y정보
		Vertices[0] = 0f;
		Vertices[1] = 0f;
		
		for (int loop = 0; loop <= edges; loop++) {
			Vertices[(loop+1) * 2] = ((float) Math.cos((float) loop / (edges) * 6.2832f))*radius;
			Vertices[(loop+1) * 2 + 1] = ((float) Math.sin((float) loop / (edges) * 6.2832f))*radius;
		}
		
		vertexB.put(Vertices);
		vertexB.position(0);

		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexB);
		
		gGl.glDisable(GL10.GL_TEXTURE_2D);
		
		gGl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, edges+2);
		
		gGl.glEnable(GL10.GL_TEXTURE_2D);
//		draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	}  

	public static void DrawFillRect(int x,int y,int w,int h,int nColor){
		// Gray fill: one 0..255 value for all channels at full alpha, rectangle from (x, y) in
		// world units; etcColor keeps gColor intact, and gColor is restored after.
		float graycolor = (float)nColor/255f;
		etcColor.fRed = graycolor;
		etcColor.fGreen = graycolor;
		etcColor.fBlue = graycolor;
		etcColor.fAlpha = 1f;
		setColor(etcColor);//색 적용
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(x),UT.FixedFromInt(y), 0);
		
		setVertexRect(w, h);
		
		gGl.glDisable(GL10.GL_TEXTURE_2D);
		
		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		
		gGl.glEnable(GL10.GL_TEXTURE_2D);
//		draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	}  

	public static void DrawFillRect(int x,int y,int w,int h,int nR,int nG,int nB){
		// RGB fill at full alpha, otherwise as the gray version.
		etcColor.fRed = (float)nR/255f;
		etcColor.fGreen = (float)nG/255f;
		etcColor.fBlue = (float)nB/255f;
		etcColor.fAlpha = 1f;
		setColor(etcColor);//색 적용
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(x),UT.FixedFromInt(y), 0);
		
		setVertexRect(w, h);

		gGl.glDisable(GL10.GL_TEXTURE_2D);
		
		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		
		gGl.glEnable(GL10.GL_TEXTURE_2D);
//		draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	}  

	/**
	 * RGBA fill; the alpha blends under whatever blend function is current.
	 */
	public static void DrawFillRect(int x,int y,int w,int h,int nR,int nG,int nB,int nAlpha){
		etcColor.fRed = (float)nR/255f;
		etcColor.fGreen = (float)nG/255f;
		etcColor.fBlue = (float)nB/255f;
		etcColor.fAlpha = (float)nAlpha/255f;
		setColor(etcColor);//색 적용
		gGl.glLoadIdentity();
		gGl.glTranslatex(UT.FixedFromInt(x),UT.FixedFromInt(y), 0);
		
		setVertexRect(w, h);

		gGl.glDisable(GL10.GL_TEXTURE_2D);
		
		gGl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		
		gGl.glEnable(GL10.GL_TEXTURE_2D);
//		draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	}  

	public static void DrawLine(int sx,int sy,int ex,int ey,float thickness,int color){
		// World-space line from (sx, sy) to (ex, ey) in a gray 0..255 colour; glLineWidth stays at
		// thickness for later lines.
		gGl.glLoadIdentity();
		gGl.glLineWidth(thickness);
		
		float graycolor = (float)color/255f;
		etcColor.fRed = graycolor;
		etcColor.fGreen = graycolor;
		etcColor.fBlue = graycolor;
		etcColor.fAlpha = 1f;
		setColor(etcColor);//색 적용
		
		m_bgVertices[0] = sx;
		m_bgVertices[1] = sy;
		m_bgVertices[2] = ex;
		m_bgVertices[3] = ey;

		// A new float view over the same 32 bytes replaces vertexBuffer; it shares that memory, so
		// the other draws keep working through it.
		gByteBuf1.order(ByteOrder.nativeOrder());
		vertexBuffer = gByteBuf1.asFloatBuffer();
		vertexBuffer.put(m_bgVertices);
		vertexBuffer.position(0);
		
		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		gGl.glDisable(GL10.GL_TEXTURE_2D);
		// A two-vertex line strip is one segment; Setup turned line smoothing on.
		gGl.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);
		gGl.glEnable(GL10.GL_TEXTURE_2D);
		//draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	}  
	/**
	 * RGB line, otherwise as the gray version.
	 */
	public static void DrawLine(int sx,int sy,int ex,int ey,float thickness,int cR,int cG,int cB){
		gGl.glLoadIdentity();
		gGl.glLineWidth(thickness);
		
		etcColor.fRed = (float)cR/255f;
		etcColor.fGreen = (float)cG/255f;
		etcColor.fBlue = (float)cB/255f;
		etcColor.fAlpha = 1f;
		setColor(etcColor);//색 적용
		
		m_bgVertices[0] = sx;
		m_bgVertices[1] = sy;
		m_bgVertices[2] = ex;
		m_bgVertices[3] = ey;

		gByteBuf1.order(ByteOrder.nativeOrder());
		vertexBuffer = gByteBuf1.asFloatBuffer();
		vertexBuffer.put(m_bgVertices);
		vertexBuffer.position(0);
		
		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		gGl.glDisable(GL10.GL_TEXTURE_2D);
		gGl.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);
		gGl.glEnable(GL10.GL_TEXTURE_2D);
		//draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	} 

	/**
	 * RGBA line, otherwise as the gray version.
	 */
	public static void DrawLine(int sx,int sy,int ex,int ey,float thickness,int cR,int cG,int cB,int alpha){
		gGl.glLoadIdentity();
		gGl.glLineWidth(thickness);
		
		etcColor.fRed = (float)cR/255f;
		etcColor.fGreen = (float)cG/255f;
		etcColor.fBlue = (float)cB/255f;
		etcColor.fAlpha = (float)alpha/255f;
		setColor(etcColor);//색 적용
		
		m_bgVertices[0] = sx;
		m_bgVertices[1] = sy;
		m_bgVertices[2] = ex;
		m_bgVertices[3] = ey;

		gByteBuf1.order(ByteOrder.nativeOrder());
		vertexBuffer = gByteBuf1.asFloatBuffer();
		vertexBuffer.put(m_bgVertices);
		vertexBuffer.position(0);
		
		gGl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
		gGl.glDisable(GL10.GL_TEXTURE_2D);
		gGl.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);
		gGl.glEnable(GL10.GL_TEXTURE_2D);
		//draw사용 후에는 설정값으로 다시 설정한다.
		setColor(gColor);
	} 
	/**
	 * 화면정보 업데이트
	 * */
	public static void measurescreen(){
		// Centre of the pending camera and view-sized extents scaled by zoom; zoom changes only at
		// endPinch or camZoom, so during a pinch these keep the zoom from before it.
		centerY=(orthoTop+(orthoBottom-orthoTop)/2);
		centerX=(orthoLeft+(orthoRight-orthoLeft)/2);
		halfx=(int) (viewSizeX/2*zoom);
		halfy=(int) (viewSizeY/2*zoom);
		sizex=(int) (viewSizeX*zoom);
		sizey=(int) (viewSizeY*zoom);
	}
	/**
	 * 기준 화면 밖의 여백을 검정색으로 칠해주는 함수<br>
	 * */
	public static void DrawBorder(){
		// Four black bars 500 view units thick just outside the view rectangle, drawn in screen
		// space so the camera does not move them; they cover margins up to that size. The corners
		// are left out, which lie off screen since only one axis ever has a margin.
		screenDrawFillRect(0, -500, viewSizeX, 500, 0, 0, 0);
		screenDrawFillRect(0, viewSizeY, viewSizeX, 500, 0, 0, 0);
		screenDrawFillRect(-500, 0, 500, viewSizeY, 0, 0, 0);
		screenDrawFillRect(viewSizeX, 0, 500, viewSizeY, 0, 0, 0);
	}

	// Quad를 위한 4개의 vertices
	private static float[] bgVerticesFlip = { 2.0f, 0.0f, 2.0f, 2.0f, 0.0f, 0.0f,
		0.0f, 2.0f };
	
	/**
	 * Unit corners that the vertex helpers multiply by half the size: (0,0), (0,2), (2,0), (2,2)
	 * times (w/2, h/2).
	 */
	private static float[] bgVertices = { 0.0f, 0.0f, 0.0f, 2.0f, 2.0f, 0.0f,
		2.0f, 2.0f };

	/**
	 * Corners of a square from -1 to 1, giving a quad centred on the origin.
	 */
	private static float[] bgVerticesCenter = { -1.0f, -1.0f, -1.0f, 1.0f, 1.0f, -1.0f,
		1.0f, 1.0f};
	/**
	 * 32 bytes hold the eight floats of one quad; Init sets native order and wraps them.
	 */
	private static ByteBuffer gByteBuf1 = ByteBuffer.allocateDirect(32);

	private static ByteBuffer gByteBuf2 = ByteBuffer.allocateDirect(32);
	/**
	 * Shared rectangle scratch for the grid and clip draws.
	 */
	private static UG_RECT gTempRect = new UG_RECT();
	
	/**
	 * Shared decode options; each loader sets inPreferredConfig before decoding.
	 */
	private static BitmapFactory.Options options = new BitmapFactory.Options();
	public static int m_Alpha = 0;
}
