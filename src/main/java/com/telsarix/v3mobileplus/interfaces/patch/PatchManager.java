package com.telsarix.v3mobileplus.interfaces.patch;

/**
 * Former engine-patch check of the antivirus app. The app now updates its engine itself, so the SDK keeps
 * this type only for the deprecated V3MobilePlusCtl.setAlarmTime(PatchManager, int); it has no members.
 */
@Deprecated
public class PatchManager {
}
