/*
 * An empty class with no fields or methods, so an instance carries no data.
 */
package com.dalnelix.teacher.network.model;

public class CommitCommentBean {
}
