/*
 * Subclasses Umeng's Weibo share callback activity without adding any behavior.
 */
package com.pellavia.mfexam;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
