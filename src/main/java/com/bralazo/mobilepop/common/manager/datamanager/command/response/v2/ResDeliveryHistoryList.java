package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import java.util.ArrayList;

public class ResDeliveryHistoryList extends ArrayList<ResDeliveryInfo>
{
} // public class ResDeliveryHistoryList extends ArrayList<ResDeliveryInfo>
