/*
 * Empty package-private interface that IPushLive extends; it declares no members.
 */
package com.dalnelix.teacher.mvp.presenter;

interface IBase {
}
