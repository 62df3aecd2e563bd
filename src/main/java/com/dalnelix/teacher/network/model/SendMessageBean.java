package com.dalnelix.teacher.network.model;

/*
消息Bean
 */
public class SendMessageBean  {
}
