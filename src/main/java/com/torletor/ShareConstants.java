/*
 * Constants for the share module: the app keys that ShareManager registers with each platform, the
 * media-type and picture-mode codes, and key names for share fields.
 */
package com.torletor;

public class ShareConstants {

	// 微信
		public static final String APPIDWEIXIN = "YOUR_WEIXIN_APP_ID";
		public static final String APPWXKEY = "YOUR_WEIXIN_APP_SECRET";
		
		//QQ
		public static final String APPIDQQ = "YOUR_QQ_APP_ID";
		public static final String KEYQQ = "YOUR_QQ_APP_KEY";
		
		//sina
		public static final String APPIDSINA ="YOUR_SINA_APP_KEY";
		public static final String KEYSINA ="YOUR_SINA_APP_SECRET";
		
	public static final String TYPE = "TYPE";
	
	/**
	 * These codes pick the branch in ShareManager.setValue. Any other nonzero value takes its
	 * default branch, and 0 skips payload setup.
	 */
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_PIC = 2;
	public static final int TYPE_PIC_TEXT = 3;
	public static final int TYPE_AUDIO = 4;
	public static final int TYPE_VIDEO = 5;

	/**
	 * Key names only; ShareManager reads none of these strings.
	 */
	public static final String SHARE_TITLE_KEY = "share_title";
	public static final String SHARE_URL_KEY = "share_url";
	public static final String SHARE_CONTENT_KEY = "share_content";
	public static final String SHARE_PICPATH_KEY = "share_picPath";
	public static final String SHARE_PICLINK_KEY = "share_picLink";
	public static final String SHARE_PICBITMAP_KEY = "share_picBitmap";

	public static final String SHARE_PICMODE_KEY = "share_picMode";
	public static final String SHARE_MEDIAMODE_KEY = "share_media";
	/**
	 * Picture modes choose which ShareBean field ShareManager.switchPic reads: link, file path or
	 * bitmap.
	 */
	public static final int SHARE_PICMODE_LINK = 0x001;
	public static final int SHARE_PICMODE_PATH = 0x002;
	public static final int SHARE_PICMODE_BITMAP = 0x003;

}
