package com.rentevo.test;

/**
 * R.java 클래스는 res/ 파일에 있는 자원을 상수로 매핑하는 것이다. So you can reference resources in 
 * your code using a convenient syntax like R.drawable.icon.
 */
public final class R {
	
    public static final class anim {
		public static final int fade=0x7f040000;

		public static final int hold=0x7f040001;
		
		public static final int slide_down=0x7f040002;
		
		public static final int slide_up=0x7f040003;
    }
    
    public static final class color {
		public static final int live_background=0x7f060014;

		public static final int live_background_gray=0x7f060015;

		public static final int live_background_lite_gray=0x7f060016;

		public static final int live_button_background = 0x7f060017;
		
		public static final int live_cell_background = 0x7f060018;

		public static final int live_cell_press=0x7f06000d;

		public static final int live_dark_36=0x7f06000c;

		public static final int live_gray_4d=0x7f060004;

		public static final int live_gray_60=0x7f06000b;

		public static final int live_gray_63=0x7f060002;

		public static final int live_gray_6e=0x7f060001;

		public static final int live_gray_70=0x7f06000a;

		public static final int live_gray_94=0x7f060005;

		public static final int live_gray_a1=0x7f060007;

		public static final int live_gray_b1=0x7f060009;

		public static final int live_gray_c7=0x7f060008;

		public static final int live_gray_e3=0x7f060000;

		public static final int live_gray_f2=0x7f060003;

		public static final int live_gray_list_header=0x7f060006;

		public static final int live_green=0x7f06000e;

		public static final int live_text_black=0x7f060019;

		public static final int live_text_gray=0x7f06001a;

		/**
		 * 더 밝은 회색
		 */
		public static final int live_text_lite_gray=0x7f06001b;
		
		public static final int solid_blue=0x7f060010;

		public static final int solid_green=0x7f060011;

		public static final int solid_red=0x7f06000f;

		public static final int solid_white=0x7f060013;

		public static final int solid_yellow=0x7f060012;
    }
    
    public static final class drawable {
		public static final int bi_button=0x7f0200bc;

		public static final int blue=0x7f020333;

		public static final int bottom_bar=0x7f0200bf;
		public static final int bottom_bg=0x7f0200c0;
		public static final int green=0x7f020334;
		public static final int icon=0x7f0201a2;
		public static final int icon_36_36 = 0x7f0201a3;
		public static final int live_button_a_selector = 0x7f0201ea;
		public static final int live_button_b_selector = 0x7f0201eb;
		public static final int live_button_c_selector = 0x7f0201ec;
		public static final int live_button_d_selector = 0x7f0201ed;
		public static final int live_button_friends1=0x7f0201ee;

		public static final int live_button_friends2=0x7f0201ef;

		public static final int live_button_games1=0x7f0201f0;

		public static final int live_button_games2=0x7f0201f1;

		public static final int live_button_home1=0x7f0201f2;

		public static final int live_button_home2=0x7f0201f3;
		
		
		public static final int live_button_mypage1=0x7f0201f4;

		public static final int live_button_mypage2=0x7f0201f5;

		public static final int live_login_base = 0x7f0201f6;
		
		public static final int red=0x7f020332;

		public static final int title=0x7f02029e;

		public static final int screen_background_black=0x7f020336;

		public static final int translucent_background = 0x7f020337;

		public static final int transparent2_background = 0x7f020339;

		public static final int transparent_background=0x7f020338;

		public static final int yellow=0x7f020335;
    }
    
    public static final class id {
		public static final int FrameWelcomback=0x7f0a000f;

		public static final int IconWelcomback=0x7f0a0010;

		public static final int LiveLayout=0x7f0a0006;

		public static final int LiveLoginWeb=0x7f0a0004;
		
		public static final int LiveWeb=0x7f0a0007;

		public static final int buttonA=0x7f0a0009;

		public static final int buttonB=0x7f0a000a;

		public static final int buttonC=0x7f0a000b;

		public static final int buttonD=0x7f0a000c;

		public static final int buttonLive=0x7f0a000e;
		public static final int frameLayout1=0x7f0a0005;

		public static final int radioGroupMain=0x7f0a0008;
		
		public static final int WelcomText=0x7f0a0011;
    }
    
    public static final class layout {
    	public static final int main=0x7f030003;
    	
    	/**
    	 *  login layout
    	 */
		public static final int live_login=0x7f030001;

		public static final int live_main=0x7f030002;

		public static final int progressbar=0x7f030004;		
    }
    
    public static final class string {
    	
    	/**
    	 * application name 기본 정의
    	 */
		public static final int app_name=0x7f070000;
		
		public static final int live_close_message=0x7f070005;

		public static final int live_close_no=0x7f070003;
		
		/**
		 * 닫힘의 제목
		 */
		public static final int live_close_title=0x7f070004;

		public static final int live_close_yes=0x7f070002;
		
		public static final int live_image_limit=0x7f070006;
		
		public static final int live_info_net=0x7f070001;

		/**
		 * 환영합니다 문구
		 */
		public static final int live_welcom=0x7f070007;
    }
    
    public static final class style {
    	
    	/**
    	 * 투명 배경 설정 
    	 */
		public static final int Transparent=0x7f080000;
    }
	
}
