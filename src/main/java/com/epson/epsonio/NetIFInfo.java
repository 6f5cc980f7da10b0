/*
 * Two static calls, used in order, report the host's non-loopback IPv4 addresses. getNetInfoNum
 * walks every network interface and writes the count into iNetInfoNum[0]. getNetInfoList walks
 * them again with the same filter and fills an array of the requested size with one NetIfResult
 * per address. If the interface list cannot be read, they return 255 or null.
 */
package com.epson.epsonio;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetIFInfo
{
	/**
	 * iNetInfoNum is an out-parameter needing at least one slot; it is written only on success,
	 * when 0 is returned.
	 */
	public static int getNetInfoNum(int[] iNetInfoNum)
	{
		int iNetInfoNumWork = 0;

		try 
		{
			Enumeration<NetworkInterface> enmNIFList = NetworkInterface.getNetworkInterfaces();
		
			while(enmNIFList.hasMoreElements())
			{
				Enumeration<InetAddress> enmAddressesList = enmNIFList.nextElement().getInetAddresses();
				
				while(enmAddressesList.hasMoreElements())
				{
					InetAddress objAddresses = enmAddressesList.nextElement();

					// Loopback is dropped first, then every other IPv4 address adds one; no other
					// address kind changes the count.
					if (objAddresses.isLoopbackAddress() == true)
					{
						continue;
					}
					
					if(objAddresses instanceof Inet4Address)
					{
						iNetInfoNumWork++;
						continue;
					}
					
					if (objAddresses.isLinkLocalAddress() == true)
					{
                		continue;
                	}
					
					if (objAddresses instanceof Inet6Address)
					{
                		continue;
                	}
				}
			}
		}
		catch (SocketException e)
		{
			return 255;
		}
		
		iNetInfoNum[0] = iNetInfoNumWork;
		return 0;
	}

	public static NetIfResult[] getNetInfoList(int iNetInfoNum)
	{
		// Slots past the last address found stay null: a size of 3 with two IPv4 addresses leaves
		// index 2 null.
		NetIfResult[]	nIfResList		= new NetIfResult[iNetInfoNum];
		int iCount 						= 0;
		boolean			bCntOver		= false;

		try 
		{
			Enumeration<NetworkInterface> enmNIFList = NetworkInterface.getNetworkInterfaces();
		
			while(enmNIFList.hasMoreElements() && (bCntOver == false))
			{
				Enumeration<InetAddress> enmAddressesList = enmNIFList.nextElement().getInetAddresses();
				
				// Stop as soon as the result array is full
				while(enmAddressesList.hasMoreElements() && (bCntOver == false))
				{
					InetAddress objAddresses = enmAddressesList.nextElement();

					if (objAddresses.isLoopbackAddress() == true)
					{
						continue;
					}
					
					if(objAddresses instanceof Inet4Address)
					{
						NetIfResult nIfRes = new NetIfResult();
						nIfRes.NetIfsetIpAddress( objAddresses.getAddress());
						nIfResList[iCount] = nIfRes;
						iCount++;
						// Reaching the requested size clears both loop conditions, so the walk
						// ends without touching further interfaces.
						if (iCount == iNetInfoNum) 
						{
							bCntOver = true;
						}
						continue;
					}
					
					if (objAddresses.isLinkLocalAddress() == true)
					{
                		continue;
                	}
					
					if (objAddresses instanceof Inet6Address)
					{
                		continue;
                	}
				}
			}
		}
		catch (SocketException e)
		{
			return null;
		}
		
		return nIfResList;
	}
}
