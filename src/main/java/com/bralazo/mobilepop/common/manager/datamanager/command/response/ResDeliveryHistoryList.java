package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import java.util.ArrayList;

public class ResDeliveryHistoryList extends ArrayList<ResDeliveryInfo>
{
} // public class ResDeliveryHistoryList extends ArrayList<ResDeliveryInfo>
