/*
 * Answers three connectivity questions for a Context: whether the active network is of type 6,
 * whether it is of type 0, and whether the active network has a particular capability. Each method
 * gets a ConnectivityManager by passing a decoded string to ReflectiveCallDispatcher. It then
 * makes the framework calls through LibraryCallDispatcher, identified by constant IDs. Array
 * sizes, indices and return values are computed by comparing decoded numbers against thresholds.
 * Any throwable is rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public class NetworkUtils {

	/**
	 * is wimax connected
	 * @param context Context
	 * @return boolean
	 */
	public static boolean isWimaxConnected(Context context) {
		try {
			// The decoded string is the one argument the dispatcher applies to the context. The
			// result is cast to ConnectivityManager without a null check here.
			String value = StringDecoder.decodeString(341814053, 173659907, -939765016, -565916635, new byte[]{}, false);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeInt(681340961, -1515029704, 397870545, new byte[]{-64}, -1556488384, false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0] = value;
			ConnectivityManager cm = (ConnectivityManager)ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.CONNECTIVITY_SERVICE_ID, args);
			// The active network info is fetched twice: once to test for null, and again for use.
			// Each call goes through the dispatcher with an argument array whose length comes from
			// a decoded comparison.
			if ((NetworkInfo)LibraryCallDispatcher.dispatchLibraryCall(cm, LibraryCallDispatcher.GET_ACTIVE_NETWORK_INFO_ID, new Object[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0]) != null) {
				NetworkInfo info = (NetworkInfo)LibraryCallDispatcher.dispatchLibraryCall(cm, LibraryCallDispatcher.GET_ACTIVE_NETWORK_INFO_ID, new Object[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0]);
				// type 6 is ConnectivityManager.TYPE_WIMAX
				if (info != null && ((Integer)LibraryCallDispatcher.dispatchLibraryCall(info, LibraryCallDispatcher.GET_TYPE_ID, new Object[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0])).intValue() == 6) {
					// The result comes from comparing a decoded number, not from a literal. This
					// return is taken only when the type equals 6.
					return Integer.parseInt(StringDecoder.decodeInt(681340961, -1515029704, 397870545, new byte[]{-64}, -1556488384, false)) > 0;
				}
				// This return is reached when info exists but its type is not 6. The fallback
				// below covers the case where there is no active network info.
				return Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1;
			}
			return Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * is mobile connected
	 * @param context Context
	 * @return boolean
	 */
	public static boolean isMobileConnected(Context context) {
		try {
			// Same setup as isWimaxConnected. The decoded string and the dispatcher call produce
			// the ConnectivityManager.
			String value = StringDecoder.decodeString(341814053, 173659907, -939765016, -565916635, new byte[]{}, false);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeInt(681340961, -1515029704, 397870545, new byte[]{-64}, -1556488384, false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0] = value;
			ConnectivityManager cm =
					(ConnectivityManager)ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.CONNECTIVITY_SERVICE_ID, args);
			if ((NetworkInfo)LibraryCallDispatcher.dispatchLibraryCall(cm, LibraryCallDispatcher.GET_ACTIVE_NETWORK_INFO_ID, new Object[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0]) != null) {
				NetworkInfo info = (NetworkInfo)LibraryCallDispatcher.dispatchLibraryCall(cm, LibraryCallDispatcher.GET_ACTIVE_NETWORK_INFO_ID, new Object[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0]);
				// type 0 is ConnectivityManager.TYPE_MOBILE
				if (info != null && ((Integer)LibraryCallDispatcher.dispatchLibraryCall(info, LibraryCallDispatcher.GET_TYPE_ID, new Object[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0])).intValue() == 0) {
					return Integer.parseInt(StringDecoder.decodeInt(681340961, -1515029704, 397870545, new byte[]{-64}, -1556488384, false)) > 0;
				}
				return Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1;
			}
			return Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * has capability
	 * @param context Context
	 * @return boolean
	 */
	public static boolean hasCapability(Context context) {
		try {
			String value = StringDecoder.decodeString(341814053, 173659907, -939765016, -565916635, new byte[]{}, false);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeInt(681340961, -1515029704, 397870545, new byte[]{-64}, -1556488384, false)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0] = value;
			ConnectivityManager cm =
					(ConnectivityManager)ReflectiveCallDispatcher.dispatchCall(context, ReflectiveCallDispatcher.CONNECTIVITY_SERVICE_ID, args);
			// Unlike the two checks above, this method tests each step for null and returns the
			// same decoded fallback result at each one.
			if (cm == null) {
				return Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1;
			}
			// The active Network is fetched through its own dispatcher ID. This is not the
			// NetworkInfo path the other methods use.
			Network network = (Network)LibraryCallDispatcher.dispatchLibraryCall(cm, LibraryCallDispatcher.GET_ACTIVE_NETWORK_ID, new Object[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0]);
			if (network == null) {
				return Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1;
			}
			Object[] capabilityArgs = new Object[Integer.parseInt(StringDecoder.decodeInt(681340961, -1515029704, 397870545, new byte[]{-64}, -1556488384, false)) > 0 ? 1 : 0];
			// The Network is placed as the single argument to the capabilities lookup.
			capabilityArgs[Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1 ? 1 : 0] = network;
			NetworkCapabilities nc =
					(NetworkCapabilities)LibraryCallDispatcher.dispatchLibraryCall(cm, LibraryCallDispatcher.GET_NETWORK_CAPABILITIES_ID, capabilityArgs);
			if (nc == null) {
				return Integer.parseInt(StringDecoder.decodeFlag(792462231, new byte[]{43}, 2119686425, false)) > 1;
			}
			// The capability is 12 or 0, depending on the same decoded comparison that sizes the
			// argument arrays.
			int capability = Integer.parseInt(StringDecoder.decodeInt(681340961, -1515029704, 397870545, new byte[]{-64}, -1556488384, false)) > 0 ? 12 : 0;
			Object[] hasArgs = new Object[Integer.parseInt(StringDecoder.decodeInt(681340961, -1515029704, 397870545, new byte[]{-64}, -1556488384, false)) <= 0 ? 0 : 1];
			hasArgs[0] = capability;
			// The dispatcher's result is cast to Boolean and returned directly, with no further
			// fallback.
			return (Boolean)LibraryCallDispatcher.dispatchLibraryCall(nc, LibraryCallDispatcher.HAS_CAPABILITY_ID, hasArgs);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
