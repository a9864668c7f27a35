package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import java.util.ArrayList;

public class ResBannerInfoListV2 extends ArrayList<ResBannerInfoV2>
{
} // public class ResBannerInfoListV2 extends ArrayList<ResBannerInfoV2>
