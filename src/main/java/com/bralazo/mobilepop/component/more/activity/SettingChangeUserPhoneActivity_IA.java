/*
 * An empty final class with no members.
 */
package com.bralazo.mobilepop.component.more.activity;

public final class SettingChangeUserPhoneActivity_IA {}
