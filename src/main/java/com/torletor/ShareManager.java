/*
 * Wraps the Umeng share SDK. The constructor registers the WeChat, QQ and Sina keys, and init()
 * builds a ShareAction bound to the context. After that, open() shows a platform panel, while
 * Share() sends straight to one platform. Both paths run initValue, which copies the ShareBean
 * payload onto the action and makes this object its callback. The SDK reports back through
 * onResult, onError or onCancel, which toast for named platforms, pass success or failure to the
 * optional listener, and close a ShareDialogActivity host. init() must run before open() or
 * Share(), since both use the action it creates.
 */
package com.torletor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

public class ShareManager implements UMShareListener {

	/**
	 * Optional; it stays null unless setmOnShareResultListener is called, and the callbacks check
	 * for null before using it.
	 */
	private OnShareResultListener mOnShareResultListener;
	
	public static interface OnShareResultListener{
		public void onResult(SHARE_MEDIA platform);
		public void onFail(SHARE_MEDIA platform);
	}
	
	private Context context;
	private ShareBean value;
	private ShareAction action;
	/**
	 * Platforms shown in the panel. This stays null until setMedias is called or open() fills in
	 * the default list of ten.
	 */
	private SHARE_MEDIA[] medias = null;

	/**
	 * 初始化ShareManager
	 * @param context 当前环境
	 */
	public ShareManager(Context context) {
		// Keys go to PlatformConfig on every construction, before any ShareAction exists.
		initPlatforms();
		this.context = context;
	}

	/**
	 * 设置各个# AppID和 AppSecret#的值
	 */
	private void initPlatforms() {
		// 微信
		PlatformConfig.setWeixin(ShareConstants.APPIDWEIXIN, ShareConstants.APPWXKEY);
		// QQ

		PlatformConfig.setQQZone(ShareConstants.APPIDQQ,ShareConstants.KEYQQ);

		// 新浪微博
		PlatformConfig.setSinaWeibo(ShareConstants.APPIDSINA,ShareConstants.KEYSINA);

	}
	public ShareManager init(){

		// The cast throws ClassCastException unless the context is an Activity.
		action = new ShareAction((Activity)context);
		return this;
	}
	public void open(){

		// The display list and the payload must be on the action before open() shows the panel.
		initDisplayList();
		initValue();
		action.open();
	}

	private void initValue(){
		// With no payload from setValue(ShareBean), a bean built from fixed sample text and links
		// is used.
		if(value == null){
			value = new ShareBean("友盟分享组件",
					"http://www.umeng.com/social",
					"来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能",
					ShareConstants.SHARE_PICMODE_LINK,
					ShareConstants.TYPE_PIC,
					"http://dev.umeng.com/images/tab2_1.png",
					0,
					null);
		}
		// A media mode of 0 skips payload setup, so only the callback is attached.
		if(value.getMediaMode()!=0){
			setValue();
		}
		// Set here so that both open() and Share() route SDK results back to this object.
		action.setCallback(this);
	}

	private void setValue(){
		// Each media type fills a different subset of title, text, target URL and media. For
		// example, TYPE_TEXT sends title, text and URL but no picture.
		switch(value.getMediaMode()){
		case ShareConstants.TYPE_PIC:
			action.withMedia(switchPic());
			break;
		case ShareConstants.TYPE_PIC_TEXT:
			action.withTitle(value.getTitle());
			// Empty content falls back to the URL, so the text is not blank whenever a URL is
			// present.
			action.withText(TextUtils.isEmpty(value.getContent())?value.getUrl():value.getContent());
			action.withTargetUrl(value.getUrl());
			action.withMedia(switchPic());
			break;
		case ShareConstants.TYPE_AUDIO:
			// Audio and video use the URL as the media source and the chosen picture as the
			// thumbnail.
			UMusic music  = new UMusic(value.getUrl());
			music.setTitle(value.getTitle());
			music.setThumb(switchPic());
			action.withMedia(music);
			break;
		case ShareConstants.TYPE_VIDEO:
			UMVideo video = new UMVideo(value.getUrl());
			video.setTitle(value.getTitle());
			video.setThumb(switchPic());
			action.withMedia(video);
			break;
		case ShareConstants.TYPE_TEXT:
			action.withTitle(value.getTitle());
			action.withText(TextUtils.isEmpty(value.getContent())?value.getUrl():value.getContent());
			action.withTargetUrl(value.getUrl());
			break;
		default:
			// Unknown nonzero modes send content and URL joined with no separator, plus the
			// picture.
			action.withText(value.getContent()+value.getUrl());
			action.withMedia(switchPic());
			break;	
		}
	}

