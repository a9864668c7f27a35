package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import java.util.ArrayList;

public class ResBannerInfoListV2 extends ArrayList<ResBannerInfoV2>
{
} // public class ResBannerInfoListV2 extends ArrayList<ResBannerInfoV2>
