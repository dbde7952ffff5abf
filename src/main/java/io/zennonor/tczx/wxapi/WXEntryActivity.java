package io.zennonor.tczx.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

/**
 * 微信登录回调界面
 */
public class WXEntryActivity extends AbsWXCallbackActivity {
}
