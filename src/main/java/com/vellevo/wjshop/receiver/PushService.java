package com.vellevo.wjshop.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * Adds nothing to JCommonService; all of its behaviour is inherited.
 */
public class PushService extends JCommonService {
}