	public void Share(SHARE_MEDIA platform){
		// Skips the panel: the platform is set directly and the payload is applied again before
		// sharing.
		action.setPlatform(platform);
		initValue();
		action.share();
	}
	private UMImage switchPic(){

		UMImage image = null;
		// Returns null when the picture mode matches none of the three SHARE_PICMODE constants.
		switch(value.getPicMode()){
		case ShareConstants.SHARE_PICMODE_LINK:
			image = new UMImage(context, value.getPicLink());
			break;
		case ShareConstants.SHARE_PICMODE_PATH:
			image = new UMImage(context, value.getPicPath());
			break;
		case ShareConstants.SHARE_PICMODE_BITMAP:
			image = new UMImage(context,value.getPicBitmap());
			break;
		}
		return image;
	}
	private void initDisplayList(){
		// The default list is used only when setMedias has not supplied one, so setMedias must
		// come before open().
		if(medias == null){
			medias = new SHARE_MEDIA[]{
					SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.SINA,
					SHARE_MEDIA.WEIXIN_CIRCLE,
					SHARE_MEDIA.TENCENT,
					SHARE_MEDIA.QZONE, 
					SHARE_MEDIA.QQ,
					SHARE_MEDIA.EMAIL,
					SHARE_MEDIA.SMS,
					SHARE_MEDIA.DOUBAN,
					SHARE_MEDIA.RENREN};
		}
		action.setDisplayList(medias);

	}


	public SHARE_MEDIA[] getMedias() {
		return medias;
	}

	public void setMedias(SHARE_MEDIA[] medias) {
		this.medias = medias;
	}

	public ShareBean getValue() {
		return value;
	}

	public ShareManager setValue(ShareBean value) {
		this.value = value;
		return this;
	}

	//回调
	@Override
	public void onCancel(SHARE_MEDIA platform) {
		// nameSelecd returns an empty string for platforms it does not name, so a cancel on EMAIL
		// shows no toast. A cancel is never forwarded to the listener.
		if(!nameSelecd(platform).equals("")){
			Toast.makeText(context,  nameSelecd(platform)+" 分享取消", Toast.LENGTH_SHORT).show();
		}
		finsh(context);
	}

	public void finsh(Context context){
		// Only a ShareDialogActivity host is closed; any other context stays open after the
		// callback.
		if(context instanceof ShareDialogActivity){
			((Activity)context).finish();
		}
	}
	public static String nameSelecd(SHARE_MEDIA platform){
		// Maps five platforms to display names. Every other platform, including null, yields an
		// empty string, which callers use to suppress the toast.
		String name = "";
		if(platform == SHARE_MEDIA.SINA)
			name = "新浪微博";
		else if(platform == SHARE_MEDIA.WEIXIN){
			name = "微信";
		}else if(platform == SHARE_MEDIA.WEIXIN_CIRCLE){
			name = "微信朋友圈";
		}else if(platform == SHARE_MEDIA.QZONE){
			name = "QQ空间";
		}else if(platform == SHARE_MEDIA.QQ){
			name = "QQ好友";
		}
		return name;
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		if(!nameSelecd(platform).equals("")){
			Toast.makeText(context, nameSelecd(platform)+" 分享失败", Toast.LENGTH_SHORT).show();
		}
		// Failure reaches the listener as onFail, after the toast.
		if(mOnShareResultListener != null){
			mOnShareResultListener.onFail(platform);
		}
		finsh(context);
	}

	public OnShareResultListener getmOnShareResultListener() {
		return mOnShareResultListener;
	}

	public void setmOnShareResultListener(OnShareResultListener l) {
		this.mOnShareResultListener = l;
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		if(!nameSelecd(platform).equals("")){
			Toast.makeText(context, nameSelecd(platform)+" 分享成功", Toast.LENGTH_SHORT).show();
		}
		if(mOnShareResultListener != null){
			mOnShareResultListener.onResult(platform);
		}
		finsh(context);
	}
}
