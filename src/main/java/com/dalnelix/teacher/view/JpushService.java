/*
 * Inherits all JCommonService behaviour unchanged, since the subclass adds no members.
 */
package com.dalnelix.teacher.view;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService{
}
