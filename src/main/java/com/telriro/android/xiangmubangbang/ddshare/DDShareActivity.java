package com.telriro.android.xiangmubangbang.ddshare;

import com.umeng.socialize.media.DingCallBack;

/**
 * 钉钉分享回调类
 */
public class DDShareActivity extends DingCallBack {
}
