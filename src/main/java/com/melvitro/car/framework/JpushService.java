package com.melvitro.car.framework;

import cn.jpush.android.service.JCommonService;

/**
 * jpush
 */
public class JpushService extends JCommonService {
}
