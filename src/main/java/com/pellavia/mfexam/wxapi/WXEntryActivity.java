/*
 * Empty subclass; WeChat callback handling comes entirely from WXCallbackActivity.
 */
package com.pellavia.mfexam.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity  {

}
