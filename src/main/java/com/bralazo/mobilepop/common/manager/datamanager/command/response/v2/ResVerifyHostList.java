/*
 * A plain ArrayList of Strings under its own type name, adding no members.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response.v2;

import java.util.ArrayList;

public class ResVerifyHostList extends ArrayList<String> {
}
