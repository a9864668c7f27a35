/*
 * Holds one delivery record read from a response as public strings with plain getters: order
 * number, times, status code and text, receiver and product details. getDeliveryStatus maps the
 * raw statusCode onto the DeliveryStatus enum by walking DeliveryStatus.values() and comparing
 * each constant's status code with the stored one through a reflective equality call. The first
 * match wins; if none matches, FAILURE is returned, so a status is always produced unless an
 * exception is thrown.
 */
package com.bralazo.mobilepop.common.manager.datamanager.command.response;

import com.bralazo.mobilepop.common.data.DeliveryStatus;

import unnamed.ReflectionInvoker;
import unnamed.StringResolver;

public class ResDeliveryInfo
{
	public String deliveryOrderNo;
	public String orderDateTime;
	public String statusCode;
	public String status;
	public String validDateTime;
	public String receiverName;
	public String productInfo;

	public ResDeliveryInfo()
	{

	} // public ResDeliveryInfo()

	public String getDeliveryOrderNo()
	{
		return deliveryOrderNo;
	} // public String getDeliveryOrderNo()

	public DeliveryStatus  getDeliveryStatus()
	{
		try
		{
			DeliveryStatus[] status = DeliveryStatus.values();
			// The start index comes from a resolved-number comparison, so the walk begins at
			// either the first or second constant; any constant before that index is never
			// compared.
			int i = Integer.parseInt(StringResolver.resolveString(-1215562079, -750814615, -1589621979, new byte[]{-69}, false)) > 1 ? 1 : 0;
			for(; i < status.length; i++)
			{
				DeliveryStatus s = status[i];
				String code = s.getStatusCode();
				// A fresh argument array is built on each pass and statusCode is written into it;
				// the constant's code is the receiver of the comparison, and the Boolean result is
				// unboxed.
				Object[] args = new Object[Integer.parseInt(StringResolver.resolveString(-46243895, 1494851999, new byte[]{-2},
						-534261026, -1521038767, false)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringResolver.resolveString(-1215562079, -750814615, -1589621979, new byte[]{-69}, false)) > 1 ? 1
						: 0] = statusCode;
				if((Boolean) ReflectionInvoker.invoke(code, ReflectionInvoker.stringEqualsMethodId, args))
					return s;
			} // for(; i < status.length; i++)

			// Reached only when no constant's code matches the stored statusCode.
			return DeliveryStatus.FAILURE;
		}
		catch (Throwable throwable)
		{
			// Reflection failures reach the caller as the original throwable, unwrapped.
			throw rethrow(throwable);
		}
	} // public DeliveryStatus  getDeliveryStatus()

	public String getOrderDateTime()
	{
		return orderDateTime;
	} // public String getOrderDateTime()

	public String getProductInfo()
	{
		return productInfo;
	} // public String getProductInfo()

	public String getReceiverName()
	{
		return receiverName;
	} // public String getReceiverName()

	public String getStatus()
	{
		return status;
	} // public String getStatus()

	public String getStatusCode()
	{
		return statusCode;
	} // public String getStatusCode()

	public String getValidDateTime()
	{
		return validDateTime;
	} // public String getValidDateTime()

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

} // public class ResDeliveryInfo
